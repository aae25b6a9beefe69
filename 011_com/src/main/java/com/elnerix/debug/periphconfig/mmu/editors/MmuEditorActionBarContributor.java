/*
 * Supplies the two MMU labels that the shared configurator action bar contributor asks for, both
 * read from the Messages bundle.
 */
package com.elnerix.debug.periphconfig.mmu.editors;

import com.elnerix.debug.periphconfig.editors.PeripheralConfiguratorActionBarContributor;
import com.elnerix.debug.periphconfig.mmu.Messages;

public class MmuEditorActionBarContributor extends PeripheralConfiguratorActionBarContributor
{
	public MmuEditorActionBarContributor()
	{
		super();
	}

	/* (non-Javadoc)
	 * @see com.elnerix.debug.periphconfig.editors.PeripheralConfiguratorActionBarContributor#getMenuManagerName()
	 */
	public String getMenuManagerName()
	{
		// Label of the editor's menu, read from the bundle that Messages loaded at class
		// initialization.
		return Messages.MmuEditorActionBarContributor_Menu_Editor_Name;
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.debug.periphconfig.editors.PeripheralConfiguratorActionBarContributor#getMenuSeparatorName()
	 */
	public String getMenuSeparatorName()
	{
		// The separator name uses the configurator label, a different key from the menu label
		// above.
		return Messages.MmuEditorActionBarContributor_Configurator_Name;
	}
}
