/*
 * Runs the model inside an applet. The static block turns off loading of several OSP tools, and
 * init adds resource search paths and builds the model with autoplay on. The model is attached
 * under its parent frame as drawingFrame when there is one; init then starts emersion. Reset,
 * initialize and stop forward to the model.
 */
package users.ntnu.fkh.waveReflectionfromwall_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
* This class permits the simulation to run as an applet
*/
public class waveReflectionfromwallApplet extends LauncherApplet {
	static {
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadVideoTool = false;
		OSPRuntime.loadDataTool = false;
		OSPRuntime.loadFourierTool = false;
		OSPRuntime.loadExportTool = false;
	}

	public void init() {
		super.init();
		ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
        	ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
		ResourceLoader.addSearchPath("users/ntnu/fkh/");
		// Without a parent frame, no window name or parent is passed to the model.
		if (getParentFrame()!=null) {
			_model = new waveReflectionfromwall("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		else {
			_model = new waveReflectionfromwall(null,null,getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		_simulation.initEmersion();
	}

	public void _reset() { _model._reset(); }
	public void _initialize() { _model._initialize(); }
	public void stop() { _model._onExit(); }

}
