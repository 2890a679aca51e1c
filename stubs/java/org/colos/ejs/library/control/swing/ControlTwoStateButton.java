// Stands in for the runtime library's ControlTwoStateButton class: a button whose image and action follow a variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlTwoStateButton extends ControlElement {
	private final JButton _button = new JButton();

	/** While the variable is true the button shows imageOn and runs actionOn, else imageOff and actionOff */
	public ControlTwoStateButton() { _button.addActionListener(_event -> runAction(isOn() ? "actionOn" : "actionOff")); }

	private boolean isOn() { return toBoolean(getValue("variable")); }

	public Object getObject() { return _button; }

	protected void applyProperty(String _property) {
		if (_property.equals("variable") || _property.startsWith("image")) _button.setIcon(ResourceLoader.getIcon(getProperty(isOn() ? "imageOn" : "imageOff")));
	}
}
