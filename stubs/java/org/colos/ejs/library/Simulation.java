// Stands in for the runtime library's Simulation class: the loop that steps the model and updates its view.
package org.colos.ejs.library;

import java.awt.Window;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
	protected VideoUtil videoUtil = null;
	private Model _model = null;
	private View _view = null;
	private int _stepsPerDisplay = 1;
	private boolean _autoplay = false;
	private LocaleItem _localeItem = LocaleItem.getLocaleItem("_default_");
	// Ticks on the event thread, so model and view share it
	private final Timer _timer = new Timer(100, _event -> step());

	/** Where the library's own files lie; this stand-in reads all it needs from the class path */
	static public void setPathToLibrary(String _path) { }

	static public String getEjsString(String _key) {
		return ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res").getString(_key);
	}

	/** No EJS editor runs beside this stand-in, so the flag changes nothing */
	public void setUnderEjs(boolean _underEjs) { }

	/** The code base, if any, is searched for resources */
	public void setCodebase(URL _codebase) {
		if (_codebase!=null) ResourceLoader.addSearchPath(_codebase.toExternalForm());
	}

	public void setModel(Model _model) { this._model = _model; }
	public Model getModel() { return _model; }
	public void setView(View _view) { this._view = _view; }
	public View getView() { return _view; }
	public void setFPS(int _fps) { _timer.setDelay(1000/_fps); }
	public void setStepsPerDisplay(int _steps) { _stepsPerDisplay = _steps; }
	/** Only sets the flag: the next reset() plays when it is on */
	public void setAutoplay(boolean _play) { _autoplay = _play; }

	public void play() { _timer.start(); }
	public void pause() { _timer.stop(); }
	public boolean isPlaying() { return _timer.isRunning(); }
	public boolean isPaused() { return !_timer.isRunning(); }

	/** One tick of the loop: the model steps, then the view shows it */
	public void step() {
		for (int i=0; i<_stepsPerDisplay; i++) {
			_model._stepModel();
			_model._updateModel();
		}
		_view.update();
	}

	public void reset() {
		pause();
		_model._resetModel();
		_view.reset();
		initialize();
		if (_autoplay) play();
	}

	public void initialize() {
		_model._initializeModel();
		_model._updateModel();
		_view.update();
	}

	public void setLocaleItem(LocaleItem _item) {
		_localeItem = _item;
		setViewLocale();
	}
	public LocaleItem getLocaleItem() { return _localeItem; }
	protected void setViewLocale() { _view.update(); }

	public abstract List<String> getWindowsList();
	public abstract String getMainWindow();

	/**
	 * Sets the public model variables named by "-name value" pairs and starts the run again from
	 * them; the "-_" options belong to the model's start.
	 */
	public void processArguments(String[] _arguments) {
		if (_arguments==null) return;
		boolean _changed = false;
		for (int i=0; i+1<_arguments.length; i++) {
			if (!_arguments[i].startsWith("-") || _arguments[i].startsWith("-_")) continue;
			try {
				Field _field = _model.getClass().getField(_arguments[i].substring(1));
				Class<?> _type = _field.getType();
				String _text = _arguments[i+1];
				_field.set(_model, _type==double.class ? Double.valueOf(_text) : _type==int.class ? Integer.valueOf(_text) : _type==boolean.class ? (Object) Boolean.valueOf(_text) : _text);
				_changed = true;
				i++;
			} catch (Exception _exc) { } // not a public model variable of that type
		}
		if (_changed) initialize();
	}

	/** Brings a view that was captured by an applet up to date */
	public void initEmersion() { _view.update(); }

	/** Ends the simulation: the model frees its memory and the windows close */
	public void _onExit() {
		pause();
		_model._freeMemory();
		for (String _name : getWindowsList()) ((Window) _view.getElement(_name).getObject()).dispose();
	}
}
