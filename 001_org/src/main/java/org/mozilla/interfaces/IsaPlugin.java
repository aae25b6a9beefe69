/*
 * Named plugin, the base of the data producer and data consumer types.
 */
package org.mozilla.interfaces;

public interface IsaPlugin extends nsISupports {

	public String getName();
}
