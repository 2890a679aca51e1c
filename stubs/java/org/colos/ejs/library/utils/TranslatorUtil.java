// Stands in for the runtime library's TranslatorUtil class: the model only makes one; no translator runs here.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
