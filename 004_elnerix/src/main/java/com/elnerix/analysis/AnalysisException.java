package com.elnerix.analysis;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

/**
 * A failure of the analysis tools, described by a status.
 */
public class AnalysisException extends CoreException {

	private static final long serialVersionUID = 1L;

	public AnalysisException(IStatus status) {
		super(status);
	}
}
