// Stands in for the runtime library's JSliderDouble class: a JSlider over doubles that shows its value.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
	private static final int STEPS = 1000;
	private double _minimum = 0, _maximum = 1, _value = 0;
	private DecimalFormat _format = null;
	private boolean _placing = false;
	private final TitledBorder _border = new TitledBorder("");

	public JSliderDouble() {
		super(0, STEPS, 0);
		setBorder(_border);
	}

	public double getDoubleValue() { return _value; }
	public void setDoubleValue(double _value) { this._value = _value; place(); }
	public void setDoubleMinimum(double _minimum) { this._minimum = _minimum; place(); }
	public void setDoubleMaximum(double _maximum) { this._maximum = _maximum; place(); }
	/** A DecimalFormat pattern such as "r=0.00", shown with the value */
	public void setFormat(String _pattern) { _format = new DecimalFormat(_pattern); place(); }

	/** Puts the knob where the value lies; the listeners hear only of moves by the user */
	private void place() {
		_placing = true;
		setValue((int) Math.round((_value-_minimum)/(_maximum-_minimum)*STEPS));
		_placing = false;
		showValue();
	}

	@Override
	protected void fireStateChanged() {
		if (_placing) return;
		_value = _minimum+getValue()*(_maximum-_minimum)/STEPS;
		showValue();
		super.fireStateChanged();
	}

	private void showValue() {
		String _text = _format==null ? "" : _format.format(_value);
		if (_text.equals(_border.getTitle())) return;
		_border.setTitle(_text);
		repaint();
	}
}
