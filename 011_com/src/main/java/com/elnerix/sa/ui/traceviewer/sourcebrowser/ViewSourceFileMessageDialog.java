/*
 * Shows a message dialog with an extra check box under the message. Ticking the box records a
 * no-message flag. After open returns, the caller reads the flag with getNoMessage;
 * TraceSourceBrowser uses it to stop showing its missing-source notice.
 */
package com.elnerix.sa.ui.traceviewer.sourcebrowser;

import com.elnerix.sa.ui.MessageResourceBundle;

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

/**
 * Message dialog for viewing source files. This is a different dialog from
 * MessageDialog as it has a "no message" check box
 * 
 *
 */

public class ViewSourceFileMessageDialog extends MessageDialog {

	/**
	 * Created in createCustomArea, so it is null until the dialog contents are built.
	 */
	private Button noMessageCheckbox;

	/**
	 * Starts false and changes only through the check box listener or setNoMessage. It keeps its
	 * value after the dialog's widgets are disposed.
	 */
	private boolean noMessage = false;

	public ViewSourceFileMessageDialog(Shell parentShell, String dialogTitle, Image dialogTitleImage,
			String dialogMessage, int dialogImageType, String[] dialogButtonLabels,
			int defaultIndex) {
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels,
				defaultIndex);
	}

	/**
	 * MessageDialog calls this while building its contents, and the returned control fills the
	 * custom area below the message.
	 */
	protected Control createCustomArea(Composite parent) {

		noMessageCheckbox = new Button(parent, SWT.CHECK | SWT.LEFT);

		GridData noMessageCheckboxData = new GridData();
		// Makes the check box span two columns of the parent's grid layout.
		noMessageCheckboxData.horizontalSpan = 2;

		noMessageCheckbox.setLayoutData(noMessageCheckboxData);
		noMessageCheckbox.setText(MessageResourceBundle.ViewSourceFileMessageDialog_0);
		// Starts unchecked, which matches the field's false default.
		noMessageCheckbox.setSelection(false);

		noMessageCheckbox.addSelectionListener(new SelectionAdapter() {
			// The flag is updated on every toggle, so its final state can still be read after the
			// dialog closes.
			public void widgetSelected(SelectionEvent e) {
				// Save this status.
				setNoMessage(noMessageCheckbox.getSelection());
			}
		});

		return noMessageCheckbox;
	}

	/**
	 * @return Returns the noMessage.
	 */
	public boolean getNoMessage() {
		return noMessage;
	}

	/**
	 * @return Returns the noMessageCheckbox.
	 */
	public Button getNoMessageCheckbox() {
		return noMessageCheckbox;
	}

	/**
	 * @param noMessage
	 *            The noMessage to set.
	 */
	public void setNoMessage(boolean noMessage) {
		this.noMessage = noMessage;
	}
}
