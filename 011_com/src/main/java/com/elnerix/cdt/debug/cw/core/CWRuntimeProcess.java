package com.elnerix.cdt.debug.cw.core;

import java.util.Map;

import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.RuntimeProcess;

/**
 * Our version of the 'os.exec' Process object
 */
public class CWRuntimeProcess extends RuntimeProcess implements IDebugEventSetListener {
	/**
	 * Volatile because it is written from debug event dispatch and read by callers of canTerminate
	 * on other threads.
	 */
	private volatile boolean fCanTerminate = false;

	public CWRuntimeProcess(ILaunch launch, Process process, String name, Map<String, String> attributes) {
		super(launch, process, name, attributes);
		// This registration is removed in terminated(), so the listener lives exactly as long as
		// the process.
		DebugPlugin.getDefault().addDebugEventListener(this);
	}

	/**
	 * Can terminate only after the debug target has reported a resume event
	 */
	@Override
	public boolean canTerminate() {
		if (fCanTerminate && super.canTerminate())
			return true;
		return false;
	}

	/**
	 * Disables terminate() until the debug target resumes again.
	 */
	public void restart() {
		fCanTerminate = false;
		fireChangeEvent();
	}

	/**
	 * Enables termination once our debug target reports a resume event
	 */
	@Override
	public void handleDebugEvents(DebugEvent[] events) {
		if (isTerminated() || fCanTerminate)
			return;
		// If no debug target adapter is available, no event can enable termination.
		IDebugTarget target = getAdapter(IDebugTarget.class);
		if (target != null) {
			for (DebugEvent debugEvent: events) {
				if (target.equals(debugEvent.getSource()) && debugEvent.getKind() == DebugEvent.RESUME) {
					fCanTerminate = true;
					fireChangeEvent();
					return;
				}
			}
		}
	}

	@Override
	protected void terminated() {
		super.terminated();
		DebugPlugin plugin = DebugPlugin.getDefault();
		// Null check so deregistration is skipped when no plugin instance is available.
		if (plugin != null)
			plugin.removeDebugEventListener(this);
	}
}
