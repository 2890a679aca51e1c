// Stands in for the runtime library's 2D drawing element: position, size, colours and visibility.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class Element {
	protected double _x = 0, _y = 0, _sizeX = 1, _sizeY = 1;
	protected boolean _visible = true;
	protected Color _lineColor = Color.BLACK, _fillColor = null;
	protected float _lineWidth = 1;

	public double getX() { return _x; }
	public void setX(double _x) { this._x = _x; }
	public void setY(double _y) { this._y = _y; }
	public void setSizeX(double _sizeX) { this._sizeX = _sizeX; }
	public void setSizeY(double _sizeY) { this._sizeY = _sizeY; }
	public boolean isVisible() { return _visible; }
	public void setVisible(boolean _visible) { this._visible = _visible; }
	public void setLineColor(Color _color) { _lineColor = _color; }
	public void setFillColor(Color _color) { _fillColor = _color; }
	public void setLineWidth(float _width) { _lineWidth = _width; }

	/** Draws the element in the panel's world coordinates */
	abstract void draw(DrawingPanel2D _panel, Graphics2D _g);
}
