/*
 * Indexed, sized list of configuration blocks.
 */
package org.mozilla.interfaces;

public interface IsaConfigBlockVector extends nsISupports {

	public int size();

	public IsaConfigBlock get(long index);
}
