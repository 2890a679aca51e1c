// Stands in for the runtime library's View interface: what the simulation asks of a view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
	public Component getComponent(String _name);
	public ControlElement getElement(String _name);
	public void reset();
	public void update();
	public void initialize();
}
