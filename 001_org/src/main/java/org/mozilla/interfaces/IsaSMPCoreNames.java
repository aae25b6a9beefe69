/*
 * Indexed, sized list of core names for an SMP launch.
 */
package org.mozilla.interfaces;

public interface IsaSMPCoreNames extends nsISupports {

	public int size();

	public String get(long index);
}
