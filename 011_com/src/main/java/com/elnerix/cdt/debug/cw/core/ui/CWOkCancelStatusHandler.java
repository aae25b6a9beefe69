/*
 * Asks the user to confirm a status message in an OK/Cancel dialog and returns true only when OK
 * is pressed.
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
public class CWOkCancelStatusHandler extends CWBaseStatusHandler
{
	/**
	 * Implementation
	 */
	@Override
	public Object handleStatusInternal( final IStatus status, Object source ) throws CoreException
	{
		// A String source becomes the title; any other source, including null, uses the alert
		// title.
		String title = (source instanceof String) ? (String)source : DebuggerUIMessages.CWErrorStatusHandler_cw_alert;
		return 
		MessageDialog.open( 
			MessageDialog.CONFIRM,
			CDebugUIPlugin.getActiveWorkbenchShell(),
			title,
			status.getMessage(),
			statusSeverityToMessageDialogStyle (status.getSeverity() ) );
	}
}
