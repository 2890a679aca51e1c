/*
 * Checks the model's public calls: getModelPane running the simulation inside a caller's frame,
 * start options for look and feel and model variables, page lookup by name, solver swap and page
 * enabling, and HTML page info chosen by locale. printed captures standard output and error, so
 * the messages for bad names can be checked. TwiceSolver doubles each Euler step, so a swapped-in
 * solver shows up in the numbers.
 */
package users.ntnu.fkh.waveReflectionfromwall_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * What the model offers other programs and its user: the pane, the options, the pages and solvers
 */
class PublicCallsTest {

	/** What an action prints on the standard streams */
	static String printed(Runnable _action) {
		// Both streams go into one buffer and are restored in finally, even when the action
		// throws, so later output prints normally again.
		PrintStream _out = System.out, _err = System.err;
		ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(_bytes, true));
		System.setErr(new PrintStream(_bytes, true));
		try { _action.run(); }
		finally { System.setOut(_out); System.setErr(_err); }
		return _bytes.toString();
	}

	/** A solver of the test's own: each internal step moves the state by twice its rate */
	public static class TwiceSolver implements ODESolverInterpolator {
		private final ODE _ode;
		private double _stepSize;
		public TwiceSolver(ODE _ode) { this._ode = _ode; }
		public ODE getODE() { return _ode; }
		public void setInternalStepSize(double _stepSize) { this._stepSize = _stepSize; }
		public double getInternalStepSize() { return _stepSize; }
		public double internalStep() {
			// The state is changed in the array that getState returns, and the test expects the
			// model's t and r to move with it.
			double[] _state = _ode.getState(), _rate = new double[_state.length];
			_ode.getRate(_state, _rate);
			for (int i=0; i<_state.length; i++) _state[i] += 2*_stepSize*_rate[i];
			return _stepSize;
		}
	}

	@Test
	void modelPaneRunsInTheCallersFrame() throws Exception {
		JFrame _frame = new JFrame("caller");
		// The pane gets no arguments and is placed in the caller's own frame, which the test then
		// sizes and shows.
		JComponent _pane = waveReflectionfromwall.getModelPane(new String[0], _frame);
		_frame.add(_pane);
		_frame.setSize(712, 427);
		_frame.setVisible(true);
		try {
			assertTrue(Arrays.stream(Frame.getFrames()).noneMatch(_other -> _other.isShowing() && "Frame".equals(_other.getTitle())));
			// The button is reached by position: child 3 of the pane's child 1. A change to the
			// layout order breaks this cast.
			JButton _playPause = (JButton) ((Container) ((Container) _pane).getComponent(1)).getComponent(3);
			// Running: the button offers a pause
			assertTrue(((ImageIcon) _playPause.getIcon()).getDescription().endsWith("pause.gif"));
			SwingUtilities.invokeAndWait(_playPause::doClick);
			assertTrue(((ImageIcon) _playPause.getIcon()).getDescription().endsWith("play.gif"));
		}
		finally { _frame.dispose(); }
	}

	@Test
	void commandLineOptions() throws Exception {
		try {
			// Options that start with -_ are handled at start: the look and feel is found by name,
			// so nimbus selects Nimbus, and window decoration is switched off.
			waveReflectionfromwall._common_initialization(new String[] { "-_lookAndFeel", "nimbus", "-_doNotDecorateWindows" });
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			// An unknown look and feel prints a message naming it and leaves the current one,
			// Nimbus, in place.
			String _message = printed(() -> waveReflectionfromwall._common_initialization(new String[] { "-_lookAndFeel", "NoSuchLook" }));
			assertTrue(_message.contains("NoSuchLook"));
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		}
		finally { UIManager.setLookAndFeel(new MetalLookAndFeel()); }
		// -vi 0.1 sets the public variable vi, and the first circle's speed v[0] also starts at
		// 0.1.
		waveReflectionfromwall _model = new waveReflectionfromwall(new String[] { "-_lookAndFeel", "Metal", "-vi", "0.1" });
		try {
			assertEquals(0.1, _model.vi);
			assertEquals(0.1, _model.v[0]);
		}
		finally { SwingUtilities.invokeAndWait(_model::_onExit); }
	}

	@Test
	void pagesAndSolvers() {
		waveReflectionfromwall _model = new waveReflectionfromwall();
		try {
			// Pages are looked up by name. An unknown name gives null from the getters, and the
			// setters print a message naming it.
			assertNotNull(_model._getODE("Evol Page"));
			assertNotNull(_model._getEventSolver("Evol Page"));
			assertNull(_model._getODE("No Page"));
			assertNull(_model._getEventSolver("No Page"));
			assertTrue(printed(() -> _model._setSolverClass("No Page", TwiceSolver.class)).contains("No Page"));
			assertTrue(printed(() -> _model._setPageEnabled("No Page", false)).contains("No Page"));
			// The solver of the test's own takes the steps
			_model._setSolverClass("Evol Page", TwiceSolver.class);
			assertTrue(_model._getEventSolver("Evol Page").getSolver() instanceof TwiceSolver);
			_model._simulation.step();
			assertEquals(2*_model.dt, _model.t, 1e-12);
			assertEquals(2*_model.vi*_model.dt, _model.r[0], 1e-12);
			// Constraints off: no circle starts
			_model._setPageEnabled("FixRel Page", false);
			for (int i=0; i<10; i++) _model._simulation.step();
			assertEquals(0.0, _model.v[1]);
			// Evolution off: time stands
			_model._setPageEnabled("Evol Page", false);
			double _t = _model.t;
			_model._simulation.step();
			assertEquals(_t, _model.t);
			// Initialization off: t is not set back
			_model._setPageEnabled("Init Page", false);
			// Init Page is off, so _initialize leaves t at the value that the disabled evolution
			// froze.
			_model._initialize();
			assertEquals(_t, _model.t);
		}
		finally { _model._onExit(); }
	}

	@Test
	void htmlPagesByLocale() {
		// Page info is kept per page name and locale id; _default_ is the fallback for a locale
		// with no entry of its own.
		waveReflectionfromwall.addHtmlPageInfo("Intro Page", "_default_", "intro.html", "Intro");
		waveReflectionfromwall.addHtmlPageInfo("Intro Page", "es", "intro_es.html", "Introduccion");
		waveReflectionfromwall.addHtmlPageInfo("Other Page", "no_SUCH_id", "other.html", "Other");
		HtmlPageInfo _spanish = waveReflectionfromwall.getHtmlPageClassInfo("Intro Page", LocaleItem.getLocaleItem("es"));
		assertEquals("intro_es.html", _spanish.getLink());
		assertEquals("Introduccion", _spanish.getTitle());
		// fr has no entry for Intro Page, so the _default_ entry comes back.
		assertEquals("intro.html", waveReflectionfromwall.getHtmlPageClassInfo("Intro Page", LocaleItem.getLocaleItem("fr")).getLink());
		// Other Page has only an entry under an unknown id and no _default_ entry, so fr gives
		// null.
		assertNull(waveReflectionfromwall.getHtmlPageClassInfo("Other Page", LocaleItem.getLocaleItem("fr")));
		assertNull(waveReflectionfromwall.getHtmlPageClassInfo("No Page", LocaleItem.getLocaleItem("es")));
	}
}
