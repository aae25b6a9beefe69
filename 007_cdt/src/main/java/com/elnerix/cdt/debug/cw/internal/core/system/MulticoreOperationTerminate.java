/*
 * Terminates the debug targets of a group through the inherited software-based path, casting each
 * target to CDebugTarget and terminating it if it reports that it can be; the hardware-assisted
 * path stays off because canExecuteHardwareAssisted is not overridden.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreOperation;

import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;

public class MulticoreOperationTerminate extends MulticoreOperation {

	public MulticoreOperationTerminate() {
		super(CWMessages.StatusMulticoreTerminate, IMulticoreOperation.Type.Terminate);
	}

	@Override
	protected boolean canExecuteSoftwareBased(IDebugTarget target) {
		return ((CDebugTarget)target).canTerminate();
	}

	@Override
	protected void executeSoftwareBased(IDebugTarget target)
			throws DebugException {
		((CDebugTarget)target).terminate();
	}
}
