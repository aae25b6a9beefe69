package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.CWPlugin;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.runtime.Platform;

/**
 * A trace category of the debugger plug-in: enabled by its debug option (for example
 * com.elnerix.core.debugger.cdt/debug/trace/connect=true in the .options file given with -debug),
 * it prints each entry with the calling method to standard output.
 */
public class CWTrace {

	/** The connection to the debugger engine. */
	public static final CWTrace connect = new CWTrace("/debug/trace/connect", "CONNECT"); //$NON-NLS-1$ //$NON-NLS-2$

	private final String m_option;
	private final String m_category;

	/**
	 * @param option the debug option below the plug-in id, e.g. "/debug/trace/cwcorba"
	 * @param category the name printed with each entry
	 */
	public CWTrace(String option, String category) {
		m_option = option;
		m_category = category;
	}

	public boolean getLoggingEnabled() {
		return Boolean.parseBoolean(Platform.getDebugOption(CWPlugin.getPluginId() + m_option));
	}

	/** Logs the calling method. */
	public void log() {
		if (getLoggingEnabled())
			print(caller(2), null, null);
	}

	/** Logs the calling method with a message, or with the object it runs on. */
	public void log(Object objOrMessage) {
		if (getLoggingEnabled()) {
			if (objOrMessage instanceof String)
				print(caller(2), null, (String)objOrMessage);
			else
				print(caller(2), objOrMessage, null);
		}
	}

	/** Logs the calling method, the object it runs on and a message. */
	public void log(Object obj, String message) {
		if (getLoggingEnabled())
			print(caller(2), obj, message);
	}

	/**
	 * Logs the method <code>depth</code> frames above this call (1 is the direct caller).
	 */
	public void logCaller(Object obj, int depth) {
		if (getLoggingEnabled())
			print(caller(depth + 1), obj, null);
	}

	public void logCallerMsg(Object obj, String message, int depth) {
		if (getLoggingEnabled())
			print(caller(depth + 1), obj, message);
	}

	private static StackTraceElement caller(int depth) {
		StackTraceElement[] stack = new Throwable().getStackTrace();
		return depth < stack.length ? stack[depth] : null;
	}

	private void print(StackTraceElement where, Object obj, String message) {
		StringBuilder line = new StringBuilder();
		line.append('[').append(m_category).append("] "); //$NON-NLS-1$
		line.append(new SimpleDateFormat("HH:mm:ss.SSS").format(new Date())); //$NON-NLS-1$
		line.append(" [").append(Thread.currentThread().getName()).append("] "); //$NON-NLS-1$ //$NON-NLS-2$
		if (where != null)
			line.append(where.getClassName()).append('.').append(where.getMethodName());
		if (obj != null)
			line.append(" (").append(obj.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(obj))).append(')'); //$NON-NLS-1$
		if (message != null)
			line.append(": ").append(message); //$NON-NLS-1$
		System.out.println(line);
	}
}
