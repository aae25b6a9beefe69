/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.cdtvariables;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

public class CdtVariableException extends CoreException {
	private static final long serialVersionUID = 1L;

	public CdtVariableException(ICdtVariableStatus status) {
		super(status);
	}

	protected CdtVariableException(IStatus status) {
		super(status);
	}

	public ICdtVariableStatus[] getVariableStatuses() {
		// A multi-status gives an empty array in this stub, where CDT returns the variable
		// statuses of its children.
		IStatus s = getStatus();
		if (s instanceof ICdtVariableStatus)
			return new ICdtVariableStatus[] { (ICdtVariableStatus) s };
		return new ICdtVariableStatus[0];
	}
}
