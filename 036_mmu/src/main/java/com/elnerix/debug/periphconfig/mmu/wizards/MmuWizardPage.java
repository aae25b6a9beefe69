/*
 * Supplies the MMU-specific values the shared configurator wizard page asks for: the "mmu" suffix,
 * the "new_file" starting name, the view identifier, and a localised title and description taken
 * from Messages.
 */
package com.elnerix.debug.periphconfig.mmu.wizards;

import com.elnerix.debug.periphconfig.mmu.Messages;
import com.elnerix.debug.periphconfig.wizards.PeripheralConfiguratorWizardPage;

import org.eclipse.jface.viewers.ISelection;

/**
 * The wizard page for MMU configuration files.
 */
public class MmuWizardPage extends PeripheralConfiguratorWizardPage
{
    public MmuWizardPage(ISelection selection)
    {
        super(selection);
    }

    public String getDefaultFilnameSuffix()
    {
        // The suffix is given without a leading dot.
        return "mmu";
    }

    public String getConfiguratorViewID()
    {
        return "com.elnerix.debug.periphconfig.mmu.MmuView";
    }

    public String getDescriptionString()
    {
        return Messages.MmuWizardPage_Description;
    }

    public String getInitialFilename()
    {
        return "new_file";
    }

    public String getPageTitle()
    {
        return Messages.MmuWizardPage_Page_Title;
    }

}
