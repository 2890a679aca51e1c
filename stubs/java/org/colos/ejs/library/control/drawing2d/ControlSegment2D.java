// Stands in for the runtime library's ControlSegment2D class: the view element of an ElementSegment.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementSegment;

public class ControlSegment2D extends ControlElement {
	private final ElementSegment _segment = new ElementSegment();

	public Object getObject() { return _segment; }

	protected void applyProperty(String _property) { ControlShape2D.set(_segment, _property, getValue(_property)); }
}
