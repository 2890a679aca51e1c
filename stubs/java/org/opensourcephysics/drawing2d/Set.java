// Stands in for the runtime library's Set class: a group of ElementShapes drawn together.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public class Set extends Element {
	private ElementShape[] _shapes = new ElementShape[0];

	public int getNumberOfElements() { return _shapes.length; }
	public ElementShape getElement(int _index) { return _shapes[_index]; }

	/** Makes new shapes; they take their properties from the caller */
	public void setNumberOfElements(int _number) {
		_shapes = new ElementShape[_number];
		for (int i=0; i<_number; i++) _shapes[i] = new ElementShape();
	}

	void draw(DrawingPanel2D _panel, Graphics2D _g) {
		for (ElementShape _shape : _shapes) if (_shape.isVisible()) _shape.draw(_panel, _g);
	}
}
