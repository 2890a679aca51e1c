// Stands in for the runtime library's ControlElement class: one element of a view, set up by its properties.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {
	protected EjsControl _control = null;
	protected String _name = null;
	private final Map<String,String> _properties = new LinkedHashMap<String,String>();

	void setControl(EjsControl _control, String _name) {
		this._control = _control;
		this._name = _name;
	}

	/** The Swing or drawing object of this element */
	public abstract Object getObject();
	/** Hands the current value of a property to the object */
	protected abstract void applyProperty(String _property);
	/** Takes a child element whose "parent" is this one */
	protected void addChild(ControlElement _child) { }
	/** The view was reset */
	protected void reset() { }

	/**
	 * A value is "%target.method()%", called on every update; the name of a variable of the
	 * table, bound both ways; or else a literal.
	 */
	public ControlElement setProperty(String _property, String _value) {
		_properties.put(_property, _value);
		if ("parent".equals(_property)) _control.getElement(_value).addChild(this);
		else applyProperty(_property);
		return this;
	}

	public String getProperty(String _property) { return _properties.get(_property); }

	public Component getComponent() {
		Object _object = getObject();
		return _object instanceof Component ? (Component) _object : null;
	}

	/** Hands every property that is bound or called to the object again */
	protected void update() {
		for (Map.Entry<String,String> _entry : _properties.entrySet()) {
			String _value = _entry.getValue();
			if (isCall(_value) || _control.isVariable(_value)) applyProperty(_entry.getKey());
		}
	}

	/** Hands every property to the object again */
	protected void applyAll() {
		for (String _property : _properties.keySet()) applyProperty(_property);
	}

	/** The value of a property: the result of its call, the value of its variable, or its text */
	protected Object getValue(String _property) {
		String _value = _properties.get(_property);
		if (isCall(_value)) return _control.invoke(_value.substring(1, _value.length()-1));
		if (_control.isVariable(_value)) return _control.getValue(_value).getObject();
		return _value;
	}

	/** "%target.method()%" */
	private static boolean isCall(String _value) {
		return _value!=null && _value.length()>1 && _value.startsWith("%") && _value.endsWith("%");
	}

	/** Runs the call in a property, if it has one */
	protected void call(String _property) {
		String _action = _properties.get(_property);
		if (_action!=null) _control.invoke(_action);
	}

	/** Runs the action in a property, then the second action */
	protected void runAction(String _property) {
		if (_property!=null) call(_property);
		call("_ejs_SecondAction_");
	}

	/** The user gave the variable of a property a new value; the action of actionProperty follows */
	protected void userChange(String _property, Object _value, String _actionProperty) {
		_control.userChange(this, _properties.get(_property), _value, _actionProperty);
	}

	protected static double toDouble(Object _value) {
		return _value instanceof Number ? ((Number) _value).doubleValue() : Double.parseDouble(String.valueOf(_value).trim());
	}

	protected static boolean toBoolean(Object _value) {
		return _value instanceof Boolean ? (Boolean) _value : Boolean.parseBoolean(String.valueOf(_value).trim());
	}

	/** "712,427" gives {712, 427} */
	protected static int[] toInts(Object _value) {
		String[] _parts = String.valueOf(_value).split(",");
		int[] _ints = new int[_parts.length];
		for (int i=0; i<_parts.length; i++) _ints[i] = Integer.parseInt(_parts[i].trim());
		return _ints;
	}

	/** "null" is no colour; "200,220,208" is red, green and blue; else a name such as "BLACK" */
	protected static Color toColor(Object _value) {
		String _text = String.valueOf(_value).trim();
		if ("null".equals(_text)) return null;
		if (_text.contains(",")) {
			int[] _rgb = toInts(_text);
			return new Color(_rgb[0], _rgb[1], _rgb[2]);
		}
		try { return (Color) Color.class.getField(_text.toUpperCase()).get(null); }
		catch (ReflectiveOperationException _exc) { throw new IllegalArgumentException("No colour "+_text); }
	}
}
