/*
 * Indexed, sized list of configuration attributes.
 */
package org.mozilla.interfaces;

public interface IsaConfigAttributeVector extends nsISupports {

	public int size();

	public IsaConfigAttribute get(long index);
}
