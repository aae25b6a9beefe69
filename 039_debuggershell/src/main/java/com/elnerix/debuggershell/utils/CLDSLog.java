package com.elnerix.debuggershell.utils;

import com.elnerix.debuggershell.DebuggerShellPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Utility class to log messages to the Eclipse log file.
 */
public class CLDSLog {

	/**
	 * Utility method to write errors to the Eclipse log. This should only be used
	 * if a command is interpreted incorrectly by CLDS, or if a developer assumption
	 * proves incorrect and CLDS experiences an unexpected exception. Other logging
	 * methods should be used to display messages to the user.
	 * 
	 * @param ex exception
	 */
	public static void logError(Throwable ex) {
		// Records the throwable under a fixed generic message at ERROR severity.
		logError("Unexpected exception", ex);
	} // End logError()

	/**
	 * Utility method to write errors to the Eclipse log. This should only be used
	 * if a command is interpreted incorrectly by CLDS, or if a developer assumption
	 * proves incorrect and CLDS experiences an unexpected exception. Other logging
	 * methods should be used to display messages to the user.
	 * 
	 * @param message description of error
	 * @param ex      exception
	 */
	public static void logError(String message, Throwable ex) {
		// Error code is always 0 here; callers that need a code use log(int, int, String,
		// Throwable) directly.
		log(IStatus.ERROR, 0, message, ex);
	} // End logError()

	/**
	 * Utility method to write a warning to the Eclipse log file.
	 * 
	 * @param message warning message to be logged
	 */
	public static void logWarning(String message) {
		log(IStatus.WARNING, 0, message, null);
	} // End logWarning()

	/**
	 * Utility method to write an INFO message to the Eclipse log file.
	 * 
	 * @param message info message to be logged
	 */
	public static void logInfo(String message) {
		log(IStatus.INFO, 0, message, null);
	} // End logInfo()

	/**
	 * Places a message in the Eclipse log file.
	 * 
	 * @param severity  integer representing severity of message
	 * @param errorCode error code associated with error
	 * @param message   error message
	 * @param ex        exception instance
	 */
	public static void log(int severity, int errorCode, String message, Throwable ex) {
		// Every entry is tagged with this plugin's id so it can be told apart from other plugins'
		// entries in the shared log.
		log(new Status(severity, DebuggerShellPlugin.getPluginId(), errorCode, message, ex));
	} // End log()

	/**
	 * Places a message in the Eclipse log file.
	 * 
	 * @param status instance of IStatus
	 */
	public static void log(IStatus status) {
		// Requires the plugin to be active; getDefault() is dereferenced directly.
		DebuggerShellPlugin.getDefault().getLog().log(status);
	} // End log()

} // End CLDSLog class
