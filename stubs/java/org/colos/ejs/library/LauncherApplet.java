// Stands in for the runtime library's LauncherApplet class: an applet that holds a simulation.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;

public class LauncherApplet extends JApplet {
	protected Model _model = null;
	protected Simulation _simulation = null;
	protected View _view = null;

	/** The frame that holds this applet, or null */
	public Frame getParentFrame() {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
	}

	/** Shows the content of the named window inside the applet, and keeps that window from opening */
	public void captureWindow(Model _theModel, String _name) {
		((EjsControl) _theModel._getView()).captureWindow(_name);
		getContentPane().add(_theModel._getView().getComponent(_name));
	}
}
