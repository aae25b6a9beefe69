/*
 * Asks a Yes/No/Cancel question about a status message and maps the pressed button to 1 for yes, 0
 * for no and -1 otherwise.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * question prompt
 *
 */
public class CWYesNoCancelStatusHandler extends CWBaseStatusHandler {
	/**
	 * Implementation
	 */
	@Override
	public Integer handleStatusInternal(final IStatus status, Object source)
			throws CoreException {
		String title = (source instanceof String) ? (String) source
				: DebuggerUIMessages.CWErrorStatusHandler_cw_alert;

		String[] labels = { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL,
				IDialogConstants.CANCEL_LABEL };

		// Default index 0 makes Yes the preselected button, and the labels array order fixes the
		// indices: Yes 0, No 1, Cancel 2.
		MessageDialog msgDialog = new MessageDialog(
				CDebugUIPlugin.getActiveWorkbenchShell(),
				title,
				null,
				status.getMessage(),
				statusSeverityToMessageDialogStyle(status.getSeverity()),
				labels, 
				0);
		int buttonId = msgDialog.open();
		if (buttonId == 0){	// yes 
			return 1;
		}
		else if (buttonId == 1){ // no
			return 0;
		} 
		else {
			// Reached for Cancel (index 2) and for a dialog closed without a button, so the caller
			// treats both as cancel.
			return -1;
		}
	}
}
