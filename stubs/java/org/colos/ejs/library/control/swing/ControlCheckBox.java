// Stands in for the runtime library's ControlCheckBox class: a check box bound to a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
	private final JCheckBox _checkBox = new JCheckBox();

	public ControlCheckBox() { _checkBox.addActionListener(_event -> userChange("variable", _checkBox.isSelected(), null)); }

	public Object getObject() { return _checkBox; }

	protected void applyProperty(String _property) {
		if ("variable".equals(_property)) _checkBox.setSelected(toBoolean(getValue(_property)));
		else if ("text".equals(_property)) _checkBox.setText(getProperty(_property));
	}
}
