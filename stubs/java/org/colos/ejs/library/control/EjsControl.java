// Stands in for the runtime library's EjsControl class: a view's variable table, targets, elements and listeners.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {
	private static int __defaultScreen = -1;
	private final Simulation _simulation;
	private final Map<String,Object> _targets = new HashMap<String,Object>();
	private final Map<String,Object> _variables = new HashMap<String,Object>();
	private final Map<String,List<String>> _listeners = new HashMap<String,List<String>>();
	private final Map<String,ControlElement> _elements = new LinkedHashMap<String,ControlElement>();
	private final Set<String> _capturedWindows = new HashSet<String>();
	private boolean _updateSimulation = true;

	/** A value of the variable table */
	public static class Value {
		private final Object _object;
		Value(Object _object) { this._object = _object; }
		public Object getObject() { return _object; }
	}

	public EjsControl(Simulation _simulation, String _name, Frame _frame) {
		this._simulation = _simulation;
		// A view that lives in another program's frame never opens the window of that name
		if (_name!=null && _frame!=null) _capturedWindows.add(_name);
	}

	/** Sends the model's values to the variable table */
	public abstract void propagateValues();
	/** Copies one variable of the table into the model */
	public abstract void read(String _variable);
	/** Keeps the model's value of a variable from overwriting what the user gave it */
	public abstract void blockVariable(String _variable);

	public void addTarget(String _name, Object _target) { _targets.put(_name, _target); }
	public void setUpdateSimulation(boolean _update) { _updateSimulation = _update; }
	/** The user's code base is searched for resources */
	public void setUserCodebase(URL _codebase) { ResourceLoader.addSearchPath(_codebase.toExternalForm()); }
	/** This stand-in gives its elements no menus */
	public void addElementsMenuEntries() { }
	static public void setDefaultScreen(int _screen) { __defaultScreen = _screen; }
	static public int getDefaultScreen() { return __defaultScreen; }

	public void initialize() { update(); }

	/** Fills the table from the model, then hands every bound property again to its element */
	public void update() {
		propagateValues();
		for (ControlElement _element : _elements.values()) _element.update();
	}

	/** Shows the frames that wait for a reset */
	public void reset() {
		for (ControlElement _element : _elements.values()) _element.reset();
	}

	public void addListener(String _variable, String _method) {
		_listeners.computeIfAbsent(_variable, _key -> new ArrayList<String>()).add(_method);
	}

	public void setValue(String _name, Object _value) { _variables.put(_name, _value); }
	public Value getValue(String _name) { return new Value(_variables.get(_name)); }
	public double getDouble(String _name) { return ((Number) _variables.get(_name)).doubleValue(); }
	public int getInt(String _name) { return ((Number) _variables.get(_name)).intValue(); }
	public boolean getBoolean(String _name) { return (Boolean) _variables.get(_name); }
	boolean isVariable(String _name) { return _variables.containsKey(_name); }

	public ControlElement addElement(ControlElement _element, String _name) {
		_element.setControl(this, _name);
		_elements.put(_name, _element);
		return _element;
	}
	public ControlElement getElement(String _name) { return _elements.get(_name); }
	/** The Swing component of an element; a frame gives its content pane */
	public Component getComponent(String _name) { return _elements.get(_name).getComponent(); }

	/** The named window never opens: its content is shown elsewhere */
	public void captureWindow(String _name) { _capturedWindows.add(_name); }
	public boolean isCaptured(String _name) { return _capturedWindows.contains(_name); }

	/** A listener of a variable: reads it into the model */
	public void apply(String _variable) { read(_variable); }

	/** The second action of every element: the model updates, then the view */
	public void updateAfterModelAction() {
		_simulation.getModel()._updateModel();
		update();
	}

	/**
	 * A user changed a bound variable through an element: the table keeps the value, the model's
	 * value is blocked, and only while the simulation is updated do the variable's listeners and
	 * the element's action run.
	 */
	void userChange(ControlElement _element, String _variable, Object _value, String _action) {
		if (isVariable(_variable)) {
			_variables.put(_variable, _value);
			blockVariable(_variable);
		}
		if (!_updateSimulation) return;
		List<String> _methods = _listeners.get(_variable);
		if (_methods!=null) for (String _method : _methods) invoke(_method);
		_element.runAction(_action);
	}

	/**
	 * Runs "target.method(...)" on a target given to addTarget, or "method(...)" on this control;
	 * the arguments are none or string literals. Gives back what the method returns.
	 */
	Object invoke(String _call) {
		int _open = _call.indexOf('(');
		String _head = _call.substring(0, _open).trim();
		int _dot = _head.lastIndexOf('.');
		Object _target = _dot<0 ? this : _targets.get(_head.substring(0, _dot));
		String _inside = _call.substring(_open+1, _call.lastIndexOf(')')).trim();
		String[] _arguments = _inside.isEmpty() ? new String[0] : _inside.replace("\"", "").split("\\s*,\\s*");
		try {
			for (Method _method : _target.getClass().getMethods())
				if (_method.getName().equals(_head.substring(_dot+1)) && _method.getParameterCount()==_arguments.length)
					return _method.invoke(_target, (Object[]) _arguments);
		}
		catch (InvocationTargetException _exc) { throw new IllegalStateException(_call, _exc.getCause()); }
		catch (IllegalAccessException _exc) { throw new IllegalStateException(_call, _exc); }
		throw new IllegalArgumentException("No method for "+_call);
	}
}
