/*
 * Shows a status in a modal message box with only Yes and No buttons, and returns 1 for Yes and 0
 * for No. The icon comes from the status severity, and the title is the source when that is a
 * String, or else the default alert title.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;

public class CWYesNoStatusHandler extends CWBaseStatusHandler
{
	@Override
	public Integer handleStatusInternal ( IStatus status, Object source ) throws CoreException
	{
		int style = SWT.YES | SWT.NO	| statusSeverityToDialogStyle ( status.getSeverity ( ) );
		MessageBox msgbox = new MessageBox ( CDebugUIPlugin.getActiveWorkbenchShell ( ), style );
		msgbox.setMessage ( status.getMessage ( ) );
		String title = DebuggerUIMessages.CWErrorStatusHandler_cw_alert;
		if ( source instanceof String )
			title = (String)source;
		msgbox.setText ( title );
		// The result is mapped in the same way as in the three-button handler, including a branch
		// for the Cancel id.
		int i = msgbox.open ( );
		if ( i == SWT.NO )
			return 0;
		else if ( i == SWT.YES )
			return 1;
		else if ( i == SWT.CANCEL )
			return -1;
		
		// Any result other than these ids ends as 0, the same as No.
		assert ( false );
		
		return 0;

	}
}
