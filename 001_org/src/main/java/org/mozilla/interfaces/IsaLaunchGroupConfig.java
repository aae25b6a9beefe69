/*
 * Launch group as an indexed, sized list of its members.
 */
package org.mozilla.interfaces;

public interface IsaLaunchGroupConfig extends nsISupports {

	public int size();

	public IsaLaunchGroupMember get(long index);
}
