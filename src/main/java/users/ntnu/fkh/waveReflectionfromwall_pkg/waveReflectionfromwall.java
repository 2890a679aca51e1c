/*
 * Models a chain of points, 80 by default, whose displacements r are integrated from velocities v,
 * with a front that sets one more point moving each time it covers a spacing dr. It also holds the
 * wiring the EJS library needs to run it. The library calls _resetModel to set defaults and build
 * the ODE, then _initializeModel to run the init page and prime the solver, then alternates
 * _stepModel and _updateModel. The inner ODE class copies r and t into its state array before each
 * solver step and back afterward. So r, v, t and dt are shared by the pages, the solver and the
 * view callbacks.
 */
package users.ntnu.fkh.waveReflectionfromwall_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.Euler;
import org.opensourcephysics.tools.ResourceLoader;

/**
* This class is the model of the simulation
*/
public class waveReflectionfromwall extends Model {
	public waveReflectionfromwallSimulation _simulation = null;
	public waveReflectionfromwallView _view = null;
	public waveReflectionfromwall _model = this;

	/**
	 * Maps a page name to its per-locale page entries; it is static, so every instance sees the
	 * same entries.
	 */
	static private Map<String,Set<HtmlPageInfo>> _htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>> ();
	/**
	 * The set for a page is created even when the locale id is not recognized; in that case
	 * nothing is added to it.
	 */
	static public void addHtmlPageInfo(String page,String localeID,String url,String shortTitle) {
		Set<HtmlPageInfo> itemSet = _htmlPagesMap.get(page);
		if (itemSet==null) {
			itemSet = new HashSet<HtmlPageInfo>();
			_htmlPagesMap.put(page, itemSet);
		}
		LocaleItem item = LocaleItem.getLocaleItem(localeID);
		if (item!=null) 
			itemSet.add(new HtmlPageInfo(item,url,shortTitle));
	}
	/**
	 * Returns the entry whose locale equals the request, else the last default-locale entry met
	 * while iterating, else null. For example, entries for the default locale and "es" give the
	 * "es" entry for "es" and the default one for "fr"; an unregistered page gives null.
	 */
	static public HtmlPageInfo getHtmlPageClassInfo(String page, LocaleItem locale) {
		Set<HtmlPageInfo> itemSet = _htmlPagesMap.get(page);
		if (itemSet==null) return null;
		HtmlPageInfo theReturn = null;
		Iterator<HtmlPageInfo> it = itemSet.iterator();
		while(it.hasNext()) {
			HtmlPageInfo info = it.next();
			if (info.getLocaleItem().isDefaultItem()) theReturn = info;
			if (info.getLocaleItem().equals(locale)) return info;
		}
		return theReturn;
	}
	public HtmlPageInfo getHtmlPageInfo(String page, LocaleItem locale){
		return getHtmlPageClassInfo(page,locale);
	}

	public waveReflectionfromwall() {
		this(null,null,null,null,null,false);
	}
	public waveReflectionfromwall(String[] _arguments) {
		this(null,null,null,null,_arguments,true);
	}

	public waveReflectionfromwall(
			String _frameName,
			Frame _parentFrame, 
			URL _codeBase, 
			LauncherApplet _launcher,
			String[] _arguments,
			boolean _autoplay) {
		__theArguments = _arguments;
		__theApplet = _launcher;
		NumberFormat format = NumberFormat.getInstance();
		if(format instanceof DecimalFormat) ((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
		// The simulation constructor stores itself in _simulation and builds the view into _view
		// before this returns, so the next line only confirms the view.
		_simulation = new waveReflectionfromwallSimulation(this,_frameName,_parentFrame,_codeBase, _autoplay);
		_view = (waveReflectionfromwallView) _simulation.getView();
		// Arguments are applied only after the model, simulation and view all exist.
		_simulation.processArguments(_arguments);
	}

	static public String _getEjsModel() {
		return "/users/ntnu/fkh/waveReflectionfromwall.ejs";
	}
	static public String _getModelDirectory() {
		return "users/ntnu/fkh/";
	}
	static public Dimension _getEjsAppletDimension() {
		return new Dimension(712,452);
	}
	static public Set<String> _getEjsResources() {
		return new HashSet<String>();
	}


	/**
	 * Makes the main initialization using properties
	 * @param _arguments String[] 
	 * @return boolean -> false if necessary to abort the execution
	 */
	static public boolean _common_initialization(String[] _arguments) {
// Look and feel and window decoration
		String _lookAndFeel=null; boolean _decorateWindows=true;
		// "-_lookAndFeel" takes the following argument as its value by advancing i past it, so
		// that value is never tested as a flag; if both window flags appear, the last one wins.
		if (_arguments!=null) for(int i=0;i<_arguments.length;i++) {
			if (_arguments[i].equals("-_lookAndFeel")) _lookAndFeel = _arguments[++i];
			else if (_arguments[i].equals("-_decorateWindows")) _decorateWindows=true;
			else if (_arguments[i].equals("-_doNotDecorateWindows")) _decorateWindows=false;
		}
		// The look and feel changes only when one was named; a decoration flag on its own has no
		// effect.
		if (_lookAndFeel!=null) OSPRuntime.setLookAndFeel(_decorateWindows,_lookAndFeel);

// User search path
		ResourceLoader.addSearchPath("users/ntnu/fkh/");
// Running from EJS
		boolean _isUnderEjs=false;
		// Any value of osp_ejs marks the run as under EJS; an exception while reading the
		// property, such as a security refusal, counts as not under EJS.
		try {
			String _property = System.getProperty("osp_ejs");
			if (_property!=null) {
				_isUnderEjs = true;
				Simulation.setPathToLibrary("D:/EJS_4.3.1/bin/config/");
			}
		} catch (Exception _exc) { _isUnderEjs=false; }

// Default screen, passed as a system property
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch(Exception _exc) { }
		// Together with the branch above, this sets the library path on every path.
		if (!_isUnderEjs) Simulation.setPathToLibrary("D:/EJS_4.3.1/bin/config/");

		// Every path here returns true.
		return true;
	}

	/**
	 * The main method to start the simulation standalone
	 * @param String[] args
	 */
	static public void main(String[] _arguments) {
		if (!_common_initialization(_arguments)) {
			if (OSPRuntime.isLauncherMode()) return;
			System.exit(-1);
		}
		new waveReflectionfromwall(_arguments);
	}

	/**
	 * The static method to start the simulation from another
	 */
	static public javax.swing.JComponent getModelPane(String[] _arguments,JFrame _frame) {
		if (!_common_initialization(_arguments)) return null;
		// Builds the model with autoplay on and a window named drawingFrame under the caller's
		// frame, then returns that window's component so it can be embedded.
		waveReflectionfromwall _model = new waveReflectionfromwall("drawingFrame",_frame,null,null,_arguments, true);
		return (JComponent) _model._getView().getComponent("drawingFrame");
	}
	@Override
	public Set<String> _getClassEjsResources() {		return _getEjsResources(); 	}
	@Override
	public String _getClassEjsModel() {		return _getEjsModel(); 	}
	@Override
	public String _getClassModelDirectory() {		return _getModelDirectory(); 	}
	@Override
	public View _getView() {		return _view;	}
	@Override
	public Simulation _getSimulation() {		return _simulation;	}
	/**
	 * One model step is taken per displayed frame.
	 */
	@Override
	public int _getPreferredStepsPerDisplay() {	return 1; }
	/**
	 * Restores every variable to its default; with range 1 this gives dr 0.1, xc -0.25, xc2 0.25
	 * and vi 0.2. r and v are reallocated with length n before the ODE is created, because the ODE
	 * sizes its state from r.length. The new ODE registers itself as "Evol Page", replacing the
	 * old entry.
	 */
	@Override
	public void _resetModel() {
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		range = 1.0;
		t = 0.0;
		dt = 0.05;
		dr=range/10.0;
		n=80;
		xc=-range/4.0;
		xc2=-xc;
		yc=0.0;
		r = new double[n];
		v = new double[n];
		for(int i=0; i<n; i++){
			v[i]=0.0;
		}
		vi=dr/.5;id=1;
		show=false;
		/* reseting ODEs */
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	/**
	 * Holds ODEs by page name; each _ODE_evolution1 adds itself here when constructed.
	 */
	protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();
	/** This method initializes the solvers */
	public void _initializeSolvers() {
		for (EJSODE _next : _privateOdesList.values())
			_next.initializeSolver();
	}
	@Override
	public void _initializeModel() {
		// The init page runs first, so the solver then copies the fresh r and t into its state.
		if (_isEnabled_initialization1) _initialization1();
		_initializeSolvers();
	}
	@Override
	public void _resetSolvers() {
		// Marks the ODE to reinitialize on its next step and resets the initial conditions held by
		// the external-apps handler.
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}
	@Override
	public void _stepModel() {
		if (_isEnabled_evolution1) _ODEi_evolution1.step();
	}
	@Override
	public void _updateModel() {
		// Runs after each step, so the front position is worked out from the newly advanced t.
		if(_isEnabled_constraints1) _constraints1();
	}

	/**
	 * After this, r, v and the ODE are null, so the model must pass through _resetModel before it
	 * can step again.
	 */
	public void _freeMemory() {
		r=null;
		v=null;
		_ODEi_evolution1=null;
		System.gc();
	}

	public EJSODE _getODE(String _nombre) {
		// Hashtable rejects a null key with NullPointerException; the catch makes a null name
		// return null, like an unknown one.
		try { return _privateOdesList.get(_nombre); } 
		catch (Exception _exc) {
			return null;
		}
	}

	public ODEInterpolatorEventSolver _getEventSolver(String _name) {
		// An unknown name makes get return null and the chained call throw; the catch turns that
		// into null.
		try { return _privateOdesList.get(_name).getEventSolver(); } 
		catch (Exception _exc) {
			return null;
		}
	}

	public void _setSolverClass(String _name,Class<?> _class) {
		// An unknown name likewise throws here and only prints the message.
		try { _privateOdesList.get(_name).setSolverClass(_class); } 
		catch (Exception _exc) {
			System.err.println("There is no ODE with this name "+_name);
		}
	}
	/** This may be implemented in order to give the external program an initial command ***/ 
	public String _externalInitCommand(String _appToUse) {
		return null;
	} 
	/** This may be implemented in order to set the external program final values ***/ 
	public void _externalSetValues(boolean _doPlay, ExternalApp _app) {} 
	/** This may be implemented in order to get the external program initial values ***/ 
	public void _externalGetValues(boolean _doPlay, ExternalApp _app) {} 
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	/** the class which generates the ODEs */
	private class _ODE_evolution1 implements EJSODE {
		private ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;// array from y
		private boolean __ignoreErrors=false;
		/**
		 * True until initializeSolver has run for the current solver instance.
		 */
		private boolean __mustInitialize = true;
		private boolean __isEnabled = true;
		/**
		 * Set when r or t were changed outside the solver, or on a reset, so the next step
		 * reinitializes first.
		 */
		private boolean __mustReinitialize = true;
		/**
		 * A copy of r's length at build time, used to detect a change of n.
		 */
		private double[] _r;

		/**
		 * Euler is the default solver, and a newer instance replaces an older one under the same
		 * key.
		 */
		_ODE_evolution1() { 
			__solverClass = Euler.class;
			__instantiateSolver();
			_privateOdesList.put("Evol Page",this);
		}

		public ODEInterpolatorEventSolver getEventSolver() {
			return __eventSolver;
		}

		public void setSolverClass(Class<?> _class) {
			__solverClass = _class;
			__instantiateSolver();
		}

		/**
		 * Creates the state arrays and instantiates the solver of the current solver class
		 */
		private void __instantiateSolver() {
			__state = new double[1+r.length]; // one for time
			_r = new double[r.length];
			__pushState();
			Class<?>[] _ctorTypes = new Class[] { ODE.class }; 
			Object[] _ctorArgs = new Object[] { this};
			try {
				// The solver class is built through its constructor that takes a single ODE, here
				// this object.
				java.lang.reflect.Constructor<?> _ctor = __solverClass.getDeclaredConstructor(_ctorTypes);
				__solver = (ODESolverInterpolator) _ctor.newInstance(_ctorArgs);
			} catch (Exception _exc) {
				_exc.printStackTrace();
			}
			__eventSolver = new ODEInterpolatorEventSolver(__solver);
			// A fresh solver needs initializeSolver before it can step.
			__mustInitialize = true;
		}

		public void setEnabled(boolean val) { __isEnabled=val; }

		public double getIndependentVariableValue() { 
			return __eventSolver.getIndependentVariableValue();
		}
		public double getInternalStepSize() {
			return __eventSolver.getSolver().getInternalStepSize(); 
		}

		public void initializeSolver() {
			// If n changed since the state was built, rebuild and start over; the recursive call
			// then finds equal lengths, so it goes only one level deep.
			if (__arraysChanged()) {
				__instantiateSolver();
				initializeSolver();
				return;
			}
			__pushState();
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(1.0E-5,1.0E-5);
			// Forces a reinitialize on the next step, so the solver picks up the pushed state.
			__mustReinitialize = true;
			// all set
			__mustInitialize = false;
		}

		private void __pushState() {
			int i = 0;
			// The comparison is skipped when a reinitialize is already pending; otherwise any r[k]
			// that differs from the stored state flags one, as after _initialization1 or a
			// constraint shift.
			if (!__mustReinitialize) for (int k=0, j=i; k<r.length; k++, j++) 
						if (__state[j]!=r[k]) { __mustReinitialize = true;  break; }
			System.arraycopy(r, 0, __state, i, r.length); i += r.length;
			// Time sits at index r.length and is checked the same way.
			if (__state[i]!=t) __mustReinitialize = true;
			__state[i++] = t;
		}

		/** Looks for changes in the array lengths */
		private boolean __arraysChanged() {
			// Only r's length is tracked, since r is the only array in the state.
			if (r.length!=_r.length) return true;
			return false;
		}

		public void resetSolver() {
			__mustReinitialize = true;
		}

		/**
		 * Reports a failed step. YES stops further reports, CANCEL pauses the run, and NO reports
		 * again on the next failure.
		 */
		private void __errorAction() {
			if (__ignoreErrors) return; // already informed
			System.err.println(__eventSolver.getErrorMessage());
			int ans = javax.swing.JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),
					Simulation.getEjsString("ODEError.Continue"),
					Simulation.getEjsString("Error"),
					javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
			if (ans==javax.swing.JOptionPane.YES_OPTION) __ignoreErrors = true; // do not inform again
			else if (ans==javax.swing.JOptionPane.CANCEL_OPTION) _pause();
		}

		@Override
		public double step() { return this.__privateStep(false); }
		@Override
		public double solverStep() { return this.__privateStep(true); }

		// private method step -- the argument selects maxStep instead of step
		private double __privateStep(boolean _useMaxStep) {
			// A disabled ODE does nothing and reports a step of 0.
			if (!__isEnabled) return 0.0;
			if (__mustInitialize) initializeSolver();
			// A change of n between steps rebuilds the state and the solver.
			if (__arraysChanged()) {
				__instantiateSolver();
				initializeSolver();
			}
			// Step sizes and limits are reapplied on every step, so a dt changed from the view
			// takes effect on the next step.
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(1.0E-5,1.0E-5);
			__pushState();
			// reinitialize only if state or parameters have changed
			if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false; // Now it is consistent
			}
			// solverStep asks for maxStep; step asks for a normal step.
			double _timeStep = _useMaxStep ? __eventSolver.maxStep() : __eventSolver.step(); 
			// Now pop the state 
			int i = 0;
			// Copies the new state back into r and t, so the pages and the view see the advanced
			// values.
			System.arraycopy(__state, i,  r,  0, r.length); i += r.length;
			t = __state[i++];
			// A NaN step size is how the solver signals failure.
			if (Double.isNaN(_timeStep)) __errorAction();
			return _timeStep;
		}
		public double[] getState() { return __state; }

		@Override
		public void getRate(double[] state, double[] rates) {
			rates[rates.length-1] = 0.0;
			// The incoming state is copied into _r, but the rates come from v, which the pages
			// set, so they do not depend on the state.
			System.arraycopy(state, 0, _r,  0, _r.length);
			int j = 0;
			// Requires v.length to equal r.length; the rates for time land at index n.
			for (double _v:v) rates[j++] = _v;
			rates[j++] = 1.0;
		}
	} /** End of the _ODE_evolution1 class */

//------------------------------------------------------------------------------
// Variable definitions
//------------------------------------------------------------------------------

	public double range = 1.0;
	public double t = 0.0;
	public double dt = 0.05;
	/**
	 * This is derived from range here and derived again in _resetModel.
	 */
	public double dr=range/10.0;
	public int n=80;
	public double xc=-range/4.0;
	public double xc2=-xc;
	public double yc=0.0;
	public double[] r;
	public double[] v;
	/**
	 * dr/0.5 makes the front cross one spacing every 0.5 time units, which is 10 steps at dt 0.05.
	 */
	public double vi=dr/.5;
	/**
	 * Index of the point the front has reached; _constraints1 recomputes it.
	 */
	public int id=1;
	public boolean show=false;
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;
	private _ODE_evolution1 _ODEi_evolution1;


	static {
		/* translator for the model */
		__translatorUtil = new TranslatorUtil();
	}

	/**
	 * Page names are distinct, so at most one branch matches. Toggling the evolution page also
	 * resets the solvers, so stepping resumes from the current state. An unknown name only prints
	 * a warning.
	 */
	public void _setPageEnabled(String page, boolean enable) {
		boolean wasFound = false;
		if ("Init Page".equals(page)) {
			wasFound = true;
			_isEnabled_initialization1 = enable;
		}
		if ("Evol Page".equals(page)) {
			wasFound = true;
			_isEnabled_evolution1 = enable;
			_resetSolvers(); 
		}
		if ("FixRel Page".equals(page)) {
			wasFound = true;
			_isEnabled_constraints1 = enable;
		}
		if (!wasFound) System.out.println("_setPageEnabled() warning. Page not found: "+page);
	}


	public void _initialization1() { // Init Page

		// Clears the chain so that only point 0 moves, at speed vi.
		for(int k=0; k<n; k++){
			r[k]=0;
			v[k]=0;
		}
		v[0]=vi;
		t=0.0;
		xc2=-xc;
	}

	/** The routine which executes the 'constraints' page */
	public void _constraints1() { // FixRel Page
		// The front index is the distance vi*t over the spacing dr. With the defaults,
		// (int)(0.2*t/0.1) = (int)(2t), so point 1 starts at t = 0.5 and id reaches 80 at t = 40.
		id=(int) ((vi*t)/dr);
		// Once the front is past every point, any point k whose displacement exceeds (n-k)*dr
		// moves back by dr; the limit is 0.1 for k = 79 and 8.0 for k = 0. __pushState detects
		// this outside change before the next step.
		if(id<n){ v[id]=vi; }
		else { for(int k=0; k<n; k++){ if(( r[k])>(n-k )*dr) {r[k]=r[k]-dr; } }
		}
	}

//------------------------------------------------------------------------------
// Method definitions
//------------------------------------------------------------------------------

	public double _method_for_drawingPanel_minimumX() { // minimumX
		// The plot spans 4*range in x and 2*range in y, centred on the origin.
		return  -2.0*range;
	}

	public double _method_for_drawingPanel_maximumX() { // maximumX
		return  2.0*range;
	}

	public double _method_for_drawingPanel_minimumY() { // minimumY
		return  -1.0*range;
	}

	public double _method_for_drawingPanel_maximumY() { // maximumY
		return  1.0*range;
	}

	public double _method_for_shape_sizeX() { // sizeX
		return  range*2.0;
	}

	public double _method_for_shape_sizeY() { // sizeY
		return  range*5.0;
	}

	/**
	 * Both shapes are shown only while show is false.
	 */
	public boolean _method_for_shape_visible() { // visible
		return  !show;
	}

	public double _method_for_shape2_sizeX() { // sizeX
		return  range*2.0;
	}

	public double _method_for_shape2_sizeY() { // sizeY
		return  range*5.0;
	}

	public boolean _method_for_shape2_visible() { // visible
		return  !show;
	}

	public double _method_for_segment_y() { // y
		return  -range*3.0;
	}

	public double _method_for_segment_sizeY() { // sizeY
		return  range*6.0;
	}

	public double _method_for_shape3_sizeX() { // sizeX
		return  range/50;
	}

	public double _method_for_shape3_sizeY() { // sizeY
		return  range/50;
	}

	/**
	 * Dragging reruns the initialization with the new values.
	 */
	public void _method_for_shape3_dragAction() { // dragAction
		_initialize(); 
	}

	public void _method_for_resetButton_action() { // action
		_reset(); 
	}

	/**
	 * With range 1, the maximum is 0.2.
	 */
	public double _method_for_slider_maximum() { // maximum
		return  range/5;
	}

	public void _method_for_slider_dragaction() { // dragaction
		_initialize(); 
	}

	public void _method_for_slider_action() { // action
		_initialize(); 
	}

	/**
	 * This slider spans dr/2 to 3*dr, which is 0.05 to 0.3 with the defaults.
	 */
	public double _method_for_slider2_minimum() { // minimum
		return  dr/2;
	}

	public double _method_for_slider2_maximum() { // maximum
		return  dr*3;
	}

	public void _method_for_slider2_dragaction() { // dragaction
		_initialize(); 
	}

	public void _method_for_slider2_action() { // action
		_initialize(); 
	}

	public void _method_for_playPauseButton_actionOn() { // actionOn
		_play(); 
	}

	public void _method_for_playPauseButton_actionOff() { // actionOff
		_pause(); 
	}
} /** End of the main class */
