/*
 * Stand-in for the software analysis engine (the interpreter process the IDE starts from CT_HOME and
 * reaches over CORBA): a plain Java program over the glassfish ORB on 127.0.0.1. It writes the IOR of
 * its RootFactory to the file named by --namespace=, serves the object container, the log and the data
 * sources through the skeletons of com.elnerix.analysis.stubs, and keeps what the IDE sends it.
 */
package analysisengine;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

public class Engine {
	static ORB orb;
	static POA poa;
	static RootFactoryServant root;
	/** Observers are called one after another, off the thread that serves the request. */
	static final ExecutorService notifier = Executors.newSingleThreadExecutor();

	public static void main(String[] args) throws Exception {
		String iorFile = null;
		for (String a : args)
			if (a.startsWith("--namespace="))
				iorFile = a.substring("--namespace=".length());
		if (iorFile == null) {
			System.out.println("usage: --namespace=<file the IOR of the root factory is written to>");
			System.exit(2);
		}
		Properties props = new Properties();
		props.put("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
		orb = ORB.init(new String[0], props);
		poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
		poa.the_POAManager().activate();

		root = new RootFactoryServant(Targets.read());
		String ior = orb.object_to_string(ref(root));
		try (Writer w = new FileWriter(iorFile)) {
			w.write(ior + "\n");
		}
		System.out.println("analysis engine stand-in ready");
		console();
	}

	/** The engine's console: the IDE writes the user's commands to stdin and shows stdout; the
	 * stand-in has no interpreter, so it echoes them. End of input (the IDE is gone) ends the engine. */
	static void console() throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null)
			System.out.println(">>> " + line);
		System.exit(0);
	}

	static org.omg.CORBA.Object ref(Servant s) {
		try {
			return poa.servant_to_reference(s);
		} catch (Exception e) {
			throw new org.omg.CORBA.INTERNAL(e.toString());
		}
	}

	/** The data source of that GUID that a container holds; none (nil) where none is loaded. */
	static com.elnerix.analysis.stubs.DataSourceM.DataSourceDef dataSource(String guid) {
		synchronized (root) {
			for (ContainerServant c : root.containers)
				synchronized (c) {
					for (Source s : c.sources)
						if (s.guid.equals(guid))
							return com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.narrow(s.ref());
				}
		}
		return null;
	}

	static void deactivate(Servant s) {
		try {
			poa.deactivate_object(poa.servant_to_id(s));
		} catch (Exception e) {
			// not active
		}
	}
}
