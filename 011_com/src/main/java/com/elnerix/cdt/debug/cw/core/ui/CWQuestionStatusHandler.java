/*
 * Shows a status message in a dialog whose button labels and default button come from a
 * QuestionParams source. It returns the index of the button the user pressed.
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
public class CWQuestionStatusHandler extends CWBaseStatusHandler {

	/**
	 * Implementation
	 */
	@Override
	public Integer handleStatusInternal(final IStatus status, Object source)
			throws CoreException {
		final CWDebugUIPlugin.QuestionParams params;

		// Without QuestionParams there are no labels to show, so a null source or any other type
		// returns 0 without opening a dialog.
		if (source == null) {
			return 0;
		}

		if (source instanceof CWDebugUIPlugin.QuestionParams) {
			params = (CWDebugUIPlugin.QuestionParams) source;
		} else {
			return 0;
		}

		MessageDialog msgDialog = new MessageDialog(
				CDebugUIPlugin.getActiveWorkbenchShell(),
				DebuggerUIMessages.CWErrorStatusHandler_cw_alert,
				null,
				status.getMessage(),
				statusSeverityToMessageDialogStyle(status.getSeverity()),
				params.get_labels(),
				params.get_default());
		int buttonId = msgDialog.open();

		// dialog was closed without pressing a button
		if (buttonId == -1) {
			assert false;
			// Closing the dialog counts as choosing the default button; for example, a default of
			// 1 returns 1.
			return params.get_default();
		}

		return buttonId;
	}
}
