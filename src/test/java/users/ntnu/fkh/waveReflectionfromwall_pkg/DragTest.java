/*
 * Sends synthetic left-button press and drag events to the drawing panel at the pixels of given
 * world coordinates. It checks that only a press on the source marker lets a drag move the source
 * along x, mirror it to xc2 and restart time.
 */
package users.ntnu.fkh.waveReflectionfromwall_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Dragging the source marker along x
 */
class DragTest {
	private final waveReflectionfromwall _model = new waveReflectionfromwall();
	private final DrawingPanel2D _panel = _model._view.drawingPanel;

	@AfterEach
	void end() throws Exception { SwingUtilities.invokeAndWait(_model::_onExit); }

	/**
	 * The world point becomes pixels through the panel's own scale, and the event is dispatched on
	 * the event thread, so the panel's mouse listeners see it as coming from the mouse.
	 */
	private void mouse(int _id, double _x, double _y) throws Exception {
		MouseEvent _event = new MouseEvent(_panel, _id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
				(int) Math.round(_panel.toPixelX(_x)), (int) Math.round(_panel.toPixelY(_y)), 1, false, MouseEvent.BUTTON1);
		SwingUtilities.invokeAndWait(() -> _panel.dispatchEvent(_event));
	}

	@Test
	void draggingTheMarkerMovesTheSourceAndRestarts() throws Exception {
		for (int i=0; i<10; i++) _model._simulation.step();
		mouse(MouseEvent.MOUSE_PRESSED, _model.xc, _model.yc);
		mouse(MouseEvent.MOUSE_DRAGGED, -1, 0.3);
		// The drag asks for y 0.3, yet yc stays 0, so the marker moves along x only; the 0.02
		// tolerance allows for pixel rounding.
		assertEquals(-1, _model.xc, 0.02);
		assertEquals(0.0, _model.yc);
		assertEquals(-_model.xc, _model.xc2);
		assertEquals(0.0, _model.t);
		assertEquals(_model.xc, _model._view.getDouble("xc"));
	}

	@Test
	void pressAwayFromTheMarkerMovesNothing() throws Exception {
		for (int i=0; i<10; i++) _model._simulation.step();
		double _t = _model.t;
		// The point (-1.5, 0.5) lies away from the marker at (-0.25, 0), so the press grabs
		// nothing and the drag changes neither the sources nor t.
		mouse(MouseEvent.MOUSE_PRESSED, -1.5, 0.5);
		mouse(MouseEvent.MOUSE_DRAGGED, -1, 0.5);
		assertEquals(-0.25, _model.xc);
		assertEquals(0.25, _model.xc2);
		assertEquals(_t, _model.t);
	}
}
