// Stands in for the runtime library's ExternalAppsHandler class: no external application is connected here.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
	public ExternalAppsHandler(Model _model) { }

	/** Would send the initial conditions to the connected applications; there are none */
	public void resetIC() { }
}
