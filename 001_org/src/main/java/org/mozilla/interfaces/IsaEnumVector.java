/*
 * Indexed, sized list of enum value strings.
 */
package org.mozilla.interfaces;

public interface IsaEnumVector extends nsISupports {

	public int size();

	public String get(long index);
}
