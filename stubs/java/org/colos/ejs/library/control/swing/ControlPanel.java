// Stands in for the runtime library's ControlPanel class: a panel of the view.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	private final JPanel _panel = new JPanel(new BorderLayout());

	public Object getObject() { return _panel; }
	protected void addChild(ControlElement _child) { addTo(_panel, _child); }

	protected void applyProperty(String _property) {
		if ("layout".equals(_property)) setLayout(_panel, getProperty(_property));
		else if ("borderType".equals(_property)) _panel.setBorder("LOWERED_ETCHED".equals(getProperty(_property)) ? BorderFactory.createEtchedBorder(EtchedBorder.LOWERED) : null);
	}

	/** "HBOX" lays the children in a row, "border" by their positions */
	static void setLayout(Container _container, String _layout) {
		_container.setLayout("HBOX".equals(_layout) ? new BoxLayout(_container, BoxLayout.X_AXIS) : new BorderLayout());
	}

	/** Adds a child at its "position" ("center", "south", ...) when the container lays them out by border */
	static void addTo(Container _container, ControlElement _child) {
		String _position = _child.getProperty("position");
		boolean _byBorder = _position!=null && _container.getLayout() instanceof BorderLayout;
		_container.add(_child.getComponent(), _byBorder ? Character.toUpperCase(_position.charAt(0))+_position.substring(1) : null);
		_container.revalidate();
	}
}
