/*
 * Hosts the applet in a JFrame with a hand-made stub, then checks several things after init: the
 * simulation's drawing and button panels sit inside the applet, no separate window titled Frame is
 * showing, and the run is playing. It then checks that reset and initialize restore values on the
 * event thread, and that stop pauses the simulation and frees the model.
 */
package users.ntnu.fkh.waveReflectionfromwall_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.net.URL;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The applet start, with the test doing the browser's part
 */
class AppletTest {

	/** Lets the test reach the applet's model */
	static class HostedApplet extends waveReflectionfromwallApplet {
		/**
		 * The applet keeps its model in the inherited _model field, typed as the library Model, so
		 * this cast lets the test reach the generated variables and view.
		 */
		waveReflectionfromwall model() { return (waveReflectionfromwall) _model; }
	}

	@Test
	void appletShowsTheRunningSimulationAndStopEndsIt() throws Exception {
		URL _codeBase = new java.io.File(".").toURI().toURL();
		HostedApplet _applet = new HostedApplet();
		// The stub gives no parameters and no applet context, so init sees only the code base; the
		// working folder serves as both document base and code base.
		_applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return _codeBase; }
			public URL getCodeBase() { return _codeBase; }
			public String getParameter(String _name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int _width, int _height) { }
		});
		JFrame _host = new JFrame();
		_host.add(_applet);
		_applet.init();
		waveReflectionfromwall _model = _applet.model();
		try {
			assertTrue(SwingUtilities.isDescendingFrom(_model._view.drawingPanel, _applet));
			assertTrue(SwingUtilities.isDescendingFrom(_model._view.buttonsPanel, _applet));
			// Frame.getFrames lists every frame of the JVM; none that is showing may carry the
			// title Frame, which is the standalone window's title.
			assertTrue(Arrays.stream(Frame.getFrames()).noneMatch(_frame -> _frame.isShowing() && "Frame".equals(_frame.getTitle())));
			assertTrue(_model._simulation.isPlaying());
			// Changes and reads happen on the event thread, the thread that owns the Swing
			// components of the view.
			SwingUtilities.invokeAndWait(() -> {
				_model.xc = -1;
				_model.dr = 0.15;
				// The test expects _reset to bring back the start values, xc -0.25 and dr 0.1,
				// whatever they were set to before.
				_applet._reset();
				assertEquals(-0.25, _model.xc);
				assertEquals(0.1, _model.dr);
				for (int i=0; i<5; i++) _model._simulation.step();
				_applet._initialize();
				assertEquals(0.0, _model.t);
				// After stop, the test expects the run paused and r freed to null.
				_applet.stop();
				assertTrue(_model._simulation.isPaused());
				assertNull(_model.r);
			});
		}
		finally { _host.dispose(); }
	}
}
