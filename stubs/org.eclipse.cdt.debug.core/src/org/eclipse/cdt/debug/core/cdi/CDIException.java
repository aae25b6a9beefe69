/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi;

public class CDIException extends Exception {
	private static final long serialVersionUID = 1L;
	private final String details;

	public CDIException() {
		this(null, null);
	}

	public CDIException(String message) {
		this(message, null);
	}

	public CDIException(String message, String details) {
		super(message);
		this.details = details;
	}

	public String getDetailMessage() {
		return details;
	}
}
