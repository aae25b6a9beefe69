/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

import cwdbg.Address;
import cwdbg.AppManager;
import cwdbg.BreakpointClassHolder;
import cwdbg.BreakpointClassPackage.EWptType;
import cwdbg.BreakpointNotification;
import cwdbg.CommandLine;
import cwdbg.CommandLineHelper;
import cwdbg.DebugError;
import cwdbg.DebuggerCallback;
import cwdbg.DebuggerEngineHelper;
import cwdbg.DebuggerEnginePOA;
import cwdbg.DisassemblyOptions;
import cwdbg.EResumeOperation;
import cwdbg.Instruction;
import cwdbg.LaunchConfiguration;
import cwdbg.LaunchContext;
import cwdbg.LaunchManager;
import cwdbg.Machine;
import cwdbg.MachineHelper;
import cwdbg.MachineHolder;
import cwdbg.MixedInstruction;
import cwdbg.ProcessNotification;
import cwdbg.ProgressMonitor;
import cwdbg.RegDescSequenceHolder;
import cwdbg.RegisterDescriptor;
import cwdbg.RegisterHelper;
import cwdbg.RegisterHolder;
import cwdbg.RemoteConnectionManager;
import cwdbg.Signal;
import cwdbg.SymWorld;
import cwdbg.SymWorldHelper;
import cwdbg.SymWorldHolder;
import cwdbg.TargetHelper;
import cwdbg.TargetHolder;
import cwdbg.ThreadNotification;
import cwdbg.Variable;
import cwdbg.VariableHelper;
import cwdbg.VariableHolder;
import cwdbg.Systems.DebugGroup;
import cwdbg.Systems.DebugGroupHelper;
import cwdbg.Systems.SystemComponent;
import cwdbg.bp.EBrkptType;

/**
 * The DebuggerEngine object: it finds machines and targets for the IDE's launch configurations and
 * executables, and drives the simulated processes behind them. The IDE's callbacks are called from
 * one event thread, in order, never from inside a call of the IDE.
 */
public class Engine extends DebuggerEnginePOA {

	static boolean verbose;

	final ORB orb;
	final POA poa;
	private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "engine events"); //$NON-NLS-1$
		t.setDaemon(true);
		return t;
	});
	private volatile DebuggerCallback callback;
	private final Map<String, SimMachine> machines = new LinkedHashMap<String, SimMachine>();
	private final Map<String, SimTarget> targets = new LinkedHashMap<String, SimTarget>();
	final Scs scs = new Scs(this);

	Engine(ORB orb, POA poa) {
		this.orb = orb;
		this.poa = poa;
	}

	/** Activates a servant of the engine and returns its reference. */
	org.omg.CORBA.Object activate(Servant servant) {
		try {
			return poa.servant_to_reference(servant);
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	void deactivate(Servant servant) {
		try {
			poa.deactivate_object(poa.servant_to_id(servant));
		}
		catch (Exception e) {
			log("deactivate: " + e); //$NON-NLS-1$
		}
	}

	<T> T servant(org.omg.CORBA.Object ref, Class<T> type) {
		if (ref == null)
			return null;
		try {
			Servant s = poa.reference_to_servant(ref);
			return type.isInstance(s) ? type.cast(s) : null;
		}
		catch (Exception e) {
			return null;
		}
	}

	static void log(String message) {
		if (verbose)
			System.err.println("cwde: " + message); //$NON-NLS-1$
	}

	/** Runs a call of the IDE's callbacks on the event thread. */
	void post(Runnable r) {
		events.execute(() -> {
			try {
				r.run();
			}
			catch (RuntimeException e) {
				log("callback failed: " + e); //$NON-NLS-1$
			}
		});
	}

	void notifyProcess(Consumer<ProcessNotification> call) {
		DebuggerCallback cb = callback;
		if (cb != null)
			post(() -> {
				ProcessNotification n = cb.GetProcessNotifier();
				if (n != null)
					call.accept(n);
			});
	}

	void notifyThread(Consumer<ThreadNotification> call) {
		DebuggerCallback cb = callback;
		if (cb != null)
			post(() -> {
				ThreadNotification n = cb.GetThreadNotifier();
				if (n != null)
					call.accept(n);
			});
	}

	void notifyBreakpoint(Consumer<BreakpointNotification> call) {
		DebuggerCallback cb = callback;
		if (cb != null)
			post(() -> {
				BreakpointNotification n = cb.GetBreakpointNotifier();
				if (n != null)
					call.accept(n);
			});
	}

	DebuggerCallback callback() {
		return callback;
	}

	/** A DebugError for a failure; success is a nil reference. */
	DebugError error(String message) {
		return SimError.create(this, message);
	}

	synchronized List<SimProcess> processes() {
		List<SimProcess> all = new ArrayList<SimProcess>();
		for (SimMachine m : machines.values())
			all.addAll(m.processes());
		return all;
	}

	// the connection

	public int Test() {
		return 0;
	}

	public void Test2() {
	}

	public void Test3(LaunchConfiguration launchTemplate) {
	}

	/**
	 * Keeps the IDE's callback and registers the engine's secondary objects with it before the call
	 * returns, so the IDE knows them once it is connected.
	 */
	public void RegisterCallback(DebuggerCallback cb) {
		callback = cb;
		cb.ObjectIorRegistered("DebuggerEngineScs", orb.object_to_string(activate(scs))); //$NON-NLS-1$
		cb.ObjectIorRegistered("HardwareDiagnostics", orb.object_to_string(activate(new HwDiag()))); //$NON-NLS-1$
	}

	public void SetLaunchManager(LaunchManager launchManager) {
	}

	public void SetAppManager(AppManager appManager) {
	}

	/** Ends the processes, tells the IDE that shutdown is complete and exits. */
	public void StartShutdown() {
		for (SimProcess p : processes())
			p.kill();
		DebuggerCallback cb = callback;
		post(() -> {
			if (cb != null)
				cb.NotifyShutdownComplete();
			new Thread(() -> {
				orb.shutdown(false);
				System.exit(0);
			}).start();
		});
	}

	public String GetObjectIOR(String idlType) {
		if (idlType.endsWith("DebuggerEngineScs")) //$NON-NLS-1$
			return orb.object_to_string(activate(scs));
		return ""; //$NON-NLS-1$
	}

	public CommandLine CreateCommandLine() {
		return CommandLineHelper.narrow(activate(new SimCommandLine(this)));
	}

	public RemoteConnectionManager GetRemoteConnectionManager() {
		return null;
	}

	// machines and targets

	public DebugError IdentifyExecutable(String fullPath, StringHolder executable, StringHolder symFile, SymWorldHolder symWorld) {
		File file = new File(fullPath);
		executable.value = file.getAbsolutePath();
		symFile.value = file.getAbsolutePath();
		if (!file.isFile())
			return error("Cannot find the executable " + fullPath); //$NON-NLS-1$
		symWorld.value = SymWorldHelper.narrow(activate(new SimSymWorld(Image.read(file))));
		return null;
	}

	public DebugError IdentifyMachineForExecutable(String executable, SymWorld symWorld, LaunchConfiguration launchConfig,
			MachineHolder mach, BooleanHolder canceledByUser) {
		canceledByUser.value = false;
		return IdentifyMachineForLaunchConfig(launchConfig, mach);
	}

	/** One machine for each launch configuration (name), the board it connects to. */
	public synchronized DebugError IdentifyMachineForLaunchConfig(LaunchConfiguration launchConfig, MachineHolder mach) {
		String name = launchConfig != null ? launchConfig.GetName() : "Simulator"; //$NON-NLS-1$
		SimMachine m = machines.get(name);
		if (m == null) {
			machines.put(name, m = new SimMachine(this, name));
			m.tlb1 = SimTlb1.forLaunchConfig(launchConfig);
			joinHost(m, launchConfig);
		}
		mach.value = MachineHelper.narrow(m.ref());
		return null;
	}

	/** Machines of one target connection (RSE host) are one board: they share its memory and run its processes. */
	private void joinHost(SimMachine m, LaunchConfiguration config) {
		m.host = config != null ? config.GetAttributeString("com.elnerix.cdt.debug.cw.core.settings.rseSystemId", "") : ""; //$NON-NLS-1$ //$NON-NLS-2$
		for (SimMachine other : machines.values())
			if (other != m && m.host.length() > 0 && other.host.equals(m.host))
				m.memory = other.memory;
	}

	/** The processes of every machine of the machine's host (none without a host). */
	synchronized List<SimProcess> hostProcesses(SimMachine m) {
		List<SimProcess> list = new ArrayList<SimProcess>();
		for (SimMachine other : machines.values())
			if (m.host.length() > 0 && other.host.equals(m.host))
				list.addAll(other.processes());
		return list;
	}

	public DebugError CreateTarget(Machine mach, LaunchConfiguration config, TargetHolder newTarget) {
		SimMachine m = servant(mach, SimMachine.class);
		if (m == null)
			return error("Unknown machine"); //$NON-NLS-1$
		newTarget.value = TargetHelper.narrow(activate(new SimTarget(this, m, "", null))); //$NON-NLS-1$
		return null;
	}

	public synchronized DebugError GetTargetForExecutable(String executable, SymWorld symWorld, Machine mach, LaunchConfiguration config,
			TargetHolder tgt, ProgressMonitor monitor) {
		SimMachine m = servant(mach, SimMachine.class);
		if (m == null)
			return error("Unknown machine"); //$NON-NLS-1$
		SimSymWorld world = servant(symWorld, SimSymWorld.class);
		Image image = world != null ? world.image : Image.read(new File(executable));
		SimTarget t = new SimTarget(this, m, executable, image);
		t.tasks = SimTarget.downloadTasks(config);
		t.readSmp(config);
		targets.put(executable, t);
		tgt.value = TargetHelper.narrow(activate(t));
		return null;
	}

	public cwdbg.Target GetTargetForSourceFile(cwdbg.Process proc, StringHolder fileName) {
		SimProcess p = servant(proc, SimProcess.class);
		return p != null && p.launchTarget != null ? p.launchTarget.ref() : null;
	}

	public synchronized boolean IsExecutableTargeted(String execFullPath) {
		SimTarget t = targets.get(execFullPath);
		return t != null && t.process() != null;
	}

	public DebugError DownloadExecutable(Machine mach, String fullImagePath, String fileName, int downloadOptions) {
		SimMachine m = servant(mach, SimMachine.class);
		if (m == null)
			return error("Unknown machine"); //$NON-NLS-1$
		Image image = Image.read(new File(fullImagePath));
		if (image == null)
			return error("Cannot read " + fullImagePath); //$NON-NLS-1$
		image.load(m.memory);
		return null;
	}

	/** Connects to a running board: the target gets a process without loading its image. */
	public DebugError TargetBareboard(LaunchContext ctx, ProgressMonitor monitor, cwdbg.Target cookie, boolean isReload) {
		SimTarget t = servant(cookie, SimTarget.class);
		if (t == null)
			return error("Unknown target"); //$NON-NLS-1$
		t.start(ctx, false, true);
		return null;
	}

	public void FlushCachedTargetData(cwdbg.Process proc) {
		SimProcess p = servant(proc, SimProcess.class);
		DebuggerCallback cb = callback;
		if (p != null && cb != null)
			post(() -> cb.NotifyTargetDataFlushed(proc));
	}

	public void BindGlobalVariablesToProcess(cwdbg.Process proc, Variable[] variables) {
	}

	public DebugError ConsoleInputReceived(cwdbg.Process proc, String inputLine) {
		return null;
	}

	// run control and breakpoints

	public DebugError ResumeThread(cwdbg.Thread thr, EResumeOperation op) {
		SimThread t = servant(thr, SimThread.class);
		if (t == null)
			return error("Unknown thread"); //$NON-NLS-1$
		return t.resume(op);
	}

	public DebugError SetBreakpointAtAddress(cwdbg.Process proc, Address startAddress, boolean isTemporary, EBrkptType type, long threadId,
			boolean isImmediate, BreakpointClassHolder bpWrapper) {
		SimProcess p = servant(proc, SimProcess.class);
		if (p == null)
			return error("Unknown process"); //$NON-NLS-1$
		bpWrapper.value = p.addBreakpoint(new SimBreakpoint(this, startAddress.nAddress, null, isTemporary, type)).ref();
		return null;
	}

	public DebugError SetBreakpointAtAddressBeforeDebug(cwdbg.Target tgt, Address startAddress, boolean isTemporary, EBrkptType type,
			boolean isImmediate, BreakpointClassHolder bpWrapper) {
		SimTarget t = servant(tgt, SimTarget.class);
		if (t == null)
			return error("Unknown target"); //$NON-NLS-1$
		bpWrapper.value = t.addBreakpoint(new SimBreakpoint(this, startAddress.nAddress, null, isTemporary, type)).ref();
		return null;
	}

	public DebugError SetBreakpointInSourceFile(cwdbg.Process proc, cwdbg.Target tgt, String fileUri, int line, boolean isTemporary,
			EBrkptType type, long threadId, boolean isImmediate, BreakpointClassHolder bpWrapper) {
		return error("No line information for " + fileUri + " in the simulated target"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public DebugError SetBreakpointOnSymbol(cwdbg.Process proc, cwdbg.Target tgt, String symbol, boolean isTemporary, EBrkptType type,
			long threadId, boolean isImmediate, String functionContext, BreakpointClassHolder bpWrapper) {
		SimProcess p = servant(proc, SimProcess.class);
		SimTarget t = servant(tgt, SimTarget.class);
		if (t == null && p != null)
			t = p.launchTarget;
		Image.Symbol s = t != null && t.image != null ? t.image.symbol(symbol) : null;
		if (s == null)
			return error("Symbol " + symbol + " not found"); //$NON-NLS-1$ //$NON-NLS-2$
		SimBreakpoint bp = new SimBreakpoint(this, s.value, symbol, isTemporary, type);
		bpWrapper.value = (p != null ? p.addBreakpoint(bp) : t.addBreakpoint(bp)).ref();
		return null;
	}

	public DebugError SetWatchpoint(cwdbg.Process proc, cwdbg.Target tgt, String specification, int memorySpace, int accessSize,
			EWptType wptType, long threadId, boolean isImmediate, BreakpointClassHolder watchpointWrapper) {
		return error("The simulated target has no watchpoints"); //$NON-NLS-1$
	}

	public DebugError ClearBreakpoint(cwdbg.BreakpointClass bp) {
		SimBreakpoint b = servant(bp, SimBreakpoint.class);
		if (b == null)
			return error("Unknown breakpoint"); //$NON-NLS-1$
		b.clear();
		return null;
	}

	public DebugError ClearWatchpoint(cwdbg.BreakpointClass wp) {
		return ClearBreakpoint(wp);
	}

	// memory, code, registers and variables

	public int GetAddressableSize(cwdbg.Process proc, Address dataAddress) {
		return 1;
	}

	public Instruction[] GetInstructions(cwdbg.Process proc, Address startAddr, int byteCount, DisassemblyOptions options) {
		SimProcess p = servant(proc, SimProcess.class);
		if (p == null)
			return new Instruction[0];
		return Image.disassemble(p.launchTarget != null ? p.launchTarget.image : null, startAddr, p.machine.memory.read(startAddr.nAddress, byteCount));
	}

	public Instruction[] GetInstructionsForCode(cwdbg.Target tgt, Address startAddr, byte[] code, DisassemblyOptions options) {
		SimTarget t = servant(tgt, SimTarget.class);
		return Image.disassemble(t != null ? t.image : null, startAddr, code);
	}

	public MixedInstruction[] GetMixedInstructions(cwdbg.Process proc, cwdbg.Target tgt, Address addressContext, String sourceFile,
			int line, int nextLine, DisassemblyOptions options) {
		return new MixedInstruction[0];
	}

	/** The TLB1 of the target's board (a Power Architecture core with an MMU), or null. */
	private SimTlb1 tlb1(cwdbg.Target tgt) {
		SimTarget t = servant(tgt, SimTarget.class);
		return t != null ? t.machine.tlb1 : null;
	}

	public int GetRegisterGroupCount(cwdbg.Target tgt) {
		return tlb1(tgt) != null ? 2 : 1;
	}

	public DebugError GetRegisterGroupName(cwdbg.Target tgt, int groupIndex, StringHolder groupName) {
		if (groupIndex == 1 && tlb1(tgt) != null) {
			groupName.value = SimTlb1.GROUP;
			return null;
		}
		groupName.value = groupIndex == 0 ? "General Purpose Registers" : ""; //$NON-NLS-1$ //$NON-NLS-2$
		return groupIndex == 0 ? null : error("No register group " + groupIndex); //$NON-NLS-1$
	}

	public DebugError GetRegisters(cwdbg.Target tgt, int groupIndex, RegDescSequenceHolder regdList) {
		SimTlb1 tlb = tlb1(tgt);
		if (groupIndex == 1 && tlb != null) {
			String[] names = tlb.names();
			regdList.value = new RegisterDescriptor[names.length];
			for (int i = 0; i < names.length; i++)
				regdList.value[i] = new RegisterDescriptor(names[i], 16, ""); //$NON-NLS-1$
			return null;
		}
		if (groupIndex != 0) {
			regdList.value = new RegisterDescriptor[0];
			return error("No register group " + groupIndex); //$NON-NLS-1$
		}
		String[] names = SimThread.REGISTERS;
		regdList.value = new RegisterDescriptor[names.length];
		for (int i = 0; i < names.length; i++)
			regdList.value[i] = new RegisterDescriptor(names[i], 4, ""); //$NON-NLS-1$
		return null;
	}

	/** A register of the target's process, read in its current thread. */
	public DebugError CreateRegister(cwdbg.Target tgt, RegisterDescriptor regd, RegisterHolder newRegister) {
		SimTarget t = servant(tgt, SimTarget.class);
		SimProcess p = t != null ? t.process() : null;
		int entry = p != null && t.machine.tlb1 != null ? t.machine.tlb1.entry(regd.name) : -1;
		if (entry >= 0) {
			newRegister.value = RegisterHelper.narrow(activate(new SimTlb1.Entry(this, t.machine.tlb1, entry)));
			return null;
		}
		if (p == null || SimThread.register(regd.name) < 0)
			return error("No register " + regd.name); //$NON-NLS-1$
		newRegister.value = RegisterHelper.narrow(activate(new SimVariable(this, t, p, regd.name)));
		return null;
	}

	/** Expressions are register names, data symbols, numbers and addresses of 4-byte values (*ADDRESS). */
	public DebugError CreateExpressionVariable(cwdbg.Target tgt, cwdbg.Thread thr, short frameIndex, String expr, VariableHolder newVariable) {
		SimThread t = servant(thr, SimThread.class);
		if (t == null)
			return error("Unknown thread"); //$NON-NLS-1$
		if (SimThread.register(expr.trim()) < 0 && SimVariable.parseAddress(expr) == null && SimVariable.evaluate(t.process, expr) == null)
			return error("Cannot evaluate " + expr); //$NON-NLS-1$
		newVariable.value = VariableHelper.narrow(activate(new SimVariable(this, t.process, expr.trim())));
		return null;
	}

	public Signal[] GetSignals(cwdbg.Target tgt) {
		return new Signal[0];
	}

	public DebugError SendSignalToProcess(cwdbg.Process proc, int signalNumber) {
		return error("The simulated target has no signals"); //$NON-NLS-1$
	}

	public DebugError UpdateSignalForProcess(cwdbg.Process proc, Signal sig) {
		return error("The simulated target has no signals"); //$NON-NLS-1$
	}

	public DebugGroup CreateDebugGroup(SystemComponent system) {
		return DebugGroupHelper.narrow(activate(new SimDebugGroup(this, system)));
	}

	public DebugError DestroyDebugGroup(DebugGroup group) {
		SimDebugGroup g = servant(group, SimDebugGroup.class);
		if (g == null)
			return error("Unknown debug group"); //$NON-NLS-1$
		deactivate(g);
		return null;
	}

	public DebugError UninstallDebugGroups(DebugGroup[] groups) {
		for (DebugGroup group : groups) {
			SimDebugGroup g = servant(group, SimDebugGroup.class);
			if (g != null)
				g.Uninstall();
		}
		return null;
	}

	cwdbg.DebuggerEngine ref() {
		return DebuggerEngineHelper.narrow(activate(this));
	}
}
