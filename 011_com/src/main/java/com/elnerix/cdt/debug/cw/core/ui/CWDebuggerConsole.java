/*
 * Writes timestamped lines to one debugger message console, which is created on first use and
 * registered with the workbench console manager. logMessage only schedules a UI job, so callers on
 * any thread never touch widgets themselves. The job brings the console view forward and then
 * prints the message through a new stream.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.SimpleDateFormat;

import java.util.Date;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.progress.UIJob;

/**
 * Class to display in a seperate console
 * the system log messages
 */

public class CWDebuggerConsole {
	private static final String CWDBG_CONSOLE_NAME = DebuggerUIMessages.Debugger_Console_Title;
	/**
	 * Shared by all callers. It is volatile so that the unsynchronized first null check in
	 * getConsole sees a console fully built by another thread.
	 */
	private static volatile MessageConsole s_console;
	private static String semapahore = new String();
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SS"; //$NON-NLS-1$

	private static MessageConsole getConsole() {

		if (s_console == null) {
			synchronized (semapahore) {
				// Checked again under the lock so that two threads passing the first check
				// together create and register only one console.
				if (s_console == null) {
					//	no console found, so create a new one
					ConsolePlugin plugin = ConsolePlugin.getDefault();
					IConsoleManager conMgr = plugin.getConsoleManager();
					s_console = new MessageConsole(CWDBG_CONSOLE_NAME, null);
					conMgr.addConsoles(new IConsole[] { s_console });
					conMgr.showConsoleView(s_console);
				}
			}
		}
		return s_console;
	}

	/**
	 * Appends msg to debugger console.
	 *
	 * @param msg
	 */
	public static void logMessage(final String msg) {
		UIJob job = new UIJob(DebuggerUIMessages.CWDebuggerConsole_DebuggerConsoleJob) {
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				ConsolePlugin plugin = ConsolePlugin.getDefault();
				IConsoleManager conMgr = plugin.getConsoleManager();
				conMgr.showConsoleView(getConsole());
				DateFormat formatter = new SimpleDateFormat(
						DATE_FORMAT);
				MessageConsoleStream out = getConsole().newMessageStream();
				// Each line is the current time in DATE_FORMAT inside square brackets, then a
				// space, then msg.
				out.println("[" + formatter.format(new Date()) + "] " + msg); //$NON-NLS-1$ //$NON-NLS-2$
				try {
					out.flush();
				} catch (Exception e) {
					//ignore
				}
				return Status.OK_STATUS;
			}
		};
		job.schedule();
	}
}
