// Stands in for the runtime library's Euler class: the explicit Euler method.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class Euler implements ODESolverInterpolator {
	private final ODE _ode;
	private double _stepSize = 0.1;
	private double[] _rate = new double[0];

	public Euler(ODE _ode) { this._ode = _ode; }

	public ODE getODE() { return _ode; }
	public void setInternalStepSize(double _stepSize) { this._stepSize = _stepSize; }
	public double getInternalStepSize() { return _stepSize; }

	/** state += stepSize * rate, written into the array that getState gives */
	public double internalStep() {
		double[] _state = _ode.getState();
		if (_rate.length!=_state.length) _rate = new double[_state.length];
		_ode.getRate(_state, _rate);
		for (int i=0; i<_state.length; i++) _state[i] += _stepSize*_rate[i];
		return _stepSize;
	}
}
