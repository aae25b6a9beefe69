package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.IStatusHandler;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/**
 * Base of the debugger's prompt handlers: the engine asks from any thread, the prompt is shown on
 * the UI thread and its answer handed back.
 */
public abstract class CWBaseStatusHandler implements IStatusHandler
{
	public abstract Object handleStatusInternal(IStatus status, Object source) throws CoreException;

	public Object handleStatus(final IStatus status, final Object source) throws CoreException
	{
		Display display = CWDebugUIPlugin.getStandardDisplay();
		if (display.getThread() == Thread.currentThread())
			return handleStatusInternal(status, source);
		final Object[] result = new Object[1];
		final CoreException[] failure = new CoreException[1];
		display.syncExec(new Runnable()
		{
			public void run()
			{
				try
				{
					result[0] = handleStatusInternal(status, source);
				}
				catch (CoreException e)
				{
					failure[0] = e;
				}
			}
		});
		if (failure[0] != null)
			throw failure[0];
		return result[0];
	}

	/**
	 * @return the MessageBox icon style of a status severity
	 */
	protected static int statusSeverityToDialogStyle(int severity)
	{
		switch (severity)
		{
		case IStatus.ERROR:
			return SWT.ICON_ERROR;
		case IStatus.WARNING:
			return SWT.ICON_WARNING;
		case IStatus.INFO:
			return SWT.ICON_INFORMATION;
		default:
			return SWT.ICON_QUESTION;
		}
	}

	/**
	 * @return the MessageDialog kind of a status severity
	 */
	protected static int statusSeverityToMessageDialogStyle(int severity)
	{
		switch (severity)
		{
		case IStatus.ERROR:
			return MessageDialog.ERROR;
		case IStatus.WARNING:
			return MessageDialog.WARNING;
		case IStatus.INFO:
			return MessageDialog.INFORMATION;
		default:
			return MessageDialog.QUESTION;
		}
	}
}
