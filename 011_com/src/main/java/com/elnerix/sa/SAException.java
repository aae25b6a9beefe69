package com.elnerix.sa;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

/**
 * A failure of the software analysis core, described by its status.
 */
public class SAException extends CoreException {

	private static final long serialVersionUID = 1L;

	public SAException(IStatus status) {
		super(status);
	}
}
