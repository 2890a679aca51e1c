/*
 * Connects the model to its view and run settings. The constructor records whether it runs under
 * EJS, links model and simulation both ways and builds the view. It then sets 20 frames per second
 * and the model's steps per display, and resets with autoplay as the caller asks. drawingFrame is
 * the only window and the main one, and setViewLocale fills in the view's title, size, icons,
 * formats and label before the superclass runs its own part.
 */
package users.ntnu.fkh.waveReflectionfromwall_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtil;

/**
* This class is the simulation
*/
class waveReflectionfromwallSimulation extends Simulation {

	/**
	 * Constructor waveReflectionfromwallSimulation
	 */
	public waveReflectionfromwallSimulation(waveReflectionfromwall _model, String _frameName,Frame _parent,URL _codebase,boolean _autoplay) {
		videoUtil = new VideoUtil();
// Check if this simulation is running within EJS
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception _exc) { setUnderEjs(false); }

		setCodebase(_codebase);
		setModel(_model);
		_model._simulation = this;
		// The view is stored on the model before it is registered, so model._view is set as soon
		// as the view exists.
		setView(_model._view = new waveReflectionfromwallView(this,_frameName,_parent));
	// Under an applet, the launcher captures drawingFrame.
	if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");

		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay()); // Set this value before reset()
		// Autoplay is on during reset() only when the caller asks for it, and then the run starts
		if (_autoplay) { setAutoplay(true); reset(); }
		else { reset(); setAutoplay(false); }
		setLocaleItem(getLocaleItem());
	}

	public List<String> getWindowsList() {
		List<String> list = new ArrayList<String>();
		list.add("drawingFrame");
		return list;
	}
	public String getMainWindow() { return "drawingFrame"; }

	protected void setViewLocale() {
		getView().getElement("drawingFrame")
			.setProperty("title","Frame")
			.setProperty("size","712,427");
		// These elements have no localized properties and are only looked up.
		getView().getElement("drawingPanel");
		getView().getElement("shapeSet");
		getView().getElement("shape");
		getView().getElement("shapeSet2");
		getView().getElement("shape2");
		getView().getElement("segment");
		getView().getElement("shape3");
		getView().getElement("buttonsPanel");
		getView().getElement("resetButton")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
		getView().getElement("slider")
			.setProperty("format","r=0.00");
		getView().getElement("slider2")
			.setProperty("format","V=0.00");
		getView().getElement("playPauseButton")
			.setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
			.setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
		getView().getElement("checkBox")
			.setProperty("text","show");
		// The superclass runs after the properties above are set.
		super.setViewLocale();
	}

}
