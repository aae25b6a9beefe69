/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.omg.CORBA.Any;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

import cwdbg.Address;
import cwdbg.CommandLineHelper;
import cwdbg.CommandLinePOA;
import cwdbg.CommandLinePackage.EStatus;
import cwdbg.DebugError;
import cwdbg.EResumeOperation;
import cwdbg.Observer;

/**
 * The engine's command line (Debugger Shell, flash programmer, breakpoint actions); the flash
 * programmer's fl:: commands go to the board's flash (SimFlash). "help -simple"
 * lists the commands one a line as NAMESPACE VISIBLE_IN NAME SHORT_NAME DESCRIPTION; the commands
 * work on the simulated target (the thread given as context, else the first process) and on the
 * engine's working directory. Errors are marked &lt;e&gt;...&lt;/e&gt;, registers &lt;r&gt;, memory
 * &lt;m&gt;, as the engine marks its output. Observers hear of each change of the status.
 */
class SimCommandLine extends CommandLinePOA {
	/** name, short name, description */
	private static final String[][] COMMANDS = {
			{ "help", "h", "Lists the commands, or describes one: help [-simple] [COMMAND]" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "cls", "cl", "Clears the Debugger Shell" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "echo", "e", "Shows its arguments" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "pwd", "pw", "Shows the working directory" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "cd", "cd", "Changes the working directory: cd DIRECTORY" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "dir", "ls", "Lists a directory: dir [DIRECTORY]" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "mem", "m", "Shows or changes memory: mem ADDRESS [COUNT] | mem ADDRESS = BYTE..." }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "reg", "r", "Shows or changes registers: reg [NAME [= VALUE]]" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "go", "g", "Resumes the target" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "stop", "s", "Suspends the target" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "step", "st", "Runs one instruction" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "source", "so", "Runs the commands of a file, one a line: source FILE" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	};

	/** The engine's working directory, shared by its command lines. */
	private static File directory = new File(System.getProperty("user.dir")).getAbsoluteFile(); //$NON-NLS-1$

	/** The board's flash, shared by the command lines. */
	private static final SimFlash flash = new SimFlash();

	private final Engine engine;
	private final List<Observer> observers = new ArrayList<Observer>();
	private EStatus status = EStatus.CREATED;
	private String output = ""; //$NON-NLS-1$
	private SimProcess context;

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

	/** A thread as context: the commands work on its process. */
	public void AddContext(Any ctx) {
		SimThread t = engine.servant(ctx.extract_Object(), SimThread.class);
		if (t != null)
			context = t.process;
	}

	/** Starts the command; its output and its end come with the next status (GetStatus). */
	public EStatus Execute(String command, StringHolder results) {
		results.value = ""; //$NON-NLS-1$
		StringBuilder out = new StringBuilder();
		for (String c : command.split(";")) //$NON-NLS-1$
			if (c.trim().length() > 0)
				out.append(run(c.trim(), 0));
		synchronized (this) {
			output = out.toString();
			status = EStatus.COMPLETE;
		}
		changed();
		return EStatus.RUNNING;
	}

	private SimProcess process() {
		if (context != null)
			return context;
		List<SimProcess> processes = engine.processes();
		return processes.isEmpty() ? null : processes.get(0);
	}

	private static String error(String message) {
		return "<e>" + message + "</e>\n"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String[] find(String name) {
		for (String[] c : COMMANDS)
			if (c[0].equals(name) || c[1].equals(name))
				return c;
		return null;
	}

	private String run(String command, int depth) {
		String[] words = command.split("\\s+"); //$NON-NLS-1$
		if (words[0].matches("(::)?(cmdwin::)?fl::\\w+")) { //$NON-NLS-1$
			List<String> args = SimFlash.words(command);
			String name = args.remove(0).replaceFirst(".*fl::", ""); //$NON-NLS-1$ //$NON-NLS-2$
			if (Arrays.asList(SimFlash.COMMANDS).contains(name)) {
				try {
					return flash.run(name, args, process());
				}
				catch (NumberFormatException e) {
					return error("not a number: " + e.getMessage()); //$NON-NLS-1$
				}
			}
		}
		String[] c = find(words[0].startsWith("::") ? words[0].substring(2) : words[0]); //$NON-NLS-1$
		if (c == null)
			return error("invalid command: " + command); //$NON-NLS-1$
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		SimProcess p = process();
		try {
			switch (c[0]) {
			case "help": //$NON-NLS-1$
				return help(args);
			case "cls": //$NON-NLS-1$
				return ""; //$NON-NLS-1$
			case "echo": //$NON-NLS-1$
				return String.join(" ", args) + '\n'; //$NON-NLS-1$
			case "pwd": //$NON-NLS-1$
				return directory.getPath() + '\n';
			case "cd": //$NON-NLS-1$
				return cd(args);
			case "dir": //$NON-NLS-1$
				return dir(args);
			case "source": //$NON-NLS-1$
				return source(args, depth);
			default:
			}
			if (p == null || !p.alive())
				return error("no target is being debugged"); //$NON-NLS-1$
			switch (c[0]) {
			case "mem": //$NON-NLS-1$
				return mem(p, args);
			case "reg": //$NON-NLS-1$
				return reg(p, args);
			case "go": //$NON-NLS-1$
				return result(p.thread.resume(EResumeOperation.CONTINUE), "running\n"); //$NON-NLS-1$
			case "stop": //$NON-NLS-1$
				return result(p.thread.Suspend(), "stopped\n"); //$NON-NLS-1$
			default: // step
				return result(p.thread.resume(EResumeOperation.STEP_INTO_INSTR),
						"PC = " + SimVariable.format(p.thread.getRegister(SimThread.register("PC"))) + '\n'); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		catch (NumberFormatException e) {
			return error("not a number: " + e.getMessage()); //$NON-NLS-1$
		}
	}

	private static String result(DebugError e, String ok) {
		if (e == null)
			return ok;
		StringHolder text = new StringHolder();
		e.GetError(0, new IntHolder(), text);
		return error(text.value);
	}

	private static String help(String[] args) {
		boolean simple = args.length > 0 && args[0].equals("-simple"); //$NON-NLS-1$
		StringBuilder s = new StringBuilder();
		if (args.length > (simple ? 1 : 0)) {
			String[] c = find(args[args.length - 1]);
			return c == null ? error("no such command: " + args[args.length - 1]) : c[0] + " (" + c[1] + "): " + c[2] + '\n'; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		for (String[] c : COMMANDS)
			s.append(simple ? String.format("::   ::   %-8s %-6s %s%n", c[0], c[1], c[2]) //$NON-NLS-1$
					: String.format("%-8s %s%n", c[0], c[2])); //$NON-NLS-1$
		return s.toString();
	}

	private static File file(String name) {
		File f = new File(name);
		return f.isAbsolute() ? f : new File(directory, name);
	}

	private static String cd(String[] args) throws NumberFormatException {
		if (args.length != 1)
			return error("usage: cd DIRECTORY"); //$NON-NLS-1$
		File d = file(args[0]);
		if (!d.isDirectory())
			return error("no such directory: " + args[0]); //$NON-NLS-1$
		try {
			directory = d.getCanonicalFile();
		}
		catch (IOException e) {
			return error(e.getMessage());
		}
		return directory.getPath() + '\n';
	}

	private static String dir(String[] args) {
		File d = args.length > 0 ? file(args[0]) : directory;
		String[] names = d.list();
		if (names == null)
			return error("no such directory: " + d); //$NON-NLS-1$
		Arrays.sort(names);
		StringBuilder s = new StringBuilder();
		for (String n : names)
			s.append(new File(d, n).isDirectory() ? n + File.separator : n).append('\n');
		return s.toString();
	}

	/** Runs the commands of the script on the process, as source does. */
	String runScript(SimProcess p, File script) {
		context = p;
		return source(new String[] { script.getPath() }, 0);
	}

	private String source(String[] args, int depth) {
		if (args.length != 1)
			return error("usage: source FILE"); //$NON-NLS-1$
		if (depth > 8)
			return error("scripts nested too deep"); //$NON-NLS-1$
		List<String> lines;
		try {
			lines = Files.readAllLines(file(args[0].replace("\"", "")).toPath()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		catch (IOException e) {
			return error("cannot read " + args[0] + ": " + e); //$NON-NLS-1$ //$NON-NLS-2$
		}
		StringBuilder s = new StringBuilder();
		for (String line : lines) {
			line = line.trim();
			if (line.length() > 0 && !line.startsWith("#")) //$NON-NLS-1$
				s.append("<s>").append(line).append("</s>\n").append(run(line, depth + 1)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return s.toString();
	}

	private String mem(SimProcess p, String[] args) {
		if (args.length == 0)
			return error("usage: mem ADDRESS [COUNT] | mem ADDRESS = BYTE..."); //$NON-NLS-1$
		long address = Long.decode(args[0]).longValue();
		if (args.length > 2 && args[1].equals("=")) { //$NON-NLS-1$
			byte[] data = new byte[args.length - 2];
			for (int i = 0; i < data.length; i++)
				data[i] = (byte) Integer.decode(args[i + 2]).intValue();
			p.WriteMemory(new Address(address, 0), 1, data);
			return ""; //$NON-NLS-1$
		}
		int count = args.length > 1 ? Integer.decode(args[1]).intValue() : 16;
		StringBuilder s = new StringBuilder();
		byte[] data = p.machine.memory.read(address, count);
		for (int i = 0; i < data.length; i++) {
			if (i % 16 == 0)
				s.append(i > 0 ? "\n" : "").append(String.format("%08x:", Long.valueOf(address + i))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			s.append(String.format(" %02x", Integer.valueOf(data[i] & 0xFF))); //$NON-NLS-1$
		}
		return "<m>" + s + "</m>\n"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String reg(SimProcess p, String[] args) {
		StringBuilder s = new StringBuilder();
		if (args.length == 0) {
			for (String r : SimThread.REGISTERS)
				s.append(r).append(" = ").append(SimVariable.format(p.thread.getRegister(SimThread.register(r)))).append('\n'); //$NON-NLS-1$
			return "<r>" + s + "</r>"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		int r = SimThread.register(args[0]);
		if (r < 0)
			return error("no such register: " + args[0]); //$NON-NLS-1$
		if (args.length == 3 && args[1].equals("=")) //$NON-NLS-1$
			p.thread.setRegister(r, Long.decode(args[2]).longValue());
		return "<r>" + args[0] + " = " + SimVariable.format(p.thread.getRegister(r)) + "</r>\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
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
