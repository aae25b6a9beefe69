package com.elnerix.sa.util;

/**
 * A configuration attribute that was asked for is not in the configuration, or is not of the
 * asked type. The message names the class and method that looked it up.
 */
public class AttrNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AttrNotFoundException(String className, String methodName, String message, Throwable cause) {
		super(className + "." + methodName + ": " + message);
		if (cause != null)
			initCause(cause);
	}
}
