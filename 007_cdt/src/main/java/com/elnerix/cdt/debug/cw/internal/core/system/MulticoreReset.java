/*
 * Runs a hardware reset across all cores for the debug target given to setTarget, which must be
 * called before run. The target's CDI target supplies the launch configuration, which leads to the
 * host, its system type id and the multicore system type; the reset itself is delegated to a
 * ResetExecutor. Failures are returned as error children of the status rather than thrown.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.ResetExecutor;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugTarget;

/**
 * Controller for the hardware reset for multicore.
 */
public class MulticoreReset {

	IDebugTarget context;
	
	public void setTarget(IDebugTarget target) {
		this.context = target;
	}
	
	public MultiStatus run() {
		MultiStatus status = createStatus();
		IAdaptable adaptable = context;
		ICDITarget target = adaptable.getAdapter(ICDITarget.class);
		
		// If the target does not adapt to this plug-in's Target class, no reset is attempted and
		// an empty status is returned.
		if (target instanceof Target) {
			ILaunchConfiguration launchConfig = ((Target)target).getLaunchConfiguration();
			CWHost host = CWHost.getHost(launchConfig);
			String systemId = RsePropertyDefinition.getPropertyValue(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID);
			ISystemTypeRoot system = MulticoreManager.getDefault().getSystemTypeRoot(systemId);
			// multicore reset applies only to systems with more than one core
			if (system.getCoreTypes().size() > 1) {
				// No progress is reported; the executor receives the original debug target and
				// this controller.
				NullProgressMonitor monitor = new NullProgressMonitor();
				ResetExecutor resetExecutor = new ResetExecutor(launchConfig);
				if (! resetExecutor.executeMulticoreReset(context, monitor, this)) {
					status.merge(new Status(IStatus.ERROR, CWPlugin.getPluginId(), CWMessages.ErrResetFailed));
				}
			} else {
				status.merge(new Status(IStatus.ERROR, CWPlugin.getPluginId(), CWMessages.MulticoreOperation_UnsupportedOperation));
			}
		}
			
		return status;
	}

	public MultiStatus createStatus() {
		return new MultiStatus(CWPlugin.getPluginId(), 5012,
				CWMessages.StatusMulticoreReset, null);
	}

}
