// Stands in for the runtime library's ControlShape2D class: the view element of an ElementShape.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
	private final ElementShape _shape = new ElementShape();

	/** A drag by the user gives the variable of "x" its new value and runs the dragAction */
	public ControlShape2D() { _shape.setDragListener(() -> userChange("x", _shape.getX(), "dragAction")); }

	public Object getObject() { return _shape; }

	protected void applyProperty(String _property) { set(_shape, _property, getValue(_property)); }

	/** Gives a drawing element the value of one property; shapes, sets and segments share it */
	static void set(Element _element, String _property, Object _value) {
		switch (_property) {
			case "x" : _element.setX(toDouble(_value)); break;
			case "y" : _element.setY(toDouble(_value)); break;
			case "sizeX" : _element.setSizeX(toDouble(_value)); break;
			case "sizeY" : _element.setSizeY(toDouble(_value)); break;
			case "visible" : _element.setVisible(toBoolean(_value)); break;
			case "lineColor" : _element.setLineColor(toColor(_value)); break;
			case "fillColor" : _element.setFillColor(toColor(_value)); break;
			case "lineWidth" : _element.setLineWidth((float) toDouble(_value)); break;
			case "style" : ((ElementShape) _element).setStyle(String.valueOf(_value)); break;
			case "elementposition" : ((ElementShape) _element).setElementPosition(String.valueOf(_value)); break;
			case "enabledPosition" : ((ElementShape) _element).setEnabledPosition(String.valueOf(_value)); break;
		}
	}
}
