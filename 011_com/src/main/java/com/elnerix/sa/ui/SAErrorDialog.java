/*
 * Shows workbench error dialogs in two ways. showErrorDialog can be called from any thread: it
 * logs in automated mode and queues the dialog on the UI thread, parented to the shell from
 * getActiveWorkbenchShell. startEditor runs a long task under a blocking progress dialog. When
 * that task fails or is cancelled, it builds an IStatus from the failure and opens the dialog
 * directly.
 */
package com.elnerix.sa.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.morpho.core.CWException;
import com.elnerix.morpho.sa.MorphoUtils;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SAErrorDialog {
	private static Logger LOGGER = Logger.getLogger(SAErrorDialog.class);
	
	// get the shell that is currently active.
	// the shell is not always the same: sometimes it may be the SA perspective,sometimes the debug perspective, etc.
	public static Shell getActiveWorkbenchShell() {
		// Stays null when the plug-in has not started or no window is active, and the dialog then
		// opens without a parent.
		Shell ourShell = null;
		SAUIPlugin plugin = SAUIPlugin.getDefault();
		if (plugin != null) {
			final IWorkbenchWindow window = plugin.getWorkbench().getActiveWorkbenchWindow();
			if (window != null) {
				ourShell = window.getShell();
			}
		}
		return ourShell;
	}

	public static void showErrorDialog(final String dialogTitle, final String message, final IStatus status) {
		// under automated mode, also log the error
		if (ErrorDialog.AUTOMATED_MODE) {
			LOGGER.error(status.getMessage());
			if (status.getException() != null) {
				LOGGER.error(status.getException());
			}
		}
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				ErrorDialog.openError(getActiveWorkbenchShell(), dialogTitle, message, status);	
			}
		});
	}
	
	/**
	 * Runs the given create function in a progress dialog and shows an error dialog if it fails.
	 * @param createFunction
	 * @param failureStr
	 * @param failureDialogTitle
	 */
	public static void startEditor(
			IRunnableWithProgress createFunction,
			String failureStr,
			String failureDialogTitle) {
		
		IWorkbench workBench = PlatformUI.getWorkbench();
		IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
		ProgressMonitorDialog initDataPMDialog = new ProgressMonitorDialog(wbWindow.getShell());
		String errMsg = null;
		Throwable failureDetails = null;
		try {
			
			// fork=true runs createFunction off the UI thread while this call blocks;
			// cancelable=true lets the user cancel, which arrives as InterruptedException.
			initDataPMDialog.run(true, true, createFunction);
			
		} catch (InvocationTargetException e) {
			// The task's own exception becomes the status detail, while the message stays just
			// failureStr.
			failureDetails = e.getCause();
			errMsg = failureStr;
			CWExceptionLogger.log(e);
		} catch (InterruptedException e) {
			errMsg = failureStr + e.toString();
			CWExceptionLogger.log(e);
		}
		
		// errMsg is set only in the two catch blocks, so a successful run shows nothing.
		if (errMsg != null) {
			
			IStatus status;
			// A CWException cause gets a status built by MorphoUtils. Anything else, including the
			// null cause left by a cancel, becomes a plain ERROR status with code OK.
			if (failureDetails instanceof CWException) {
				status = MorphoUtils.createStatus(errMsg, (CWException) failureDetails);
			} else {
				status = new Status(IStatus.ERROR, SAUIPlugin.PLUGIN_ID, IStatus.OK, errMsg, failureDetails);
			}
			// Display.getCurrent means this method is meant to run on the UI thread.
			ErrorDialog.openError(Display.getCurrent().getActiveShell(),
					failureDialogTitle, null, status);
		}
	}
}
