/*
 * Named, typed launch configuration with a launched flag, split into general, connection, launch
 * group, SMP, system and trace parts, each fetched through its own getter.
 */
package org.mozilla.interfaces;

public interface IsaLaunchConfig extends nsISupports {

	public String getName();

	public String getType();

	public boolean isLaunched();

	public IsaCCSLaunchConfig getCCSLaunchConfig();

	public IsaGeneralLaunchConfig getGeneralLaunchConfig();

	public IsaLaunchGroupConfig getLaunchGroupConfig();

	public IsaSMPLaunchConfig getSMPLaunchConfig();

	public IsaSystemLaunchConfig getSystemLaunchConfig();

	public IsaTraceLaunchConfig getTraceLaunchConfig();
}
