/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * The engine's start, as the IDE runs it: <code>cwde -noni -language LANG -ORBendPoint
 * giop:tcp:HOST:[PORT] [-ORBtraceLevel N] [-verbose] [-testing]</code>. It prints
 * <code>DEProcessID:PID</code>, hands the IOR of its DebuggerEngine object through the named pipe
 * CWDebuggerEngine-PID (a FIFO in java.io.tmpdir: 4 bytes of length, the IOR, a NUL and a line end)
 * and serves until StartShutdown, or until the process that started it ends.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		String host = "127.0.0.1"; //$NON-NLS-1$
		String port = ""; //$NON-NLS-1$
		for (int i = 0; i < args.length; i++) {
			if ("-ORBendPoint".equals(args[i]) && i + 1 < args.length) { //$NON-NLS-1$
				// giop:tcp:HOST:PORT
				String[] parts = args[++i].split(":", -1); //$NON-NLS-1$
				if (parts.length >= 4) {
					host = parts[2];
					port = parts[3];
				}
			}
			else if ("-verbose".equals(args[i])) //$NON-NLS-1$
				Engine.verbose = true;
		}
		Properties props = new Properties();
		props.put("com.sun.CORBA.ORBServerHost", host); //$NON-NLS-1$
		if (port.length() > 0)
			props.put("com.sun.CORBA.ORBServerPort", port); //$NON-NLS-1$
		props.put("com.sun.CORBA.transport.ORBConnectionSocketType", "Socket"); //$NON-NLS-1$ //$NON-NLS-2$
		ORB orb = ORB.init(new String[0], props);
		POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA")); //$NON-NLS-1$
		poa.the_POAManager().activate();

		Engine engine = new Engine(orb, poa);
		String ior = orb.object_to_string(engine.activate(engine));

		long pid = ProcessHandle.current().pid();
		File pipe = new File(System.getProperty("java.io.tmpdir"), "CWDebuggerEngine-" + pid); //$NON-NLS-1$ //$NON-NLS-2$
		pipe.delete();
		if (new ProcessBuilder("mkfifo", pipe.getPath()).inheritIO().start().waitFor() != 0) { //$NON-NLS-1$
			System.err.println("cannot create the named pipe " + pipe); //$NON-NLS-1$
			System.exit(1);
		}
		// The engine ends with the program that started it.
		ProcessHandle.current().parent().ifPresent(p -> p.onExit().thenRun(() -> System.exit(0)));
		System.out.println("DEProcessID:" + pid); //$NON-NLS-1$
		System.out.flush();

		byte[] text = ior.getBytes(StandardCharsets.US_ASCII);
		int length = text.length + 1;
		try (OutputStream out = new FileOutputStream(pipe)) { // blocks until the IDE opens the pipe
			out.write(new byte[] { (byte)length, (byte)(length >> 8), (byte)(length >> 16), (byte)(length >> 24) });
			out.write(text);
			out.write(new byte[] { 0, '\n' });
		}
		finally {
			pipe.delete();
		}
		orb.run();
	}
}
