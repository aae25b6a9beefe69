/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.util.Arrays;

import org.omg.CORBA.StringHolder;

import cwdbg.Address;
import cwdbg.DebugError;
import cwdbg.EResumeOperation;
import cwdbg.Frame;
import cwdbg.HostData;
import cwdbg.SourceLocation;
import cwdbg.ThreadHelper;
import cwdbg.ThreadPOA;
import cwdbg.Variable;
import cwdbg.VariableHelper;
import cwdbg.ThreadNotificationPackage.EStopReason;
import cwdbg.ThreadPackage.ELocalVariablesFilterMode;
import cwdbg.ThreadPackage.EVariableFilter;

/**
 * The thread of a simulated core: 32-bit registers, and run control over 4-byte instructions. It
 * runs from a background thread, one instruction after the other, until a breakpoint address, a
 * suspend, or the end of the loaded image (where the program ends).
 */
class SimThread extends ThreadPOA {
	static final String[] REGISTERS = { "R0", "R1", "R2", "R3", "R4", "R5", "R6", "R7", "SP", "LR", "PC", "SR" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
	private static final int SP = 8, LR = 9, PC = 10;
	private static final int STEPS_PER_MS = 1000;

	private final Engine engine;
	final SimProcess process;
	final long id = 1;
	private final long[] registers = new long[REGISTERS.length];
	private HostData hostData;
	private boolean suspended = true;
	private Thread runner;
	private boolean suspendRequested;

	SimThread(Engine engine, SimProcess process) {
		this.engine = engine;
		this.process = process;
		reset();
	}

	cwdbg.Thread ref() {
		return ThreadHelper.narrow(engine.activate(this));
	}

	static int register(String name) {
		return Arrays.asList(REGISTERS).indexOf(name.toUpperCase());
	}

	synchronized long getRegister(int index) {
		return registers[index];
	}

	synchronized void setRegister(int index, long value) {
		registers[index] = value & 0xFFFFFFFFL;
	}

	/** The entry point, a stack at the top of the first 64 KB. */
	synchronized void reset() {
		Arrays.fill(registers, 0);
		Image image = process.launchTarget != null ? process.launchTarget.image : null;
		registers[PC] = image != null ? image.entry & 0xFFFFFFFFL : 0;
		registers[SP] = 0x10000;
	}

	/** A reset that keeps the debugger's state: the core stops at its entry point, and the IDE hears of it. */
	void resetStopped() {
		Thread running;
		synchronized (this) {
			suspendRequested = true;
			reset();
			running = runner;
		}
		if (running == null)
			stopped(EStopReason.STOP_SUSPEND, null);
		else {
			try {
				running.join(); // it stops without running on
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Starts running (CONTINUE) or runs one instruction (the steps); the IDE hears of both. */
	DebugError resume(EResumeOperation op) {
		synchronized (this) {
			if (!process.alive())
				return engine.error("The process has ended"); //$NON-NLS-1$
			if (!suspended)
				return engine.error("The thread is running"); //$NON-NLS-1$
			suspended = false;
		}
		cwdbg.Thread me = ref();
		engine.notifyThread(n -> n.ThreadResumed(me, op));
		engine.scs.processResuming(process);
		if (op == EResumeOperation.CONTINUE) {
			synchronized (this) {
				suspendRequested = false;
				runner = new Thread(this::run, "core " + process.pid); //$NON-NLS-1$
				runner.setDaemon(true);
				runner.start();
			}
		}
		else {
			synchronized (this) {
				if (op == EResumeOperation.STEP_RETURN && registers[LR] != 0)
					registers[PC] = registers[LR];
				else {
					process.cache.fetch(registers[PC]);
					SimEtb.record(process.machine.memory, registers[PC]);
					registers[PC] = (registers[PC] + Image.INSTRUCTION_SIZE) & 0xFFFFFFFFL;
				}
			}
			stopped(EStopReason.STOP_STEP, null);
		}
		return null;
	}

	private void run() {
		Image image = process.launchTarget != null ? process.launchTarget.image : null;
		long end = image != null ? image.end() : 0;
		for (long n = 1;; n++) {
			SimBreakpoint hit;
			synchronized (this) {
				if (suspendRequested || !process.alive()) {
					runner = null;
					break;
				}
				long from = registers[PC];
				process.cache.fetch(from);
				SimEtb.record(process.machine.memory, from);
				registers[PC] = (from + Image.INSTRUCTION_SIZE) & 0xFFFFFFFFL;
				hit = process.breakpointHit(from, registers[PC], id);
				if (hit != null) {
					registers[PC] = hit.address;
					runner = null;
				}
			}
			if (hit != null) {
				stopped(EStopReason.STOP_BREAKPOINT, hit);
				return;
			}
			if (end != 0 && getRegister(PC) >= end) { // the program ran to its end
				process.kill();
				return;
			}
			if (n % STEPS_PER_MS == 0) {
				try {
					Thread.sleep(1);
				}
				catch (InterruptedException e) {
					return;
				}
			}
		}
		if (process.alive())
			stopped(EStopReason.STOP_SUSPEND, null);
	}

	private void stopped(EStopReason reason, SimBreakpoint bp) {
		synchronized (this) {
			suspended = true;
		}
		if (bp != null && bp.temporary)
			bp.clear();
		cwdbg.Thread me = ref();
		cwdbg.BreakpointClass b = bp != null ? bp.ref() : null;
		engine.scs.processStopping(process, reason == EStopReason.STOP_BREAKPOINT);
		engine.notifyThread(n -> n.ThreadStopped(me, reason, b));
	}

	/** Launch stops the new thread at its entry point. */
	void stoppedAtEntry() {
		stopped(EStopReason.STOP_SUSPEND, null);
	}

	/** Stops the run at once, without telling the IDE (the process ends). */
	void stop() {
		Thread r;
		synchronized (this) {
			suspendRequested = true;
			r = runner;
		}
		if (r != null && r != Thread.currentThread()) {
			try {
				r.join(1000);
			}
			catch (InterruptedException e) {
			}
		}
	}

	public long GetThreadID() {
		return id;
	}

	public cwdbg.Process GetProcess() {
		return process.ref();
	}

	public synchronized HostData GetHostData() {
		return hostData;
	}

	public synchronized void SetHostData(HostData data) {
		hostData = data;
	}

	public synchronized boolean IsSuspended() {
		return suspended;
	}

	/** Asks a running thread to stop; it tells the IDE when it has. */
	public DebugError Suspend() {
		synchronized (this) {
			if (runner != null)
				suspendRequested = true;
		}
		return null;
	}

	public synchronized boolean CanStep() {
		return suspended && process.alive();
	}

	public short GetFrameCount() {
		return 1;
	}

	public Frame GetFrame(short index) {
		long pc = getRegister(PC);
		Image image = process.launchTarget != null ? process.launchTarget.image : null;
		Image.Symbol f = image != null ? image.functionAt(pc) : null;
		return new Frame(new SourceLocation(f != null ? f.name : "", "", -1, new Address(pc, 0)), new Address(getRegister(SP), 0)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void SetMaxStackFrames(int count) {
	}

	public DebugError EvaluateExpression(String expression, short frameIndex, StringHolder result) {
		Long value = SimVariable.evaluate(process, expression);
		result.value = value != null ? SimVariable.format(value.longValue()) : ""; //$NON-NLS-1$
		return value != null ? null : engine.error("Cannot evaluate " + expression); //$NON-NLS-1$
	}

	/** The parameters and locals of the frame's function in its debug information, at the frame's address plus their offset. */
	public Variable[] GetLocalVariables(short frameIndex, EVariableFilter filter, ELocalVariablesFilterMode mode) {
		Image image = process.launchTarget != null ? process.launchTarget.image : null;
		Dwarf.Function f = image != null && image.dwarf != null ? image.dwarf.functionAt(getRegister(PC)) : null;
		if (f == null)
			return new Variable[0];
		Variable[] out = new Variable[f.locals.size()];
		for (int i = 0; i < out.length; i++) {
			Dwarf.Local l = f.locals.get(i);
			out[i] = VariableHelper.narrow(engine.activate(new SimVariable(engine, process, l.name, getRegister(SP) + l.offset, l.size)));
		}
		return out;
	}

	public Variable[] GetReferencedGlobalVariables(short frameIndex) {
		return new Variable[0];
	}

	public DebugError RunToLine(String fileName, int line) {
		return engine.error("No line information for " + fileName + " in the simulated target"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public DebugError RunToAddress(Address addr) {
		process.addBreakpoint(new SimBreakpoint(engine, addr.nAddress, null, true, cwdbg.bp.EBrkptType.ANY_TYPE));
		return resume(EResumeOperation.CONTINUE);
	}

	public DebugError ChangePCToLine(String fileName, int line) {
		return RunToLine(fileName, line);
	}

	public DebugError ChangePCToAddress(Address addr) {
		setRegister(PC, addr.nAddress);
		return null;
	}
}
