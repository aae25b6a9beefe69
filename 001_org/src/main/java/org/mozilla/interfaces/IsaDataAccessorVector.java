/*
 * Indexed, sized list of data accessors.
 */
package org.mozilla.interfaces;

public interface IsaDataAccessorVector extends nsISupports {

	public int size();

	public IsaDataAccessor get(long index);
}
