/*
 * Shows an SWT OK/Cancel message box for a status and returns Boolean true for OK and false for
 * Cancel, the reply okCancelDialog reads. The icon follows the status severity, and the title is
 * the source when that is a String, otherwise a default alert text.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Class to handle OK_CANCEL status messages.
 */
public class CWOkCancelStatusHandler extends CWBaseStatusHandler {

	public Object handleStatusInternal(IStatus status, Object source) throws CoreException {
		int style = SWT.OK | SWT.CANCEL | statusSeverityToDialogStyle(status.getSeverity());
		MessageBox msgbox = new MessageBox(CDebugUIPlugin.getActiveWorkbenchShell(), style);
		msgbox.setMessage(status.getMessage());
		String title = (source instanceof String) ? (String)source : DebuggerUIMessages.CWErrorStatusHandler_cw_alert;
		msgbox.setText(title);
		int buttonId = msgbox.open();
		if (buttonId == SWT.OK) {
			return new Boolean(true);
		} else if (buttonId == SWT.CANCEL) {
			return new Boolean(false);
		}

		// Should never get here.
		assert false; 
		// Any other button id yields false, the same as Cancel.
		return new Boolean(false);
	}
	
}
