/*
 * Lets the user export either the whole trace range held by a TraceDataExporter or a sub-range of
 * it. The two radio buttons switch whether the begin and end fields are enabled, and those fields
 * start filled with the exporter's current bounds. On OK, handleOk parses the fields, checks the
 * range against those bounds and writes it back into the exporter. On Cancel, the exporter's begin
 * index is set to -1. The exporter is therefore shared state: the dialog reads it while building
 * its controls and writes it when it closes.
 */
package com.elnerix.sa.ui.traceviewer.section;

import com.elnerix.sa.ui.UIMessages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.StatusDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class IndexChooserDialog extends StatusDialog {

	private Shell parentShell = null; 
	private Label beginIndexLabel = null;
	private Label endIndexLabel = null;
	private Label noteLabel = null;
	private Text beginIndexValue = null;
	private Text endIndexValue = null;
	private Button exportFullTrace = null;
	private Button exportPartialTrace = null;
	/**
	 * Supplies the initial and maximum begin/end bounds, and receives the chosen range or the -1
	 * cancel marker.
	 */
	private TraceDataExporter traceDataExporter;

	public IndexChooserDialog(Shell parent, TraceDataExporter traceDataExporter) {
		super(parent);
		this.traceDataExporter = traceDataExporter;
		setTitle(UIMessages.TraceDataExporter_3);
	} 
	
	/**
	 * Create dialog area with full and partial index selection options
	 * @return the content Composite.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		SashForm sashForm 	= new SashForm(composite, SWT.VERTICAL);

		addIndexSelectionSection(sashForm);
		return composite;    
	}

	/**
	 * Add the index selection controls
	 * @param sashComposite
	 */
	protected void addIndexSelectionSection(SashForm sashComposite){
		//Create child composite
		ScrolledComposite scrolledComposite 	= new ScrolledComposite(sashComposite, SWT.H_SCROLL|SWT.V_SCROLL);
		scrolledComposite.setLayout(new GridLayout());
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

		Composite contentsComposite = new Composite(scrolledComposite,SWT.FILL);
		contentsComposite.setLayout(new GridLayout());
		contentsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

		// With SWT.NO_RADIO_GROUP, SWT does not deselect the sibling radio automatically, so the
		// two listeners below keep the buttons mutually exclusive by hand.
		Group configGoup = new Group(contentsComposite, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN | SWT.NO_RADIO_GROUP);
		configGoup.setLayout(new GridLayout(2, false));

		exportFullTrace = new Button(configGoup, SWT.RADIO);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		exportFullTrace.setLayoutData(gd);
		exportFullTrace.setText(UIMessages.TraceDataExporter_1); 
		exportFullTrace.addSelectionListener(new ExportFullTraceListner());
		// Full export is the default, which is why the index labels and fields below are created
		// disabled.
		exportFullTrace.setSelection(true);
		exportFullTrace.setEnabled(true);

		exportPartialTrace = new Button(configGoup, SWT.RADIO);
		GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
		gd1.horizontalSpan = 2;
		exportPartialTrace.setLayoutData(gd1);
		exportPartialTrace.setText(UIMessages.TraceDataExporter_2); 
		exportPartialTrace.addSelectionListener(new ExportPartialTraceListner());
		exportPartialTrace.setSelection(false);
		exportPartialTrace.setEnabled(true);

		beginIndexLabel = new Label(configGoup, SWT.NONE);
		beginIndexLabel.setText(UIMessages.TraceDataExporter_5); 
		beginIndexLabel.setEnabled(false);
		GridData gd11 = new GridData(SWT.END);
		gd11.horizontalAlignment = SWT.END;
		beginIndexLabel.setLayoutData(gd11);
		
		beginIndexValue = new Text(configGoup, SWT.SINGLE | SWT.BORDER);
		beginIndexValue.setEnabled(false);
		// Prefilled with the exporter's begin index, which handleOk also uses as the lowest
		// allowed value.
		beginIndexValue.setText(String.valueOf(traceDataExporter.getBeginIndex()));
		GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
		gd2.horizontalSpan = 1;
		beginIndexValue.setLayoutData(gd2);
		
		endIndexLabel = new Label(configGoup, SWT.NONE); 
		endIndexLabel.setText(UIMessages.TraceDataExporter_6); 
		endIndexLabel.setEnabled(false);
		GridData gd12 = new GridData(SWT.END);
		gd12.horizontalAlignment = SWT.END;
		endIndexLabel.setLayoutData(gd12); 
		
		endIndexValue = new Text(configGoup, SWT.SINGLE | SWT.BORDER);
		endIndexValue.setEnabled(false);
		// Prefilled with the exporter's end index, which handleOk also uses as the highest allowed
		// value.
		endIndexValue.setText(String.valueOf(traceDataExporter.getEndIndex()));
		GridData gd21 = new GridData(GridData.FILL_HORIZONTAL);
		gd21.horizontalSpan = 1;
		endIndexValue.setLayoutData(gd21);

		noteLabel = new Label(configGoup, SWT.NONE);
		// Shows the allowed range to the user; for bounds 0 and 999 the text ends in "0 and 999".
		noteLabel.setText(UIMessages.TraceDataExporter_7 +String.valueOf(traceDataExporter.getBeginIndex()) + " and " + String.valueOf(traceDataExporter.getEndIndex())); 
		noteLabel.setEnabled(true);
		GridData gd13 = new GridData(SWT.END);
		gd13.horizontalAlignment = SWT.LEFT;
		noteLabel.setLayoutData(gd13);

		//Add scrolled composite
		scrolledComposite.setContent(contentsComposite);
		scrolledComposite.setSize(50, 50);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
	}

	/**
	 * Listener for <b>Export Full Trace</b> option
	 */
	private class ExportFullTraceListner extends SelectionAdapter
	{
		public void widgetSelected(SelectionEvent selectionEvent)
		{
			try
			{
				// Choosing full export clears the partial radio and disables all four index
				// controls. If the button reports itself unselected, it is selected again so one
				// option always stays chosen.
				if(exportFullTrace.getSelection())
				{
					exportPartialTrace.setSelection(false);
					beginIndexLabel.setEnabled(false);
					beginIndexValue.setEnabled(false);
					endIndexLabel.setEnabled(false);
					endIndexValue.setEnabled(false);
				}
				else{
					exportFullTrace.setSelection(true);
				}
			}
			catch (Exception exception){
			}
		}
	}

	/**
	 * Listener for <b>Export Partial Trace</b> option
	 */
	private class ExportPartialTraceListner extends SelectionAdapter
	{
		public void widgetSelected(SelectionEvent selectionEvent)
		{
			try
			{
				// Mirrors the full-export listener: choosing partial export enables the index
				// controls so the user can type a range.
				if(exportPartialTrace.getSelection())
				{
					exportFullTrace.setSelection(false);
					beginIndexLabel.setEnabled(true);
					beginIndexValue.setEnabled(true);
					endIndexLabel.setEnabled(true);
					endIndexValue.setEnabled(true);
				}
				else{
					exportPartialTrace.setSelection(true);
				}
			}
			catch (Exception exception){
			}
		}
	}

	/**
	 * Override okPressed() function to handle all user actions when Ok button 
	 * of this dialog is pressed
	 */
	@Override
	protected void okPressed()
	{   
		// The dialog closes only when validation succeeds. Otherwise a message is shown and the
		// dialog stays open for correction.
		if(handleOk()) {
			super.okPressed();
		} else {
			final MessageDialog dialog = new MessageDialog(parentShell,
					"", null, //$NON-NLS-1$
					UIMessages.TraceDataExporter_8,
					MessageDialog.QUESTION,
					new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 0);
			dialog.open();
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#cancelPressed()
	 */
	@Override
	protected void cancelPressed() {
		// -1 marks the export as cancelled in the exporter. The end index is left unchanged.
		traceDataExporter.setBeginIndex(-1);
		super.cancelPressed();
	}

	private boolean handleOk() {

		// With full export selected, nothing is parsed and the exporter's bounds are kept as they
		// are.
		if (exportPartialTrace.getSelection()) {		
			int tempBeginIndex;
			int tempEndIndex;
			try {
				tempBeginIndex 	= Integer.parseInt(beginIndexValue.getText());
				tempEndIndex	= Integer.parseInt(endIndexValue.getText());
			} catch (NumberFormatException e) {
				// Empty or non-numeric text in either field fails validation instead of throwing.
				return false;
			}

			// The range must be ordered and lie within the exporter's original bounds. With bounds
			// 0..999, 10..20 and 5..5 pass, while 20..10 and 0..1000 fail.
			if ((tempBeginIndex > tempEndIndex)			|| 
					(tempBeginIndex < traceDataExporter.getBeginIndex())	|| 
					(tempEndIndex	> traceDataExporter.getEndIndex())){
				return false;  
			}

			// The exporter's bounds are narrowed to the chosen range. Any later dialog built on
			// the same exporter will therefore prefill and limit itself to these values.
			traceDataExporter.setBeginIndex(tempBeginIndex);
			traceDataExporter.setEndIndex(tempEndIndex);
		}
		return true;
	}
}
