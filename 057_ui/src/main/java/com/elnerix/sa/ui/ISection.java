package com.elnerix.sa.ui;

import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;

/**
 * Contract for one section of the trace viewer page. createControls builds the widgets, setInput
 * and getInput carry the input provider, aboutToBeShown and aboutToBeHidden bracket visibility,
 * invalidate marks the section for a later refresh, and dispose releases it. Only one section
 * should return true from shouldUseExtraSpace.
 */
public interface ISection
{
    /**
     * Construct the controls for this section
     * @param parent Parent composite reference
     */
    public void createControls(Composite parent);

    /**
     * Set an input provider for this section
     * @param input Input provider
     */
    public void setInput(Object input);
    
    /**
     * Get the input provider
     * @return Object representing input provider
     */
    public Object getInput();

    /**
     * Called in a section when it is about to be shown.
     */
    public void aboutToBeShown();

    /**
     * Called in a section when it is about to be hidden.
     */
    public void aboutToBeHidden();

    /**
     * Disposes the section
     */
    public void dispose();

    /**
     * Get the minimum height of the section.
     * @return Minimum height of the section.
     */
    public int getMinimumHeight();

    /**
     * Return whether a section should use extra-space available.
     * Implement this method so as to return TRUE for the one section
     * that should use extra space available in the trace viewer page.
     * @return FALSE default
     */
    public boolean shouldUseExtraSpace();

    /**
     * Call this method when you want to refresh the contents of the section
     */
    public void refresh();

    /**
     * Call this method when the trace shown by the section has to be read again
     */
    public void refreshTrace();

    /**
     * Call this method to invalidate the section so it can redraw it's contents
     * once it becomes visible to the user.
     */
    public void invalidate();
    
    /**
     * Associate action bars with a section so its actions
     * are displayed in the specified IActionBars
     */
    public void setActionBars(IActionBars actionBars);
    
    /**
     * Sets the actions to be displayed on a section
     * @param toolbarMgr
     */
    public void setActions(IToolBarManager toolbarMgr);

}
