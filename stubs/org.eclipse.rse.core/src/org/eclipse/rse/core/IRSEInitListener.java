/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core;

/** Told when RSE has finished a phase of its start; phase {@link RSECorePlugin#INIT_ALL} is the whole start. */
public interface IRSEInitListener {

	void phaseComplete(int phase);
}
