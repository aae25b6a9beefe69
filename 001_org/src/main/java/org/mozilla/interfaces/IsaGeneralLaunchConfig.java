/*
 * Project and application names of a launch configuration.
 */
package org.mozilla.interfaces;

public interface IsaGeneralLaunchConfig extends nsISupports {

	public String getProjectName();

	public String getApplicationName();
}
