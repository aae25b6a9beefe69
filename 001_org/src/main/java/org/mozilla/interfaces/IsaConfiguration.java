/*
 * Root of a configuration tree with a name and version; attributes are found by unique name,
 * blocks by name or as a list.
 */
package org.mozilla.interfaces;

public interface IsaConfiguration extends nsISupports {

	public static final String ISACONFIGURATION_IID = "{32962d8a-5bff-46e5-9414-c91bbbf441b8}";

	public String getName();

	public String getVersion();

	public IsaConfigAttribute getAttribute(String uniqueName);

	public IsaConfigBlock getConfigBlock(String name);

	public IsaConfigBlockVector getConfigBlocks();
}
