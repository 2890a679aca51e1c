// Stands in for the runtime library's ControlFrame class: a window of the view.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
	private final JFrame _frame = new JFrame();
	private boolean _wasReset = false;

	public ControlFrame() {
		_frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent _event) {
				call("onExit");
				if (toBoolean(getValue("exit"))) System.exit(0);
			}
		});
	}

	public Object getObject() { return _frame; }
	public Component getComponent() { return _frame.getContentPane(); }
	protected void addChild(ControlElement _child) { ControlPanel.addTo(_frame.getContentPane(), _child); }

	protected void reset() {
		_wasReset = true;
		applyProperty("visible");
	}

	protected void applyProperty(String _property) {
		Object _value = getValue(_property);
		switch (_property) {
			case "title" : _frame.setTitle(String.valueOf(_value)); break;
			case "size" : int[] _size = toInts(_value); _frame.setSize(_size[0], _size[1]); break;
			case "location" :
				int[] _xy = toInts(_value);
				// Frames open on the default screen when it exists
				GraphicsDevice[] _screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
				int _screen = EjsControl.getDefaultScreen();
				Point _origin = _screen>=0 && _screen<_screens.length ? _screens[_screen].getDefaultConfiguration().getBounds().getLocation() : new Point();
				_frame.setLocation(_origin.x+_xy[0], _origin.y+_xy[1]);
				break;
			case "layout" : ControlPanel.setLayout(_frame.getContentPane(), String.valueOf(_value)); break;
			case "background" : _frame.getContentPane().setBackground(toColor(_value)); break;
			case "visible" : case "waitForReset" :
				// A frame that waits for reset shows only after it, and a captured one never
				boolean _waits = toBoolean(getValue("waitForReset")) && !_wasReset;
				_frame.setVisible(toBoolean(getValue("visible")) && !_waits && !_control.isCaptured(_name));
				break;
		}
	}
}
