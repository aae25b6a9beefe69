package org.mozilla.interfaces;

public interface IcwXPLogger extends nsISupports {
	public static final String ICWXPLOGGER_IID = "{7c065140-65be-46d9-84c7-9333a4fc4b56}";

	/**
	 * Levels rise with severity, from trace (1) to error (5).
	 */
	public static final int logLevelTrace = 1;

	public static final int logLevelDebug = 2;

	public static final int logLevelInfo = 3;

	public static final int logLevelWarning = 4;

	public static final int logLevelError = 5;

	/**
	 * Disabled (10) lies above every message level.
	 */
	public static final int logLevelDisabled = 10;

	public String getLoggerID();

	public void setLoggerID(String arg);

	/**
	 * Current threshold, one of the logLevel constants.
	 */
	public int getLogLevel();

	/**
	 * Logs a message to the log for the given logger ID, if log is enabled.
	 * @param nLevel	The severity of the message. See the logLevel constants.
	 * @param pszMsg	The message to log.
	 */
	public void log(int nLevel, String pszMsg);

	/**
	 * Returns whether logging is enabled for the given level.
	 * 
	 * @param nLevel	The logging level. One of the logLevel constants.
	 * @return		True if the log accepts messages with the given nLevel.
	 */
	public boolean logEnabled(int nLevel);
}
