// Stands in for the runtime library's ExternalApp interface: an external application, named as a type only.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
