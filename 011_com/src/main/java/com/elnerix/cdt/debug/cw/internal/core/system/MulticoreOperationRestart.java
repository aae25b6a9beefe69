/*
 * Restarts the cores of a debug group: run replaces the inherited flow, collects the group's
 * targets, terminates each one that can terminate and then relaunches those, stopping at main.
 * setContext must be called before run, since run reads the context without a null check.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreOperation;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;

public class MulticoreOperationRestart extends MulticoreOperation {

	/* ctor */
	public MulticoreOperationRestart() {
		super(CWMessages.StatusMulticoreRestart, IMulticoreOperation.Type.Restart);
	}

	@Override
	protected boolean canExecuteSoftwareBased(IDebugTarget target) {
		assert(false);
		
		return false;
	}
	
	@Override
	protected void executeSoftwareBased(IDebugTarget target) throws DebugException {
		assert(false);
	}
	  
	@Override
	public MultiStatus run() {
		/* status container */
		MultiStatus status = new MultiStatus(CWPlugin.getPluginId(), 5012, getKey(), null);
		
		/* debug targets */
		ArrayList<IDebugTarget> targets = new ArrayList<IDebugTarget>();
		
		/* retrieve debug targets from the debug model */
		getTargets(getContext().getContext(), getContext().getGroup(), targets);
		
		/* if count is zero return */
		if(targets.size() == 0) {
			// With no targets, an empty status is returned and MulticoreManager is not notified.
			return status;
		}
		
		MulticoreManager.getDefault().notifyMulticoreOperationIssued(this);
		
		List<IDebugTarget> cTargets = new ArrayList<IDebugTarget>();
		
		/* terminate every target that can be terminated, remembering it for the relaunch */
		for(IDebugTarget target : targets) {
			try {
				if(target.canTerminate()) {
					// The target is recorded before terminating, so it is still relaunched below
					// even if terminate throws and its error is merged.
					cTargets.add(target);
					ICDITarget cdiTarget = target.getAdapter(ICDITarget.class);
					if (cdiTarget instanceof Target) {
						Target fslTarget = (Target) cdiTarget;
						// For Target implementations, the siblings are terminated and the
						// multicore restart flag is set before the target itself terminates.
						fslTarget.terminateSiblings();
						fslTarget.setMulticoreRestart();
					}
					target.terminate();
					MulticoreManager.getDefault().targetTerminatedForRestart(target);
				}
			} catch( DebugException ex ) {
				status.merge(ex.getStatus());
			}
		}
		
		/* relaunch the terminated targets */
		for(IDebugTarget target : cTargets) {
			ICDITarget cdiTarget = target.getAdapter(ICDITarget.class);
			if (cdiTarget instanceof Target) {
				Target fslTarget = (Target) cdiTarget;
				fslTarget.stopAtMain();
				IStatus s = fslTarget.restartLaunchPhase();
				// Only status objects other than the shared OK_STATUS instance are merged.
				if (s != Status.OK_STATUS) {
					status.merge(s);
				}
			}
		}
		
		return status;
	}
}
