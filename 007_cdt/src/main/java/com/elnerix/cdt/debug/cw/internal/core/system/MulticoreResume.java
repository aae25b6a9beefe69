/*
 * Adapts a CThread to a multicore resume: the constructor creates a MulticoreOperationResume and
 * binds it to the debug group the multicore manager finds for the thread's debug target, and
 * resume runs that operation. The group is looked up once, at construction, not on each resume.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.system.model.DebugGroup;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreResume;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;

import org.eclipse.cdt.debug.internal.core.model.CThread;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.IDebugTarget;

/**
 * Adapter for the multicore resume.
 */
public class MulticoreResume implements IMulticoreResume {

	private MulticoreOperation op = null;
	
	public MulticoreResume(CThread adaptableObject) {
		IDebugTarget debugTarget = adaptableObject.getDebugTarget();
		op = new MulticoreOperationResume();
		op.setContext(MulticoreManager.getDefault().findContext(debugTarget));
	}
	
	/**
	 * Resumes the debug group of the thread's debug target.
	 */
	public IStatus resume() {
		// A thread whose target belongs to no debug group gets an error status with the no-context
		// message instead of running the operation.
		if (op.getContext() == null) {
			MultiStatus ms = op.createStatus();
			ms.merge(new Status(IStatus.ERROR, CWPlugin.getPluginId(), CWMessages.ErrMulticoreNoContext));
			return ms;
		}
		return op.run();
	}

	/**
	 * @see com.elnerix.cdt.debug.cw.core.system.model.IMulticoreResume#getContext()
	 */
	public DebugGroup getContext() {
		return op.getContext();
	}

}
