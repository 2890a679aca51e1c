// Stands in for the runtime library's ControlButton class: a button that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
	private final JButton _button = new JButton();

	public ControlButton() { _button.addActionListener(_event -> runAction("action")); }

	public Object getObject() { return _button; }

	protected void applyProperty(String _property) {
		if ("image".equals(_property)) _button.setIcon(ResourceLoader.getIcon(getProperty(_property)));
	}
}
