/*
 * Writes tagged trace lines to a stream and forwards statuses to the plug-in log; DEBUG is set
 * once, when the class loads, from a platform debug option.
 */
package com.elnerix.core.ide.wizard.internal.ui;

import com.elnerix.core.ide.wizard.ui.WizardUIPlugin;

import java.io.PrintStream;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public class Tracing {

	/**
	 * Fetched during class initialisation, so the plug-in's default instance must exist before
	 * this class is first used.
	 */
	private static ILog log = WizardUIPlugin.getDefault().getLog();
	public static final String PREFIX = "[IDE WIZARD UI] ";
	public static boolean DEBUG = false;
	static {
		/*
		 * Tracing is turned on or off with this tag setting Therefore, set the
		 * corresponding string if you want tracing, clear it otherwise
		 */
		String val = Platform.getDebugOption("com.elnerix.core.ide.wizard.ui/debug");
		// Only a value equal to "true", in any case, turns tracing on; a missing option gives null
		// and leaves it off.
		DEBUG = Boolean.TRUE.toString().equalsIgnoreCase(val);
	}

	public static void trace(PrintStream out, String str) {
		out.println(PREFIX + str);
	}

	public static void trace(String str) {		
		trace(System.out, str);
	}
	
	public static void log(int severity, String msg, Throwable e) {
		// A null message is replaced by an empty one before the Status is built.
		if (msg == null)
			msg = "";
		log(new Status(severity, "com.elnerix.core.ide.wizard.ui", msg, e));
	}
	
	public static void log(IStatus status) {
		log.log(status);
	}

	public static void log(Throwable e) {
		// A bare throwable is logged at ERROR severity with a fixed message.
		log(IStatus.ERROR, "Internal Error", e);
	}

	
	
}
