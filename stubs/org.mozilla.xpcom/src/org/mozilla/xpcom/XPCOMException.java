/* Stand-in for the XPCOM Java binding (org.mozilla.xpcom): the exception that carries an XPCOM result code. */
package org.mozilla.xpcom;

public class XPCOMException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public static final long NS_ERROR_FAILURE = 0x80004005L;
	public static final long NS_ERROR_NOT_IMPLEMENTED = 0x80004001L;
	public static final long NS_NOINTERFACE = 0x80004002L;
	public static final long NS_ERROR_INVALID_ARG = 0x80070057L;
	public static final long NS_ERROR_FACTORY_NOT_REGISTERED = 0x80040154L;

	/** The XPCOM result code. */
	public long errorcode;

	/** The object whose call failed, if known. */
	public Object source;

	public XPCOMException() {
		this(NS_ERROR_FAILURE, null, null);
	}

	public XPCOMException(String message) {
		this(NS_ERROR_FAILURE, message, null);
	}

	public XPCOMException(long errorcode) {
		this(errorcode, null, null);
	}

	public XPCOMException(String message, Object source) {
		this(NS_ERROR_FAILURE, message, source);
	}

	public XPCOMException(String message, Throwable cause) {
		this(NS_ERROR_FAILURE, message, null);
		initCause(cause);
	}

	public XPCOMException(long errorcode, String message) {
		this(errorcode, message, null);
	}

	public XPCOMException(long errorcode, String message, Object source) {
		super((message != null ? message + " " : "") + "(0x" + Long.toHexString(errorcode) + ")");
		this.errorcode = errorcode;
		this.source = source;
	}
}
