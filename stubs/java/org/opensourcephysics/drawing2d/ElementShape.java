// Stands in for the runtime library's ElementShape class: an ellipse or rectangle that a user may drag.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

public class ElementShape extends Element {
	private String _style = "ELLIPSE", _position = "CENTERED", _enabledPosition = "ENABLED_NONE";
	private Runnable _dragListener = null;

	public ElementShape() { _fillColor = Color.BLUE; }

	/** "RECTANGLE", else an ellipse */
	public void setStyle(String _style) { this._style = _style; }
	/** "WEST": x,y is the middle of the left side; else the centre */
	public void setElementPosition(String _position) { this._position = _position; }
	/** "ENABLED_X": a user may drag the shape along x */
	public void setEnabledPosition(String _enabledPosition) { this._enabledPosition = _enabledPosition; }
	/** Runs after every move by a drag */
	public void setDragListener(Runnable _listener) { _dragListener = _listener; }

	private Shape pixelShape(DrawingPanel2D _panel) {
		double _width = Math.abs(_panel.toPixelX(_sizeX)-_panel.toPixelX(0)), _height = Math.abs(_panel.toPixelY(_sizeY)-_panel.toPixelY(0));
		double _left = _panel.toPixelX(_x)-("WEST".equals(_position) ? 0 : _width/2), _top = _panel.toPixelY(_y)-_height/2;
		if ("RECTANGLE".equals(_style)) return new Rectangle2D.Double(_left, _top, _width, _height);
		return new Ellipse2D.Double(_left, _top, _width, _height);
	}

	void draw(DrawingPanel2D _panel, Graphics2D _g) {
		Shape _shape = pixelShape(_panel);
		if (_fillColor!=null) {
			_g.setColor(_fillColor);
			_g.fill(_shape);
		}
		if (_lineColor!=null) {
			_g.setColor(_lineColor);
			_g.setStroke(new BasicStroke(_lineWidth));
			_g.draw(_shape);
		}
	}

	/** Whether a press at this pixel grabs the shape; a few pixels around it count, so that a small marker can be grabbed */
	boolean canBeDraggedAt(DrawingPanel2D _panel, int _pixelX, int _pixelY) {
		return _visible && "ENABLED_X".equals(_enabledPosition) && pixelShape(_panel).intersects(_pixelX-3, _pixelY-3, 6, 6);
	}

	void dragTo(double _x) {
		this._x = _x;
		if (_dragListener!=null) _dragListener.run();
	}
}
