/*
 * Asks a yes/no question about a status message and returns 1 for yes, otherwise 0. A String
 * source becomes the dialog title.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * question prompt
 *
 */
public class CWYesNoStatusHandler extends CWBaseStatusHandler {

	/**
	 * Implementation
	 */
	@Override
	public Integer handleStatusInternal(final IStatus status, Object source)
			throws CoreException {
		String title = (source instanceof String) ? (String) source
				: DebuggerUIMessages.CWErrorStatusHandler_cw_alert;

		boolean result = MessageDialog
				.open(MessageDialog.QUESTION, CDebugUIPlugin
						.getActiveWorkbenchShell(), title, status
						.getMessage(), statusSeverityToMessageDialogStyle(status
						.getSeverity()));

		// Closing the dialog without answering makes MessageDialog.open return false, so it counts
		// as no.
		return result ? 1 : 0;
	}
}
