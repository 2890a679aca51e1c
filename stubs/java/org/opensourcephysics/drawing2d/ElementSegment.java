// Stands in for the runtime library's ElementSegment class: a line from x,y to x+sizeX,y+sizeY.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class ElementSegment extends Element {
	void draw(DrawingPanel2D _panel, Graphics2D _g) {
		if (_lineColor==null) return;
		_g.setColor(_lineColor);
		_g.setStroke(new BasicStroke(_lineWidth));
		_g.draw(new Line2D.Double(_panel.toPixelX(_x), _panel.toPixelY(_y), _panel.toPixelX(_x+_sizeX), _panel.toPixelY(_y+_sizeY)));
	}
}
