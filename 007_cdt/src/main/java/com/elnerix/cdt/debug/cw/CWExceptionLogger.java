package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.CWPlugin;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;

/**
 * Routes caught throwables to the Eclipse error log, or only collects them while test mode is on.
 */
public class CWExceptionLogger {

	private static List<Throwable> testCollectExceptions = null;

	/**
	 * Controls whether CWExceptionLogger logs exceptions to the Eclipse error log 
	 * for real usage, or it simply collects them (in case of test mode). Example:

	 * 		CWExceptionLogger.setTestMode(true);
	 *		... call code that should not generate an exception here ...
	 *		int errorCount = CWExceptionLogger.getExceptions().length;
	 * 		CWExceptionLogger.setTestMode(false);
	 *			
	 * @param testMode Set this to false to allow error conditions in CodeWarrior's Eclipse UI
	 *  integration code to be logged to the Eclipse error log. If set to true, exceptions are
	 *  not logged to the Eclipse error log; rather, they are just collected in a list through
	 *  the CWExceptionLogger.log method. In this case, use CWExceptionLogger.getExceptions()
	 *  to retrieve it.
	 */   
	public static void setTestMode(boolean testMode) {
		// Acts only when the mode actually changes, so turning test mode on twice keeps the
		// exceptions already collected.
		if(testMode != (testCollectExceptions != null))
		{
			if(testMode)
				testCollectExceptions = new LinkedList<Throwable>();
			else
				testCollectExceptions = null;
		}
	}

	// for checking 0 error count in tests
	public static Throwable[] getExceptions(){
		assert testCollectExceptions != null;

		// Outside test mode, with assertions disabled, this yields an empty array.
		if(testCollectExceptions == null)
			return new Throwable[0];

		return testCollectExceptions.toArray(new Throwable[testCollectExceptions.size()]); 
	}
	
	/**
	 * Use this to report exceptions you catch in the UI integration
	 * code instead of just printing them out. It prints the stack trace
	 * and logs them into the Eclipse error log; in test mode, they are
	 * only collected.
	 */
	public static void log(Throwable e) {
		if(testCollectExceptions == null)
		{
			e.printStackTrace();
			logException(e);
		}
		else
			testCollectExceptions.add(e);
	}
	
	/**
	 * If assertion is false, logs a new AssertionError with the specified ad-hoc message.
	 */
	public static void logAssert(boolean assertion, String description) {
		if(!assertion)
		{
			AssertionError as = new AssertionError("Assertion failed: " + description);
			log(as);
		}
	}
	
	/*
	 * Logs a simple message to the Eclipse error log.
	 */
	public static void logMessage(String message) {
		DebugPlugin.log(new Status(IStatus.INFO, CWPlugin.getPluginId(), IStatus.OK,
				message, null));
	}

	/*
	 * Logs a warning message to the Eclipse error log.
	 */
	public static void logWarning(String message) {
		DebugPlugin.log(new Status(IStatus.WARNING, CWPlugin.getPluginId(), IStatus.OK,
				message, null));
	}

	private static void logException(Throwable t) {
		// Every exception is reported as ERROR with code 120 and the same fixed message. The
		// throwable is attached for its stack trace.
		IStatus status = new Status(IStatus.ERROR, CWPlugin.getPluginId(), 120, "Error logged from CodeWarrior debugger core:", t);
		DebugPlugin.log(status);
	}
}
