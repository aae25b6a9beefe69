/*
 * Suspend operation for a debug group, with a hardware path and a per-target software path.
 * executeHardwareAssisted asks the engine to stop the whole group in one call, going through
 * executeOnGroup, which needs one launched core whose target is an engine-backed Target. The
 * software path just calls suspend on each platform debug target it is given.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.CWLaunchContext;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.CWProgressMonitor;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.system.model.DebugGroup;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreOperation;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugCore;

import cwdbg.ProgressMonitor;
import cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;

/**
 * Suspends the targets of the group, in hardware when the cores stop together there.
 */
public class MulticoreOperationSuspend extends MulticoreOperation {

	public MulticoreOperationSuspend() {
		super(CWMessages.StatusMulticoreSuspend, IMulticoreOperation.Type.Suspend);
	}

	@Override
	protected boolean canExecuteHardwareAssisted() {
		// The hardware stop is offered unconditionally; no test of the group or of its cores is
		// made at this point.
		return true;
	}

	@Override
	protected void executeHardwareAssisted() throws DebugException {
		executeOnGroup(EMulticoreOperationKind.MULTICORE_STOP);
	}

	@Override
	protected boolean canExecuteSoftwareBased(IDebugTarget target) {
		// Relies on the platform target's own check, so targets that are already suspended or
		// terminated are skipped.
		return target.canSuspend();
	}

	@Override
	protected void executeSoftwareBased(IDebugTarget target) throws DebugException {
		target.suspend();
	}

	/**
	 * Runs the operation in hardware on the group, through a target launched in its context.
	 */
	private void executeOnGroup(EMulticoreOperationKind kind) throws DebugException {
		DebugGroup group = getContext();
		// The loop stops at the first core whose target adapts to Target and makes exactly one
		// group call. When no core qualifies, the method ends without stopping anything and
		// without an error.
		for (ISystemDebugCore core : group.getContext().getLaunchCores()) {
			IDebugTarget debugTarget = core.getTarget();
			// Cores with no launched target give null here, and null fails the instanceof check,
			// so those cores are passed over.
			ICDITarget cdiTarget = debugTarget != null ? debugTarget.getAdapter(ICDITarget.class) : null;
			if (cdiTarget instanceof Target) {
				Target target = (Target) cdiTarget;
				// Progress goes to the chosen target's engine context, while the local side gets a
				// NullProgressMonitor and shows nothing.
				ProgressMonitor monitor = CWProgressMonitor.createProgressMonitorNotification(target.getCorbaContext(), new NullProgressMonitor());
				group.executeMulticoreOperation(kind, CWLaunchContext.createLaunchContext(target), monitor);
				return;
			}
		}
	}
}
