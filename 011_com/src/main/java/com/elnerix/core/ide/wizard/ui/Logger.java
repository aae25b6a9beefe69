package com.elnerix.core.ide.wizard.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Logging class for the plugin.
 * 
 */
public class Logger {
	/**
	 * Whether or not logging is enabled.
	 */
	static boolean sEnable = true;

	/**
	 * Disables logging messages from the plugin.
	 */
	public static void disable() {
		// One static flag covers every caller in this class loader.
		sEnable = false;
	}

	/**
	 * Enables logging messages from the plugin.
	 */
	public static void enable() {
		sEnable = true;
	}

	/**
	 * Logs an error for the plugin
	 * 
	 * @param message
	 *            The error message
	 * @param exception
	 *            Any exception related to the message or <code>null</code> if
	 *            no exception
	 */
	public static void logError(String message, Exception exception) {
		// Each inner method checks the flag again, so disabling takes effect whichever public
		// entry point is used.
		if (sEnable) {
			// Errors carry code OK. The severity alone marks them as errors.
			log(IStatus.ERROR, IStatus.OK, message, exception);
		}
	}

	/**
	 * Logs a message at a specified level.
	 * 
	 * @param severity
	 *            The severity of the message
	 * @param code
	 *            A code associated with the message
	 * @param message
	 *            The text of the message
	 * @param exception
	 *            An exception associated with the message
	 */
	private static void log(int severity, int code, String message,
			Exception exception) {
		if (sEnable) {
			log(createStatus(severity, code, message, exception));
		}
	}

	/**
	 * Creates the status object given message data.
	 * 
	 * @param severity
	 *            The severity of the message
	 * @param code
	 *            A code associated with the message
	 * @param message
	 *            The text of the message
	 * @param exception
	 *            An exception associated with the message
	 * @return The <code>IStatus</code> object created
	 */
	private static IStatus createStatus(int severity, int code, String message,
			Exception exception) {
		// Every status is tagged with this plugin id, whatever the caller.
		return new Status(severity, "com.elnerix.core.ide.wizard.ui", code, message, exception); //$NON-NLS-1$
	}

	/**
	 * Logs a message represented as a status object.
	 * 
	 * @param status
	 *            The status that represents a message.
	 */
	public static void log(IStatus status) {
		if (sEnable) {
			// Writes through the log of the instance returned by WizardUIPlugin.getDefault().
			WizardUIPlugin.getDefault().getLog().log(status);
		}
	}

	/**
	 * Logs a warning associated with the plugin.
	 * 
	 * @param message
	 *            The warning message
	 */
	public static void logWarning(String message) {
		if (sEnable) {
			// Warnings never carry an exception.
			log(createStatus(IStatus.WARNING, IStatus.OK, message, null));
		}
	}

}
