package com.elnerix.cdt.debug.cw;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;

// Routines in support of tracing code execution

public class TraceUtils {

	/**
	 * Gives the short class name plus the identity hash in hex, for example "Target@1b6d3586". A
	 * name ending in '.' is kept whole by the length guard.
	 */
	public static String toString (Object obj) {
		if (obj == null)
			return "null"; //$NON-NLS-1$
		String name = obj.getClass().getName();
		int n = name.lastIndexOf('.');
		if (n >= 0 && n + 1 < name.length())
			name = name.substring(n + 1);
		String id = Integer.toHexString(System.identityHashCode(obj));
		return name + '@' + id;
	}

	public static String getStackCrawl() {

		final StringBuffer strbuf = new StringBuffer(1000);

		final Thread thread = Thread.currentThread();
		final Formatter format = new Formatter();
		format.format("Thread [%d, %s], t=%s\n", //$NON-NLS-1$
						thread.getId(), thread.getName(), getCurrentTime());

		strbuf.append(format.toString()); // ugly but effective :-)

		// Frames up to and including this method are skipped, so the output starts at the caller.
		// The match is on the method's text, so renaming the method prints no frames.
		boolean doneFiltering = false; // used to filter the top-most stack frames

		// output the stack frames below the frame of this method
		StackTraceElement[] frames = Thread.currentThread().getStackTrace();
		for (StackTraceElement frame : frames) {
			if (doneFiltering)
				strbuf.append("   " + frame.toString() + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
			else if (frame.toString().contains("TraceUtils.getStackCrawl(")) //$NON-NLS-1$
																			// for
																			// filtering
				doneFiltering = true;
		}

		return strbuf.toString();
	}


	public static String getCurrentTime() {
		Date date = Calendar.getInstance().getTime();
		// "kk" is the 1-24 hour field, so times just after midnight print with hour 24.
		final SimpleDateFormat format = new SimpleDateFormat ("kk.mm.ss.SSS"); //$NON-NLS-1$
		final StringBuffer buf = new StringBuffer();
		final FieldPosition fpos = new FieldPosition(0);
		return format.format(date, buf, fpos).toString();
	}



}
