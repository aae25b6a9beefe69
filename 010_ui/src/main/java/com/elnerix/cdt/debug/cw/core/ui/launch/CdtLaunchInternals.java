package com.elnerix.cdt.debug.cw.core.ui.launch;

import org.eclipse.cdt.launch.internal.ui.LaunchMessages;
import org.eclipse.swt.widgets.Shell;

/**
 * The debugger's tabs use CDT's own launch texts and remember the shell of the launch dialog.
 */
public class CdtLaunchInternals
{
	private static Shell s_launchDialogShell;

	public static String getString(String key)
	{
		return LaunchMessages.getString(key);
	}

	public static void setLaunchDialogShell(Shell shell)
	{
		s_launchDialogShell = shell;
	}
}
