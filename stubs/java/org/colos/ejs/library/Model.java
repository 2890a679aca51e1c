// Stands in for the runtime library's Model class: the base of a simulation's model.
package org.colos.ejs.library;

import java.util.Set;

import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
	protected String[] __theArguments = null;
	protected LauncherApplet __theApplet = null;
	protected static TranslatorUtil __translatorUtil = null;

	public abstract Set<String> _getClassEjsResources();
	public abstract String _getClassEjsModel();
	public abstract String _getClassModelDirectory();
	public abstract View _getView();
	public abstract Simulation _getSimulation();
	public abstract int _getPreferredStepsPerDisplay();
	public abstract void _resetModel();
	public abstract void _initializeModel();
	public abstract void _resetSolvers();
	public abstract void _stepModel();
	public abstract void _updateModel();
	/** Frees what the model holds, when the simulation ends */
	public abstract void _freeMemory();

	public void _play() { _getSimulation().play(); }
	public void _pause() { _getSimulation().pause(); }
	public void _reset() { _getSimulation().reset(); }
	public void _initialize() { _getSimulation().initialize(); }
	public void _onExit() { _getSimulation()._onExit(); }
	public boolean _isApplet() { return __theApplet!=null; }
	public LauncherApplet _getApplet() { return __theApplet; }
}
