/*
 * Shows a status message in an information, warning or error dialog chosen by the status severity,
 * and returns null.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Ok-style prompt for Engine Services status handler.
 *
 */
public class CWOkStatusHandler extends CWBaseStatusHandler {

	/**
	 * Implementation
	 */
	@Override
	public Object handleStatusInternal(final IStatus status, Object source)
			throws CoreException { 
		final String title = (source instanceof String) ? (String) source
				: DebuggerUIMessages.CWErrorStatusHandler_cw_alert;
		final String message = status.getMessage();
		final int severity = status.getSeverity();
		final Shell shell = CDebugUIPlugin.getActiveWorkbenchShell();
		// syncExec blocks the caller until the user dismisses the dialog. Title, message, severity
		// and shell are read beforehand into final locals so the Runnable can use them.
		CWDebugUIPlugin.getStandardDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				switch (severity) {
				case IStatus.INFO:
					MessageDialog.openInformation(shell, title, message);
					break;
				case IStatus.WARNING:
					MessageDialog.openWarning(shell, title, message);
					break;
				case IStatus.ERROR:
					MessageDialog.openError(shell, title, message);
					break;
				// Other severities, such as OK or CANCEL, open no dialog.
				default:
					assert(false);
					break;
				}
			}
		});

		return null;
	}
}
