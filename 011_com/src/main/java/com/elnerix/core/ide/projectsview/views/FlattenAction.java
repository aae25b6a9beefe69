/*
 * Tool bar action that switches the projects view into flat file display; running it only turns
 * flattening on and never off.
 */
package com.elnerix.core.ide.projectsview.views;

import com.elnerix.core.ide.projectsview.Activator;

import org.eclipse.jface.action.Action;

/**
 * 
 * Switches the view to show files flattened
 *
 */
public class FlattenAction extends Action
{
    ProjectsView fCView;

    public FlattenAction(ProjectsView cview)
    {
        this.fCView = cview;
        setImageDescriptor(Activator.getImageDescriptor(CViewMessages.getString("FlattenAction_imagealphaSort"))); //$NON-NLS-1$
        setToolTipText(CViewMessages.getString("FlattenAction_ShowFilesInFlatView")); //$NON-NLS-1$
        // Starts unchecked; run does not change the checked state.
        setChecked(false);
    }

    public void run()
    {
        fCView.setFlatten(true);
    }

}
