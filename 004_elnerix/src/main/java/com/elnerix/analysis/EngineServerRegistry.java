/*
 * Starts a local analysis engine process and connects to it over CORBA, keeping every connection
 * in one shared registry keyed by "host::user". connectEngine schedules a ConnectEngineJob, whose
 * run calls doConnectEngine. That method chooses name-service or IOR-file mode, launches the
 * Python engine through ProcessBuilder when needed, then resolves a RootFactory and stores it
 * through putORB, putRootPOA and putRootFactory. putRootFactory also registers a client, finds or
 * creates a factory object, wraps its log and subscribes an observer that turns engine callbacks
 * into data source create events. Reader threads pass engine output to stdout listeners.
 * shutdownEngines tears things down in order: readers, client registrations, processes, ORBs.
 */
package com.elnerix.analysis;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainer;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefPOA;
import com.elnerix.analysis.stubs.RootFactoryDef.RootFactory;
import com.elnerix.analysis.stubs.RootFactoryDef.RootFactoryHelper;
import com.elnerix.cdt.debug.cw.CorbaServices;
import com.elnerix.cdt.debug.cw.core.publicintf.IIorRegistryListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.preference.IPreferenceStore;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.PortableServer.POA;

/**
 * Single shared registry, reachable only through getInstance because the constructor is private
 * and clone throws. Most state sits in TreeMaps keyed by the "host::user" engine key; processes
 * and stdout readers are keyed by the lowercased hostname alone.
 */
public class EngineServerRegistry
{
	//  used for doConnectServer()
	private boolean engineStarting = false;

	// used for using startLocalEngineUsingIOR
	private ServerSocket serverSocket = null;
	/**
	 * Both sockets are only closed and reset to null by cleanupIORSocket, which every IOR-mode
	 * failure path and shutdownEngines call.
	 */
	private Socket clientSocket = null;
	/**
	 * Holds the IOR file path once doConnectEngine has created it in IOR mode. A length under 3
	 * counts as unset, so the file is deleted and recreated only on the first IOR-mode connection
	 * of a session.
	 */
	private String iorFilename_ESR = "";

	/**
	 * Filled by the startLocalEngine methods under the lowercased hostname. Any entry makes
	 * doConnectEngine treat the engine as started and skip launching a second process.
	 */
	private TreeMap<String, Process> engineProcessMappings = new TreeMap<String, Process>();
	/**
	 * One reader thread per launched process, under the same hostname key; shutdownEngines
	 * interrupts each one.
	 */
	private TreeMap<String, StreamReader> engineStdoutMappings = new TreeMap<String, StreamReader>();
	/**
	 * Guarded by synchronizing on the list itself, the same lock that StreamReader takes when it
	 * copies the list.
	 */
	private ArrayList<IEngineStdOutListener> engineStdoutListeners = new ArrayList<IEngineStdOutListener>();
	/**
	 * Client GUID returned by registerClient for each engine key; shutdownEngines passes it back
	 * to unregisterClient.
	 */
	private TreeMap<String, String> engineClientMappings = new TreeMap<String, String>();

	/**
	 * Filled by putORB after a connection succeeds; shutdownEngines destroys every ORB stored
	 * here.
	 */
	private TreeMap<String, ORB> orbMappings = new TreeMap<String, ORB>();
	/**
	 * putRootFactory reads the POA from here to activate the observer, so the POA must be stored
	 * before the root factory.
	 */
	private TreeMap<String, POA> poaMappings = new TreeMap<String, POA>();
	/**
	 * An entry here is what contains() checks, so its presence means the engine for that key is
	 * connected.
	 */
	private TreeMap<String, RootFactory> rootFactoryMappings = new TreeMap<String, RootFactory>();
	/**
	 * Factory object for each engine key, either found on the root factory or created by
	 * putRootFactory.
	 */
	private TreeMap<String, ObjectContainer> factoryObjectMappings = new TreeMap<String, ObjectContainer>();
	/**
	 * EngineLog per engine key, built from the factory object's log; showLog uses it.
	 */
	private TreeMap<String, EngineLog> engineLogMappings = new TreeMap<String, EngineLog>();
	/**
	 * Read by EngineServerObserver through a clone, so listeners can be added or removed while an
	 * event is being delivered.
	 */
	private ArrayList<IDataSourceCreateListener> dsCreateListeners = new ArrayList<IDataSourceCreateListener>();

	/**
	 * Created lazily by getInstance.
	 */
	private static EngineServerRegistry ref;

	/**
	 * Private so that getInstance is the only way to obtain the registry.
	 */
	private EngineServerRegistry()
	{
	}

	/**
	 * synchronized so that two threads calling this for the first time still share one instance.
	 */
	public static synchronized EngineServerRegistry getInstance()
	{
		if (ref == null)  ref = new EngineServerRegistry();  
		return ref; 
	}

	//  This is the trigger for data source creation events
	private class EngineServerObserver extends CallbackObjDefPOA
	{
		/**
		 * CORBA servant that putRootFactory activates on the root POA and subscribes to the
		 * factory object. The engine calls update with an Any and an array of event types; only
		 * the low bit of the first type is checked here.
		 */
		@SuppressWarnings("unchecked")
		public void update(Any anyObj, short[] types)
		{
			try
			{			
				if (types != null && types.length == 0) {} // do nothing 
				// A set low bit marks a create event. For example types[0] = 7 (binary 111)
				// notifies listeners, while 6 (binary 110) does nothing.
				if ((types[0] & 1) == 1)
				{
					// The copy lets a listener call add or removeDataSourceCreateListener during
					// delivery without breaking this iteration.
					ArrayList<IDataSourceCreateListener> cpDSCreateListener = 
						(ArrayList<IDataSourceCreateListener>)dsCreateListeners.clone();
					Iterator i = cpDSCreateListener.iterator();

					try
					{
						// narrow throws BAD_PARAM when the object is not a DataSourceDef; the
						// inner catch below then drops the event. The getGUID result is discarded,
						// and an exception from that remote call reaches the outer catch.
						DataSourceDef datasource = DataSourceDefHelper.narrow(anyObj.extract_Object());
						datasource.getGUID();
						
						DataSourceEvent dsEvent = new DataSourceEvent(datasource);

						while (i.hasNext())
						{
							IDataSourceCreateListener l = (IDataSourceCreateListener)i.next();
							// All listeners receive the same event object. An exception from one
							// listener skips the remaining ones and is printed by the outer catch.
							l.datasourceCreate(dsEvent);
						}
					}
					catch (org.omg.CORBA.BAD_PARAM e)
					{
						// Not a data source object, ignore the trigger
					}
				}
			}
			catch (Exception e)
			{
				// No exception leaves update, so nothing propagates back into the ORB dispatch.
				e.printStackTrace();
			}
		}
	}

	/*
	 * adds a data source create listener to the registry
	 * that is specific to this engine 
	 * listeners will be alerted each time a new data source is created 
	 */
	public void addDataSourceCreateListener(IDataSourceCreateListener l)
	{
		// contains uses equals, so adding a listener that is already present leaves the list
		// unchanged.
		if (dsCreateListeners ==  null) 
		{
			dsCreateListeners = new ArrayList<IDataSourceCreateListener>();
			dsCreateListeners.add(l);
		}
		else if (!dsCreateListeners.contains(l)) {dsCreateListeners.add(l);}
	}
	
	/*
	 * removes a data source create listener 
	 * that is specific to this engine
	 */
	public void removeDataSourceCreateListener(IDataSourceCreateListener l)
	{
		// Removes the first element equal to l; an absent listener is ignored.
		if (dsCreateListeners !=  null && dsCreateListeners.contains(l)) {dsCreateListeners.remove(l);}
	}
	
	/*
	 * adds an engine output listener to the registry
	 */
	public void addEngineStdoutListener(IEngineStdOutListener l)
	{
		// Same lock that StreamReader.run holds while it copies the list, so a reader never sees a
		// half-updated list.
		synchronized (engineStdoutListeners)
		{
			// No duplicate check here, so a listener added twice receives every output chunk
			// twice.
			engineStdoutListeners.add(l);
		}
	}
	
	/*
	 * removes an engine output listener from the registry
	 */
	public void removeEngineStdoutListener(IEngineStdOutListener l)
	{
		synchronized (engineStdoutListeners)
		{
			engineStdoutListeners.remove(l);
		}
	}
	
	/*
	 * job that runs when an engine is attempting to be launched
	 */
	class ConnectEngineJob extends Job
	{
		/**
		 * Arguments stored for doConnectEngine when the job runs.
		 */
		boolean useNameServer;
		String serverHostname;
		String startingUser;

		public ConnectEngineJob(boolean useNameServer, String serverHostname, String startingUser)
		{
			// This name is what the Eclipse progress views show for the job.
			super("Starting Analysis Engine in Background");
			this.useNameServer = useNameServer;
			this.serverHostname = serverHostname;
			this.startingUser = startingUser;
		}

		/**
		 * Maps the boolean from doConnectEngine, or any exception it throws, to an IStatus. Job
		 * listeners attached in connectEngine see that status.
		 */
		public IStatus run(IProgressMonitor monitor)
		{			
			monitor.beginTask("Starting Analysis Engine", IProgressMonitor.UNKNOWN);
			IStatus result;

			try 
			{
				// doConnectEngine is synchronized on the registry, so jobs scheduled close
				// together run it one at a time. A later job finds contains() true and returns at
				// once if an earlier one connected.
				boolean started = doConnectEngine(useNameServer, serverHostname, startingUser, monitor);
				if (started) 
				{
					result = Status.OK_STATUS;
				}
				else
				{
					result = new Status(IStatus.ERROR, "Analysis Engine Launch", 0,
					"Failed to launch Software Analysis Engine.", null);					
				}
			}
			catch (Exception e)
			{
				PluginLog.outputWarning(e.getMessage());
				result = new Status(IStatus.ERROR, "Analysis Engine Launch", 0,
						"Failed to launch Software Analysis Engine.", e);
			}
			monitor.done();
			// Reset after every run, on success or failure and by system jobs too, so the next
			// connectEngine call schedules a visible job again.
			engineStarting = false;
			return result;
		}
	}
	
	/* Return engine registry ior to caller */
	private static boolean registeredAtDE = false;
	/**
	 * Last debugger IOR that setIORtoSAEngine passed to an engine's factory object. It is static,
	 * so it is shared across the JVM.
	 */
	private static String engreg_ior = "";
	
	/**
	 * Returns an empty string until setIORtoSAEngine has succeeded once.
	 */
	public String  getEngRegIor(){
		return engreg_ior;
	}
	
	/* Set the DE's ior in the engine's factory object */
	public void setIORtoSAEngine(String ior){
	        
		/* get server/host */
		String serverHostname = "localhost"; // default value
		// The key is built from the lowercased canonical local hostname. If the lookup fails,
		// "localhost" is used instead.
		try 
		{
			InetAddress localHostAddr = InetAddress.getLocalHost();
			serverHostname = (localHostAddr.getCanonicalHostName()).toLowerCase();
		}
		catch (UnknownHostException e) 
		{
			// We can live with default value 
		}
		// The user name is lowercased too, so the key matches one built from lowercased values
		// during connection.
		String startingUser = (System.getProperty("user.name")).toLowerCase();

		//  To uniquely identify a name service server, use the
		//  hostname and the user name.
		String engineKey = serverHostname + "::" + startingUser;
         
	    // The IOR is only passed on when an engine for this host and user is already connected.
	    // Otherwise nothing is sent and engreg_ior keeps its old value.
	    if( contains(engineKey) ){
	    	ObjectContainer factoryObject = getInstance().getFactoryObject(engineKey);	
	    	try{
			  // engreg_ior is updated only after the remote call returns without an exception.
			  factoryObject.setDePidIORScs(0,ior);
			  engreg_ior = ior;
	    	}catch (Exception e) {
				// Failure is only logged; the caller gets no indication of it.
				PluginLog.outputError("Error setting pid&ior to engine: " +  e.getCause() + "\n");
			}
		}
	}
    
	/*
	 * IIorRegistryListener that checks for a DebuggerEngineScs registration in the registry server.
	 */
	public class DEListener implements IIorRegistryListener {
	    /**
	     * Called with each interface registered in the registry server. Only "DebuggerEngineScs"
	     * is forwarded, through setIORtoSAEngine.
	     */
	    public void iorAdded(String interfaceName, String ior) {
	        // Every reported interface is printed to standard output, not only the debugger
	        // engine.
	        System.out.printf("interface: %s %s\n", interfaceName, ior);
	        if(interfaceName.compareTo("DebuggerEngineScs") == 0){
	            // Debugger Engine exists, pass its ior to the engine
	        	setIORtoSAEngine(ior);
	        }
	    }
	}

	/*
	 * connects to the engine.
	 * 
	 * if engine is already connected (has an entry in rootFactoryMappings),
	 * then return true immediately.
	 * 
	 * if autostartengine is set to yes (optional),
	 * and the engine process has not been started yet (no entry in engineProcessMappings),
	 * then start engine process.
	 * 
	 * if all is fine to this point, then connect to the engine.
	 * 
	 * location: EngineServerRegistry.doConnectEngine
	 */

	public synchronized void connectEngine(boolean useNameServer, String serverHostname, String startingUser, IJobChangeListener jobListener)
	{
	    // Static flag, so the registry lookup and listener setup run once per JVM, however many
	    // engines connect.
	    if( registeredAtDE == false){
	    	/* register with registry server */
	    	IIorRegistryListener listener = new DEListener();
			CorbaServices cs = new CorbaServices();
			String ior = null;
			// A non-null IOR is forwarded straight away; it only reaches an engine that is already
			// connected, because setIORtoSAEngine checks contains().
			ior = cs.checkRegistry("DebuggerEngineScs", listener);
			if( ior != null ){
				setIORtoSAEngine(ior);	       	  
				System.out.println(ior);
			}	      
	    	registeredAtDE = true;
	    }
		
		// The listener is attached before scheduling, so it sees every state change, including
		// completion.
		ConnectEngineJob connectEngineJob = new ConnectEngineJob(useNameServer, serverHostname, startingUser);
		connectEngineJob.addJobChangeListener(jobListener);
		//  If engine is not starting, then start it in the Job, otherwise, run the job if there is a wait
		if(! engineStarting)
		{
			// The first caller gets a user-visible job. Callers arriving while it runs get system
			// jobs, which still call doConnectEngine and wait on its lock.
			engineStarting = true;
			connectEngineJob.schedule();
		}
		else
		{
			//  engine is starting, run the job as a system job
			connectEngineJob.setSystem(true);
			connectEngineJob.schedule();
		}
	}

	private synchronized boolean doConnectEngine(boolean useNameServer, String serverHostname, String startingUser, IProgressMonitor monitor)
	{
		String iorFilename;
		//  To uniquely identify a name service server, use the
		//  hostname and the user name.
		String engineKey = serverHostname + "::" + startingUser;
		// An already registered root factory means the engine is connected, so nothing is launched
		// or resolved again.
		if (contains(engineKey))
		{
			return true;
		}

		// Launching is on by default. CT_AUTO_ENGINE=no (any case) turns it off, and the method
		// then only connects to an engine the user started.
		boolean autoStartEngine = true;
		boolean engineStarted = false;
		// Lowercased for the process map and the comparisons below. The engineKey checked above
		// was built from the value as passed in.
		serverHostname = serverHostname.toLowerCase();

		try
		{
			boolean localEngine;
			// A host counts as local if it is the literal "localhost" or resolves to the same IP
			// address as getLocalHost. An unresolvable name throws UnknownHostException, which is
			// caught at the end and yields false.
			if (serverHostname.equals("localhost")) localEngine = true;
			else
			{
				InetAddress localHostAddr = InetAddress.getLocalHost();
				InetAddress nameServerAddr = InetAddress.getByName(serverHostname);
				String ipaddr1 = localHostAddr.getHostAddress().toLowerCase();
				String ipaddr2 = nameServerAddr.getHostAddress().toLowerCase();

				if (ipaddr1.equals(ipaddr2)) localEngine = true;
				else localEngine = false;
			}

			// If this environement variable is not defined then assume
			// that engine process is started automatically.
			String autoEngine = System.getenv("CT_AUTO_ENGINE");
			if (autoEngine != null && autoEngine.equalsIgnoreCase("no"))
			{
				PluginLog.outputInfo("Engine process not started automatically.\n");
				PluginLog.outputInfo("Expecting to find engine process started by the user.\n");
				autoStartEngine = false;
			}

			// Remote hosts are rejected here before any launch or connection is attempted.
			if (!localEngine)
			{
				PluginLog.outputError("Cannot start remote engine(not implemented)\n");
				return engineStarted;
			}

			PluginLog.outputInfo("Starting local engine\n");

			if (useNameServer)
			{		
				if (autoStartEngine)
				{
					// A process already stored for this host counts as started, so no second
					// engine process is launched.
					if(engineProcessMappings.containsKey(serverHostname))
					{
						engineStarted = true;
					}
					else
					{
						engineStarted = startLocalEngineUsingNameServer(monitor, serverHostname);
					}
				}

				// With auto-start on, a failed launch ends the attempt here without trying to
				// connect.
				if(autoStartEngine && !engineStarted)
				{
					PluginLog.outputError("Engine process is not running. Aborting connection.\n");
			        return false;
				}

				if (autoStartEngine && !engineStarted)
				{
					PluginLog.outputInfo("Local engine could not be started\n");
					return engineStarted;
				}
				else{
					// Reached when the launch succeeded, a process already existed, or auto-start
					// is off.
					engineStarted = connectEngineUsingNameServer(monitor, serverHostname, startingUser);
					if(engineStarted)
					{
						PluginLog.outputInfo("Engine started successfully\n");
					}
					return engineStarted;													
				}
			}
			else // use IOR
			{
				// The engine writes the IOR of its root factory into this file,
				// created once per session in the local settings directory.
				if( iorFilename_ESR.length() < 3)
				{
				 	// Plain concatenation adds no separator, so the settings directory string must
				 	// already end with one. For example, a directory ending "\local\" and user
				 	// "bob" give "...\local\ct.ior.bob".
				 	iorFilename = AnalysisPlugin.getInstance().getSALocalSettingsDir() + "ct.ior." + startingUser;
			 		iorFilename_ESR = iorFilename;
					File iorFile = new File(iorFilename);
					// A leftover file from an earlier session is removed so connectEngineUsingIOR
					// cannot read a stale IOR. The fresh empty file is marked for deletion when
					// the JVM exits.
					if (iorFile.exists())
					{
						iorFile.delete();
					}
					try
					{
						iorFile.createNewFile();
						iorFile.deleteOnExit();
					}
					catch (IOException e)
					{
						PluginLog.outputInfo("IOR file could not be created\n");
						return false;
					}
				}else{
					// Later IOR-mode connections reuse the same path and leave the file's contents
					// untouched.
					iorFilename = iorFilename_ESR;
				}
				// Make sure the IOR file is set in valid java path format.
				iorFilename = iorFilename.replace("\\","/");

				if (autoStartEngine)
				{
						if(engineProcessMappings.containsKey(serverHostname))
						{
							engineStarted = true;
						}
						else
						{
							engineStarted = startLocalEngineUsingIOR(monitor, iorFilename, serverHostname);
						}
				}

				if (autoStartEngine && !engineStarted)
				{
					PluginLog.outputError("Verify previous session processes have terminated.\n");
					return false;
				}

				if (autoStartEngine && !engineStarted)
				{
					PluginLog.outputInfo("Local engine could not be started.\n");
					return engineStarted;
				}
				else{
					// Called whether this call launched the engine, found an earlier process, or
					// auto-start is off; only the connection result decides the return value.
					if(connectEngineUsingIOR(monitor, iorFilename, serverHostname, startingUser))
					{
						engineStarted = true;
						PluginLog.outputInfo("Engine started successfully\n");
					}
					return engineStarted;
				}
			}
		}
		catch (UnknownHostException e)
		{
			// Thrown by getLocalHost or getByName during the local-host check; the method then
			// returns false.
			PluginLog.outputError("Unknown host, engine server could not be started.\n");
		}
		return engineStarted;
	}

	
	/**
	 * Builds the engine command line for IOR mode, starts the process with a prepared environment,
	 * and records both the process and a stdout reader under serverHostname. It returns false,
	 * without throwing, when CT_HOME is unknown or the launch fails.
	 */
	private boolean startLocalEngineUsingIOR(IProgressMonitor monitor, String iorFilename, String serverHostname)
	{
		
		PluginLog.outputInfo("Starting SAE process.\n");
		monitor.subTask("Starting SAE process");

		System.getProperties();
		String ctHomeDir = AnalysisPlugin.getInstance().getCtHome();
		boolean engineStarted = false;
		Process engineProcess;
		
		// Without CT_HOME the engine cannot be started
		if ( ctHomeDir == null) return false;
		
		// CT_DEBUG_ENGINE=yes (any case) switches to the python_d interpreter and the codetest.py
		// source in place of the compiled codetest.pyc.
		String pythonName = "python";
		String codetestPyName = "codetest.pyc";
		String debugEngine = System.getenv("CT_DEBUG_ENGINE");
		boolean debugEngine_b = false;
		if( ( debugEngine != null ) && (debugEngine.equalsIgnoreCase("yes"))){
			PluginLog.outputInfo("Engine started in debug.\n");
			debugEngine_b = true;
			pythonName = "python_d";
			codetestPyName = "codetest.py";
		}
                
		try
		{
			String osType = System.getProperty("os.name");
			String cmd = "";
			
			// Set path to call python
			if (osType != null)
			{
				// Picks the bundled interpreter by operating system name; any other system leaves
				// cmd empty.
				if (osType.startsWith("Windows"))        cmd =  ctHomeDir + "lib/host/vendor/win/python-2.5/" + pythonName;
				else if (osType.startsWith("SunOS"))    cmd =  ctHomeDir + "lib/host/vendor/sol/python-2.5/bin/" + pythonName;
				else if (osType.startsWith("Linux"))    cmd =  ctHomeDir + "lib/host/vendor/linux/python-2.5/bin/" + pythonName;
			}
				
			// On Windows a path containing a space is wrapped in double quotes.
			if (osType.startsWith("Windows") && (cmd.indexOf(' ') != -1)) cmd = "\"" + cmd + "\"";
			
			// -i is the interpreter's interactive flag. The remaining options go to the engine
			// script, and --namespace names the file it writes its IOR to.
			String interactiveOption = "-i";
			
			// Set path to the engine
			String engineScript = ctHomeDir + "lib/host/engine/" + codetestPyName;
			if (osType.startsWith("Windows") && (engineScript.indexOf(' ') != -1)) engineScript = "\"" + engineScript + "\"";
							
			String cliOption = "--cli";
			
			String inspectOption = "--inspect";
			// file the engine writes its ior to
	        String namespaceOption = "--namespace=" + iorFilename;

			//  Output the engine command to the log
			PluginLog.outputInfo("Starting Engine with command: \n");
			PluginLog.outputInfo(cmd + " " + interactiveOption + " " + engineScript + " " + cliOption + " " + inspectOption + " " + namespaceOption + "\n");
			// Each argument is passed separately, so no shell parses the command; the logged line
			// above is only for reading.
			ProcessBuilder pb = new ProcessBuilder(cmd, interactiveOption, engineScript, cliOption, inspectOption, namespaceOption);

			//  Redirect output so that both error stream and output stream are handled by the output stream
            pb.redirectErrorStream(true);

			// Pass environment variables to the engine
			Map<String,String> env = pb.environment();
			// PYTHONHOME is removed so the bundled interpreter does not pick up another
			// installation. CT_HOME and SA_LOCAL_DIR are overwritten with this plugin's values.
			if (env.containsKey("PYTHONHOME")) env.remove("PYTHONHOME");
			if (env.containsKey("CT_HOME")) env.remove("CT_HOME");
			env.put("CT_HOME", ctHomeDir);
			if(env.containsKey("SA_LOCAL_DIR")) env.remove("SA_LOCAL_DIR");
			env.put("SA_LOCAL_DIR", AnalysisPlugin.getInstance().getSALocalSettingsDir());

			// Set system vars used by python.
			if (osType != null)
			{
				if (osType.startsWith("Windows"))
				{
					// Whichever of "Path" or "PATH" already exists is reused, so no second
					// variable appears. The ORB directory is prepended here; for example,
					// "C:\Windows" becomes
					// "<CT_HOME>lib/host/vendor/win/omniOrb-4.0.7/bin/x86_win32;C:\Windows". If
					// neither exists, "Path" holds only the ORB directory.
					String sysPath = "";
					String pathVar = "Path";
					if (env.containsKey("Path"))
					{
						pathVar = "Path";
						sysPath = env.get("Path");
					}
					else if (env.containsKey("PATH"))
					{
						pathVar = "PATH";
						sysPath = env.get("PATH");
					}
							
					// Pass the path to needed dll's in windows.
					sysPath = ctHomeDir + "lib/host/vendor/win/omniOrb-4.0.7/bin/x86_win32;" + sysPath;
					env.put(pathVar, sysPath);					
				}
				else if (osType.startsWith("SunOS"))
				{
				}
				else if (osType.startsWith("Linux"))
				{
					// Library path for the bundled omniORB and sqlite
					String ldLibPath = ctHomeDir + "lib/host/vendor/linux/omniORB-4.0.7/lib:" 
					                   + ctHomeDir + "lib/host/vendor/linux/sqlite-3.5.1/lib:" 
					                   + "/usr/lib";
					// Replaces any inherited LD_LIBRARY_PATH rather than extending it.
					env.put("LD_LIBRARY_PATH",ldLibPath);

					// Module search path for the bundled python and omniORB
					String pyPath = ctHomeDir + "lib/engine:" 
									+ ctHomeDir + "lib/engine/intf:" 
									+ ctHomeDir + "lib/host/vendor/linux/python-2.5/bin:" 
									+ ctHomeDir + "lib/host/vendor/linux/python-2.5/lib/python2.5:" 
									+ ctHomeDir + "lib/host/vendor/linux/python-2.5/lib/python2.5/lib-dynload:" 
				                    + ctHomeDir + "lib/host/vendor/linux/python-2.5/lib/python2.5/site-packages:" 
				                    + ctHomeDir + "lib/host/vendor/linux/omniORB-4.0.7/bin:" 
				                    + ctHomeDir + "lib/host/vendor/linux/omniORB-4.0.7/lib:" 
				                    + ctHomeDir + "lib/host/vendor/linux/omniORB-4.0.7/lib/python2.5/site-packages";
					// PYTHONPATH is replaced outright, limiting module lookup to the bundled
					// trees.
					env.put("PYTHONPATH",pyPath);		
				}
			}

				
			// Start up the local engine
			pb.directory(new File(ctHomeDir));
			// The process runs with CT_HOME as its working directory.
			engineProcess = pb.start();

			// put engine process into the map by hostname
			// used to kill the process at shutdown.
			engineProcessMappings.put(serverHostname, engineProcess);
			
			//  A thread must read stdout of the local engine process
			//  to keep the engine from waiting
			StreamReader stdOutReader = new StreamReader(engineProcess.getInputStream());
			// redirectErrorStream merged stderr into this stream, so one reader drains all engine
			// output. Without it the engine could block on a full pipe.
			stdOutReader.start();
			engineStdoutMappings.put(serverHostname, stdOutReader);
			
			PluginLog.outputInfo("SAE process started.\n");
			engineStarted = true;
		}
		catch (IOException e)
		{
			// Each failure closes any IOR sockets and falls through to return false. The specific
			// catches come before the general Exception one so that their messages are used.
			cleanupIORSocket();
			e.printStackTrace();
			PluginLog.outputError("IOException, engine process could not be started.\n");
		}
		catch (SecurityException e)
		{
			cleanupIORSocket();
			PluginLog.outputError("SecurityException, engine process could not be started.\n");
		}
		catch (NullPointerException e)
		{
			cleanupIORSocket();
			PluginLog.outputError("NullPointerException, engine process could not be started.\n");
		}
		catch (IndexOutOfBoundsException e)
		{
			cleanupIORSocket();
			PluginLog.outputError("IndexOutOfBoundsException, engine process could not be started.\n");
		}
		catch (Exception e)
		{
			cleanupIORSocket();
			AnalysisPlugin.log(e);
		}
		
		return engineStarted;
	}

	/**
	 * Creates an ORB, activates its root POA, waits for the engine to write the IOR file, reads
	 * the first line whose text before the first colon is "IOR", and turns it into a RootFactory.
	 * The result is then stored under the engine key. The finally block runs cleanupIORSocket on
	 * every exit path.
	 */
	private boolean connectEngineUsingIOR(IProgressMonitor monitor, String iorFilename, String serverHostname, String startingUser)
	{
		try
		{
			org.omg.CORBA.Object objRef;
			Properties props = System.getProperties();

			//
			// Create an ORB from the system properties
			//
			String[] emptyArgs = new String[0];
			// The ORB is configured from the JVM system properties, including any that
			// connectEngineUsingNameServer set earlier.
			ORB orb = ORB.init(emptyArgs, props);
			if (orb == null)
			{
				PluginLog.outputError("ORB could not be initialized. Aborting connection.(ORB.init)\n");
				return false;
			}

			//  get the root POA reference
			POA rootPOA = null;
			try
			{
				// A failure here ends the connection before any file is read.
				rootPOA = org.omg.PortableServer.POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
			}
			catch(org.omg.CORBA.ORBPackage.InvalidName exception)
			{
				PluginLog.outputError("Could not resolve \"RootPOA\".  Aborting connection.\n");
				return false;
			}

			try
			{
				// AdapterInactive is logged, but execution continues after the log.
				rootPOA.the_POAManager().activate();
				PluginLog.outputInfo("\"RootPOA\" resolved and activated.\n");
				monitor.subTask("\"RootPOA\" resolved and activated");
			}
			catch(org.omg.PortableServer.POAManagerPackage.AdapterInactive e)
			{
				PluginLog.outputError("\"RootPOA\" could not be activated(AdapterInactive exception). Aborting connection.\n");
			}

			BufferedReader in = null;
			String iorStr;

			try
			{
				monitor.subTask("Retrieving IOR string from engine");

				//
				// get IOR for the client daemon
				//
				BufferedReader iorStream = new BufferedReader(new FileReader(iorFilename));
				
				// Assume that the ior file should be created within the plugin's connect timeout 
				IPreferenceStore store = AnalysisPlugin.getInstance().getPreferenceStore();	
				// The preference is multiplied by 10 because each wait below is 100 ms, so 5 gives
				// 50 polls, about 5 seconds. Zero or a missing value gives 300 polls, about 30
				// seconds.
				int attempts = store.getInt("com.elnerix.analysis..connect_engine_using_ior_timeout") * 10;
				if (attempts <= 0) attempts = 300;
				// ready() becomes true once the engine has written data into the file that was
				// created empty.
				while ((iorStream.ready() == false) && (attempts > 0))
				{
				    try
					{
				    	Thread.sleep(100);
					}
					catch(InterruptedException e)
					{}
					attempts--;
				}
				// Reaching zero means the whole timeout passed without any data appearing.
				if (attempts == 0)
				{
					PluginLog.outputError("Engine failed to create the IOR string file for the root factory. Aborting connection.\n");
					return false;
				}
				//
				//  Make slight pause to ensure IOR has been written to file.
				//   
				try
				{
					// Extra 200 ms so that more of the IOR line is in the file before it is read.
					Thread.sleep(200);
				}
				catch(InterruptedException e)
				{}
				
				//
				// get IOR for this currently connected user
				//
				do
				{
					// Lines are read until one whose first colon-separated token is exactly "IOR";
					// for example, a line "IOR:..." breaks the loop and other lines are skipped.
					iorStr = iorStream.readLine();
					if (iorStr != null)
					{ 
						StringTokenizer parser = new StringTokenizer(iorStr, ":");
						String s = parser.nextToken();
						if( (s != null) && (s.equals("IOR"))) break;						
					}
				}while(iorStr != null);
				// End of file came without an IOR line.
				if (iorStr == null)
				{
					PluginLog.outputInfo("Unable to read IOR string for the root factory. Aborting connection.\n");
					return false;
				}
				PluginLog.outputInfo(iorStr + "\n");
			}
			finally
			{}
			
			// set up factory object in the map  
			monitor.subTask("Establishing factory object(ctob)");
			// Converts the IOR text into an object reference; a malformed string raises a CORBA
			// SystemException, caught below.
			objRef = orb.string_to_object(iorStr);

			RootFactory rootFactory = null;
			rootFactory = RootFactoryHelper.narrow(objRef);

			String engineKey = serverHostname + "::" + startingUser;
			// The ORB and POA are stored before the root factory because putRootFactory reads the
			// POA back from the registry.
			getInstance().putORB(engineKey, orb);
			getInstance().putRootPOA(engineKey, rootPOA);
			getInstance().putRootFactory(engineKey, rootFactory);
		}
		catch (org.omg.CORBA.SystemException ex)
		{
			// Also catches failures from narrow and from the remote calls made inside
			// putRootFactory, since these are CORBA SystemExceptions.
			PluginLog.outputError("ORB could not be initialized. Aborting connection.\n");
			PluginLog.outputError(ex.getMessage());
			PluginLog.outputError(String.valueOf(ex.getCause()));
			return false;
		}
		catch(FileNotFoundException ex)
		{
			PluginLog.outputError("IOR file could not found. Aborting connection.\n");
			return false;
		}
		catch(IOException ex)
		{
			PluginLog.outputError("IO exception reading IOR file. Aborting connection.\n");
			return false;
		}
		finally
		{
			// Runs after every return above as well as after the exceptions.
			cleanupIORSocket();
		}
		return true;
	}
	
	/**
	 * Name-service counterpart of startLocalEngineUsingIOR. It uses a different interpreter tree
	 * and passes --serverOnly and --nameserve=<host> instead of an IOR file. On success the
	 * process and stdout reader are recorded under serverHostname in the same way.
	 */
	private boolean startLocalEngineUsingNameServer(IProgressMonitor monitor, String serverHostname)
	{
		PluginLog.outputInfo("Starting SAE process.\n");
		monitor.subTask("Starting SAE process");

		String ctHomeDir = AnalysisPlugin.getInstance().getCtHome();
		boolean engineStarted = false;
		Process engineProcess;

		String pythonName = "python";
		String codetestPyName = "codetest.pyc";
		String debugEngine = System.getenv("CT_DEBUG_ENGINE");
		if( ( debugEngine != null ) && (debugEngine.equalsIgnoreCase("yes"))){
			PluginLog.outputInfo("Engine started in debug.\n");
			pythonName = "python_d";
			codetestPyName = "codetest.py";
		}

		try
		{
			String osType = System.getProperty("os.name");
			String cmd = "";
			if (osType != null)
			{
				// Same operating system selection as the IOR variant, but with the python-2.3
				// trees.
				if (osType.startsWith("Windows")) cmd =  ctHomeDir + "lib/host/vendor/win/python-2.3/pcbuild/" + pythonName;
				else if (osType.startsWith("SunOS")) cmd =  ctHomeDir + "lib/host/vendor/sol/python-2.3/bin/" + pythonName;
				else if (osType.startsWith("Linux")) cmd =  ctHomeDir + "lib/host/vendor/linux/python-2.3/bin/" + pythonName;
			}
			if (osType.startsWith("Windows") && (cmd.indexOf(' ') != -1)) cmd = "\"" + cmd + "\"";
			String engineScript = ctHomeDir + "lib/host/engine/" + codetestPyName;
			if (osType.startsWith("Windows") && (engineScript.indexOf(' ') != -1)) engineScript = "\"" + engineScript + "\"";
			String serverOnlyOption = "--serverOnly";
			// The engine receives the hostname whose name service it should use.
			String nameServerOption = "--nameserve=" + serverHostname;

			//  Output the engine command to the log
			PluginLog.outputInfo("Starting Engine with command: \n");
			PluginLog.outputInfo(cmd + " " + engineScript + " " + serverOnlyOption + " " + nameServerOption + "\n");

			ProcessBuilder pb = new ProcessBuilder(cmd, engineScript, serverOnlyOption, nameServerOption);

			//  Redirect output so that both error stream and output stream are handled by the output stream
			pb.redirectErrorStream(true);

			// Pass environment variables to the engine
			Map<String,String> env = pb.environment();
			if (env.containsKey("PYTHONHOME")) env.remove("PYTHONHOME");
			if (env.containsKey("CT_HOME")) env.remove("CT_HOME");
			env.put("CT_HOME", ctHomeDir);
			if(env.containsKey("SA_LOCAL_DIR")) env.remove("SA_LOCAL_DIR");
			env.put("SA_LOCAL_DIR", AnalysisPlugin.getInstance().getSALocalSettingsDir());

			// Set system vars used by python.
			if (osType != null)
			{
				if (osType.startsWith("Windows"))
				{
					String sysPath = "";
					String pathVar = "Path";
					if (env.containsKey("Path"))
					{
						pathVar = "Path";
						sysPath = env.get("Path");
						// Here the ORB directory is appended, not prepended. For example,
						// "C:\Windows" becomes
						// "C:\Windows;<CT_HOME>lib/host/vendor/win/omniOrb-4.0.7/bin/x86_win32".
						sysPath = sysPath + ";";
					}
					else if (env.containsKey("PATH"))
					{
						pathVar = "PATH";
						sysPath = env.get("PATH");
						sysPath = sysPath + ";";
					}
					// Pass the path to needed dll's in windows.
					sysPath = sysPath + ctHomeDir + "lib/host/vendor/win/omniOrb-4.0.7/bin/x86_win32";
					env.put(pathVar, sysPath);		
				}
				else if (osType.startsWith("SunOS"))
				{
				}
				else if (osType.startsWith("Linux"))
				{
					// Library path for the bundled omniORB
					String ldLibPath = ctHomeDir + "lib/host/vendor/linux/omni4.0.1/lib";
					// Replaces any inherited LD_LIBRARY_PATH with the single bundled ORB library
					// directory.
					env.put("LD_LIBRARY_PATH", ldLibPath);

					// Module search path for the bundled python
					String pyPath = ctHomeDir + "lib/host/vendor/linux/python2.3/lib/python2.3:" +
									ctHomeDir + "lib/host/vendor/linux/python2.3/lib/python2.3/lib-dynload:";
					// The trailing colon leaves an empty last entry in the search path.
					env.put("PYTHONPATH", pyPath);
				}
			}
			
			// Start up the local engine
			pb.directory(new File(ctHomeDir));
			engineProcess = pb.start();

			//  put process into the map
			engineProcessMappings.put(serverHostname, engineProcess);

			//  A thread must read stdout of the local engine process
			//  to keep the engine from waiting
			StreamReader stdOutReader = new StreamReader(engineProcess.getInputStream());
			stdOutReader.start();
			engineStdoutMappings.put(serverHostname, stdOutReader);

			PluginLog.outputInfo("SAE process started.\n");
			engineStarted = true;
		}
		catch (IOException e)
		{
			// Unlike the IOR variant these catches do not call cleanupIORSocket. Exceptions other
			// than the four listed propagate to ConnectEngineJob.run.
			PluginLog.outputError("IOException, engine process could not be started.\n");
		}
		catch (SecurityException e)
		{
			PluginLog.outputError("SecurityException, engine process could not be started.\n");
		}
		catch (NullPointerException e)
		{
			PluginLog.outputError("NullPointerException, engine process could not be started.\n");
		}
		catch (IndexOutOfBoundsException e)
		{
			PluginLog.outputError("IndexOutOfBoundsException, engine process could not be started.\n");
		}

		return engineStarted;
	}

	//  Resolve the RootFactory through the name service and register it
	private boolean connectEngineUsingNameServer(IProgressMonitor monitor, String serverHostname, String startingUser)
	{
		// Resolves the root POA, the name service and then the root factory, retrying each one.
		// The factory is stored only when all three are found.
		PluginLog.outputInfo("Attempting to connect engine process using nameserver.\n");
		serverHostname = serverHostname.toLowerCase();

		Properties props = System.getProperties();
		// System.getProperties returns the live JVM properties, so these two settings stay in
		// effect for every later ORB.init in the JVM. The default initial reference points
		// resolve_initial_references at "corbaloc::<host>" on port 2809.
		props.put("org.omg.CORBA.ORBInitialPort","2809");
		props.put("org.omg.CORBA.ORBDefaultInitRef","corbaloc::" + serverHostname);

		//
		// Create this client's ORB using the ORBDefaultInitRef property parameter in the list of properties
		//
		String[] emptyArgs = new String[0];
		ORB orb = ORB.init(emptyArgs, props);
		if (orb == null)
		{
			PluginLog.outputError("ORB could not be initialized. Aborting connection.\n");
			return false;
		}
		PluginLog.outputInfo("ORB initialized.\n");

		//  get the root POA reference
		POA rootPOA = null;
		boolean rootPOAFound = false;
		int attempts = 0;
		// Up to 100 tries 100 ms apart, about 10 seconds, before giving up.
		while((rootPOAFound == false) && (attempts < 100))
		{
			try
			{
				rootPOA = org.omg.PortableServer.POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
				rootPOAFound = true;
			}
			catch(org.omg.CORBA.ORBPackage.InvalidName exception)
			{
				attempts++;
				try
				{
					Thread.sleep(100, 0);
				}
				catch(InterruptedException e)
				{}
			}
		}
		if (rootPOAFound == false)
		{
			PluginLog.outputError("Could not resolve \"RootPOA\".  Aborting connection.\n");
			return false;
		}

		try
		{
			rootPOA.the_POAManager().activate();
			PluginLog.outputInfo("\"RootPOA\" resolved and activated.\n");
		}
		catch(org.omg.PortableServer.POAManagerPackage.AdapterInactive e)
		{
			// As in the IOR path, execution continues after this log.
			PluginLog.outputError("\"RootPOA\" could not be activated(AdapterInactive exception). Aborting connection.\n");
		}

		//
		// get a reference to the nameservice
		//
		NamingContext nc = null;
		boolean nsFound = false;
		attempts = 0;
		// Up to 50 tries, about 5 seconds. InvalidName, COMM_FAILURE and any other exception each
		// use up one try; the others are also logged.
		while((nsFound == false) && (attempts < 50))
		{
			try
			{
				org.omg.CORBA.Object ns_obj = orb.resolve_initial_references("NameService");
				nc = NamingContextHelper.narrow(ns_obj);
				nsFound = true;
			}
			catch(org.omg.CORBA.ORBPackage.InvalidName exception)
			{
				attempts++;
				try
				{
					Thread.sleep(100, 0);
				}
				catch(InterruptedException e)
				{}
			}
			catch(org.omg.CORBA.COMM_FAILURE exception)
			{
				attempts++;
				try
				{
					Thread.sleep(100, 0);
				}
				catch(InterruptedException e)
				{}
			}
			catch(Exception exception)
			{
				PluginLog.outputError(exception.toString() + "\n");
				PluginLog.outputError(exception.getMessage() + "\n");
				attempts++;
				try
				{
					Thread.sleep(100, 0);
				}
				catch(InterruptedException e)
				{}
			}
		}
		if (nsFound == false)
		{
			PluginLog.outputError("Could not resolve \"NameService\". Aborting connection.\n");
			return false;
		}
		PluginLog.outputInfo("\"NameService\" resolved.\n");

		//
		// get rootFactory reference for the local machine and user
		//
		startingUser = startingUser.toLowerCase();
		// Name path is host (kind "com.elnerix.analysis.engine"), then user, then user again. For
		// example, host "pc1" and user "bob" give pc1/bob/bob.
		NameComponent path[] = { new NameComponent(serverHostname, "com.elnerix.analysis.engine"),
		    					 new NameComponent(startingUser, ""),
		    					 new NameComponent(startingUser, "") };
		
		boolean factoryFound = false;
		attempts = 0;
		RootFactory rootFactory = null;
		// Up to 50 tries, about 5 seconds. A bound object that reports _non_existent and every
		// exception type each use up one try.
		while((factoryFound == false) && (attempts < 50))
		{
			try
			{
				org.omg.CORBA.Object obj = nc.resolve(path);
				// Retry while the object does not exist yet
				if( obj._non_existent() == false ){
					rootFactory = RootFactoryHelper.narrow(obj);
					factoryFound = true;
				}else{
					attempts++;
					try
					{
						Thread.sleep(100, 0);
					}
					catch(InterruptedException e)
					{}
				}
			}
			catch(org.omg.CosNaming.NamingContextPackage.InvalidName exception)
			{
				attempts++;
				try
				{
					Thread.sleep(100, 0);
				}
				catch(InterruptedException e)
				{}
			}
			catch(org.omg.CosNaming.NamingContextPackage.CannotProceed exception)
			{
				attempts++;
				try
				{
					Thread.sleep(100, 0);
				}
				catch(InterruptedException e)
				{}
			}
			catch(org.omg.CosNaming.NamingContextPackage.NotFound exception)
			{
				attempts++;
				try
				{
					Thread.sleep(100, 0);
				}
				catch(InterruptedException e)
				{}
			}
			catch(org.omg.CORBA.COMM_FAILURE exception)
			{
				attempts++;
				try
				{
					Thread.sleep(100, 0);
				}
				catch(InterruptedException e)
				{}
			}
			catch(Exception ex)
			{
				attempts++;
				try
				{
					Thread.sleep(100, 0);
				}
				catch(InterruptedException e)
				{}
			}
		}
		if (factoryFound == false)
		{
			String msg = "Could not resolve rootFactory for user: " + startingUser + 
				" with name server: " + serverHostname + "\n";
			PluginLog.outputError(msg);
			return false;
		}
		PluginLog.outputInfo("RootFactory resolved.\n");

		// Both parts of the key are lowercased here, so lookups must use lowercased host and user.
		String engineKey = serverHostname + "::" + startingUser;
		getInstance().putORB(engineKey, orb);
		getInstance().putRootPOA(engineKey, rootPOA);
		getInstance().putRootFactory(engineKey, rootFactory);
		PluginLog.outputInfo("Engine connected.\n");
		
		return true;
	}

	/**
	 * Closes each socket if present and sets it to null in finally, even when close throws. A
	 * second call with both already null does nothing.
	 */
	private void cleanupIORSocket()
	{
		try
		{
			if (clientSocket != null)
			{
				clientSocket.close();
			}
		}
		catch(IOException e)	{}
		finally
		{
			clientSocket = null;
		}
		
		try
		{
			if (serverSocket != null)
			{
				serverSocket.close();
			}
		}
		catch(IOException e)	{}
		finally
		{
			serverSocket = null;
		}
	}
	
	/*
	 * Stops the engine output readers, unregisters the clients,
	 * kills the engine processes and destroys the ORBs
	 */
	public void shutdownEngines()
	{
		// Order matters: readers are stopped first, clients are unregistered while the engines are
		// still running, and the ORBs used for those calls are destroyed last.
		cleanupIORSocket();
		Iterator i;
		
		i = engineStdoutMappings.entrySet().iterator();
		while (i.hasNext())
		{
			Map.Entry e = (Map.Entry)i.next();
			if (e != null)
			{
				StreamReader sr = (StreamReader)e.getValue();
				// Sets the interrupt flag, which StreamReader checks when a read fails.
				sr.interrupt();
			}
		}
		
		//  Unregister each client from the engine
		i = engineClientMappings.entrySet().iterator();
		while (i.hasNext())
		{
			Map.Entry e = (Map.Entry)i.next();
			if (e != null)
			{
				String engineKey = (String)e.getKey();
				String clientGUID = (String)e.getValue();
				if (rootFactoryMappings.containsKey(engineKey))
				{
					RootFactory rootFactory = rootFactoryMappings.get(engineKey);
					rootFactory.unregisterClient(clientGUID);
				}
			}
		}

		// Only processes launched by this registry are in the map; engines started by the user are
		// left running.
		i = engineProcessMappings.entrySet().iterator();
		while (i.hasNext())
		{
			Map.Entry e = (Map.Entry)i.next();
			if (e != null)
			{
				Process engineProcess = (Process)e.getValue();
				engineProcess.destroy();
			}
		}

		i = orbMappings.entrySet().iterator();
		while (i.hasNext())
		{
			Map.Entry e = (Map.Entry)i.next();
			if (e != null)
			{
				ORB orb = (ORB)e.getValue();
				// Entries are not removed, so the maps still hold the destroyed objects
				// afterwards.
				if (orb != null) orb.destroy();
			}
		}
	}

	/**
	 * Throws so that the singleton cannot be copied.
	 */
	public Object clone() throws CloneNotSupportedException
    {
    	throw new CloneNotSupportedException();
    }

	/**
	 * True only after putRootFactory has stored a root factory for the key.
	 */
	public boolean contains(String engineKey)
	{
		return rootFactoryMappings.containsKey(engineKey);
	}
	
	/**
	 * Does nothing when no engine log exists for the key.
	 */
	public void showLog(String engineKey, boolean b)
	{
		if (engineLogMappings.containsKey(engineKey))
		{
			engineLogMappings.get(engineKey).showConsole(b);
		}
	}
	
	/**
	 * Returns null when nothing is stored under the key. The startLocalEngine methods store
	 * processes under the lowercased hostname.
	 */
	public Process getEngineProcess(String engineKey)
	{
		return engineProcessMappings.get(engineKey);
	}

	private void putORB(String engineKey, ORB orb)
	{
		orbMappings.put(engineKey, orb);
	}

	private void putRootPOA(String engineKey, POA poa)
	{
		poaMappings.put(engineKey, poa);
	}

	/**
	 * Does more than store the root factory: it registers a client, gets or creates the factory
	 * object, builds the EngineLog and subscribes a data source observer. The ORB and POA for the
	 * key must already be stored.
	 */
	private void putRootFactory(String engineKey, RootFactory rootFactory)
	{
		rootFactoryMappings.put(engineKey, rootFactory);
		
		// Register this client with the engine
		String clientGUID = rootFactory.registerClient();
		// The GUID is kept so that shutdownEngines can unregister this client.
		engineClientMappings.put(engineKey, clientGUID);

		//  Retrieve the factory object from the root factory
		ObjectContainer[] objContainers = rootFactory.getAllCtObjectContainers();
		int attempts = 0;
		// Polls up to 100 more times at 100 ms, about 10 seconds, for the engine to report a
		// container. An interrupted sleep still counts as a try.
		while ((objContainers.length == 0) && (attempts < 100))
		{
			objContainers = rootFactory.getAllCtObjectContainers();
			try
			{
				Thread.sleep(100, 0);
				attempts++;
			}
			catch(InterruptedException e)
			{
				attempts++;
			}
		}
		ObjectContainer factoryObject;
		// If no container appeared, one is created; otherwise the first one returned is used.
		if ((objContainers == null) || (objContainers.length < 1))
		{
			PluginLog.outputInfo("\"ctob\" factory object could not be found.\n");
			factoryObject = rootFactory.createCtObjectContainer();
		}
		else
		{
			//  A factory object should already exist
			factoryObject = objContainers[0];
		}
		factoryObjectMappings.put(engineKey, factoryObject);		

		// Wraps the factory object's log for later use by showLog.
		EngineLog log = new EngineLog(engineKey, factoryObject.log());
		engineLogMappings.put(engineKey, log);
		
		//  Subscribe an observer for data source creation events
		try
		{
			// Read back from poaMappings, which is why putRootPOA must run before this method.
			POA rootPOA = getInstance().getRootPOA(engineKey);
			EngineServerObserver esObserver = new EngineServerObserver();
			// The servant must be activated before servant_to_reference can give the reference
			// that the engine will call back on. The subscription uses the single event type value
			// 7.
			rootPOA.activate_object(esObserver);
			CallbackObjDef esObserverRef = CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(esObserver));
			short[] eventTypes = { 7 };
			factoryObject.subscribe(esObserverRef, eventTypes);
		}
		catch (BadObserveTypeException e)
		{
			// Each subscription failure is only logged; the engine still counts as connected, but
			// no data source events will arrive.
			PluginLog.outputError("Bad observer type, data source observer could not be esblished with the root factory.\n");
		}
		catch (org.omg.PortableServer.POAPackage.WrongPolicy e)
		{
			PluginLog.outputError("Wrong policy, data source observer could not be esblished with the root factory.\n");
		}
		catch (org.omg.PortableServer.POAPackage.ServantAlreadyActive e)
		{
			PluginLog.outputError("Servant already active, data source observer could not be esblished with the root factory.\n");
		}
		catch (org.omg.PortableServer.POAPackage.ServantNotActive e)
		{
			PluginLog.outputError("Servant not active, data source observer could not be esblished with the root factory.\n");
		}
	}

	/**
	 * Returns null for an unknown key, as do the three getters below.
	 */
	public ORB getORB(String engineKey)
	{
		return orbMappings.get(engineKey);
	}

	public POA getRootPOA(String engineKey)
	{
		return poaMappings.get(engineKey); 
	}

	public RootFactory getRootFactory(String engineKey)
	{
		return rootFactoryMappings.get(engineKey); 
	}

	public ObjectContainer getFactoryObject(String engineKey)
	{
		return factoryObjectMappings.get(engineKey);
	}

	/**
	 * Thread that drains one engine process's merged stdout/stderr and sends each chunk to the
	 * registry's stdout listeners.
	 */
	private class StreamReader extends Thread
	{
		InputStream is;
		String type;

		StreamReader(InputStream is)
		{
			this.is = is;
		}

		/**
		 * Only delegates; the run loop reacts to the interrupt flag when a read fails.
		 */
		public void interrupt()
		{
			super.interrupt();
		}

		public void run()
		{
			// Reads up to 128 chars at a time and forwards each read as one string, so a line can
			// be split across calls. For example, 300 buffered chars may arrive as 128, 128 and
			// 44.
			char[] buf = new char[128];

			// Decodes with the platform default charset.
			BufferedReader in = new BufferedReader(new InputStreamReader(is));
			while (true)
			{
				try
				{
					int numRead;
					while ((numRead = in.read(buf)) != -1)
					{
						String data = new String(buf, 0, numRead);
						
						// Notify engine stdout listeners
						Iterator i;
						synchronized (engineStdoutListeners)
						{
							// The list is copied under the lock and listeners are called outside
							// it, so a listener can remove itself without blocking other threads.
							i = new ArrayList<IEngineStdOutListener>(engineStdoutListeners).iterator();
						}
						while (i.hasNext())
						{
							IEngineStdOutListener l = (IEngineStdOutListener)i.next();
							l.engineOutput(data);
						}
					}
				}
				catch(InterruptedIOException e)
				{
					// Restores the interrupt flag, then falls through to close the stream and end
					// the thread.
					Thread.currentThread().interrupt();
				}
				catch(IOException e)
				{
					// keep reading unless the reader was interrupted
					if(!isInterrupted())
					{
						e.printStackTrace();
						continue;
					}
				}
				try
				{
					// Also reached when read returns -1 at end of stream, so the thread ends once
					// the process output closes.
					in.close();
				}
				catch(IOException e)	{}
				return;
			}
		}
	}
}
