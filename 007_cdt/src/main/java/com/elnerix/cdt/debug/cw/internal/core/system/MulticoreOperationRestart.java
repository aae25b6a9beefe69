/*
 * Restarts every terminable debug target of a debug group in two passes: all targets are
 * terminated first, each one flagged as a multicore restart and reported to the multicore manager,
 * and only then is each terminated target told to stop at main and rerun its launch phase. The
 * overridden run does not use the inherited hardware-assisted or per-target hooks, so those hooks
 * are never reached from here.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreOperation;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;

/**
 * Multicore restart operation.
 */
public class MulticoreOperationRestart extends MulticoreOperation {

	public MulticoreOperationRestart() {
		super(CWMessages.StatusMulticoreRestart, IMulticoreOperation.Type.Restart);
	}
	
	@Override
	protected boolean canExecuteSoftwareBased(IDebugTarget target) {
		assert(false);
		return false;
	}

	@Override
	protected void executeSoftwareBased(IDebugTarget target)
			throws DebugException {
		assert(false);
		return;
	}

	@Override
	public MultiStatus run() {
		MultiStatus status = new MultiStatus(CWPlugin.getPluginId(), 5012, getKey(), null);
		ArrayList<IDebugTarget> targets = new ArrayList<IDebugTarget>();
		getTargets(getContext().getContext(), getContext().getGroup(), targets);
		// With no targets the manager is not notified and an empty status is returned.
		if (targets.size() == 0) {
			return status;
		}
		MulticoreManager.getDefault().notifyMulticoreOperationIssued(this);
		List<CDebugTarget> cTargets = new ArrayList<CDebugTarget>();
		for (IDebugTarget target: targets) {
			try {
				// Each target is cast to CDebugTarget; only targets that can terminate are
				// collected for the restart pass.
				CDebugTarget cTarget = (CDebugTarget) target;
				if (cTarget.canTerminate()) {
					cTargets.add(cTarget);
					Target cdiTarget = (Target)cTarget.getCDITarget();
					if (cdiTarget != null) {
						cdiTarget.terminateSiblings();
						cdiTarget.setMulticoreRestart();
					}
					cTarget.terminate();
					MulticoreManager.getDefault().targetTerminatedForRestart(cTarget);
				}
			} catch (DebugException e) {
				status.merge(e.getStatus());
			}
		}
		// Restart only after all targets have been terminated
		for (CDebugTarget cTarget: cTargets) {
			Target cdiTarget = (Target)cTarget.getCDITarget();
			if (cdiTarget != null) {
				cdiTarget.stopAtMain();
				IStatus s = cdiTarget.restartLaunchPhase();
				// Any status object other than the shared OK_STATUS instance, warnings included,
				// is merged into the result.
				if (s != Status.OK_STATUS) {
					status.merge(s);
				}
			}
		}
		return status;
	}

}
