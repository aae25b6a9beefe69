package com.elnerix.analysis;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utility class to write log messages and exceptions to
 * a console area and/or a file
 * 
 */
public class PluginLog {

	/**
	 * One console shared by the whole plugin, created when the class loads.
	 */
	private static AnalysisConsole console = new AnalysisConsole(
			"Analysis Plugin");

	/**
	 * Debug levels; debug messages at or below the current debug level
	 * are shown on the console
	 */
	public static int DEBUG_LEV1 = 1;
	public static int DEBUG_LEV2 = 2;
	public static int DEBUG_LEV3 = 3;
	public static int DEBUG_LEV4 = 4;
	public static int DEBUG_LEV5 = 5;

	/**
	 * With the default 0, no debug message at levels 1 to 5 reaches the console. The file still
	 * receives all of them while redirecting.
	 */
	private static int debugLevel = 0;
	private static String logFilename = null;
	private static FileWriter logFileWriter = null;
	/**
	 * Time stamps carry only the time of day.
	 */
	private static SimpleDateFormat formatter = new SimpleDateFormat(
			"hh:mm:ss");
	private static String nl = System.getProperty("line.separator");
	
	/**
	 * setDebugLevel - select the level of reporting for debug logs
	 * @param level 
	 */
	public static void setDebugLevel(int level) {
		debugLevel = level;
	}
	
	/**
	 * redirectToFile - redirect all log output to the given file
	 * 
	 * @param filename to redirect to
	 * @throws IOException
	 */
	public static void redirectToFile(String filename) throws IOException {
		// Any earlier writer is closed before being replaced. The new file is opened in append
		// mode, so existing content is kept.
		if (logFileWriter != null) {
			try {
				logFileWriter.close();
			} catch (IOException ex) {
			}
		}
		logFilename = filename;
		logFileWriter = new FileWriter(filename, true);
	}
	
	/**
	 * return true if logs are redirected to a file, false otherwise
	 * 
	 * @return true if redirecting, false otherwise
	 */
	public static boolean isRedirectingToFile() {
		// Redirection state depends only on the writer, not on logFilename.
		return (logFileWriter != null ? true : false);
	}
	
	/**
	 * getLogFilename returns the filename that the redirecting is dumping
	 * output to
	 * 
	 * @return log filename
	 */
	public static String getLogFilename() {
		return logFilename;
	}
	/**
	 * cancelFileRedirection - stop redirection of logs to disk
	 */
	public static void cancelFileRedirection() {
		if (logFileWriter != null) {
			try {
				logFileWriter.close();
			} catch (IOException ex) {
			}
		}
		// After cancelling, the name is "" rather than null.
		logFilename = "";
		logFileWriter = null;
	}

	/**
	 * Log Information message
	 * 
	 * @param msg
	 */
	public static void outputInfo(String msg) {
		console.outputInfo(msg);
		if (logFileWriter != null) {
			try {
				String dateString = formatter.format(new Date());
				logFileWriter.write("INFO " + dateString + " "
						+ Thread.currentThread().getName() + ": " + msg + nl);
				// Each line is flushed at once so the file stays current even if the process ends
				// abruptly.
				logFileWriter.flush();
			} catch (IOException exc) {
				System.err.println("Error writing to the log file");
			}
		}

	}
	
	/**
	 * Log Warning message
	 * 
	 * @param msg
	 */
	public static void outputWarning(String msg) {
		console.outputWarning(msg);
		if (logFileWriter != null) {
			try {
				String dateString = formatter.format(new Date());
				logFileWriter.write("WARNING " + dateString + " "
						+ Thread.currentThread().getName() + ": " + msg + nl);
				logFileWriter.flush();
			} catch (IOException exc) {
				System.err.println("Error writing to the log file");
			}
		}
	}

	/**
	 * Log error message
	 * 
	 * @param msg
	 */
	public static void outputError(String msg) {
		console.outputError(msg);
		if (logFileWriter != null) {
			try {
				String dateString = formatter.format(new Date());
				logFileWriter.write("ERROR " + dateString + " "
						+ Thread.currentThread().getName() + ": " 
						+ msg + nl);
				logFileWriter.flush();
			} catch (IOException exc) {
				System.err.println("Error writing to the log file");
			}
		}
	}

	/**
	 * Log debug message
	 * 
	 * @param msg
	 * @param level debug level of the message
	 */
	public static void outputDebug(String msg, int level) {
		// The level filter applies to the console only. The file gets every debug message.
		if (level <= debugLevel) console.outputDebug(msg);
		if (logFileWriter != null) {
			try {
				String dateString = formatter.format(new Date());
				logFileWriter.write("DEBUG " + dateString + " "
						+ Thread.currentThread().getName() + ": " 
						+ msg + nl);
				logFileWriter.flush();
			} catch (IOException exc) {
				System.err.println("Error writing to the log file");
			}
		}
	}
	
	/**
	 * Util to log an exception
	 * 
	 * @param tr
	 */
	public static void printStackTrace(Throwable tr) {
		console.outputError(tr.toString());
		console.outputError(tr.getMessage());
		if (logFileWriter != null) {
			// The auto-flushing PrintWriter is left unclosed, since closing it would also close
			// the shared logFileWriter.
			tr.printStackTrace(new PrintWriter(logFileWriter, true));
		} else {
			tr.printStackTrace(System.err);
		}
	}
}
