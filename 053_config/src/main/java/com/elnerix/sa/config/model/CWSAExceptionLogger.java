package com.elnerix.sa.config.model;

import com.elnerix.sa.config.Activator;

import java.util.LinkedList;
import java.util.List;

public class CWSAExceptionLogger
{
	/**
	 * Non-null only in test mode. Log then collects exceptions here instead of printing them and
	 * passing them to Activator.
	 */
	private static List<Throwable> testCollectExceptions = null;

	public static void log(Throwable exception)
	{
		if (testCollectExceptions==null)
		{
			exception.printStackTrace();
			Activator.log(exception);
		}
		else
		{
			testCollectExceptions.add(exception);
		}
	}
	
	public static void setTestMode(boolean b)
	{
		// Acts only when the requested mode differs from the current one, so enabling twice keeps
		// exceptions already collected.
		if (b != (testCollectExceptions != null))
		{
			if (b)
			{
				testCollectExceptions = new LinkedList<Throwable>();
			}
			else
			{
				testCollectExceptions = null;
			}
		}
	}	
	
	// should only be used for junit testing
	public static Throwable[] getExceptions()
	{
		assert(testCollectExceptions!=null);
		// With assertions disabled, a call outside test mode returns an empty array.
		if (testCollectExceptions==null) return new Throwable[]{};
		return testCollectExceptions.toArray(new Throwable[testCollectExceptions.size()]);
	}
	/**
	 * Check a condition and log an exception (java.lang.AssertionError) if it is not true.
	 * @param cond the condition to test
	 * @param description a string describing the test e.g. "value 'myvalue' should be null"
	 */
	public static void logAssert(boolean cond, String description)
	{
		if(!cond)
		{
			final String msg = "Assertion failed: " + description;
			final AssertionError failure = new AssertionError(msg);
			log(failure);
		}
	}
}
