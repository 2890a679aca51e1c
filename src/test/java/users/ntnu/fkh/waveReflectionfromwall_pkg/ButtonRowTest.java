/*
 * Builds a fresh model for each test and drives its play/pause button, reset button, r and V
 * sliders and show box on the event thread, as a user would. It then checks the model variables,
 * the slider border titles and the button icon that follow. Every test ends the model with _onExit
 * on the event thread.
 */
package users.ntnu.fkh.waveReflectionfromwall_pkg;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The controls of the button row, driven as a user would, on the event thread
 */
class ButtonRowTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own model, and the
	 * view is taken from that model.
	 */
	private final waveReflectionfromwall _model = new waveReflectionfromwall();
	private final waveReflectionfromwallView _view = _model._view;

	@AfterEach
	void end() throws Exception { onEdt(_model::_onExit); }

	static void onEdt(Runnable _action) throws Exception { SwingUtilities.invokeAndWait(_action); }

	/**
	 * The icon is identified by its ImageIcon description, which the tests expect to end in the
	 * gif's file name.
	 */
	private static String icon(javax.swing.JButton _button) { return ((ImageIcon) _button.getIcon()).getDescription(); }

	/** Moves the knob to a position, held and then let go */
	private static void drag(JSliderDouble _slider, int _position) {
		// Setting the adjusting flag around the change makes the slider report a held knob and
		// then its release.
		_slider.setValueIsAdjusting(true);
		_slider.setValue(_position);
		_slider.setValueIsAdjusting(false);
	}

	@Test
	void playPauseButtonTogglesTheRunAndItsIcon() throws Exception {
		onEdt(() -> {
			assertTrue(icon(_view.playPauseButton).endsWith("play.gif"));
			// The model is built paused, so the button first shows play; doClick fires its action
			// as a real click would.
			_view.playPauseButton.doClick();
			assertTrue(_model._simulation.isPlaying());
			assertTrue(icon(_view.playPauseButton).endsWith("pause.gif"));
			_view.playPauseButton.doClick();
			assertTrue(_model._simulation.isPaused());
			assertTrue(icon(_view.playPauseButton).endsWith("play.gif"));
		});
	}

	@Test
	void resetButtonRestoresEveryVariableAndKeepsAutoplayOff() throws Exception {
		onEdt(() -> {
			// From the other tests, position 500 gives dr 0.15 and position 1000 gives dr 0.2.
			drag(_view.slider, 1000);
			_view.checkBox.doClick();
			_model.xc = -1;
			// Steps are called directly rather than through the running loop, so t has grown
			// before the reset.
			for (int i=0; i<5; i++) _model._simulation.step();
			_view.resetButton.doClick();
			// Every value goes back to its start: dr 0.1, vi 0.2, t 0, xc -0.25 with its mirror
			// xc2 0.25, and show off.
			assertEquals(0.1, _model.dr);
			assertEquals(0.2, _model.vi, 1e-12);
			assertEquals(0.0, _model.t);
			assertEquals(-0.25, _model.xc);
			assertEquals(0.25, _model.xc2);
			assertFalse(_model.show);
			assertFalse(_view.checkBox.isSelected());
			assertEquals(0.1, _view.slider.getDoubleValue());
			// The border title shows dr with two decimals, so 0.1 reads r=0.10.
			assertEquals("r=0.10", ((TitledBorder) _view.slider.getBorder()).getTitle());
			// Built without autoplay: the reset does not start the run
			assertTrue(_model._simulation.isPaused());
		});
	}

	@Test
	void rSliderSetsDrAndRestartsTheWaves() throws Exception {
		onEdt(() -> {
			assertEquals("r=0.10", ((TitledBorder) _view.slider.getBorder()).getTitle());
			for (int i=0; i<20; i++) _model._simulation.step();
			// The checks come before the release, so the change must take effect while the knob is
			// still held.
			_view.slider.setValueIsAdjusting(true);
			_view.slider.setValue(500);
			// While dragging
			assertEquals(0.15, _model.dr, 1e-12);
			assertEquals(0.0, _model.t);
			assertEquals(0.0, _model.v[1]);
			assertEquals("r=0.15", ((TitledBorder) _view.slider.getBorder()).getTitle());
			for (int i=0; i<20; i++) _model._simulation.step();
			// On release
			_view.slider.setValueIsAdjusting(false);
			// The release restarts once more, so t is 0 again despite the 20 steps taken during
			// the drag.
			assertEquals(0.0, _model.t);
		});
	}

	@Test
	void vSliderSetsViAndRestartsTheWaves() throws Exception {
		onEdt(() -> {
			for (int i=0; i<20; i++) _model._simulation.step();
			// 0.05 to 0.3 over 1000 steps
			drag(_view.slider2, 200);
			assertEquals(0.1, _model.vi, 1e-12);
			assertEquals(0.0, _model.t);
			assertEquals(0.1, _model.v[0], 1e-12);
			assertEquals("V=0.10", ((TitledBorder) _view.slider2.getBorder()).getTitle());
		});
	}

	@Test
	void showBoxUncoversTheRightHalf() throws Exception {
		onEdt(() -> {
			_view.checkBox.doClick();
			assertTrue(_model.show);
			assertFalse(_view.shape.isVisible());
			assertFalse(_view.shape2.isVisible());
			_view.checkBox.doClick();
			assertFalse(_model.show);
			assertTrue(_view.shape.isVisible());
			assertTrue(_view.shape2.isVisible());
		});
	}

	@Test
	void changeWhileTheSimulationIsNotUpdatedStaysInTheView() throws Exception {
		onEdt(() -> {
			// With simulation updates off, the drag only changes the view's value, so the model
			// keeps dr at 0.1.
			_view.setUpdateSimulation(false);
			drag(_view.slider, 1000);
			assertEquals(0.1, _model.dr);
			// After update, the view still holds the user's 0.2 in its table and on the slider,
			// rather than the model's 0.1.
			_view.update();
			assertEquals(0.2, _view.getDouble("dr"), 1e-12);
			assertEquals(0.2, _view.slider.getDoubleValue(), 1e-12);
		});
	}
}
