package com.elnerix.morpho.core;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StringUtils {

	/** The stack trace of thr as printed by printStackTrace. */
	public static String getStackTrace(Throwable thr) {
		StringWriter w = new StringWriter();
		thr.printStackTrace(new PrintWriter(w));
		return w.toString();
	}
}
