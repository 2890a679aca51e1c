// Stands in for the runtime library's DrawingPanel2D class: a panel that draws its elements in world coordinates.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
	private final List<Element> _elements = new ArrayList<Element>();
	// minimumX, maximumX, minimumY, maximumY
	private final double[] _limits = { -1, 1, -1, 1 };
	private boolean _square = false;
	private ElementShape _dragged = null;
	private double _dragOffset = 0;

	public DrawingPanel2D() {
		MouseAdapter _mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent _event) {
				_dragged = null;
				// The last element drawn lies on top
				for (int i=_elements.size()-1; i>=0 && _dragged==null; i--) {
					Element _element = _elements.get(i);
					if (_element instanceof ElementShape && ((ElementShape) _element).canBeDraggedAt(DrawingPanel2D.this, _event.getX(), _event.getY())) _dragged = (ElementShape) _element;
				}
				if (_dragged!=null) _dragOffset = _dragged.getX()-toWorldX(_event.getX());
			}
			public void mouseDragged(MouseEvent _event) {
				if (_dragged==null) return;
				_dragged.dragTo(toWorldX(_event.getX())+_dragOffset);
				repaint();
			}
			public void mouseReleased(MouseEvent _event) { _dragged = null; }
		};
		addMouseListener(_mouse);
		addMouseMotionListener(_mouse);
	}

	public void addElement(Element _element) { _elements.add(_element); }
	/** 0 to 3: minimumX, maximumX, minimumY, maximumY */
	public void setLimit(int _index, double _value) { _limits[_index] = _value; }
	/** One scale on both axes */
	public void setSquareAspect(boolean _square) { this._square = _square; }

	/** Pixels per world unit along an axis, 0 for x and 1 for y */
	private double scale(int _axis) {
		double _scaleX = getWidth()/(_limits[1]-_limits[0]), _scaleY = getHeight()/(_limits[3]-_limits[2]);
		if (_square) return Math.min(_scaleX, _scaleY);
		return _axis==0 ? _scaleX : _scaleY;
	}

	/** The limits stay in the middle of the panel */
	public double toPixelX(double _x) { return getWidth()/2.0+(_x-(_limits[0]+_limits[1])/2)*scale(0); }
	public double toPixelY(double _y) { return getHeight()/2.0-(_y-(_limits[2]+_limits[3])/2)*scale(1); }
	public double toWorldX(int _pixelX) { return (_limits[0]+_limits[1])/2+(_pixelX-getWidth()/2.0)/scale(0); }

	protected void paintComponent(Graphics _g) {
		super.paintComponent(_g);
		Graphics2D _g2 = (Graphics2D) _g;
		_g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (Element _element : _elements) if (_element.isVisible()) _element.draw(this, _g2);
	}
}
