/*
 * Extends the XPCOM Java exception so that an error raised from a native object can carry that
 * object's detailed error chain. `register` puts this class's slash-separated name in the
 * `xpcom.exception.class` system property. Each constructor that takes a source runs
 * `checkForExtendedErrorInfo`, which asks the source for `IcwErrorInfo` and keeps the resulting
 * `IcwError`. `printStackTrace` and `__str__` then render that chain through
 * `FSLError.printError`. A per-thread counter stops the lookup from nesting when the query itself
 * raises another instance of this exception.
 */
package com.elnerix.morpho.core;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.mozilla.interfaces.IcwError;
import org.mozilla.interfaces.IcwErrorInfo;
import org.mozilla.interfaces.nsISupports;
import org.mozilla.xpcom.XPCOMException;

public class CWException extends XPCOMException
{
	private static final long serialVersionUID = 1L;

	////////////////////////////////////////////////////////////////////////////////////////
	// static
	////////////////////////////////////////////////////////////////////////////////////////
	public static void register()
	{
		String name = CWException.class.getName();
		
		// The property value uses slashes instead of dots, e.g.
		// "com/elnerix/morpho/core/CWException".
		name = name.replaceAll("\\.", "/");
		System.setProperty("xpcom.exception.class", name);
	}

	////////////////////////////////////////////////////////////////////////////////////////
	// cstruct
	////////////////////////////////////////////////////////////////////////////////////////
	public CWException()
	{
		super();
	}
	public CWException(String message)
	{
		super(message);
	}
	public CWException(long errorcode)
	{
		super(errorcode);
	}
	public CWException(String message, Object source)
	{
		super(message, source);
		checkForExtendedErrorInfo();
	}

	@Deprecated
	public CWException(String message, Throwable causedBy, nsISupports causeObj)
	{
		super(message, causedBy);
	}
	public CWException(long errorcode, String message)
	{
		super(errorcode, message);
	}
	public CWException(long errorcode, String message, Object source)
	{
		super(errorcode, message, source);
		checkForExtendedErrorInfo();
	}
	
	/* per-thread guard against re-entering the error lookup
	 * 
	 */
	static class RecursionHolder {
		int level = 0;
	}
	static ThreadLocal<RecursionHolder> fRecursion = new ThreadLocal<RecursionHolder>();
	
	private void checkForExtendedErrorInfo()
	{
		// Only an `nsISupports` source can be queried, so any other source leaves both `mError`
		// and `mExtraErrorMsg` null.
		if (source == null || !( source instanceof nsISupports))
			return;
		// A no-interface error does not query the source; a fixed explanation is stored instead.
		if (errorcode == FSLError.NS_NOINTERFACE)
		{
			mExtraErrorMsg = "Object does not support the requested interface.";
			return;
		}
		RecursionHolder l = fRecursion.get();
		if (l == null) {
			l = new RecursionHolder();
			fRecursion.set(l);
		}
		// A positive level means this thread is already inside a lookup, for example when
		// `queryInterface` below throws another instance whose constructor ends up here. The
		// nested exception only records a note, so the lookup is never re-entered.
		if (l.level > 0) {
			mExtraErrorMsg = "Source possibly finalized.";
			return;
		}
		l.level++;
		// check if its ICWErrorInfo compatible
		nsISupports s = (nsISupports)source;
		// Every throwable is caught, which makes sure the level is always decremented afterwards.
		// The throwable's message becomes the extra message.
		try {
			IcwErrorInfo errorInfo = (IcwErrorInfo)s.queryInterface("{1b859a66-4314-4bac-a571-909475534935}");
			if (errorInfo != null) {
				mError = errorInfo.getError();
			}
		} catch (Throwable thr) {
			mExtraErrorMsg = thr.getMessage();
		}
		l.level--;
	}

	////////////////////////////////////////////////////////////////////////////////////////
	// interfaces
	////////////////////////////////////////////////////////////////////////////////////////
	public IcwError getError()
	{
		// Retries the lookup on demand while no error has been found, so a later call can still
		// fill `mError`.
		if (mError == null)
			checkForExtendedErrorInfo(); 
		return mError;
	}
	public String getExtraErrorMsg()
	{
		return mExtraErrorMsg;
	}
	public void printStackTrace(PrintStream stream)
	{
		super.printStackTrace(stream);
		if (mError != null)
		{
			stream.print("Errors...");
			FSLError.printError(stream, mError);
		}
	}
	/**
	 * Prefers the error chain over the stack trace and encodes the text as UTF-8. If that charset
	 * is rejected, it falls back to `toString()`.
	 */
	public String __str__()
	{
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		PrintStream p;
		try
		{
			p = new PrintStream(outputStream, false, "UTF8");
			if (mError != null)
				FSLError.printError(p, mError);
			else
				printStackTrace(p);
			p.close();
			return outputStream.toString("UTF8");
		}
		catch (UnsupportedEncodingException e)
		{
			return toString();
		}
	}
	////////////////////////////////////////////////////////////////////////////////////////
	// attributes
	////////////////////////////////////////////////////////////////////////////////////////
	private transient IcwError mError;
	private String mExtraErrorMsg;
}
