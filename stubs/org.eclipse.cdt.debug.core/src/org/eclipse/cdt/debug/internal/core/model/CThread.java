/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.core.model.ICThread;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IStackFrame;

/** The platform thread of a CDI thread; its frames are read when it is suspended. */
public class CThread extends CDebugElement implements ICThread {
	private final ICDIThread cdiThread;
	private List<CStackFrame> frames;
	private boolean framesStale;
	private boolean stepping;
	private boolean terminated;

	public CThread(CDebugTarget target, ICDIThread cdiThread) {
		super(target);
		this.cdiThread = cdiThread;
	}

	/** Whether the Debug view shows only the top frame of each thread: it shows them all. */
	public static boolean showingOnlyOneFrame() {
		return false;
	}

	public ICDIThread getCDIThread() {
		return cdiThread;
	}

	public synchronized IStackFrame[] getStackFrames() throws DebugException {
		if (!isSuspended())
			return new IStackFrame[0];
		if (frames == null || framesStale) {
			List<CStackFrame> previous = frames;
			frames = new ArrayList<CStackFrame>();
			framesStale = false;
			try {
				for (ICDIStackFrame f : cdiThread.getStackFrames()) {
					int level = frames.size();
					if (previous != null && level < previous.size()) {
						previous.get(level).setCDIStackFrame(f);
						frames.add(previous.get(level));
					} else
						frames.add(new CStackFrame(this, f));
				}
			} catch (CDIException e) {
				frames = null;
				throw debugException(e);
			}
		}
		return frames.toArray(new IStackFrame[frames.size()]);
	}

	public boolean hasStackFrames() throws DebugException {
		return getStackFrames().length > 0;
	}

	public IStackFrame getTopStackFrame() throws DebugException {
		IStackFrame[] f = getStackFrames();
		return f.length > 0 ? f[0] : null;
	}

	public int getPriority() throws DebugException {
		return 0;
	}

	public String getName() throws DebugException {
		return "Thread [" + cdiThread + "]" + (isSuspended() ? " (Suspended)" : terminated ? "" : " (Running)"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	/**
	 * Always empty in this stub. The CDT thread reports the breakpoint it is suspended at.
	 */
	public IBreakpoint[] getBreakpoints() {
		return new IBreakpoint[0];
	}

	public boolean canResume() {
		return isSuspended();
	}

	public boolean canSuspend() {
		return !terminated && !isSuspended();
	}

	public boolean isSuspended() {
		return !terminated && !getCDebugTarget().isTerminated() && cdiThread.isSuspended();
	}

	public void resume() throws DebugException {
		try {
			cdiThread.resume(false);
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	public void suspend() throws DebugException {
		try {
			cdiThread.suspend();
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	public boolean canStepInto() {
		return isSuspended();
	}

	public boolean canStepOver() {
		return isSuspended();
	}

	public boolean canStepReturn() {
		return isSuspended();
	}

	public boolean isStepping() {
		return stepping;
	}

	public void stepInto() throws DebugException {
		try {
			cdiThread.stepInto(1);
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	public void stepOver() throws DebugException {
		try {
			cdiThread.stepOver(1);
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	public void stepReturn() throws DebugException {
		IStackFrame top = getTopStackFrame();
		if (top == null)
			return;
		try {
			((CStackFrame) top).getCDIStackFrame().stepReturn();
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	public boolean canTerminate() {
		return getCDebugTarget().canTerminate();
	}

	public boolean isTerminated() {
		return terminated || getCDebugTarget().isTerminated();
	}

	public void terminate() throws DebugException {
		getCDebugTarget().terminate();
	}

	/** Whether it stopped other than at the end of a step. */
	synchronized boolean suspended() {
		boolean stepped = stepping;
		stepping = false;
		framesStale = true;
		fireEvent(DebugEvent.SUSPEND, DebugEvent.UNSPECIFIED);
		return !stepped;
	}

	void resumed(int detail) {
		synchronized (this) {
			stepping = detail != DebugEvent.CLIENT_REQUEST;
			frames = null;
		}
		fireEvent(DebugEvent.RESUME, detail);
	}

	void terminated() {
		synchronized (this) {
			if (terminated)
				return;
			terminated = true;
			frames = null;
		}
		fireEvent(DebugEvent.TERMINATE, DebugEvent.UNSPECIFIED);
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == ICDIThread.class)
			return (T) cdiThread;
		return super.getAdapter(adapter);
	}
}
