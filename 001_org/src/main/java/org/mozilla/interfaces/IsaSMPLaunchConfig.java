/*
 * SMP part of a launch configuration: an enabled flag and the core names.
 */
package org.mozilla.interfaces;

public interface IsaSMPLaunchConfig extends nsISupports {

	public boolean isSMPEnabled();

	public IsaSMPCoreNames getSMPCoreNames();
}
