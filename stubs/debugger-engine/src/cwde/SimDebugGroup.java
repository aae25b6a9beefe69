/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import cwdbg.DebugError;
import cwdbg.DebuggerCallback;
import cwdbg.EResumeOperation;
import cwdbg.LaunchContext;
import cwdbg.ProgressMonitor;
import cwdbg.Systems.DebugGroupPOA;
import cwdbg.Systems.SystemComponent;
import cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind;

/**
 * A multicore group of the IDE's system (run, stop and reset the cores together): the simulated
 * board runs, stops and resets every core it debugs.
 */
class SimDebugGroup extends DebugGroupPOA {
	private final Engine engine;
	final SystemComponent system;
	private boolean installed;

	SimDebugGroup(Engine engine, SystemComponent system) {
		this.engine = engine;
		this.system = system;
	}

	public synchronized DebugError Install() {
		installed = true;
		return null;
	}

	public synchronized DebugError Uninstall() {
		installed = false;
		return null;
	}

	public DebugError ExecuteMulticoreOperation(EMulticoreOperationKind kind, LaunchContext ctx, ProgressMonitor monitor) {
		synchronized (this) {
			if (!installed)
				return engine.error("The group is not installed"); //$NON-NLS-1$
		}
		for (SimProcess p : engine.processes()) {
			if (kind == EMulticoreOperationKind.MULTICORE_RUN) {
				if (p.thread.IsSuspended())
					p.thread.resume(EResumeOperation.CONTINUE);
			}
			else if (kind == EMulticoreOperationKind.MULTICORE_STOP)
				p.thread.Suspend();
			else
				p.thread.reset();
		}
		DebuggerCallback cb = engine.callback();
		if (kind == EMulticoreOperationKind.MULTICORE_RESET && cb != null)
			engine.post(() -> cb.NotifyResetComplete(ctx, null));
		return null;
	}
}
