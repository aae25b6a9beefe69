package com.elnerix.debug.periphconfig.mmu.wizards;

import com.elnerix.debug.periphconfig.mmu.Messages;
import com.elnerix.debug.periphconfig.mmu.views.MmuView;
import com.elnerix.debug.periphconfig.wizards.PeripheralConfiguratorWizardPage;

import org.eclipse.jface.viewers.ISelection;

public class MmuWizardPage extends PeripheralConfiguratorWizardPage
{
	public MmuWizardPage(ISelection selection)
	{
		super(selection);
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.debug.periphconfig.wizards.PeripheralConfiguratorWizardPage#getDefaultFilnameSuffix()
	 */
	public String getDefaultFilnameSuffix()
	{
		// Returned without a leading dot.
		return "mmu";
	}

	/* (non-Javadoc)
	 * @see com.elnerix.debug.periphconfig.wizards.PeripheralConfiguratorWizardPage#getConfiguratorViewId()
	 */
	public String getConfiguratorViewId()
	{
		// Same view ID that MmuEditor returns. Keep the two in step when changing either.
		return MmuView.VIEW_ID;
	}

    /*
     * Set the initial wizard page's description
     */
    public String getDescriptionString()
    {
		return Messages.MmuWizardPage_Description;
    }

    /*
     * Set the initial filename on the filename field
     */
    public String getInitialFilename()
    {
        // Marked non-translatable, so it stays the same in every locale.
        return "new_file"; //$NON-NLS-1$
    }

    /*
     * Set the name of the notebook page for the wizard
     */
    public String getPageTitle()
    {
        return Messages.MmuWizardPage_Page_Title;
    }
}
