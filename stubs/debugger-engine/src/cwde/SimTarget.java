/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.Any;

import cwdbg.BlockListHelper;
import cwdbg.BlockListHolder;
import cwdbg.DebugError;
import cwdbg.DebuggerCallback;
import cwdbg.GlobalVariableContext;
import cwdbg.LaunchConfiguration;
import cwdbg.LaunchContext;
import cwdbg.LocalVariableContext;
import cwdbg.ProgressMonitor;
import cwdbg.TargetHelper;
import cwdbg.TargetPOA;
import cwdbg.VariableDescriptor;
import cwdbg.VariableDescriptorHelper;
import cwdbg.VariableHelper;
import cwdbg.VariableHolder;

/** An executable on a simulated board; launching it makes its process. */
class SimTarget extends TargetPOA {
	private final Engine engine;
	final SimMachine machine;
	final String executable;
	final Image image;
	private SimProcess process;
	private final List<SimBreakpoint> pending = new ArrayList<SimBreakpoint>();
	private int refs = 1;
	/** The target tasks of the launch configuration's download (Execute Tasks), and the launch's working directory. */
	String[] tasks = new String[0];
	private String workingDir;
	/** The cores (indexes) that an SMP launch debugs together, as the Main tab checks them; empty for a launch of one core. */
	int[] smpCores = new int[0];
	/** The launch configuration's name and system type id, which the group of an SMP launch's cores is made from. */
	String configName = "", systemType = ""; //$NON-NLS-1$ //$NON-NLS-2$
	/** The processes of the launch: one, or one for each core of an SMP launch. */
	private List<SimProcess> cores = new ArrayList<SimProcess>();
	/** The context the cores of an SMP launch last started under: launched under it again, the first core restarts alone. */
	private LaunchContext smpContext;
	/** The targets of an SMP launch's other cores, which their processes run: launching one restarts its core. */
	private final List<SimTarget> coreTargets = new ArrayList<SimTarget>();
	/** Of a core's target: the SMP launch's target, which starts the core. */
	private SimTarget launch;

	SimTarget(Engine engine, SimMachine machine, String executable, Image image) {
		this.engine = engine;
		this.machine = machine;
		this.executable = executable;
		this.image = image;
	}

	cwdbg.Target ref() {
		return TargetHelper.narrow(engine.activate(this));
	}

	synchronized SimProcess process() {
		return process != null && process.alive() ? process : null;
	}

	/** A breakpoint set before the process exists; it binds to the process at launch. */
	synchronized SimBreakpoint addBreakpoint(SimBreakpoint bp) {
		SimProcess p = process();
		if (p != null)
			return p.addBreakpoint(bp);
		bp.target = this;
		pending.add(bp);
		return bp;
	}

	synchronized void removeBreakpoint(SimBreakpoint bp) {
		pending.remove(bp);
	}

	/**
	 * Makes the process, or for an SMP launch a process for each checked core (its process id the core's
	 * index, as the IDE finds a core's target): loads the image (unless connecting to a running
	 * board), binds the pending breakpoints to the first, tells the IDE of each process and its
	 * thread, and of an SMP launch's group of cores. The IDE restarts an SMP launch core by core,
	 * each through the target its process runs: a core's own target, or for the first core this one
	 * under the context the cores started with; that core alone starts again.
	 */
	SimProcess start(LaunchContext ctx, boolean load, boolean stopped) {
		if (launch != null)
			return launch.start(ctx, load, stopped, smpCores);
		int[] starting = smpCores;
		synchronized (this) {
			if (smpCores.length > 1 && ctx != null && smpContext != null && smpContext._is_equivalent(ctx))
				starting = new int[] { smpCores[0] };
			smpContext = ctx;
		}
		return start(ctx, load, stopped, starting);
	}

	private SimProcess start(LaunchContext ctx, boolean load, boolean stopped, int[] starting) {
		List<SimProcess> old = new ArrayList<SimProcess>();
		synchronized (this) {
			for (SimProcess p : cores)
				if (starting.length == smpCores.length || p.pid == starting[0])
					old.add(p);
		}
		for (SimProcess p : old)
			p.kill();
		if (load && image != null)
			image.load(machine.memory);
		List<SimProcess> launched = new ArrayList<SimProcess>();
		if (smpCores.length == 0)
			launched.add(machine.newProcess(this, ctx));
		for (int core : starting)
			launched.add(machine.newProcess(core == smpCores[0] ? this : coreTarget(core), ctx, core));
		synchronized (this) {
			cores = new ArrayList<SimProcess>(cores);
			cores.removeAll(old);
			cores.addAll(launched);
		}
		for (SimProcess core : launched)
			core.launchTarget.running(core);
		SimProcess p = launched.get(0);
		if (load)
			runTaskScripts(p);
		for (SimProcess core : launched) {
			cwdbg.Process pref = core.ref();
			cwdbg.Thread tref = core.thread.ref();
			engine.notifyProcess(n -> n.ProcessCreated(pref));
			engine.notifyProcess(n -> n.ProcessInitialized(pref));
			engine.notifyThread(n -> n.ThreadCreated(tref));
		}
		DebuggerCallback cb = engine.callback();
		if (cb != null)
			engine.post(() -> cb.NotifyTargetLaunchComplete(ctx, null));
		if (cb != null && launched.size() > 1)
			engine.post(() -> SimDebugGroup.announce(cb.GetSystemsManager(), systemType, configName, smpCores));
		for (SimProcess core : launched) {
			if (stopped)
				core.thread.stoppedAtEntry();
			else
				core.thread.resume(cwdbg.EResumeOperation.CONTINUE);
		}
		return p;
	}

	/** The process runs this target now: the breakpoints set before it bind to it. */
	private synchronized void running(SimProcess p) {
		process = p;
		for (SimBreakpoint bp : pending)
			p.addBreakpoint(bp);
		pending.clear();
	}

	/** The target of a core of this SMP launch other than the first, made once. */
	private synchronized SimTarget coreTarget(int core) {
		for (SimTarget t : coreTargets)
			if (t.smpCores[0] == core)
				return t;
		SimTarget t = new SimTarget(engine, machine, executable, image);
		t.launch = this;
		t.smpCores = new int[] { core };
		coreTargets.add(t);
		return t;
	}

	/** Reads which cores the launch configuration debugs together (SMP) and the system they are of. */
	void readSmp(LaunchConfiguration config) {
		String settings = "com.elnerix.cdt.debug.cw.CW_SHADOWED_PREF.Embedded Initialization."; //$NON-NLS-1$
		if (config == null || !config.GetAttributeBoolean(settings + "smp", false)) //$NON-NLS-1$
			return;
		String[] indexes = config.GetAttributeStringArray(settings + "smpCores"); //$NON-NLS-1$
		smpCores = new int[indexes.length];
		for (int i = 0; i < indexes.length; i++)
			smpCores[i] = Integer.parseInt(indexes[i]);
		configName = config.GetName();
		systemType = config.GetAttributeString(settings + "systemType", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The target tasks that the launch configuration's download executes. */
	static String[] downloadTasks(LaunchConfiguration config) {
		String settings = "com.elnerix.cdt.debug.cw.Embedded Download."; //$NON-NLS-1$
		return config != null && config.GetAttributeBoolean(settings + "ExecuteTasks", false) //$NON-NLS-1$
				? config.GetAttributeStringArray(settings + "TaskNames") : new String[0]; //$NON-NLS-1$
	}

	/**
	 * The download's target tasks: the IDE exports each task that runs at this launch as TASK.tcl
	 * into the working directory; they run on the process with the command line's (flash) commands.
	 */
	private void runTaskScripts(SimProcess p) {
		for (String task : workingDir != null ? tasks : new String[0]) {
			File script = new File(workingDir, task + ".tcl"); //$NON-NLS-1$
			if (script.isFile())
				Engine.log(new SimCommandLine(engine).runScript(p, script));
		}
	}

	public String GetExecutableName() {
		return executable;
	}

	public cwdbg.Machine GetMachine() {
		return machine.ref();
	}

	public int GetPointerSize() {
		return 4;
	}

	public DebugError Download(LaunchContext ctx, ProgressMonitor monitor) {
		if (image == null)
			return engine.error("Cannot read " + executable); //$NON-NLS-1$
		image.load(machine.memory);
		return null;
	}

	/** Debug: the process stops at its entry point. */
	public DebugError Launch(LaunchContext ctx, ProgressMonitor monitor) {
		start(ctx, true, true);
		return null;
	}

	/** Run: the process runs on its own. */
	public DebugError Run(LaunchContext ctx, ProgressMonitor monitor) {
		start(ctx, true, false);
		return null;
	}

	public boolean ShouldLaunch() {
		return true;
	}

	public void SetArgumentsString(String args) {
	}

	public void SetEnvironmentVars(String[] vars) {
	}

	public void SetWorkingDir(String dir) {
		workingDir = dir;
	}

	public boolean UsesSourceFile(String filePath) {
		return false;
	}

	public cwdbg.BlockList GetSourceFilesInfo() {
		return BlockListHelper.narrow(engine.activate(new SimBlockList(engine, new Any[0])));
	}

	/** The image's data symbols. */
	public DebugError GetGlobalVariableDescriptors(BlockListHolder descriptors) {
		List<Any> list = new ArrayList<Any>();
		if (image != null) {
			int id = 0;
			for (Image.Symbol s : image.symbols.values()) {
				id++;
				if (s.function)
					continue;
				Any a = engine.orb.create_any();
				VariableDescriptorHelper.insert(a, new VariableDescriptor(s.name, s.name, 0, id, (int)s.size));
				list.add(a);
			}
		}
		descriptors.value = BlockListHelper.narrow(engine.activate(new SimBlockList(engine, list.toArray(new Any[list.size()]))));
		return null;
	}

	public DebugError GetStaticVariableDescriptors(String file, BlockListHolder descriptors) {
		descriptors.value = BlockListHelper.narrow(engine.activate(new SimBlockList(engine, new Any[0])));
		return null;
	}

	public DebugError CreateLocalVariable(VariableDescriptor descriptor, LocalVariableContext varContext, VariableHolder varCreated) {
		return engine.error("No local variable " + descriptor.name); //$NON-NLS-1$
	}

	/** A data symbol of the image, read from the board's memory. */
	public DebugError CreateGlobalVariable(VariableDescriptor descriptor, GlobalVariableContext varContext, VariableHolder varCreated) {
		Image.Symbol s = image != null ? image.symbol(descriptor.name) : null;
		SimProcess p = process();
		if (s == null || p == null)
			return engine.error("No global variable " + descriptor.name); //$NON-NLS-1$
		varCreated.value = VariableHelper.narrow(engine.activate(new SimVariable(engine, this, p, descriptor.name)));
		return null;
	}

	public synchronized int AddRef() {
		return ++refs;
	}

	/** Targets stay as long as the engine runs, as the IDE looks them up again by executable. */
	public synchronized int Release() {
		return refs > 0 ? --refs : 0;
	}
}
