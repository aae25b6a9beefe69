/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.util.ArrayList;
import java.util.List;

import cwdbg.Address;
import cwdbg.ByteSequenceHolder;
import cwdbg.DebugError;
import cwdbg.HostData;
import cwdbg.LaunchContext;
import cwdbg.ProcessHelper;
import cwdbg.ProcessPOA;
import cwdbg.TargetHelper;
import cwdbg.ThreadHolder;
import cwdbg.bp.EBrkptType;
import cwdbg.cache.TargetCPUCache;

/** A process (a core) of the simulated board: one thread, its instruction cache, the breakpoints set in it. */
class SimProcess extends ProcessPOA {
	private final Engine engine;
	SimMachine machine;
	final long pid;
	final SimTarget launchTarget;
	volatile LaunchContext launchContext;
	final SimThread thread;
	final SimCache cache;
	private final List<SimBreakpoint> breakpoints = new ArrayList<SimBreakpoint>();
	private HostData hostData;
	private volatile boolean alive = true;

	SimProcess(Engine engine, SimMachine machine, long pid, SimTarget launchTarget, LaunchContext ctx) {
		this.engine = engine;
		this.machine = machine;
		this.pid = pid;
		this.launchTarget = launchTarget;
		this.launchContext = ctx;
		this.thread = new SimThread(engine, this);
		this.cache = new SimCache(engine, machine.memory);
	}

	cwdbg.Process ref() {
		return ProcessHelper.narrow(engine.activate(this));
	}

	String name() {
		return launchTarget != null && launchTarget.executable.length() > 0 ? launchTarget.executable : machine.GetName();
	}

	boolean alive() {
		return alive;
	}

	synchronized SimBreakpoint addBreakpoint(SimBreakpoint bp) {
		bp.bind(this);
		breakpoints.add(bp);
		return bp;
	}

	synchronized void removeBreakpoint(SimBreakpoint bp) {
		breakpoints.remove(bp);
	}

	/**
	 * The breakpoint that stops the thread as it runs from one address to the next: the first
	 * enabled one in (from, to] that the thread doesn't pass (its ignore count is used up), or null.
	 */
	synchronized SimBreakpoint breakpointHit(long from, long to, long threadId) {
		SimBreakpoint first = null;
		for (SimBreakpoint bp : breakpoints)
			if (bp.address > from && bp.address <= to && (first == null || bp.address < first.address))
				first = bp;
		return first != null && first.hit(threadId) ? first : null;
	}

	/** Ends the process and tells the IDE: it died, and the engine no longer debugs it. */
	void kill() {
		synchronized (this) {
			if (!alive)
				return;
			alive = false;
		}
		thread.stop();
		machine.removed(this);
		cwdbg.Process me = ref();
		cwdbg.Thread t = thread.ref();
		cwdbg.Machine m = machine.ref();
		engine.scs.processTerminating(this);
		engine.notifyProcess(n -> n.ProcessAboutToDie(me));
		engine.notifyThread(n -> n.ThreadDied(t));
		engine.notifyProcess(n -> n.ProcessDied(me));
		engine.notifyProcess(n -> n.ProcessDebuggingStopped(m, pid));
	}

	public long GetProcessID() {
		return pid;
	}

	public cwdbg.Machine GetMachine() {
		return machine.ref();
	}

	public LaunchContext GetLaunchContext() {
		return launchContext;
	}

	public cwdbg.Target GetLaunchTarget() {
		return launchTarget != null ? launchTarget.ref() : null;
	}

	public cwdbg.Target[] GetTargets() {
		return launchTarget != null ? new cwdbg.Target[] { launchTarget.ref() } : new cwdbg.Target[0];
	}

	/** Symbolics of another executable for this process: a target holding only its image. */
	public cwdbg.Target TargetSymbolics(String filePath, Address picLoadAddr) {
		Image image = Image.read(new java.io.File(filePath));
		if (image == null)
			return null;
		return TargetHelper.narrow(engine.activate(new SimTarget(engine, machine, filePath, image)));
	}

	public synchronized HostData GetHostData() {
		return hostData;
	}

	public synchronized void SetHostData(HostData data) {
		hostData = data;
	}

	public TargetCPUCache[] GetCaches() {
		return new TargetCPUCache[] { cache.ref() };
	}

	public cwdbg.Thread GetThread(long id, long kind) {
		return id == thread.id ? thread.ref() : null;
	}

	public DebugError TargetThread(long id, long kind, ThreadHolder newThread) {
		if (id != thread.id)
			return engine.error("No thread " + id); //$NON-NLS-1$
		newThread.value = thread.ref();
		return null;
	}

	public DebugError ReadMemory(Address addr, int accessSize, int numBytes, ByteSequenceHolder data) {
		data.value = machine.memory.read(addr.nAddress, numBytes);
		return null;
	}

	/** Writes the bytes and tells the IDE which memory changed. */
	public DebugError WriteMemory(Address addr, int accessSize, byte[] data) {
		machine.memory.write(addr.nAddress, data);
		cwdbg.Process me = ref();
		engine.notifyProcess(n -> n.MemoryChanged(me, addr, data.length));
		return null;
	}

	public DebugError Suspend() {
		return thread.Suspend();
	}

	public DebugError ResumeThreads() {
		return thread.resume(cwdbg.EResumeOperation.CONTINUE);
	}

	public DebugError Kill(boolean killAll, boolean blocking) {
		kill();
		return null;
	}

	public boolean SupportsBreakpointType(EBrkptType type) {
		return true;
	}
}
