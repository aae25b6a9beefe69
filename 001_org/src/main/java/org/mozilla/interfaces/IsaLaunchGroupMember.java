/*
 * Name, enabled state, mode and action of a launch group member, all as strings.
 */
package org.mozilla.interfaces;

public interface IsaLaunchGroupMember extends nsISupports {

	public String getName();

	public String getEnabled();

	public String getMode();

	public String getAction();
}
