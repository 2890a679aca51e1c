// Stands in for the runtime library's ODEInterpolatorEventSolver class: steps of a given size, taken in internal steps.
// Its solvers take fixed steps, so the tolerances, the interpolation and the first-step estimate change nothing.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
	private final ODESolverInterpolator _solver;
	private double _stepSize = 0.1;
	private int _maximumInternalSteps = 10000;
	private boolean _enableExceptions = false;
	private String _errorMessage = null;

	public ODEInterpolatorEventSolver(ODESolverInterpolator _solver) { this._solver = _solver; }

	public ODESolverInterpolator getSolver() { return _solver; }
	public String getErrorMessage() { return _errorMessage; }
	public void setStepSize(double _stepSize) { this._stepSize = _stepSize; }
	public void setInternalStepSize(double _stepSize) { _solver.setInternalStepSize(_stepSize); }
	public void setMaximumInternalSteps(int _steps) { _maximumInternalSteps = _steps; }
	public void setEnableExceptions(boolean _enable) { _enableExceptions = _enable; }
	public void setTolerances(double _absolute, double _relative) { }
	public void setBestInterpolation(boolean _best) { }
	public void setEstimateFirstStep(boolean _estimate) { }

	public void initialize(double _stepSize) {
		this._stepSize = _stepSize;
		_solver.setInternalStepSize(_stepSize);
		_errorMessage = null;
	}

	/** The state changed from outside; the solver reads it afresh at its next step */
	public void reinitialize() { _errorMessage = null; }

	/** The last slot of the state */
	public double getIndependentVariableValue() {
		double[] _state = _solver.getODE().getState();
		return _state[_state.length-1];
	}

	/** Advances exactly the step size in internal steps; NaN, with the error message, when it cannot */
	public double step() {
		double _internal = _solver.getInternalStepSize(), _left = _stepSize;
		for (int _steps=1; _left>0; _steps++) {
			if (_steps>_maximumInternalSteps) return fail("More than "+_maximumInternalSteps+" internal steps are needed for a step of "+_stepSize);
			_solver.setInternalStepSize(Math.min(_internal, _left));
			_left -= _solver.internalStep();
			if (!stateIsFinite()) return fail("The state is no longer finite");
		}
		_solver.setInternalStepSize(_internal);
		return _stepSize;
	}

	/** One internal step */
	public double maxStep() {
		double _taken = _solver.internalStep();
		return stateIsFinite() ? _taken : fail("The state is no longer finite");
	}

	private boolean stateIsFinite() {
		for (double _value : _solver.getODE().getState()) if (!Double.isFinite(_value)) return false;
		return true;
	}

	private double fail(String _message) {
		_errorMessage = _message;
		if (_enableExceptions) throw new IllegalStateException(_message);
		return Double.NaN;
	}
}
