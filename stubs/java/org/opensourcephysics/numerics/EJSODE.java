// Stands in for the runtime library's EJSODE interface: an ODE of a model page, with its solver.
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
	public void initializeSolver();
	public ODEInterpolatorEventSolver getEventSolver();
	public void setSolverClass(Class<?> _class);
	public double step();
	public double solverStep();
}
