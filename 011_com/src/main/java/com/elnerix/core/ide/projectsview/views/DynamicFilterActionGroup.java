/*
 * Contributes the dynamic filter controls to the view's tool bar: a key popup that picks the
 * column to filter on, followed by the search text field. makeActions creates both and links the
 * text action into the key action, so it must run before fillActionBars or updateActionBars use
 * the fields.
 */
package com.elnerix.core.ide.projectsview.views;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.ui.IActionBars;

/**
 * This action group adds the dynamic filter controls to the tool bar
 *
 */
public class DynamicFilterActionGroup extends CViewActionGroup
{

    private DynamicFilterKeyAction keyAction;
    private FilterTextAction textAction;

    /*
     * @see CViewActionGroup#fillContextMenu(IMenuManager)
     */
    public void fillContextMenu(IMenuManager menu)
    {
    }

    /*
     * @see CViewActionGroup#fillActionBars(IActionBars)
     */
    public void fillActionBars(IActionBars actionBars)
    {

        IToolBarManager toolBar = actionBars.getToolBarManager();
         
        toolBar.add(keyAction);
        toolBar.add(textAction);

    }

    
    /*
     * @see CViewActionGroup#makeActions()
     */
    protected void makeActions()
    {
        // Filter action group
        keyAction = new DynamicFilterKeyAction(getCView());
        textAction = new FilterTextAction(getCView());
        
        // Without this link the key action has no field to update when a column is chosen.
        keyAction.setFilterTextAction(textAction);        
    }

    public DynamicFilterActionGroup(ProjectsView cview)
    {
        super(cview);
    }

    public void updateActionBars()
    {
        // Both calls currently do nothing but keep the group's update path in place.
        keyAction.updateActionBars();   
        textAction.updateActionBars();
    }
}
