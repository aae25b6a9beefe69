/*
 * Holds XPCOM result-code constants and helpers that print an `IcwError` and each error in its
 * caused-by chain to a stream.
 */
package com.elnerix.morpho.core;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.mozilla.interfaces.IcwError;
import org.mozilla.interfaces.IcwErrorInfo;
import org.mozilla.interfaces.nsISupports;

public class FSLError
{
	public static final long NS_OK = 0;
	public static final long NS_ERROR_BASE = 0xc1f30000L;
	public static final long NS_ERROR_FAILURE = 0x80004005L;
	public static final long NS_NOINTERFACE = 0x80004002L;

	///////////////////////////////////////
	//xpcom error
	///////////////////////////////////////
	static void printError(PrintStream out, IcwError err)
	{
		if (err == null)
			return;
		out.print("Message:  ");
		// For each link, prints the message, then the code in hex (for example `0x80004005` prints
		// as `res: 0x80004005`) unless it equals `NS_ERROR_BASE`. It then prints the location if
		// it is non-empty and the time if it is non-zero.
		do
		{
			String str = err.getMessage();
			out.println(str);
			long code = err.getErrorCode();
			if (code != NS_ERROR_BASE)
				out.println("     res: 0x" + Long.toHexString(code));
			String loc = err.getLocation();
			if (loc.length() > 0)
				out.println("      at: " + loc);
			long time = err.getTime();
			if (time != 0)
			{
				// The time is read as milliseconds since the epoch, as `Date(long)` expects.
				Date date = new Date(time);
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy  HH:mm:ss");
				out.println("      on: " + sdf.format(date));
			}

			IcwError cberr = err.getCausedBy();
			if (cberr != null)
				out.print("  Caused By:  ");
			err = cberr;
		}
		while (err != null);
		out.flush();
	}
	/**
	 * Returns null when the object does not answer `IcwErrorInfo`. Otherwise it prints the error
	 * and returns it, which may be null.
	 */
	public static IcwError printError(PrintStream out, nsISupports obj)
	{
		IcwErrorInfo errorInfo = (IcwErrorInfo) obj.queryInterface("{1b859a66-4314-4bac-a571-909475534935}");
		if (errorInfo == null)
			return null;
		IcwError err = errorInfo.getError();
		if (err != null)
			printError(out, err);
		return err;
	}
}
