// Stands in for the runtime library's ODE interface: a state whose rates a solver integrates.
package org.opensourcephysics.numerics;

public interface ODE {
	/** The state that a solver advances in place */
	public double[] getState();
	/** Writes the rates of the state into rate */
	public void getRate(double[] state, double[] rate);
}
