/*
 * Builds a composite with a label and combo box on top and, below them, a group whose inner area
 * uses a StackLayout holding one empty composite per choice, which callers fill through
 * getComposite. Choosing a combo item, whether by the user or through setSelection, runs
 * handleComboSelectionChanged, which brings the composite with the same index to the top and lays
 * the stacked area out again. User selections are then passed on to registered listeners, with the
 * event's widget replaced by this control. The combo items and childrenComposites share indices,
 * so item i always maps to composite i. The adapt methods push the stored foreground colour out to
 * the parts.
 */
package com.elnerix.configuration.internal.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;

/**
 * A composite whose combo box selects which of several stacked composites is shown.
 * 
 */
public class GroupComboControl extends Composite 
{
    /**
     * Extra width the group must have beyond the label-and-combo row; both setText and computeSize
     * widen the group to the row width plus this value.
     */
    private static final int CCMarginRight = 10;
    private static final int GrpMarginRight = 0;
    /**
     * Added below the group's height in both computeSize and setText.
     */
    private static final int GrpMarginBottom = 24;

    private static final int VerticalSpacing = 0;


    private Composite theGroup;		// The group
    private Combo theCombo;		    // The comboBox used to select the different StackLayout-s
    private Composite comboComposite;
    /**
     * Entry i is the composite for combo item i; the array is filled once in initGUI and never
     * resized.
     */
    private Composite[] childrenComposites;
    private StackLayout stackLayout;
    /**
     * Holds the StackLayout, so only the composite set as topControl is visible.
     */
    private Composite clientArea; // The Composite inside the group where the different StackLayout-s are placed
    private List<SelectionListener> listeners;
    private Color foregroundColor = null; 
    private Color backgroundColor = null;
    private Color titleColor = null;
    private String labelText;
    private Label theLabel;
    
    public GroupComboControl(Composite parent, int style, String label, String[] choices, int currentChoice)
    {
        // The parent's foreground is used both as the foreground colour and as the title colour.
        this(parent, style, label, choices, currentChoice, parent.getForeground(), parent.getBackground(), parent.getForeground());
    }

    public GroupComboControl(Composite parent, int style, String label, String[] choices, int currentChoice, Color foregroundColor, Color backgroundColor, Color titleColor)
    {
       	// The style argument is not passed on; the composite is always created with SWT.NONE.
       	super(parent, SWT.NONE);
    	this.backgroundColor = backgroundColor;
    	this.foregroundColor = foregroundColor;
    	this.titleColor = titleColor;
    	
    	this.setForeground(foregroundColor);
    	labelText = label;
        // The colour fields must be set before this call, because initGUI ends with adapt, which
        // reads foregroundColor.
        initGUI(choices, currentChoice);
        // Created after the widgets; add, remove and the notify methods all rely on it being
        // non-null.
        listeners = new ArrayList<SelectionListener>(); 
    }

    // Creates the label, the combo, the group and one stacked composite per choice
    private void initGUI(String[] choices, int currentChoice)
    {	
        // Any exception, for example from a null choices array, is printed and swallowed, so the
        // control may be left with some parts unset.
        try 
        {
            GridLayout thisLayout = new GridLayout();
            thisLayout.verticalSpacing = VerticalSpacing;
            thisLayout.marginHeight = 0;
            thisLayout.marginWidth = 0;
            super.setLayout(thisLayout);
            {
                comboComposite = new Composite(this, SWT.NONE);
                GridLayout comboCompositeLayout = new GridLayout();
                comboCompositeLayout.marginWidth = 0;
                comboCompositeLayout.verticalSpacing = 0;
                comboCompositeLayout.marginHeight = 0;
                // Two columns put the label and the combo side by side.
                comboCompositeLayout.numColumns = 2;
                GridData comboCompositeLData = new GridData();
                comboCompositeLData.horizontalIndent = 5; 
                comboComposite.setLayoutData(comboCompositeLData);
                comboComposite.setLayout(comboCompositeLayout);
                
                {    
	            	theLabel = new Label(comboComposite, SWT.NONE);
	            	theLabel.setText(labelText);
	            	GridData labelData = new GridData();
	            	labelData.horizontalSpan = 1;
                }
                
            	theCombo = new Combo(comboComposite, SWT.NONE);
                theCombo.addSelectionListener(new SelectionAdapter());
                GridData comboData = new GridData();
            	comboData.horizontalSpan = 1;
            	comboData.grabExcessHorizontalSpace = true;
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
                GridData clientAreaLData = new GridData();
                clientAreaLData.horizontalAlignment = GridData.FILL;
                clientAreaLData.verticalAlignment = GridData.FILL;
                clientAreaLData.grabExcessHorizontalSpace = true;
                clientAreaLData.grabExcessVerticalSpace = true;
                clientAreaLData.verticalIndent = 3;
                clientAreaLData.horizontalIndent = 8;
                clientArea.setLayoutData(clientAreaLData);
                stackLayout = new StackLayout();
                clientArea.setLayout(stackLayout);
                
                // Each choice adds a combo item and an empty composite at the same index; if
                // currentChoice is outside 0..length-1, no composite becomes the top control and
                // the stack shows nothing. The combo itself is given no selection here.
                childrenComposites = new Composite[choices.length];
                for (int i = 0; i < choices.length; i++)
                {
                	theCombo.add(choices[i]);

                	childrenComposites[i] = new Composite(clientArea, SWT.NONE);
                	if (i == currentChoice)
                	{
                		stackLayout.topControl = childrenComposites[i];
                	} 
                }
            }
            // Runs only after every part exists, so the stacked composites are coloured too.
            adapt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setToolTipText(String string)
    {
        super.setToolTipText(string);
        if (theCombo != null)
        {
            theCombo.setToolTipText(string);
        }
    }


	/**
	 * Returns the composite currently shown, which can be null when currentChoice was out of range
	 * and no item has been chosen since.
	 */
	public Composite getCurrentComposite()
    {
    	Composite current = (Composite)stackLayout.topControl;
    	return current;
    }


    public Composite getComposite(int index)
    {
   		// An index outside 0..choices.length-1 throws ArrayIndexOutOfBoundsException.
   		return childrenComposites[index];
    }

    public Composite getClientAreaComposite()
    {
    	// Returns the group that wraps the stacked area, not the stacked area itself.
    	return theGroup;
    }
    
    public int getCurrentSelection()
    {
		int sel = theCombo.getSelectionIndex();
		// A missing selection (-1), as right after construction, is reported as item 0.
		if (sel == -1)
		{
			sel = 0;
		}
		return sel;
    }


	/**
     * @see Group
     */
    @Override
    public void setLayout(Layout layout) throws SWTException
    {
        // Replaces the layout of the label-and-combo row; the StackLayout of the client area is
        // left alone.
        comboComposite.setLayout(layout);
    }


    /**
     * @see Group
     */
    public void setText(String text) throws SWTException, IllegalArgumentException
    {
        // Sets the combo's text, then widens the group if it is narrower than the row plus
        // CCMarginRight. Example: a 180-wide row and a 150-wide group give a group recomputed for
        // width 190, and this control is sized to that width and the group's height plus 24.
        theCombo.setText(text);

        Point dimC = comboComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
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
        return theCombo.getText();
    }


    /**
     * Selects the combo item at the given index and shows its composite.
     * @param selectionIndex
     * @see Control
     */
    public void setSelection(int selectionIndex) throws SWTException
    {
    	// Does nothing when the index is already selected. Because construction selects no item
    	// (-1), the first call with a valid index always goes through. Listeners are not notified
    	// on this path.
    	if (selectionIndex != getSelectionIndex())
    	{
    		theCombo.select(selectionIndex);
    		handleComboSelectionChanged();
    	}
    }


    /**
     * @return The index of the selected item or that the combo box is read only and there is no selection in the list, -1 is returned.
     * @see Control
     */
    public int getSelectionIndex() throws SWTException
    {
        return theCombo.getSelectionIndex();
    }


    /**
     * @see Control
     */
    @Override
    public void setEnabled(boolean enabled)
    throws SWTException
    {
        // The whole call is skipped if any of the three parts is missing; the controls inside the
        // stacked composites are not changed one by one.
        if (theCombo != null && theGroup != null && theLabel != null)
        {
            theCombo.setEnabled(enabled);
            theGroup.setEnabled(enabled);
            theLabel.setEnabled(enabled);
        }
    }
    

    /**
     * @see Control
     */
    public boolean isEnabled() throws SWTException
    {
        // The label's state is not taken into account.
        if (theCombo.getEnabled() && theGroup.getEnabled())
        {
            return true;
        }
        return false;
    }


    /**
     * @see Control
     */
    @Override
    public Point computeSize(int wHint, int hHint, boolean changed)
    {
        // Example: wHint 200 and hHint SWT.DEFAULT (-1) ask the group for width 200 and default
        // height, since -1 - 24 is negative; a group of (200, 60) with a 180-wide row stays 200
        // wide because 200 >= 190, giving (200, 84).
        Point dimC = comboComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        Point dim = theGroup.computeSize((wHint - GrpMarginRight >= 0) ? wHint - GrpMarginRight : SWT.DEFAULT,
        								 (hHint - GrpMarginBottom >= 0) ? hHint - GrpMarginBottom : SWT.DEFAULT);

        if (dim.x < dimC.x + CCMarginRight)
        {
            dim.x = dimC.x + CCMarginRight;
        }

        return new Point(dim.x + GrpMarginRight, dim.y + GrpMarginBottom);
    }


    /**
     * SelectionAdapter for the Combo control.  
     */
    private class SelectionAdapter implements SelectionListener
    {
        /**
         * @see SelectionListener
         */
        public void widgetSelected(SelectionEvent ev) 
        {
       		// The stack is switched before the listeners run, so they already see the new
       		// composite on top.
       		handleComboSelectionChanged();
            // The event is retargeted so listeners see this control as the source instead of the
            // inner combo.
            ev.widget = GroupComboControl.this;
            notifySelected(ev);
        }

        /**
         * @see SelectionListener
         */
        public void widgetDefaultSelected(SelectionEvent ev) 
        {
       		handleComboSelectionChanged();            
            ev.widget = GroupComboControl.this;
            notifyDefaultSelected(ev);
        }

    }


    /**
     * Reads the combo's current index and brings the composite at that index to the top of the
     * stack.
     */
    private void handleComboSelectionChanged()
    {
    	int index = getSelectionIndex();
    	// Typed text matching no item leaves the combo without a selection
    	if (index < 0)
    	{
    		return;
    	}
    	// Set the top control to the corresponding StackLayout-element
     	stackLayout.topControl = childrenComposites[index];
    	// Setting topControl alone does not change what is shown; layout() makes the StackLayout
    	// show the new top composite.
    	clientArea.layout();
    }


    /**
     * Adds a SelectionListener to the GroupComboControl. 
     * @param listener
     * @throws SWTException
     * @throws IllegalArgumentException
     * @see GroupComboControl#removeSelectionListener(SelectionListener)
     */
    public void addSelectionListener(SelectionListener listener)
    throws SWTException, IllegalArgumentException
    {
        if(listener == null)
        {
            throw new IllegalArgumentException();
        }
        // checkWidget throws SWTException if the control is disposed or is called from a thread
        // other than the UI thread.
        checkWidget();
        listeners.add(listener);
    }


    /**
     * Removes a SelectionListener from the GroupComboControl. 
     * @param listener
     * @throws SWTException
     * @throws IllegalArgumentException
     * @see GroupComboControl#addSelectionListener(SelectionListener)
     */
    public void removeSelectionListener(SelectionListener listener)
    throws SWTException, IllegalArgumentException 
    {
        if(listener == null)
        {
            throw new IllegalArgumentException();
        }
        checkWidget();
        // List.remove drops only the first equal entry; add does not reject duplicates, so a
        // listener added twice is notified twice until it is removed twice.
        listeners.remove(listener);
    }


    /**
     * Notifies the SelectionEvent to all the SelectionListeners.
     * @param ev SelectionEvent to notify to all SelectionListeners.
     */
    private void notifySelected(SelectionEvent ev)
    {
       	// The stack is switched here as well, so it matches the combo before any listener is
       	// called.
       	handleComboSelectionChanged();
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
       	handleComboSelectionChanged();
        for (SelectionListener listener: listeners)
        {
            listener.widgetDefaultSelected(ev);	
        }
    }

    /**
     * A null foreground leaves the control's colour unchanged.
     */
    private void adapt(Control control)
    {
        if (foregroundColor != null)
        {
            control.setForeground(foregroundColor);
        }
    }

    public void adapt()
    {
        adapt(comboComposite);
        adapt(theLabel);
        adapt(theCombo);
        adapt(theGroup);
        adapt(clientArea);
        // Only direct children, the stacked composites, are coloured, not the controls callers
        // place inside them.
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
        // Returns the stored field rather than asking the widget.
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
        // The title colour is applied to the combo only, not to the label.
        theCombo.setForeground(titleColor);
        theCombo.redraw();
    }
    

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return super.toString() + "(" + theCombo.toString() + ")";
    }

}
