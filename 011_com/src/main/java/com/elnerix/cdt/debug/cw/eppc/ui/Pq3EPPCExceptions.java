/*
 * Builds the PQ3 exception panel: it clears the composite and stacks three areas by percentage of
 * height. A header label fills the top 20%, a two-column grid of checkboxes fills 20% to 90%, and
 * a note label fills the rest. It returns the grid, whose getCheckboxArray gives the buttons in
 * label order. EPPCExceptions uses that order as the character positions of the stored string, and
 * the checkbox at index 13 is always created disabled.
 */
package com.elnerix.cdt.debug.cw.eppc.ui;

import com.elnerix.cdt.debug.cw.eppc.EPPCPluginResources;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class Pq3EPPCExceptions {
	/**
	 * The order fixes each exception's character position in the saved string, so reordering
	 * changes what strings already stored mean. There are 15 entries, and index 13 is the Debug
	 * entry.
	 */
	private static final String[] PQ3_CHECKBOXES_LABELS =
	{
		EPPCPluginResources.Pq3EPPCExceptions_Critical_Input,
		EPPCPluginResources.Pq3EPPCExceptions_Machine_Check,
		EPPCPluginResources.Pq3EPPCExceptions_Data_Storage,
		EPPCPluginResources.Pq3EPPCExceptions_Instruction_Storage,
		EPPCPluginResources.Pq3EPPCExceptions_External,
		EPPCPluginResources.Pq3EPPCExceptions_Alignment,
		EPPCPluginResources.Pq3EPPCExceptions_Program,
		EPPCPluginResources.Pq3EPPCExceptions_System_Call,
		EPPCPluginResources.Pq3EPPCExceptions_Decrementer,
		EPPCPluginResources.Pq3EPPCExceptions_Fixed_Interval_Timer,
		EPPCPluginResources.Pq3EPPCExceptions_Watchdog_Timer,
		EPPCPluginResources.Pq3EPPCExceptions_Data_TLB_Error,
		EPPCPluginResources.Pq3EPPCExceptions_Instruction_TLB_Error,
		EPPCPluginResources.Pq3EPPCExceptions_Debug,
		EPPCPluginResources.Pq3EPPCExceptions_Performance_Monitor
	};
	/**
	 * Sets how many checkboxes go in the left column; the rest go in the right column.
	 */
	private static final int MAX_CHECKS_LEFT = 9;

    protected static EPPCExceptions.CheckboxArray buildUI (Composite composite) {
    	// The previous view's widgets are disposed before the new layout is set.
    	Control[] compos = composite.getChildren();
    	for (Control c : compos)
    		c.dispose();
    	FormLayout tabLayout = new FormLayout ();
    	composite.setLayout (tabLayout);

    	Composite mainComposite = new Composite (composite, SWT.NONE);
    	mainComposite.setLayout(new FormLayout());

    	Composite upperComposite = new Composite (mainComposite, SWT.NONE);
		FormData formData = new FormData ();
		formData.top = new FormAttachment (0, 5);
		formData.bottom = new FormAttachment (20, -5);
		formData.left = new FormAttachment (0, 5);
		formData.right = new FormAttachment (100, -5);
    	upperComposite.setLayoutData(formData);
    	upperComposite.setLayout (new FormLayout());
    	{
    		// "Exception Handling" label
        	Label label1 = new Label (upperComposite, SWT.LEFT);
        	label1.setText (EPPCPluginResources.Pq3EPPCExceptions_Exception_Handling);
    		formData = new FormData ();
    		// The label sits in the lower half of the header area.
    		formData.top    = new FormAttachment (50, 5);
    		formData.bottom = new FormAttachment (100, -5);
    		formData.left   = new FormAttachment (0, 5);
    		formData.right  = new FormAttachment (100, -5);
    		label1.setLayoutData (formData);
    	}

    	Composite middleComposite = new Composite (mainComposite, SWT.NONE);
		formData = new FormData ();
		formData.top = new FormAttachment (20, 5);
		formData.bottom = new FormAttachment (90, -5);
		formData.left = new FormAttachment (0, 5);
		formData.right = new FormAttachment (100, -5);
    	middleComposite.setLayoutData (formData);
    	middleComposite.setLayout (new FormLayout ());
    	Pq3CheckboxArray checksArray;
    	{
    		// The labels are handed over whole; the grid itself splits them between the two
    		// columns.
    		checksArray = new Pq3CheckboxArray (middleComposite, SWT.NONE, PQ3_CHECKBOXES_LABELS);
    		formData = new FormData ();
    		formData.top = new FormAttachment (0, 5);
    		formData.bottom = new FormAttachment (100, -5);
    		formData.left = new FormAttachment (0, 5);
    		formData.right = new FormAttachment (100, -5);
    		checksArray.setLayoutData (formData);
    	}

    	Composite lowerComposite = new Composite (mainComposite, SWT.NONE);
		formData = new FormData ();
		formData.top = new FormAttachment (90, 5);
		formData.bottom = new FormAttachment (100, -5);
		formData.left = new FormAttachment (0, 5);
		formData.right = new FormAttachment (100, -5);
    	lowerComposite.setLayoutData (formData);
    	lowerComposite.setLayout (new FormLayout ());
    	{
    		// "Pre-selected" note label
        	Label label2 = new Label (lowerComposite, SWT.LEFT);
        	label2.setText (EPPCPluginResources.Pq3EPPCExceptions_Pre_Selected);
    		formData = new FormData ();
    		formData.top    = new FormAttachment (0, 5);
    		formData.bottom = new FormAttachment (100, -5);
    		formData.left   = new FormAttachment (0, 5);
    		formData.right  = new FormAttachment (100, -5);
    		label2.setLayoutData (formData);
    	}
    	return checksArray;
    }

    // Marked checkboxes should always be disabled/grayed.
    // Indexing starts from 0 and follows the order from PQ3_CHECKBOXES_LABELS
    private static final short[] DISABLED_CHECKBOXES = { 13 };

	/**
	 * Creates one check button per label in two columns, keeps them in creation order and disables
	 * the indices listed in DISABLED_CHECKBOXES.
	 */
	static class Pq3CheckboxArray extends EPPCExceptions.CheckboxArray {
		private List<Button> m_checks = new ArrayList<Button>();

		Pq3CheckboxArray (Composite parent, int style, String[] textLabels)
		{
			super (parent, style, textLabels);
    		setLayout (new FormLayout ());

    		int i = 0;
    		FormData formData = new FormData ();
    		// The first button of each column is attached to this composite with a 5-pixel offset.
    		// Each later button is attached 5 pixels below the button before it.
    		formData.top = new FormAttachment (this, 5);
    		FormAttachment left = new FormAttachment (0, 5);
    		formData.left = left;
    		// The left column spans 0% to 50% of the width and the right column spans 50% to 100%.
    		FormAttachment right = new FormAttachment (50, -5);
    		formData.right = right;

    		// With 15 labels sizeLeft is 9, so indices 0 to 8 go left and indices 9 to 14 go
    		// right.
    		int sizeLeft = (textLabels.length < MAX_CHECKS_LEFT) ? textLabels.length : MAX_CHECKS_LEFT;
			for (i = 0; i < sizeLeft; i++) {
    			Button button = new Button (this, SWT.CHECK);
    			button.setText (textLabels[i]);
    			button.setLayoutData (formData);
    			m_checks.add (button);

    			// Each button needs its own FormData for its own top attachment, while the
    			// column's left and right attachments are shared.
    			formData = new FormData ();
    			formData.top = new FormAttachment (button, 5);
    			formData.left = left;
    			formData.right = right;
    		}
    		left = new FormAttachment (50, 5);
    		right = new FormAttachment (100, -5);
    		// The FormData prepared after the last left button is reused here, and its top is
    		// reset to start the right column.
    		formData.top = new FormAttachment (this, 5);
    		formData.left = left;
    		formData.right = right;
    		// i continues from sizeLeft, so no label is placed twice.
    		for (; i < textLabels.length; i++) {
    			Button button = new Button (this, SWT.CHECK);
    			button.setText (textLabels[i]);
    			button.setLayoutData (formData);
    			m_checks.add (button);
    			
    			formData = new FormData ();
    			formData.top = new FormAttachment (button, 5);
    			formData.left = left;
    			formData.right = right;
    		}
    		
    		// Disabling index 13 requires at least 14 labels, because get throws for an index
    		// outside the list.
    		for (short checkbox : DISABLED_CHECKBOXES)
    			m_checks.get(checkbox).setEnabled(false);
		}
		public Button[] getCheckboxArray()
		{
			// Returns a new array on each call, in creation order, which is also label order.
			return m_checks.toArray(new Button[m_checks.size()]);
		}
		
	}
}
