/*
 * Indexed, sized list of plugins.
 */
package org.mozilla.interfaces;

public interface IsaPluginVector extends nsISupports {

	public int size();

	public IsaPlugin get(long index);
}
