/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.model;

import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.model.ICDebugElement;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.IRequest;
import org.eclipse.debug.core.commands.AbstractDebugCommand;
import org.eclipse.debug.core.commands.IEnabledStateRequest;
import org.eclipse.debug.core.commands.IRestartHandler;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.debug.core.model.IMemoryBlockRetrievalExtension;

/** An element of the debug model of a CDI target. */
public abstract class CDebugElement extends PlatformObject implements ICDebugElement {
	private final CDebugTarget target;

	protected CDebugElement(CDebugTarget target) {
		this.target = target;
	}

	protected CDebugTarget getCDebugTarget() {
		return target != null ? target : (CDebugTarget) this;
	}

	public String getModelIdentifier() {
		return CDIDebugModel.getPluginIdentifier();
	}

	public IDebugTarget getDebugTarget() {
		return getCDebugTarget();
	}

	public ILaunch getLaunch() {
		return getCDebugTarget().getLaunch();
	}

	public ICDISession getCDISession() {
		return getCDebugTarget().getCDISession();
	}

	public ICDITarget getCDITarget() {
		return getCDebugTarget().getCDITarget();
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter.isInstance(this))
			return (T) this;
		if (adapter == ICDITarget.class)
			return (T) getCDITarget();
		if (adapter == ICDISession.class)
			return (T) getCDISession();
		if (adapter == ILaunch.class)
			return (T) getLaunch();
		if (adapter == IDebugTarget.class || adapter == ICDebugTarget.class || adapter == IDebugElement.class)
			return (T) getDebugTarget();
		if (target != null && (adapter == IMemoryBlockRetrieval.class || adapter == IMemoryBlockRetrievalExtension.class))
			return target.getAdapter(adapter); // an element reaches memory as its target does
		if (adapter == IRestartHandler.class)
			return (T) RESTART;
		return super.getAdapter(adapter);
	}

	/** The Debug view's Restart: restarts the targets of the elements. */
	private static final IRestartHandler RESTART = new Restart();

	private static class Restart extends AbstractDebugCommand implements IRestartHandler {
		protected Object getTarget(Object element) {
			return element instanceof CDebugElement ? ((CDebugElement) element).getCDebugTarget() : null;
		}

		protected boolean isExecutable(Object[] targets, IProgressMonitor monitor, IEnabledStateRequest request) {
			for (Object t : targets)
				if (!((CDebugTarget) t).canRestart())
					return false;
			return true;
		}

		protected void doExecute(Object[] targets, IProgressMonitor monitor, IRequest request) throws CoreException {
			for (Object t : targets)
				((CDebugTarget) t).restart();
		}
	}

	protected void fireEvent(int kind, int detail) {
		DebugPlugin.getDefault().fireDebugEventSet(new DebugEvent[] { new DebugEvent(this, kind, detail) });
	}

	protected static DebugException debugException(CDIException e) {
		String message = e.getMessage() != null ? e.getMessage() : e.toString();
		if (e.getDetailMessage() != null)
			message += ": " + e.getDetailMessage(); //$NON-NLS-1$
		return new DebugException(new Status(IStatus.ERROR, CDIDebugModel.getPluginIdentifier(), DebugException.TARGET_REQUEST_FAILED, message, e));
	}
}
