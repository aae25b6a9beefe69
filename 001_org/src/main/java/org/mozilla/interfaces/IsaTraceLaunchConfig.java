/*
 * Trace part of a launch configuration: an enabled flag and the trace config name.
 */
package org.mozilla.interfaces;

public interface IsaTraceLaunchConfig extends nsISupports {

	public boolean isTraceEnabled();

	public String getTraceConfigName();
}
