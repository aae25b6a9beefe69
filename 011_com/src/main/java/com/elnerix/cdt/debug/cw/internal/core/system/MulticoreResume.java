/*
 * Resumes the debug group that holds a given debug element's target. The constructor looks the
 * group up through MulticoreManager and stores it in a MulticoreOperationResume. resume returns an
 * error status when no group was stored and otherwise delegates to the operation's run.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.system.model.DebugGroup;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreResume;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;

public class MulticoreResume
implements IMulticoreResume {

	private MulticoreOperation op = null;

	public MulticoreResume(IDebugElement contextObject) {
		IDebugTarget debugTarget = contextObject.getDebugTarget();
		op = new MulticoreOperationResume();
		// The context stored here can be null; resume checks for that, not the constructor.
		op.setContext(MulticoreManager.getDefault().findContext(debugTarget));
	}

	@Override
	public IStatus resume() {
		// Without a group, an error built on the operation's own createStatus is returned and run
		// is not called.
		if (op.getContext() == null) {
			MultiStatus ms = op.createStatus();
			ms.merge(new Status(IStatus.ERROR, CWPlugin.getPluginId(), CWMessages.ErrMulticoreNoContext));
			return ms;
		}
		return op.run();
	}

	@Override
	public DebugGroup getContext() {
		return op.getContext();
	}

}
