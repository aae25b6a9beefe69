package com.elnerix.configuration.internal.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;

/**
 * A composite with a checkbox that enables or disables the controls placed in its group. 
 */
public class GroupCheckControl extends Composite 
{
    private final int CCMarginRight = 10;	// Checkbox's right magin
    private final int GrpMarginRight = 0;	// Group's right magin
    private final int GrpMarginBottom = 16;	// Group's bottom magin

    private final int VerticalSpacing = 0;


    private Composite theGroup;		// The group
    private Button theCheckbox;		// The check button
    protected Composite clientArea; // The composite to store the controls inside the group 
    private Composite checkComposite;
    private Color foregroundColor = null; 
    private Color backgroundColor = null;
    private Color titleColor = null;

    /**
     * Constructs a new GroupCheckControl, given its parent. 
     * @param parent the parent of the control. 
     * @param style
     * @see Group
     */
    public GroupCheckControl(Composite parent, int style)
    {
        // The parent's foreground color is used for both the foreground and the title color.
        this(parent, style, parent.getForeground(), parent.getBackground(), parent.getForeground());
    }

    public GroupCheckControl(Composite parent, int style, Color foregroundColor, Color backgroundColor, Color titleColor)
    {
        // The style argument is not passed on, so the outer composite is always created with
        // SWT.NONE.
        super(parent, SWT.NONE);
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
        this.titleColor = titleColor;
        this.setForeground(foregroundColor);
        initGUI();
        // The listener list exists only after initGUI returns, so nothing run during initGUI may
        // notify or register listeners.
        listeners = new ArrayList<SelectionListener>(); 
    }

    /**
     * Init the UI: creates the checkbox, the group and the client area.  
     */
    private void initGUI()
    {	
        // Any failure while building the widgets is printed and swallowed, so some fields may stay
        // null. setEnabled and setToolTipText check for that.
        try 
        {
            GridLayout thisLayout = new GridLayout();
            thisLayout.verticalSpacing = VerticalSpacing;
            thisLayout.marginHeight = 0;
            thisLayout.marginWidth = 0;
            thisLayout.horizontalSpacing = 8;
            // Calls super.setLayout because this class's setLayout sends the layout to clientArea,
            // which does not exist yet at this point.
            super.setLayout(thisLayout);
            {
                // The default grid has one column, so the checkbox row sits above the group.
                checkComposite = new Composite(this, SWT.NONE);
                GridLayout checkCompositeLayout = new GridLayout();
                checkCompositeLayout.marginWidth = 0;
                checkCompositeLayout.verticalSpacing = 0;
                checkCompositeLayout.marginRight = 2;
                checkCompositeLayout.marginHeight = 0;
                GridData checkCompositeLData = new GridData();
                checkComposite.setLayoutData(checkCompositeLData);
                checkComposite.setLayout(checkCompositeLayout);
                theCheckbox = new Button(checkComposite, SWT.CHECK | SWT.LEFT);
                theCheckbox.addSelectionListener(new SelectionAdapter());
                // The checkbox starts checked, so client controls start enabled.
                // Button.setSelection fires no selection event.
                theCheckbox.setSelection(true);
            }
            {
                // Group:

                theGroup = new Composite(this, SWT.NONE);
                GridLayout theGroupLayout = new GridLayout();
                theGroupLayout.makeColumnsEqualWidth = true;
                theGroupLayout.marginWidth = 0;
                theGroupLayout.marginHeight = 0;
                GridData theGroupLData = new GridData();
                theGroupLData.grabExcessHorizontalSpace = true;
                theGroupLData.grabExcessVerticalSpace = true;
                theGroupLData.horizontalAlignment = GridData.FILL;
                theGroupLData.verticalAlignment = GridData.FILL;
                theGroup.setLayoutData(theGroupLData);
                theGroup.setLayout(theGroupLayout);
            }
            {
                // Client area:
                clientArea = new Composite(theGroup, SWT.NONE);
                GridLayout clientAreaLayout = new GridLayout();
                clientAreaLayout.makeColumnsEqualWidth = true;
                GridData clientAreaLData = new GridData();
                clientAreaLData.horizontalAlignment = GridData.FILL;
                clientAreaLData.verticalAlignment = GridData.FILL;
                clientAreaLData.grabExcessHorizontalSpace = true;
                clientAreaLData.grabExcessVerticalSpace = true;
                clientAreaLData.verticalIndent = 3;
                clientArea.setLayoutData(clientAreaLData);
                clientArea.setLayout(clientAreaLayout);
            }

            // Runs before any client controls exist, so here it colors only the fixed widgets.
            // Call adapt() again after adding controls to getGroup().
            adapt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setToolTipText(String string)
    {
        super.setToolTipText(string);
        if (theCheckbox != null)
        {
            theCheckbox.setToolTipText(string);
        }
    }



    /**
     * Returns the internal GroupCheckControl's composite where sub-controls can be added. 
     * @return The Composite used as GroupCheckControl content area 
     */
    public Composite getGroup()
    {
        // Callers add controls to clientArea rather than theGroup, so that checkbox toggling
        // reaches them.
        return clientArea;
    }


    /**
     * Returns the internal GroupCheckControl's composite where checkbox resides. 
     * @return The Composite used as checkbox holder
     */
    public Composite getCheck()
    {
        return checkComposite;
    }

    /**
     * Sets the layout of the internal content area, the same
     * composite returned by {@link #getGroup()}.
     */
    @Override
    public void setLayout(Layout layout) throws SWTException
    {
        // The layout applies to clientArea only; the outer composite keeps its own grid.
        clientArea.setLayout(layout);
    }


    /**
     * @see Group
     */
    public void setText(String text) throws SWTException, IllegalArgumentException
    {
        // After the label changes, the group is widened to at least the checkbox row width plus
        // CCMarginRight. For a 120-pixel checkbox row that is 130 pixels, and the control becomes
        // 130 + 0 wide and group height + 16 high.
        theCheckbox.setText(text);

        Point dimC = checkComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        // This is the current size, which is 0 x 0 before the first layout, so the first call
        // always resizes.
        Point dimG = theGroup.getSize();

        if (dimG.x < dimC.x + CCMarginRight)
        {
            dimG = theGroup.computeSize(dimC.x + CCMarginRight, SWT.DEFAULT);
            theGroup.setSize(dimG);
            // Update the minimun size:
            this.setSize(new Point(dimG.x + GrpMarginRight, dimG.y + GrpMarginBottom));
            theGroup.redraw();
        }
    }


    /**
     * @see Group
     */
    public String getText() throws SWTException
    {
        return theCheckbox.getText();
    }


    /**
     * Select/deselect the check control
     * @param select <code>true</code> to select the Checkbox
     * @see Control
     */
    public void setSelection(boolean select) throws SWTException
    {
        // Button.setSelection fires no event, so the children are updated directly here and
        // registered listeners are not notified.
        theCheckbox.setSelection(select);
        handleCheckboxSelected(clientArea, select);
    }


    /**
     * @return <code>true</code> if the Checkbox is selected.  
     * @see Control
     */
    public boolean getSelection() throws SWTException
    {
        return theCheckbox.getSelection();
    }


    /**
     * @see Control
     */
    @Override
    public void setEnabled(boolean enabled)
    throws SWTException
    {
        if (theCheckbox != null && theGroup != null)
        {
            theCheckbox.setEnabled(enabled);
            theGroup.setEnabled(enabled);
            // Client controls are enabled only when the control is enabled and the checkbox is
            // checked. The checkbox state is kept, so re-enabling restores the previous client
            // state. The outer composite itself is not changed.
            setChildrenEnabled(enabled && theCheckbox.getSelection());
        }
    }
    

    /**
     * @see Control
     */
    public boolean isEnabled() throws SWTException
    {
        // Answered from the checkbox and group, not from this composite's own state.
        if (theCheckbox.getEnabled() && theGroup.getEnabled())
        {
            return true;
        }
        return false;
    }


    /**
     * Set All children of the clientArea to <code>enabled</code>. Side effects on clientArea's custom 
     * layout controls. 
     * @param enabled <code>true</code> to enable them, <code>false</code> to disable them.  
     * @see GroupCheckControl#handleCheckboxSelected(Composite, boolean)
     */
    private void setChildrenEnabled(boolean enabled)
    {
        handleCheckboxSelected(clientArea, enabled);
    }


    /**
     * This method handles the checkbox button changes. 
     * Set All children of the <code>clientArea</code> to <code>enabled</code>. Side effects on clientArea's custom 
     * layout controls. 
     * @param clientArea The root Composite we start from.
     * @param forfathersState the enable status of the root. 
     * @see GroupCheckControl#setChildrenEnabled(boolean)
     */
    private void handleCheckboxSelected(Composite clientArea, boolean forfathersState)
    {
        // Every descendant of clientArea receives the same state, with nested composites handled
        // depth first. Any individual enabled state set inside the client area is overwritten on
        // each toggle.
        if (clientArea != null)
        {
            Control[] children = clientArea.getChildren();
            for (Control child: children)
            { 	
                if (child != null)
                {
                    // Recursive call for Composites:
                    if (child instanceof Composite)
                    {
                        handleCheckboxSelected((Composite)child, forfathersState);
                    }

                    child.setEnabled(forfathersState);
                }
            }
        }
    }


    /**
     * @see Control
     */
    @Override
    public Point computeSize(int wHint, int hHint, boolean changed)
    {
        Point dimC = checkComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        // Margins are taken off the hints before measuring the group. If the result is negative
        // (SWT.DEFAULT is -1), SWT.DEFAULT is passed instead. For example, hHint 100 asks for
        // height 84, while hHint 10 asks for the default height.
        Point dim = theGroup.computeSize((wHint - GrpMarginRight >= 0) ? wHint - GrpMarginRight : SWT.DEFAULT,
                (hHint - GrpMarginBottom >= 0) ? hHint - GrpMarginBottom : SWT.DEFAULT);

        // The width never drops below the checkbox row plus CCMarginRight, so the title is not
        // clipped.
        if (dim.x < dimC.x + CCMarginRight)
        {
            dim.x = dimC.x + CCMarginRight;
        }

        return new Point(dim.x + GrpMarginRight, dim.y + GrpMarginBottom);
    }


    /**
     * SelectionAdapter for the Button control.  
     */
    private class SelectionAdapter implements SelectionListener
    {
        /**
         * @see SelectionListener
         */
        public void widgetSelected(SelectionEvent ev) 
        {
            // Children are updated before the listeners run, so listeners see the final enabled
            // states.
            handleCheckboxSelected(clientArea, theCheckbox.getSelection());
            // Listeners see this control, not the inner Button, as the event source.
            ev.widget = GroupCheckControl.this;
            notifySelected(ev);
        }

        /**
         * @see SelectionListener
         */
        public void widgetDefaultSelected(SelectionEvent ev) 
        {		
            handleCheckboxSelected(clientArea, theCheckbox.getSelection());
            ev.widget = GroupCheckControl.this;
            notifyDefaultSelected(ev);
        }

    }


    private List<SelectionListener> listeners;

    /**
     * Adds a SelectionListener to the GroupCheckControl. 
     * @param listener
     * @throws SWTException
     * @throws IllegalArgumentException
     * @see GroupCheckControl#removeSelectionListener(SelectionListener)
     */
    public void addSelectionListener(SelectionListener listener)
    throws SWTException, IllegalArgumentException
    {
        // A null listener is rejected before checkWidget, so null gives IllegalArgumentException
        // even on a disposed widget. checkWidget throws SWTException when the widget is disposed
        // or called from a non-UI thread.
        if(listener == null)
        {
            throw new IllegalArgumentException();
        }
        checkWidget();
        // Duplicates are kept; a listener added twice is notified twice, and each remove takes out
        // one occurrence.
        listeners.add(listener);
    }


    /**
     * Removes a SelectionListener from the GroupCheckControl. 
     * @param listener
     * @throws SWTException
     * @throws IllegalArgumentException
     * @see GroupCheckControl#addSelectionListener(SelectionListener)
     */
    public void removeSelectionListener(SelectionListener listener)
    throws SWTException, IllegalArgumentException 
    {
        if(listener == null)
        {
            throw new IllegalArgumentException();
        }
        checkWidget();
        listeners.remove(listener);
    }


    /**
     * Notifies the SelectionEvent to all the SelectionListeners.
     * @param ev SelectionEvent to notify to all SelectionListeners.
     */
    private void notifySelected(SelectionEvent ev)
    {
        // Listeners must not add or remove listeners from inside a callback, because the ArrayList
        // iterator would throw ConcurrentModificationException.
        for (SelectionListener listener: listeners)
        {
            listener.widgetSelected(ev);	
        }
    }


    /**
     * Notifies the default SelectionEvent to all the SelectionListeners.
     * @param ev SelectionEvent to notify to all SelectionListeners.
     */
    private void notifyDefaultSelected(SelectionEvent ev)
    {
        for (SelectionListener listener: listeners)
        {
            listener.widgetDefaultSelected(ev);	
        }
    }

    /**
     * A null foreground leaves the control's color unchanged.
     */
    private void adapt(Control control)
    {
        if (foregroundColor != null)
        {
            control.setForeground(foregroundColor);
        }
    }

    /**
     * Reaches only the direct children of clientArea; controls nested deeper are not recolored.
     */
    public void adapt()
    {
        adapt(checkComposite);
        adapt(theCheckbox);
        adapt(theGroup);
        adapt(clientArea);
        Control[] children = clientArea.getChildren();
        for (int i = 0; i < children.length; i++)
        {
            if (children[i] != null)
            {
                adapt(children[i]);
                children[i].redraw();
            }
        }
    }

    @Override
    public Color getBackground()
    {
        // Returns the stored color rather than querying the widget.
        return backgroundColor;
    }
    @Override
    public void setBackground(Color backgroundColor)
    {
        this.backgroundColor = backgroundColor;
        adapt();
    }
    
    public Color getForegroundColor()
    {
        return foregroundColor;
    }
    public void setForegroundColor(Color foregroundColor)
    {
        this.foregroundColor = foregroundColor;
        adapt();
    }
    
    public Color getTitleColor()
    {
        return titleColor;
    }
    public void setTitleColor(Color titleColor)
    {
        this.titleColor = titleColor;
        // The title color reaches the checkbox only through this setter. A later adapt() call
        // replaces it with the foreground color whenever that color is non-null.
        theCheckbox.setForeground(titleColor);
        theCheckbox.redraw();
    }
    

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Includes the checkbox description so the label can be seen in debug output.
        return super.toString() + "(" + theCheckbox.toString() + ")";
    }

}
