package com.elnerix.debug.scripting;

/**
 * A scripting call failed; the message says why.
 */
public class ScriptingException extends Exception {
	private static final long serialVersionUID = 1L;

	public ScriptingException(String message) {
		super(message);
	}

	public ScriptingException(String message, Throwable cause) {
		super(message, cause);
	}
}
