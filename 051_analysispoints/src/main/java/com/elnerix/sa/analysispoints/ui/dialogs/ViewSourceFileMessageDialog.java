/*
 * Extends the standard message dialog with a "don't show again" checkbox. MessageDialog calls
 * createCustomArea while it builds its contents, and each toggle is copied into a boolean field.
 * The caller reads that field through getNoMessage after the dialog closes.
 */
package com.elnerix.sa.analysispoints.ui.dialogs;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ViewSourceFileMessageDialog extends MessageDialog {

	private Button noMessageCheckbox;
	/**
	 * Keeps the last checkbox state, so it can still be read after the dialog's widgets are
	 * disposed on close.
	 */
	private boolean noMessage = false;

	
	public ViewSourceFileMessageDialog(Shell parentShell, String dialogTitle, Image dialogTitleImage, String dialogMessage,
			int dialogImageType, String[] dialogButtonLabels, int defaultIndex) {
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels,
				defaultIndex);
	}
	
	@Override
	protected Control createCustomArea(Composite parent) {

		noMessageCheckbox = new Button(parent, SWT.CHECK | SWT.LEFT);
		GridData noMessageCheckboxData= new GridData();
		// Lets the checkbox span two columns of the parent's grid.
		noMessageCheckboxData.horizontalSpan= 2;
		noMessageCheckbox.setLayoutData(noMessageCheckboxData);
		noMessageCheckbox.setText("Don't show this message any more."); //$NON-NLS-1$
		noMessageCheckbox.setSelection(false);
		noMessageCheckbox.addSelectionListener(new SelectionAdapter() { 
			@Override
			public void widgetSelected(SelectionEvent e) { 
				// Mirrors the box into the field on every toggle.
				setNoMessage(noMessageCheckbox.getSelection()); 
			} 
		});
		return noMessageCheckbox;
	}
	
	public Button getNoMessageCheckbox() {
		return noMessageCheckbox;
	}


	public void setNoMessage(boolean noMessage) {
		this.noMessage = noMessage;
	}
	
	public boolean getNoMessage() {
		return noMessage;
	}		
}
