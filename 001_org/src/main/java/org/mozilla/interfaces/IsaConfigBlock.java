/*
 * Named group in a configuration tree, holding attributes and nested blocks, each reachable by
 * name or as a list.
 */
package org.mozilla.interfaces;

public interface IsaConfigBlock extends nsISupports {

	public String getName();

	public String getUniqueName();

	public IsaConfigAttribute getAttribute(String name);

	public IsaConfigAttributeVector getAttributes();

	public IsaConfigBlock getConfigBlock(String name);

	public IsaConfigBlockVector getConfigBlocks();
}
