package com.elnerix.analysis.utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Class which has functions which creates Filler as label in Composite objects </br>
 * in SWT technology
 */
public class Filler {

	/**
	 *	Creates Label for the Filler segment 	 
	 *
	 * 	@param	aComposite		- Composite object in which Label 
	 * 			needs to be created
	 *	@param	aINumCol		- Available number of columns in Composite 
	 * 			object
	 *	@param	aICol			- Number of columns occupied by the 
	 * 			first widget
	 *
	**/

	public static void createFillerLabel(Composite aComposite, int aINumCol,
			int aICol) {
		Label lblEmpty = new Label(aComposite, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// The label fills the rest of the row, e.g. 4 columns with a 1-column widget gives a span
		// of 3.
		gd.horizontalSpan = aINumCol - aICol;
		lblEmpty.setLayoutData(gd);
	}

	public static void createFillerLabel(final Composite aComposite) {
		Label lblFiller = new Label(aComposite, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// Occupies exactly one grid cell, so one column is skipped.
		gd.horizontalSpan = 1;
		lblFiller.setLayoutData(gd);

	}

	/**
	 *	Creates Label for the empty segment 	 
	 *
	 * 	@param	parent			- Composite object where Label 
	 * 			needs to be created
	 *	@param	horizontalSpan	- Horizontal span of the label
	 *
	**/
	public static void createFillerLabel(final Composite parent, final int horizontalSpan) {
		Label emptyLabel = new Label(parent, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = horizontalSpan;
		emptyLabel.setLayoutData(gd);
	}

	public static void createFillerLabel(final Composite parent, FormToolkit toolkit) {
		// Created through the toolkit so it takes the form's colors; it grabs excess width, so it
		// absorbs the row's leftover space.
		Label lblSpacer = toolkit.createLabel(parent, "", SWT.NONE); //$NON-NLS-1$
		GridData spacerLData = new GridData();
		spacerLData.grabExcessHorizontalSpace = true;
		spacerLData.horizontalAlignment = GridData.FILL;
		lblSpacer.setLayoutData(spacerLData);		
	}

}
