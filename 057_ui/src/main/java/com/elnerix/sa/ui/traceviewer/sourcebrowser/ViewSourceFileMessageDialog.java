/*
 * Shows a standard message dialog with an extra checkbox. Ticking the checkbox updates a flag that
 * the caller can read after open returns; TraceSourceBrowser uses it to suppress later
 * missing-file messages.
 */
package com.elnerix.sa.ui.traceviewer.sourcebrowser;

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

public class ViewSourceFileMessageDialog extends MessageDialog 
{
	private Button noMessageCheckbox;
	/**
	 * Kept separately from the checkbox, so the choice stays readable after the dialog's widgets
	 * are disposed.
	 */
	private boolean noMessage = false;
		
	public ViewSourceFileMessageDialog(Shell parentShell, 
								String dialogTitle, 
								Image dialogTitleImage, 
								String dialogMessage, 
								int dialogImageType,
								String[] dialogButtonLabels,
								int defaultIndex) 
	{ 
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels, defaultIndex);
	}

	/**
	 * The checkbox spans two grid columns and starts unticked. Each toggle copies its state into
	 * noMessage.
	 */
	protected Control createCustomArea(Composite parent) 
	{ 		
		noMessageCheckbox = new Button(parent, SWT.CHECK | SWT.LEFT);
		GridData noMessageCheckboxData = new GridData();
		noMessageCheckboxData.horizontalSpan = 2;
		noMessageCheckbox.setLayoutData(noMessageCheckboxData);
		noMessageCheckbox.setText("Don't show this message any more.");
		noMessageCheckbox.setSelection(false);	
		noMessageCheckbox.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				setNoMessage(noMessageCheckbox.getSelection());
			}
		});
		
		return noMessageCheckbox; 
	}
	
	public boolean getNoMessage()
	{
		return noMessage;
	}
	
	public Button getNoMessageCheckbox()
	{
		return noMessageCheckbox;
	}
	
	public void setNoMessage(boolean noMessage)
	{
		this.noMessage = noMessage;
	}
}
