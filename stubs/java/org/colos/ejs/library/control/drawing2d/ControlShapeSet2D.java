// Stands in for the runtime library's ControlShapeSet2D class: the view element of a Set of ElementShapes.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

public class ControlShapeSet2D extends ControlElement {
	private final Set _set = new Set();

	public Object getObject() { return _set; }

	/** A number gives every shape the same value, a double[] one value per shape */
	protected void applyProperty(String _property) {
		Object _value = getValue(_property);
		if ("numberOfElements".equals(_property)) {
			int _number = (int) toDouble(_value);
			// New shapes take all the other properties
			if (_number!=_set.getNumberOfElements()) {
				_set.setNumberOfElements(_number);
				applyAll();
			}
			return;
		}
		for (int i=0; i<_set.getNumberOfElements(); i++)
			ControlShape2D.set(_set.getElement(i), _property, _value instanceof double[] ? ((double[]) _value)[i] : _value);
	}
}
