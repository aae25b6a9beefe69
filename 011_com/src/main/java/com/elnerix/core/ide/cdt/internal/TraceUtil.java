/*
 * Writes prefixed debug messages to a stream, but only while a public static flag is on; the
 * one-argument form writes to standard output.
 */
package com.elnerix.core.ide.cdt.internal;

import java.io.PrintStream;

public class TraceUtil {
	public static String PREFIX_MWFE_ERROR_PARSERS = "[MWFE] ";
	/**
	 * Starts false, so nothing prints until code sets this to true.
	 */
	public static boolean DEBUG_MWFE_ERROR_PARSERS = false;
    
	public static void debugMwfeErrorParser(PrintStream s, String msg) {
	    if( DEBUG_MWFE_ERROR_PARSERS ) {
	        s.println( PREFIX_MWFE_ERROR_PARSERS + msg );
	    }
	}
	
	public static void debugMwfeErrorParser(String msg) {
		debugMwfeErrorParser( System.out, msg );
	}
}
