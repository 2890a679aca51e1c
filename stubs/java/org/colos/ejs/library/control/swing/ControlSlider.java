// Stands in for the runtime library's ControlSlider class: a slider bound to a double variable.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
	private final JSliderDouble _slider = new JSliderDouble();

	/** A move by the user runs dragaction while the knob is held, and action when it is let go */
	public ControlSlider() {
		_slider.addChangeListener(_event -> userChange("variable", _slider.getDoubleValue(), _slider.getValueIsAdjusting() ? "dragaction" : "action"));
	}

	public Object getObject() { return _slider; }

	protected void applyProperty(String _property) {
		switch (_property) {
			case "variable" : _slider.setDoubleValue(toDouble(getValue(_property))); break;
			case "minimum" : _slider.setDoubleMinimum(toDouble(getValue(_property))); break;
			case "maximum" : _slider.setDoubleMaximum(toDouble(getValue(_property))); break;
			case "format" : _slider.setFormat(getProperty(_property)); break;
		}
	}
}
