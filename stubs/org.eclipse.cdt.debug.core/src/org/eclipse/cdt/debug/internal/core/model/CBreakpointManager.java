/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.model;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.ICBreakpointListener;
import org.eclipse.cdt.debug.core.breakpointactions.BreakpointActionManager;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDICondition;
import org.eclipse.cdt.debug.core.cdi.ICDILocator;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDILocationBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIWatchpoint;
import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpointFilterExtension;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.core.model.ICFunctionBreakpoint;
import org.eclipse.cdt.debug.core.model.ICLineBreakpoint;
import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IBreakpointListener;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IStackFrame;

/**
 * Keeps a target's CDI breakpoints in step with the workspace's C breakpoints: installs each
 * enabled one meant for the target, changes and deletes them along with it, and tells the
 * ICBreakpointListeners of CDebugCorePlugin.
 */
public class CBreakpointManager implements IBreakpointListener {
	private final CDebugTarget target;
	private final Map<IBreakpoint, ICDIBreakpoint> installed = Collections.synchronizedMap(new HashMap<IBreakpoint, ICDIBreakpoint>());
	/** Breakpoints taken from the target because their target filters no longer name it. */
	private final java.util.Set<IBreakpoint> filteredOut = Collections.synchronizedSet(new java.util.HashSet<IBreakpoint>());

	public CBreakpointManager(CDebugTarget target) {
		this.target = target;
	}

	/** Installs the workspace's breakpoints and follows their changes. */
	public void start() {
		DebugPlugin.getDefault().getBreakpointManager().addBreakpointListener(this);
		for (IBreakpoint bp : DebugPlugin.getDefault().getBreakpointManager().getBreakpoints(CDIDebugModel.getPluginIdentifier()))
			breakpointAdded(bp);
	}

	public void stop() {
		DebugPlugin.getDefault().getBreakpointManager().removeBreakpointListener(this);
		for (IBreakpoint bp : installed.keySet().toArray(new IBreakpoint[0]))
			uninstalled(bp);
	}

	public void breakpointAdded(IBreakpoint breakpoint) {
		try {
			if (!(breakpoint instanceof ICBreakpoint) || !breakpoint.isEnabled() || !isTargetFor(breakpoint)
					|| installed.containsKey(breakpoint))
				return;
			for (ICBreakpointListener l : CDebugCorePlugin.getDefault().getCBreakpointListeners())
				if (!l.installingBreakpoint(target, breakpoint))
					return;
			ICDIBreakpoint cdi = install((ICBreakpoint) breakpoint);
			if (cdi == null)
				return;
			installed.put(breakpoint, cdi);
			filteredOut.remove(breakpoint);
			// As CDT does, an installed breakpoint names the target in its target filters.
			if (breakpoint instanceof ICBreakpointFilterExtension)
				((ICBreakpointFilterExtension) breakpoint).setTargetFilter(target);
			CDebugCorePlugin.getDefault().setBreakpoint(cdi, breakpoint);
			((ICBreakpoint) breakpoint).incrementInstallCount();
			for (ICBreakpointListener l : CDebugCorePlugin.getDefault().getCBreakpointListeners())
				l.breakpointInstalled(target, breakpoint);
		} catch (CoreException e) {
			CDebugCorePlugin.log(e.getStatus());
		} catch (CDIException e) {
			CDebugCorePlugin.log(e);
		}
	}

	public void breakpointRemoved(IBreakpoint breakpoint, IMarkerDelta delta) {
		ICDIBreakpoint cdi = installed.get(breakpoint);
		if (cdi == null)
			return;
		try {
			target.getCDITarget().deleteBreakpoints(new ICDIBreakpoint[] { cdi });
		} catch (CDIException e) {
			CDebugCorePlugin.log(e);
		}
		uninstalled(breakpoint);
		for (ICBreakpointListener l : CDebugCorePlugin.getDefault().getCBreakpointListeners())
			l.breakpointsRemoved(target, new IBreakpoint[] { breakpoint });
	}

	public void breakpointChanged(IBreakpoint breakpoint, IMarkerDelta delta) {
		ICDIBreakpoint cdi = installed.get(breakpoint);
		try {
			if (cdi == null) {
				// One taken away by its target filters comes back only when they name the target again.
				if (!filteredOut.contains(breakpoint) || namesTarget(breakpoint))
					breakpointAdded(breakpoint);
				return;
			}
			if (!breakpoint.isEnabled()) {
				breakpointRemoved(breakpoint, delta);
				return;
			}
			if (!namesTarget(breakpoint)) {
				breakpointRemoved(breakpoint, delta);
				filteredOut.add(breakpoint);
				return;
			}
			ICBreakpoint cbp = (ICBreakpoint) breakpoint;
			cdi.setCondition(condition(cbp));
			for (ICBreakpointListener l : CDebugCorePlugin.getDefault().getCBreakpointListeners())
				l.breakpointChanged(target, breakpoint, breakpoint.getMarker().getAttributes());
		} catch (CoreException e) {
			CDebugCorePlugin.log(e.getStatus());
		} catch (CDIException e) {
			CDebugCorePlugin.log(e);
		}
	}

	private void uninstalled(IBreakpoint breakpoint) {
		ICDIBreakpoint cdi = installed.remove(breakpoint);
		if (cdi != null)
			CDebugCorePlugin.getDefault().setBreakpoint(cdi, null);
		try {
			((ICBreakpoint) breakpoint).decrementInstallCount();
		} catch (CoreException e) {
		}
	}

	private boolean namesTarget(IBreakpoint breakpoint) throws CoreException {
		if (!(breakpoint instanceof ICBreakpointFilterExtension))
			return true;
		for (ICDebugTarget t : ((ICBreakpointFilterExtension) breakpoint).getTargetFilters())
			if (t == target)
				return true;
		return false;
	}

	/** A breakpoint limited to some targets is installed only in those. */
	private boolean isTargetFor(IBreakpoint breakpoint) throws CoreException {
		if (!(breakpoint instanceof ICBreakpointFilterExtension))
			return true;
		ICDebugTarget[] filters = ((ICBreakpointFilterExtension) breakpoint).getTargetFilters();
		if (filters.length == 0)
			return true;
		for (ICDebugTarget t : filters)
			if (t == target)
				return true;
		return false;
	}

	private ICDICondition condition(ICBreakpoint bp) throws CoreException {
		String c = bp.getCondition();
		return target.getCDITarget().createCondition(bp.getIgnoreCount(), c != null ? c : "", null); //$NON-NLS-1$
	}

	private ICDIBreakpoint install(ICBreakpoint bp) throws CoreException, CDIException {
		ICDITarget t = target.getCDITarget();
		int type = bp.getType();
		if (bp instanceof ICWatchpoint) {
			ICWatchpoint w = (ICWatchpoint) bp;
			int watchType = (w.isReadType() ? ICDIWatchpoint.READ : 0) | (w.isWriteType() ? ICDIWatchpoint.WRITE : 0);
			String range = w.getMarker().getAttribute(ICWatchpoint.RANGE, null);
			String memorySpace = w.getMarker().getAttribute("org.eclipse.cdt.debug.core.memorySpace", null); //$NON-NLS-1$
			return t.setWatchpoint(type, watchType, w.getExpression(), memorySpace, range != null ? new BigInteger(range) : null,
					condition(bp), true);
		}
		if (bp instanceof ICAddressBreakpoint) {
			String a = ((ICAddressBreakpoint) bp).getAddress();
			BigInteger address = a.startsWith("0x") || a.startsWith("0X") ? new BigInteger(a.substring(2), 16) : new BigInteger(a); //$NON-NLS-1$ //$NON-NLS-2$
			return t.setAddressBreakpoint(type, t.createAddressLocation(address), condition(bp), true, true);
		}
		if (bp instanceof ICFunctionBreakpoint)
			return t.setFunctionBreakpoint(type, t.createFunctionLocation(fileName(bp), ((ICFunctionBreakpoint) bp).getFunction()),
					condition(bp), true, true);
		if (bp instanceof ICLineBreakpoint)
			return t.setLineBreakpoint(type, new org.eclipse.cdt.debug.core.cdi.ICDILineLocation[] {
					t.createLineLocation(fileName(bp), ((ICLineBreakpoint) bp).getLineNumber()) }, condition(bp), true, true);
		return null;
	}

	/** The file the debugger knows the breakpoint's source by: its source handle, else its location. */
	private String fileName(ICBreakpoint bp) throws CoreException {
		String handle = bp.getSourceHandle();
		if (handle != null && handle.length() > 0)
			return handle;
		return bp.getMarker().getResource().getLocation() != null ? bp.getMarker().getResource().getLocation().toOSString()
				: bp.getMarker().getResource().getName();
	}

	/** Stops the target at a function once it runs: a temporary breakpoint there. */
	public void stopAt(String function) {
		ICDITarget t = target.getCDITarget();
		try {
			t.setFunctionBreakpoint(ICDIBreakpoint.TEMPORARY, t.createFunctionLocation(null, function),
					t.createCondition(0, "", null), true, true); //$NON-NLS-1$
		} catch (CDIException e) {
			CDebugCorePlugin.log(e);
		}
	}

	/**
	 * The thread stopped, not at the end of a step: the installed breakpoints at its address were
	 * hit, and the breakpoint actions they name run in a job, with the thread as their context.
	 */
	void stopped(final CThread thread) {
		final List<IBreakpoint> withActions = new ArrayList<IBreakpoint>();
		synchronized (installed) {
			for (IBreakpoint bp : installed.keySet())
				if (bp.getMarker() != null && bp.getMarker().getAttribute(BreakpointActionManager.BREAKPOINT_ACTIONS, "").length() > 0) //$NON-NLS-1$
					withActions.add(bp);
		}
		if (withActions.isEmpty())
			return;
		Job job = new Job("Breakpoint actions") { //$NON-NLS-1$
			protected IStatus run(IProgressMonitor monitor) {
				try {
					IStackFrame top = thread.getTopStackFrame();
					ICDILocator at = top != null ? ((CStackFrame) top).getCDIStackFrame().getLocator() : null;
					if (at == null || at.getAddress() == null)
						return Status.OK_STATUS;
					for (IBreakpoint bp : withActions) {
						ICDIBreakpoint cdi = installed.get(bp);
						if (cdi instanceof ICDILocationBreakpoint && at.getAddress().equals(((ICDILocationBreakpoint) cdi).getLocator().getAddress()))
							CDebugCorePlugin.getDefault().getBreakpointActionManager().executeActions(bp, thread, monitor);
					}
				} catch (DebugException e) {
					return e.getStatus();
				} catch (CDIException e) {
					return CDebugElement.debugException(e).getStatus();
				}
				return Status.OK_STATUS;
			}
		};
		job.setSystem(true);
		job.schedule();
	}
}
