/*
 * Stand-in for the XPCOM Java binding's error mapping: a failed call becomes an XPCOMException, of the
 * class that the system property xpcom.exception.class names (slash-separated, as the application
 * registers it) when that class can be loaded and has a (long, String, Object) constructor.
 */
package org.mozilla.xpcom.standin;

import org.mozilla.xpcom.XPCOMException;

public class XPCOMErrors {

	public static XPCOMException exception(long code, String message, Object source) {
		String name = System.getProperty("xpcom.exception.class");
		if (name != null) {
			try {
				Class<?> c = Class.forName(name.replace('/', '.'));
				return (XPCOMException) c.getConstructor(long.class, String.class, Object.class).newInstance(code, message, source);
			} catch (Exception e) {
				// fall back to the plain exception
			}
		}
		return new XPCOMException(code, message, source);
	}

	public static XPCOMException failure(String message, Object source) {
		return exception(XPCOMException.NS_ERROR_FAILURE, message, source);
	}
}
