/*
 * Configuration block that can also grow, as attributes and nested blocks are added to it.
 */
package org.mozilla.interfaces;

public interface IsaMutableConfigBlock extends IsaConfigBlock {

	public static final String ISAMUTABLECONFIGBLOCK_IID = "{ba262eee-b2d1-44d2-9547-f95781bbf946}";

	public void addAttribute(IsaConfigAttribute attribute);

	public void addConfigBlock(IsaConfigBlock block);
}
