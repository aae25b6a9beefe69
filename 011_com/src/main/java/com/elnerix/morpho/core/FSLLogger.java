package com.elnerix.morpho.core;

/**
 * JNI wrapper of the native logger library (core.loggerlib), which MorphoXPCOMPlugin loads
 * before calling these.
 */
public class FSLLogger {

	/**
	 * The logger configuration file: the Java (log4j) one if forJava, else the C++ (log4cxx) one.
	 */
	public static native String getLoggerConfigFile(boolean forJava);

	/** Configures the C++ loggers from the given file. */
	public static native void initialize(String configFile);
}
