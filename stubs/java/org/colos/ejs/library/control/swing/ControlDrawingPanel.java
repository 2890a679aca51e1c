// Stands in for the runtime library's ControlDrawingPanel class: the view element of a DrawingPanel2D.
package org.colos.ejs.library.control.swing;

import java.util.Arrays;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlElement {
	private static final List<String> __limits = Arrays.asList("minimumX", "maximumX", "minimumY", "maximumY");
	private final DrawingPanel2D _panel = new DrawingPanel2D();

	public Object getObject() { return _panel; }
	protected void addChild(ControlElement _child) { _panel.addElement((Element) _child.getObject()); }

	protected void update() {
		super.update();
		_panel.repaint();
	}

	/** autoscaleX and autoscaleY are honoured as false: the panel always shows its limits */
	protected void applyProperty(String _property) {
		if (__limits.contains(_property)) _panel.setLimit(__limits.indexOf(_property), toDouble(getValue(_property)));
		else if ("square".equals(_property)) _panel.setSquareAspect(toBoolean(getValue(_property)));
		else if ("background".equals(_property)) _panel.setBackground(toColor(getValue(_property)));
	}
}
