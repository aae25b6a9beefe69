/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.StringHolder;

import cwdbg.DebugError;
import cwdbg.DebuggerCallback;
import cwdbg.HostData;
import cwdbg.LaunchContext;
import cwdbg.MachineHelper;
import cwdbg.MachinePOA;
import cwdbg.MachinePackage.EResetKind;
import cwdbg.MemorySpace;
import cwdbg.MemorySpaceSequenceHolder;
import cwdbg.ProcessInfo;
import cwdbg.ProcessSequenceHolder;
import cwdbg.ProgressMonitor;
import cwdbg.ThreadInfo;
import cwdbg.ThreadSequenceHolder;

/** A simulated board: its memory and the processes (cores) debugged on it. */
class SimMachine extends MachinePOA {
	private final Engine engine;
	private final String name;
	Memory memory = new Memory();
	/** The target connection (RSE host id) of the launch configuration, "" if none. */
	String host = ""; //$NON-NLS-1$
	/** The MMU's TLB1 of a Power Architecture board, else null. */
	SimTlb1 tlb1;
	private final List<SimProcess> processes = new ArrayList<SimProcess>();
	private HostData hostData;
	private static long nextPid = 1;

	SimMachine(Engine engine, String name) {
		this.engine = engine;
		this.name = name;
	}

	cwdbg.Machine ref() {
		return MachineHelper.narrow(engine.activate(this));
	}

	synchronized List<SimProcess> processes() {
		return new ArrayList<SimProcess>(processes);
	}

	synchronized SimProcess newProcess(SimTarget launchTarget, LaunchContext ctx) {
		return newProcess(launchTarget, ctx, nextPid++);
	}

	/** A process of the given id (a core of an SMP launch: its index). */
	synchronized SimProcess newProcess(SimTarget launchTarget, LaunchContext ctx, long pid) {
		SimProcess p = new SimProcess(engine, this, pid, launchTarget, ctx);
		processes.add(p);
		return p;
	}

	synchronized void removed(SimProcess p) {
		processes.remove(p);
	}

	synchronized SimProcess process(long pid) {
		for (SimProcess p : processes)
			if (p.pid == pid)
				return p;
		return null;
	}

	public String GetName() {
		return name;
	}

	public synchronized HostData GetHostData() {
		return hostData;
	}

	public synchronized void SetHostData(HostData data) {
		hostData = data;
	}

	public synchronized int GetProcessCount() {
		return processes.size();
	}

	public synchronized cwdbg.Process GetFirstProcess() {
		return processes.isEmpty() ? null : processes.get(0).ref();
	}

	public synchronized cwdbg.Process GetNextProcess(cwdbg.Process proc) {
		int i = processes.indexOf(engine.servant(proc, SimProcess.class));
		return i >= 0 && i + 1 < processes.size() ? processes.get(i + 1).ref() : null;
	}

	public synchronized DebugError GetProcessList(ProcessSequenceHolder out) {
		out.value = new ProcessInfo[processes.size()];
		for (int i = 0; i < out.value.length; i++)
			out.value[i] = new ProcessInfo(processes.get(i).pid, processes.get(i).name());
		return null;
	}

	/** The processes running on the target (those of every machine of this host): "pid,name" pairs, comma-separated. */
	public DebugError GetProtocolProcessList(StringHolder processInfo) {
		StringBuilder list = new StringBuilder();
		for (SimProcess p : engine.hostProcesses(this))
			list.append(list.length() > 0 ? "," : "").append(p.pid).append(',').append(p.name()); //$NON-NLS-1$ //$NON-NLS-2$
		processInfo.value = list.toString();
		return null;
	}

	public DebugError GetThreadList(long procID, ThreadSequenceHolder threads) {
		SimProcess p = process(procID);
		if (p == null) {
			threads.value = new ThreadInfo[0];
			return engine.error("No process " + procID); //$NON-NLS-1$
		}
		SimThread t = p.thread;
		threads.value = new ThreadInfo[] { new ThreadInfo(t.id, 0, "main") }; //$NON-NLS-1$
		return null;
	}

	public DebugError GetMemorySpaceList(cwdbg.Target tgt, MemorySpaceSequenceHolder memSpaces) {
		memSpaces.value = new MemorySpace[] { new MemorySpace(0, "Memory") }; //$NON-NLS-1$
		return null;
	}

	/** Attaches to a process already running on the board. */
	public DebugError TargetProcess(LaunchContext ctx, ProgressMonitor monitor, long processId, String processName) {
		SimProcess p = process(processId);
		if (p == null)
			p = attach(processId, ctx);
		if (p == null)
			return engine.error("No process " + processId + " on " + name); //$NON-NLS-1$ //$NON-NLS-2$
		p.launchContext = ctx;
		return null;
	}

	/**
	 * Attaching to a process that another machine of this host debugs takes it over: that
	 * machine's session hears that the process has gone from it, then this one that it has come,
	 * stopped where it is. Null if the host runs no such process.
	 */
	private SimProcess attach(long processId, LaunchContext ctx) {
		SimProcess p = null;
		for (SimProcess q : engine.hostProcesses(this))
			if (q.pid == processId)
				p = q;
		if (p == null)
			return null;
		SimProcess proc = p;
		cwdbg.Process pref = p.ref();
		cwdbg.Thread tref = p.thread.ref();
		engine.notifyProcess(n -> n.ProcessDied(pref));
		engine.post(() -> {
			proc.machine.removed(proc);
			proc.SetHostData(null);
			proc.thread.SetHostData(null);
			proc.machine = this;
			proc.launchContext = ctx;
			synchronized (this) {
				processes.add(proc);
			}
			engine.notifyProcess(n -> n.ProcessCreated(pref));
			engine.notifyProcess(n -> n.ProcessInitialized(pref));
			engine.notifyThread(n -> n.ThreadCreated(tref));
			DebuggerCallback cb = engine.callback();
			if (cb != null)
				engine.post(() -> cb.NotifyTargetLaunchComplete(ctx, null));
			if (proc.thread.IsSuspended())
				engine.post(proc.thread::stoppedAtEntry);
			else
				proc.thread.Suspend();
		});
		return p;
	}

	public DebugError UntargetProcess(cwdbg.Process proc) {
		SimProcess p = engine.servant(proc, SimProcess.class);
		if (p == null)
			return engine.error("Unknown process"); //$NON-NLS-1$
		removed(p);
		engine.notifyProcess(n -> n.ProcessUntargeted(proc));
		return null;
	}

	public boolean SupportResetKind(EResetKind kind) {
		return true;
	}

	/** Sets every core back to its entry point, stopped. */
	public boolean PerformReset(EResetKind kind) {
		for (SimProcess p : processes())
			p.thread.reset();
		return true;
	}

	public DebugError SinglecoreReset(LaunchContext ctx, ProgressMonitor monitor, boolean beforeCodeDownload,
			boolean restoreDebuggerStateAfterReset, String userResetSequencePath) {
		if (restoreDebuggerStateAfterReset)
			for (SimProcess p : processes())
				p.thread.resetStopped();
		else
			PerformReset(EResetKind.RESET_HARD);
		DebuggerCallback cb = engine.callback();
		if (cb != null)
			engine.post(() -> cb.NotifyResetComplete(ctx, null));
		return null;
	}
}
