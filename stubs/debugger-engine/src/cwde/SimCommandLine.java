/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.Any;
import org.omg.CORBA.StringHolder;

import cwdbg.CommandLineHelper;
import cwdbg.CommandLinePOA;
import cwdbg.CommandLinePackage.EStatus;
import cwdbg.Observer;

/**
 * The engine's command line (Debugger Shell, flash programmer). The simulated target knows the
 * commands "help", "mem ADDRESS [COUNT]" (bytes of the first process's memory) and "reg NAME";
 * every other command ends with an error line, marked &lt;e&gt;...&lt;/e&gt; as the engine marks errors.
 * Observers hear of each change of the status.
 */
class SimCommandLine extends CommandLinePOA {
	private static final String HELP = "help\t\tlists the commands\n" //$NON-NLS-1$
			+ "mem\t\tshows memory: mem ADDRESS [COUNT]\n" //$NON-NLS-1$
			+ "reg\t\tshows a register: reg NAME\n"; //$NON-NLS-1$

	private final Engine engine;
	private final List<Observer> observers = new ArrayList<Observer>();
	private EStatus status = EStatus.CREATED;
	private String output = ""; //$NON-NLS-1$

	SimCommandLine(Engine engine) {
		this.engine = engine;
	}

	public synchronized void Attach(Observer obs) {
		observers.add(obs);
	}

	public synchronized void Detach(Observer obs) {
		observers.removeIf(o -> o._is_equivalent(obs));
	}

	public void SetUserVisible(boolean visible) {
	}

	public void AddContext(Any ctx) {
	}

	/** Starts the command; its output and its end come with the next status (GetStatus). */
	public EStatus Execute(String command, StringHolder results) {
		results.value = ""; //$NON-NLS-1$
		String out = run(command.trim());
		synchronized (this) {
			output = out;
			status = EStatus.COMPLETE;
		}
		changed();
		return EStatus.RUNNING;
	}

	private String run(String command) {
		String[] words = command.split("\\s+"); //$NON-NLS-1$
		List<SimProcess> processes = engine.processes();
		SimProcess p = processes.isEmpty() ? null : processes.get(0);
		try {
			if (words[0].equals("help")) //$NON-NLS-1$
				return HELP;
			if (words[0].equals("mem") && words.length >= 2 && p != null) { //$NON-NLS-1$
				long address = Long.decode(words[1]).longValue();
				int count = words.length > 2 ? Integer.decode(words[2]).intValue() : 16;
				StringBuilder s = new StringBuilder(String.format("%08x:", Long.valueOf(address))); //$NON-NLS-1$
				for (byte b : p.machine.memory.read(address, count))
					s.append(String.format(" %02x", Integer.valueOf(b & 0xFF))); //$NON-NLS-1$
				return s.append('\n').toString();
			}
			if (words[0].equals("reg") && words.length == 2 && p != null && SimThread.register(words[1]) >= 0) //$NON-NLS-1$
				return words[1] + " = " + SimVariable.format(p.thread.getRegister(SimThread.register(words[1]))) + '\n'; //$NON-NLS-1$
		}
		catch (NumberFormatException e) {
			return "<e>not a number: " + e.getMessage() + "</e>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return "<e>invalid command: " + command + "</e>\n"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void changed() {
		cwdbg.CommandLine me = CommandLineHelper.narrow(engine.activate(this));
		List<Observer> list;
		synchronized (this) {
			list = new ArrayList<Observer>(observers);
		}
		for (Observer o : list)
			engine.post(() -> o.Update(me));
	}

	public synchronized EStatus GetStatus(StringHolder results) {
		results.value = output;
		output = ""; //$NON-NLS-1$
		return status;
	}

	public void ProcessInput(String input) {
	}

	public void Cancel() {
		synchronized (this) {
			if (status == EStatus.COMPLETE)
				return;
			status = EStatus.CANCELLED;
		}
		changed();
	}

	public void Dispose() {
		engine.deactivate(this);
	}
}
