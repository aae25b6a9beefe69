/*
 * Specialises the shared peripheral configurator editor for the MMU: it links the editor to
 * MmuView through that view's id and tells the base class which files it shows.
 */
package com.elnerix.debug.periphconfig.mmu.editors;

import com.elnerix.debug.periphconfig.editors.PeripheralConfiguratorEditor;
import com.elnerix.debug.periphconfig.mmu.views.MmuView;

public class MmuEditor extends PeripheralConfiguratorEditor
{
    public MmuEditor()
    {
	super();
    }

    /* (non-Javadoc)
     * @see com.elnerix.debug.periphconfig.editors.PeripheralConfiguratorEditor#getConfiguratorViewId()
     */
    public String getConfiguratorViewId()
    {
        return MmuView.VIEW_ID;
    }

    /* (non-Javadoc)
     * @see com.elnerix.debug.periphconfig.editors.PeripheralConfiguratorEditor#isEditorVisible(java.lang.String)
     */
    protected boolean isEditorVisible(String filename)
    {
        boolean visible = false;
        // The match ignores case, so STATE, state or State all make the editor visible; any other
        // name, including an empty one, gives false, and a null name would throw here.
        if (filename.equalsIgnoreCase("STATE")) //$NON-NLS-1$
            visible = true;
        return visible;
    }

}
