/*
 * Collects error reports in a list through overloaded log methods, each building an Eclipse Status
 * whose severity is either WARNING or ERROR. The logError, logWarning and logFatalError helpers
 * only pick the severity and forward to one of the two log variants. A later call to report()
 * hands every collected status to the StatusManager. Nothing removes entries from the list, so
 * calling report() again shows the same reports a second time.
 */
package com.elnerix.core.ide.cwprojectImporter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Simple error reporting visualization by using Status Manager.
 * 
 * @see <code>StatusManager</code>, <code>AbstractStatusHandler</code>
 */
public class ErrorReporter {

	/** SEVERITY constants **/
	
	public static int WARNING;
	public static int ERROR;
	public static int FATAL_ERROR;
	
	static {
		WARNING = 0;
		// ERROR and FATAL_ERROR share the value 1, so a fatal error is stored and shown exactly
		// like an ordinary error.
		ERROR = FATAL_ERROR = 1; 
	}
	/**
	 * Stack of <code>ErrorReport</code> objects to be reported to user.
	 */
	LinkedList<ErrorReport> m_errorReports = new LinkedList<ErrorReport>();
	
	/** Logging methods **/
	/** Short description only **/
	public void log(int severity, String shortDescription) {
		ErrorReport errorReport = new ErrorReport(); 
		errorReport.description = shortDescription;
		errorReport.level = severity;
		// Any severity other than WARNING (0) maps to IStatus.ERROR; for example, FATAL_ERROR (1)
		// gives IStatus.ERROR.
		errorReport.status = new Status(
				severity == WARNING ? IStatus.WARNING : IStatus.ERROR, 
		        "com.elnerix.core.ide.cwprojectImporter", // plugin ID 
		        shortDescription);
		this.m_errorReports.add(errorReport);
	}
	
	public void logError(Exception ex) { this.log(ERROR, ex); }
	public void logError(String shortDescription, Exception ex) {
		this.log(ERROR, shortDescription, ex);
	}
	public void logError(String shortDescription) {
		this.log(ERROR, shortDescription);
	}

	public void logWarning(Exception ex) { this.log(WARNING, ex); }
	public void logWarning(String shortDescription) {
		this.log(WARNING, shortDescription);
	}
	public void logWarning(String shortDescription, Exception ex) {
		this.log(WARNING, shortDescription, ex);
	}

	public void logFatalError(Exception ex) { this.log(FATAL_ERROR, ex); }
	public void logFatalError(String shortDescription) {
		this.log(FATAL_ERROR, shortDescription);
	}
	public void logFatalError(String shortDescription, Exception ex) {
		this.log(FATAL_ERROR, shortDescription, ex);
	}

	/** Full description based on Java Exception **/
	public void log(int severity, Exception ex) {
		// The exception's localized message becomes the short description, so ex must not be null.
		this.log(severity, ex.getLocalizedMessage(), ex);
	}
	
	/** Log both short and long description **/
	public void log(int severity, String shortDescription, Exception ex) {
		ErrorReport errorReport = new ErrorReport(); 
		errorReport.description = shortDescription;
		StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // The full stack trace is captured as text into longDescription, while the Status below
        // also carries the exception itself.
        ex.printStackTrace(printWriter);
		errorReport.longDescription = stringWriter.toString();
		errorReport.level = severity;
		
		errorReport.status = new Status(
				severity == WARNING ? IStatus.WARNING : IStatus.ERROR, 
		        "com.elnerix.core.ide.cwprojectImporter", // plugin ID 
		        shortDescription, 
		        ex);
		
		this.m_errorReports.add(errorReport);
	}
	
	/**
	 * Reports all collected errors to user.
	 */
	public void report() {
		if (this.m_errorReports.size() > 0)  {
			Iterator it =  this.m_errorReports.iterator();
			while (it.hasNext()) {
				ErrorReport errorReport = (ErrorReport) it.next();
				
				// Every report is logged and shown, but BLOCK is added only for the last one,
				// where it.hasNext() is false; with three reports, only the third blocks.
				StatusManager.getManager().handle(errorReport.status, 
						StatusManager.LOG 
						| (it.hasNext() ? 
								StatusManager.SHOW : (StatusManager.SHOW | StatusManager.BLOCK))); 
			}
		}
	}
	
	/**
	 * Helper class representing error report. 
	 */
	static class ErrorReport {
		/**
		 * Reports start at WARNING level until a log method sets the level.
		 */
		int level = WARNING;
		String description = null;
		String longDescription = null;
		Status status = null;
	}
}
