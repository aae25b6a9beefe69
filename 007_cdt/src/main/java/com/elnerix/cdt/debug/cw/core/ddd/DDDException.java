package com.elnerix.cdt.debug.cw.core.ddd;

/**
 * A failure of the debug database: its native library did not load, or a native query found no
 * such key or could not read the value in the form asked for. The native side throws it with a
 * message.
 */
public class DDDException extends Exception {

	private static final long serialVersionUID = 1L;

	public DDDException(String message) {
		super(message);
	}

	public DDDException(String message, Throwable cause) {
		super(message, cause);
	}
}
