package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.ConsoleListeners;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import cwdbg.DebuggerCallbackPackage.EAlertType;


/**
 * The debugger core's way to the user interface. The UI plug-in registers its UICallback here;
 * until it does (or when there is no UI), messages go to the log and questions get their default
 * answer (0).
 */
public class CWUICallback {
	private static volatile UICallback s_uiCallback;

	public static void setUICallback(UICallback uiCallback) {
		s_uiCallback = uiCallback;
	}

	public static UICallback getUICallback() {
		return s_uiCallback;
	}

	private static int severity(EAlertType type) {
		return type != null ? type.value() : 0;
	}

	public static void OKDialog(EAlertType type, String msg, String explanation, boolean asynch) {
		UICallback ui = s_uiCallback;
		if (ui != null) {
			ui.okDialog(severity(type), msg, explanation, asynch);
		} else {
			CWExceptionLogger.logMessage(msg + ": " + explanation); //$NON-NLS-1$
		}
	}

	public static boolean OKCancelDialog(EAlertType type, String msg, String explanation) {
		UICallback ui = s_uiCallback;
		if (ui != null) {
			return ui.okCancelDialog(severity(type), msg, explanation);
		}
		CWExceptionLogger.logMessage(msg + ": " + explanation); //$NON-NLS-1$
		return false;
	}

	public static int YesNoCancelDialog(EAlertType type, String msg, String explanation) {
		UICallback ui = s_uiCallback;
		if (ui != null) {
			return ui.yesNoCancelDialog(severity(type), msg, explanation);
		}
		CWExceptionLogger.logMessage(msg + ": " + explanation); //$NON-NLS-1$
		return 0;
	}

	public static int YesNoDialog(EAlertType type, String msg, String explanation) {
		UICallback ui = s_uiCallback;
		if (ui != null) {
			return ui.yesNoDialog(severity(type), msg, explanation);
		}
		CWExceptionLogger.logMessage(msg + ": " + explanation); //$NON-NLS-1$
		return 0;
	}

	public static void LogToGlobalDebuggerConsole(String msg) {
		UICallback ui = s_uiCallback;
		if (ui != null) {
			ui.logToGlobalDebuggerConsole(msg);
		} else {
			CWExceptionLogger.logMessage(msg);
		}
	}

	/**
	 * Appends text to the console of the given title, which the UI creates on first use.
	 */
	public static void LogConsoleText(String consoleTitle, String text) {
		UICallback ui = s_uiCallback;
		if (ui == null) {
			CWExceptionLogger.logMessage(consoleTitle + ": " + text); //$NON-NLS-1$
			return;
		}
		ConsoleListeners consoles = ConsoleListeners.getInstance();
		if (!consoles.hasListener(consoleTitle)) {
			ui.createConsole(consoleTitle);
		}
		if (consoles.hasListener(consoleTitle)) {
			consoles.messageReceived(consoleTitle, text);
		} else {
			ui.logToGlobalDebuggerConsole(text);
		}
	}

	/**
	 * Tells the views that show data of the target that the data was flushed.
	 */
	public static void notifyTargetDataFlushed(Target target, String[] views) {
		UICallback ui = s_uiCallback;
		if (ui != null) {
			ui.notifyTargetDataFlushed(target, views);
		}
	}
}
