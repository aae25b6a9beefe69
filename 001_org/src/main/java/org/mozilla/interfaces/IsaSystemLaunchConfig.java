/*
 * System part of a launch configuration: system type, selected core as an int, and core names.
 */
package org.mozilla.interfaces;

public interface IsaSystemLaunchConfig extends nsISupports {

	public String getSystemType();

	public int getSystemCoreSelected();

	public IsaSystemCoreNames getSystemCoreNames();
}
