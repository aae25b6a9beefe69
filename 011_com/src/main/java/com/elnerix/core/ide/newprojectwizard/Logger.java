/*
 * Writes error and warning statuses to the plugin's log, tagged with this plugin's ID and code 0,
 * unless logging has been switched off through the shared sEnable flag.
 */
package com.elnerix.core.ide.newprojectwizard;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

class Logger {
	/**
	 * Checked at every entry point; after disable() all calls do nothing until enable() is called.
	 */
	static boolean sEnable = true;
	
	public static void disable() {
		sEnable = false;
	}
	
	public static void enable() {
		sEnable = true;
	}
	
	public static void logError(String msg, Exception ex) {
		if (sEnable)
			log(IStatus.ERROR, 0, msg, ex);
	}
	
	
	private static void log(int severity, int code, String message, Exception ex) {
		if (sEnable)
			log(createStatus(severity, code, message, ex));
	}

	private static IStatus createStatus(int severity, int code, String message, Exception ex) {
		return new Status(severity, NewProjectWizardPlugin.PLUGIN_ID, code, message, ex);
	}

	public static void log(IStatus status) {
		if (sEnable)
			NewProjectWizardPlugin.getDefault().getLog().log(status);
	}
	
	public static void logWarning(String msg) {
		if (sEnable)
			log(createStatus(IStatus.WARNING, 0, msg, null));
	}
}
