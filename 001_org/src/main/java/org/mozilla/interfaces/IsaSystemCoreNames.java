/*
 * Indexed, sized list of system core names.
 */
package org.mozilla.interfaces;

public interface IsaSystemCoreNames extends nsISupports {

	public int size();

	public String get(long index);
}
