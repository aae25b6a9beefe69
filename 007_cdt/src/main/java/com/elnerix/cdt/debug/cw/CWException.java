package com.elnerix.cdt.debug.cw;

/**
 * A failure of the debugger core that carries a message for the user.
 */
public class CWException extends Exception {
	private static final long serialVersionUID = 1L;

	public CWException(String message) {
		super(message);
	}
}
