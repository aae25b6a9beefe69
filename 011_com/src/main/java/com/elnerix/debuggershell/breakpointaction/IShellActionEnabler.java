package com.elnerix.debuggershell.breakpointaction;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Runs Debugger Shell commands or a script for a breakpoint action, in the context of the thread
 * that hit the breakpoint. The thread's debug element hands it out as an adapter.
 */
public interface IShellActionEnabler {

	/**
	 * Runs the commands (one a line).
	 * @param output receives the commands' output, or why they could not run
	 * @return false if the commands could not be run
	 */
	boolean executeCommands(String commands, StringBuffer output, IProgressMonitor monitor);

	/**
	 * Runs a script file.
	 * @return false if the script could not be run
	 */
	boolean executeScript(String scriptName, StringBuffer output, IProgressMonitor monitor);
}
