/*
 * Step-into operation for a debug group, done only in software, one target at a time. It steps by
 * source line by default, or by machine instruction after setInstructionStepMode(true). The mode
 * is kept on the instance and holds for every later execution until it is set again.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreOperation;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;

/**
 * Steps into one line (or one instruction) in the suspended threads of the group's targets.
 */
public class MulticoreOperationStepInto extends MulticoreOperation {
	private boolean instructionStepMode = false;

	public MulticoreOperationStepInto() {
		super(CWMessages.StatusMulticoreStepInto, IMulticoreOperation.Type.StepInto);
	}

	public void setInstructionStepMode(boolean instructionStepMode) {
		this.instructionStepMode = instructionStepMode;
	}

	@Override
	protected boolean canExecuteSoftwareBased(IDebugTarget target) {
		// Demanding the CDI adapter here lets executeSoftwareBased use getAdapter without a null
		// check when it runs after this test.
		return target.isSuspended() && target.getAdapter(ICDITarget.class) != null;
	}

	@Override
	protected void executeSoftwareBased(IDebugTarget target) throws DebugException {
		ICDITarget cdiTarget = target.getAdapter(ICDITarget.class);
		try {
			// Only the first suspended thread in getThreads order is stepped, because the return
			// ends the loop; other suspended threads stay where they are. If no thread is
			// suspended, the call does nothing.
			for (ICDIThread thread : cdiTarget.getThreads()) {
				if (thread.isSuspended()) {
					if (instructionStepMode) {
						thread.stepIntoInstruction();
					} else {
						thread.stepInto();
					}
					return;
				}
			}
		} catch (CDIException e) {
			// A CDI failure is rethrown as an ERROR DebugException that carries this plugin's id,
			// the original message and the cause.
			throw new DebugException(new Status(IStatus.ERROR, com.elnerix.cdt.debug.cw.core.CWPlugin.getPluginId(),
					e.getMessage(), e));
		}
	}
}
