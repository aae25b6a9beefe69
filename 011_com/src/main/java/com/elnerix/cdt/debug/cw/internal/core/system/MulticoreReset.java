/*
 * Resets the cores of a multicore bareboard system from a debug target. setTarget must be called
 * before run. run resolves the target's launch configuration and host, checks that the system has
 * more than one core type, and passes the reset to a ResetExecutor. Each failure is merged into a
 * MultiStatus built by createStatus.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.CWHostBareboard;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.ResetExecutor;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugTarget;

public class MulticoreReset {
	/**
	 * Debug target set by setTarget and read by run; if it is still null, run throws
	 * NullPointerException at getAdapter.
	 */
	IDebugTarget context;

	public void setTarget(IDebugTarget target) {	
		context = target;
	}
	
	public MultiStatus run() {
		MultiStatus status = createStatus();

		IDebugTarget debugTarget = (IDebugTarget)context;
		ICDITarget target = (ICDITarget)debugTarget.getAdapter(ICDITarget.class);
		// Only adapters of this debugger's Target class go on; any other result, including null,
		// returns the status with no children and OK severity.
		if (target instanceof Target) {
			Target cwTarget = (Target)target;
			ILaunchConfiguration lc = cwTarget.getActiveLaunchConfiguration();

			// The cast expects the launch configuration's host to be bareboard; any other host
			// type throws ClassCastException.
			CWHostBareboard host = (CWHostBareboard)CWHost.getHost(lc);
			ISystemTypeRoot root = host.getSystemTypeRoot();
			// A system with zero or one core type gets an unsupported-operation error instead of a
			// reset; two or more core types go on to the executor.
			if (root.getCoreTypes().size() > 1) {
				NullProgressMonitor monitor = new NullProgressMonitor();
				
				ResetExecutor resetExecutor = new ResetExecutor(lc);

				// A false result from the executor becomes one error entry; merge raises the
				// MultiStatus severity to ERROR.
				if (!resetExecutor.executeMulticoreReset(context, monitor, this) ) {
					status.merge(new Status(IStatus.ERROR, CWPlugin.getPluginId(), CWMessages.ErrResetFailed));
				}
			} else {
				status.merge(new Status(IStatus.ERROR, CWPlugin.getPluginId(), CWMessages.MulticoreOperation_UnsupportedOperation));
			}
		}
		
		return status;
	}

	public MultiStatus createStatus() {
		return new MultiStatus(CWPlugin.getPluginId(), 5012, CWMessages.StatusMulticoreReset, null);
	}
}
