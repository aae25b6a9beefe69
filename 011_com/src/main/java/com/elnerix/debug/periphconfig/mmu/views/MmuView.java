/*
 * MMU variant of the peripheral configurator view; it publishes the id that MmuEditor and
 * MmuWizardPage use to find it, and reports no file as editor-visible.
 */
package com.elnerix.debug.periphconfig.mmu.views;

import com.elnerix.debug.periphconfig.views.PeripheralConfiguratorView;

import org.eclipse.ui.IWorkbenchPartSite;

public class MmuView extends PeripheralConfiguratorView 
{
    /** unique identifier for the view */
	public static final String VIEW_ID = "com.elnerix.debug.periphconfig.mmu.MmuView"; 

    /*
     * (non-Javadoc)
     * @see com.elnerix.debug.periphconfig.views.PeripheralConfiguratorView#setSite(
     * org.eclipse.ui.IWorkbenchPartSite)
     */
    @Override
    protected void setSite(IWorkbenchPartSite site)
    {
        super.setSite(site);
        // Runs after super.setSite so getViewSite returns the new site; the check only runs when
        // the JVM has assertions enabled.
        assert(getViewSite().getId().equals(MmuView.VIEW_ID));        
    }
    
    /*
     * (non-Javadoc)
     * @see com.elnerix.debug.periphconfig.views.PeripheralConfiguratorView#isEditorVisible(java.lang.String)
	 * @return false
     */	
	protected boolean isEditorVisible(String filename)
	{
		// Unlike MmuEditor, which accepts a STATE file, this view returns false for every
		// filename.
		return false;
	}
}
