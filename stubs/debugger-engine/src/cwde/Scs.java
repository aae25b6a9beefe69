/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.StringHolder;

import cwdbg.Address;
import cwdbg.ByteSequenceHolder;
import cwdbg.ClientCallbackScs;
import cwdbg.ClientCallbackScsPackage.EProcEventReason;
import cwdbg.ClientCallbackScsPackage.EProcessEvent;
import cwdbg.DebugError;
import cwdbg.DebuggerEngineScsPOA;
import cwdbg.ELanguage;
import cwdbg.InstructionSetExpertHolder;
import cwdbg.ProcessScs;
import cwdbg.ProcessScsHelper;
import cwdbg.ProcessScsPOA;
import cwdbg.ProcessorInfoScs;
import cwdbg.ProcessorInfoScsHolder;
import cwdbg.SymWorldHelper;
import cwdbg.SymWorldHolder;

/**
 * The secondary client API (DebuggerEngineScs) for the trace tools: the processes being debugged,
 * their memory and registers, and their events for each registered client.
 */
class Scs extends DebuggerEngineScsPOA {
	private final Engine engine;
	private final Map<String, ClientCallbackScs> clients = new LinkedHashMap<String, ClientCallbackScs>();
	private final Map<SimProcess, ProcessScsImpl> views = new LinkedHashMap<SimProcess, ProcessScsImpl>();

	Scs(Engine engine) {
		this.engine = engine;
	}

	private synchronized ProcessScs view(SimProcess p) {
		ProcessScsImpl v = views.get(p);
		if (v == null)
			views.put(p, v = new ProcessScsImpl(p));
		return ProcessScsHelper.narrow(engine.activate(v));
	}

	private void event(SimProcess p, EProcessEvent event, EProcEventReason reason) {
		ClientCallbackScs[] list;
		synchronized (this) {
			list = clients.values().toArray(new ClientCallbackScs[0]);
		}
		if (list.length == 0)
			return;
		ProcessScs v = view(p);
		for (ClientCallbackScs c : list)
			engine.post(() -> c.ProcessEvent(event, reason, v, null));
	}

	void processResuming(SimProcess p) {
		event(p, EProcessEvent.PE_RESUMING, EProcEventReason.PR_USER);
	}

	void processStopping(SimProcess p, boolean atBreakpoint) {
		event(p, EProcessEvent.PE_STOPPING, atBreakpoint ? EProcEventReason.PR_BREAKPOINT : EProcEventReason.PR_STEP);
	}

	void processTerminating(SimProcess p) {
		event(p, EProcessEvent.PE_TERMINATING, EProcEventReason.PR_OTHER);
		synchronized (this) {
			views.remove(p);
		}
	}

	public int GetVersion() {
		return 1;
	}

	public synchronized void RegisterSecondaryClient(String clientName, ClientCallbackScs callback) {
		clients.put(clientName, callback);
	}

	public synchronized void UnregisterSecondaryClient(String clientName) {
		clients.remove(clientName);
	}

	public ProcessScs[] GetProcessesBeingDebugged() {
		List<SimProcess> list = engine.processes();
		ProcessScs[] out = new ProcessScs[list.size()];
		for (int i = 0; i < out.length; i++)
			out[i] = view(list.get(i));
		return out;
	}

	public void GetSymWorldForFile(String executable, SymWorldHolder symWorld) {
		Image image = Image.read(new File(executable));
		symWorld.value = image != null ? SymWorldHelper.narrow(engine.activate(new SimSymWorld(image))) : null;
	}

	public void GetInstructionSetExpertForFile(String executable, InstructionSetExpertHolder ise) {
		ise.value = null;
	}

	/** Names of C programs are not mangled. */
	public void GetUnmangleName(String mangledName, ELanguage lang, StringHolder unmangledName) {
		unmangledName.value = mangledName;
	}

	private class ProcessScsImpl extends ProcessScsPOA {
		private final SimProcess process;

		ProcessScsImpl(SimProcess process) {
			this.process = process;
		}

		public long GetPid() {
			return process.pid;
		}

		public String GetMachineName() {
			return process.machine.GetName();
		}

		public String GetLaunchName() {
			return process.machine.GetName();
		}

		public void GetProcessorInfo(ProcessorInfoScsHolder info) {
			info.value = new ProcessorInfoScs("Simulator", "core0", "Simulator"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		public DebugError ReadMemory(Address addr, int accessSize, int numBytes, ByteSequenceHolder data) {
			return process.ReadMemory(addr, accessSize, numBytes, data);
		}

		public DebugError ReadRegister(String name, ByteSequenceHolder value) {
			int r = SimThread.register(name);
			if (r < 0) {
				value.value = new byte[0];
				return engine.error("No register " + name); //$NON-NLS-1$
			}
			long v = process.thread.getRegister(r);
			value.value = new byte[] { (byte)v, (byte)(v >> 8), (byte)(v >> 16), (byte)(v >> 24) };
			return null;
		}
	}
}
