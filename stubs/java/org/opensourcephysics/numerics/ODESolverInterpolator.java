// Stands in for the runtime library's ODESolverInterpolator interface: a solver that takes internal steps.
// A solver class given to a model has a public constructor that takes the ODE.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
	public ODE getODE();
	public void setInternalStepSize(double _stepSize);
	public double getInternalStepSize();
	/** Advances the ODE's state by one internal step and gives back its size */
	public double internalStep();
}
