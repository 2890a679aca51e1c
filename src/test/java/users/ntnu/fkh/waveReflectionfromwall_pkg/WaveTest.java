package users.ntnu.fkh.waveReflectionfromwall_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;

/**
 * The standalone start: the window, the steps of the wave and the rules they rest on
 */
class WaveTest {

	@Test
	void startsPausedInItsWindowAndStepsTheWave() {
		waveReflectionfromwall _model = new waveReflectionfromwall();
		try {
			JFrame _frame = (JFrame) _model._view.getElement("drawingFrame").getObject();
			assertTrue(_frame.isShowing());
			assertEquals("Frame", _frame.getTitle());
			assertEquals(new Dimension(712,427), _frame.getSize());
			assertTrue(_model._simulation.isPaused());
			_model._simulation.step();
			assertEquals(_model.dt, _model.t, 1e-12);
			assertEquals(_model.vi*_model.dt, _model.r[0], 1e-12);
			assertEquals(0.0, _model.v[1]);
			// The second circle starts when vi*t/dr reaches 1
			while (_model.vi*_model.t/_model.dr<1) _model._simulation.step();
			assertEquals(1, _model.id);
			assertEquals(_model.vi, _model.v[1]);
			// Past t = 40 every circle has started; the constraint pulls each radius back under its cap
			while (_model.t<42) _model._simulation.step();
			for (int k=0; k<_model.n; k++) assertTrue(_model.r[k]<=(_model.n-k)*_model.dr, "r["+k+"]="+_model.r[k]);
			assertTrue(_model.r[0]>7.8);
		}
		finally { _model._onExit(); }
	}

	@Test
	void eulerStepIsWrittenIntoTheModel() {
		waveReflectionfromwall _model = new waveReflectionfromwall();
		try {
			_model.v[3] = 0.5;
			_model.r[3] = 1.0;
			assertEquals(_model.dt, _model._getODE("Evol Page").step(), 1e-12);
			assertEquals(1.0+0.5*_model.dt, _model.r[3], 1e-12);
			assertEquals(_model.dt, _model.t, 1e-12);
		}
		finally { _model._onExit(); }
	}

	@Test
	void failingStepGivesNaNAndItsMessage() {
		waveReflectionfromwall _model = new waveReflectionfromwall();
		try {
			ODEInterpolatorEventSolver _solver = _model._getEventSolver("Evol Page");
			// Too many internal steps
			_solver.setInternalStepSize(_model.dt/100);
			_solver.setMaximumInternalSteps(10);
			assertTrue(Double.isNaN(_solver.step()));
			assertTrue(_solver.getErrorMessage().contains("internal steps"));
			_solver.setEnableExceptions(true);
			assertThrows(IllegalStateException.class, _solver::step);
			// A state that is no longer a number
			_solver.setEnableExceptions(false);
			_solver.initialize(_model.dt);
			_model.v[0] = Double.NaN;
			assertTrue(Double.isNaN(_solver.step()));
			assertNotNull(_solver.getErrorMessage());
		}
		finally { _model._onExit(); }
	}

	@Test
	void closingTheWindowEndsTheProgram() throws Exception {
		Process _process = new ProcessBuilder(System.getProperty("java.home")+File.separator+"bin"+File.separator+"java",
				"-cp", System.getProperty("java.class.path"), WaveTest.class.getName()).redirectErrorStream(true).start();
		assertTrue(_process.waitFor(60, TimeUnit.SECONDS));
		String _output = new String(_process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, _process.exitValue(), _output);
		assertTrue(_output.contains("onExit ran"), _output);
	}

	/** Run by the test above in a JVM of its own: starts the program and closes its window as a user would */
	public static void main(String[] _args) throws Exception {
		waveReflectionfromwall _model = new waveReflectionfromwall(_args);
		Runtime.getRuntime().addShutdownHook(new Thread(() -> { if (_model.r==null && _model._simulation.isPaused()) System.out.println("onExit ran"); }));
		Window _frame = (Window) _model._view.getElement("drawingFrame").getObject();
		SwingUtilities.invokeAndWait(() -> _frame.dispatchEvent(new WindowEvent(_frame, WindowEvent.WINDOW_CLOSING)));
		System.exit(3);
	}
}
