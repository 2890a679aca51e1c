// Stands in for the runtime library's VideoUtil class: the simulation only makes one; no video is captured here.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
