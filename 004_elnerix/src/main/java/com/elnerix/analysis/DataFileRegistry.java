package com.elnerix.analysis;

import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainer;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.CreateObjectException;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefPOA;
import com.elnerix.analysis.stubs.TraceDataMgrModule.TraceDataMgrDef;
import com.elnerix.analysis.stubs.TraceDataMgrModule.TraceDataMgrDefHelper;
import com.elnerix.cdt.debug.cw.CWCorbaMgr;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Singleton registry that maps each datafile's workspace path to its engine DataFileDef, and maps
 * GUIDs to trace managers, data objects and listener lists. The constructor also registers it as a
 * workspace listener, so the first getInstance call starts watching for deleted .datafile
 * resources.
 */
public class DataFileRegistry implements IResourceChangeListener
{
	private TreeMap<String, DataFileDef> fullPath2DataFileMappings;
	private TreeMap<String, Counter> fullPath2RefCountMappings;

	// map:
	// datafile GUID -> List(DataFileChangeListener)
	private TreeMap<String, ArrayList<IDataFileChangeListener>> guid2DataFileChangeListenerMappings;
	// map:
	// datafile GUID -> List(DataFileDeleteListener)
	private TreeMap<String, ArrayList<IDataFileDeleteListener>> guid2DataFileDeleteListenerMappings;

	// map:
	// TraceMgr GUID -> TraceMgr Obj Def
	private TreeMap<String, TraceDataMgrDef> guid2TraceMgrMappings;

	// map:
	// CtDataObject GUID -> ctDataObject Obj Def
	private TreeMap<String, DataObjDef> guid2CtDataObjMappings;

	// map:
	// trace manager GUID -> List(TraceMgrChangeListener)
	private TreeMap<String, ArrayList<ITraceMgrChangeListener>> guid2TraceMgrChangeListenerMappings;
	// map:
	// trace manager GUID -> List(TraceMgrViewChangeListener)
	private TreeMap<String, ArrayList<ITraceMgrViewListener>> guid2TraceMgrViewListenerMappings;
	// map:
	// trace manager GUID -> List(TraceMgrDeleteListener)
	private TreeMap<String, ArrayList<ITraceMgrDeleteListener>> guid2TraceMgrDeleteListenerMappings;

	// map:
	// CtDataObjGUID -> List(CtDataObjModifyListener)
	private TreeMap<String, ArrayList<ICtDataObjModifyListener>> guid2CtDataObjModifyListenerMappings;
	// CtDataObjGUID -> List(CtDataObjDeleteListener)
	private TreeMap<String, ArrayList<ICtDataObjDeleteListener>> guid2CtDataObjDeleteListenerMappings;
	
	private boolean deLoaded = false;	

	// a single static object reference
	private static DataFileRegistry ref = null;

	// disable all of the constructors
	private DataFileRegistry()
	{
		super();
		fullPath2DataFileMappings = new TreeMap<String, DataFileDef>();
		fullPath2RefCountMappings = new TreeMap<String, Counter>();
		guid2DataFileChangeListenerMappings = new TreeMap<String, ArrayList<IDataFileChangeListener>>();
		guid2DataFileDeleteListenerMappings = new TreeMap<String, ArrayList<IDataFileDeleteListener>>();
		guid2TraceMgrViewListenerMappings = new TreeMap<String, ArrayList<ITraceMgrViewListener>>();
		guid2TraceMgrDeleteListenerMappings = new TreeMap<String, ArrayList<ITraceMgrDeleteListener>>();
		guid2TraceMgrMappings = new TreeMap<String, TraceDataMgrDef>();
		guid2CtDataObjModifyListenerMappings = new TreeMap<String, ArrayList<ICtDataObjModifyListener>>();
		guid2CtDataObjDeleteListenerMappings = new TreeMap<String, ArrayList<ICtDataObjDeleteListener>>();
		guid2CtDataObjMappings = new TreeMap<String, DataObjDef>();		
		// Both event kinds are requested, but resourceChanged acts only on POST_CHANGE; PRE_BUILD
		// events pass through its switch with no effect.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this,
				IResourceChangeEvent.POST_CHANGE | IResourceChangeEvent.PRE_BUILD);
	}
	
	/* A factory method to return a valid DataFileRegistry instance.
	 * @return DataFileRegistry object reference associated with this plugin-in
	 */
	static synchronized public DataFileRegistry getInstance()
	{
		// Lazy creation under the class lock, so at most one registry exists and the workspace
		// listener is added only once.
		if (ref == null)
			ref = new DataFileRegistry();
		return ref;
	}

	// the singleton must not be cloned
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		throw new CloneNotSupportedException();
	}

	/**
	 * Handles a removed file ending in ".datafile" whose full path is registered. It drops the
	 * path and counter entries and deletes the engine datafile. The GUID-keyed listener lists are
	 * left in place. It returns false only for that resource; every other delta returns true so
	 * its children are still visited.
	 */
	class DataFileDeleteVisitor implements IResourceDeltaVisitor
	{
		public boolean visit(IResourceDelta delta)
		{
			IResource resource = delta.getResource();
			switch (delta.getKind())
			{
			case IResourceDelta.REMOVED: // a file was deleted
				switch (resource.getType())
				{
				case IResource.FILE:
					if (resource.getName().endsWith(".datafile"))
					{
						// Same key form that loadDataFile stores, e.g. "/proj/out/run1.datafile".
						String dfFullPath = resource.getFullPath().toString();
						DataFileDef dataFile = fullPath2DataFileMappings.get(dfFullPath);
						if (dataFile != null)
						{
							fullPath2DataFileMappings.remove(dfFullPath);
							fullPath2RefCountMappings.remove(dfFullPath);
							// delete trace of Obj's within this datafile
							dataFile.delete();
							// no further processing of this resource is needed
							return false;
						}
					}
					break;
				} // end of switch statement for resource type
				break;
			}
			return true;
		}
	}

	public void resourceChanged(IResourceChangeEvent event)
	{
		IResourceDelta resDelta;
		switch (event.getType())
		{
		case IResourceChangeEvent.POST_CHANGE:
			// Get a resource delta object that describes changes to the
			// workspace after their occurrence.
			try
			{
				resDelta = event.getDelta();
				// A CoreException from the walk is swallowed, so deltas after the failing one go
				// unprocessed for this event.
				resDelta.accept(new DataFileDeleteVisitor());
			}
			catch (CoreException e)
			{
			}
			break;
		}
	}

	public boolean contains(String dfFullPath)
	{
		return fullPath2DataFileMappings.containsKey(dfFullPath);
	}
	
	/*
	 *    DataFileRegistry.registerDataFile(DataFileDef dataFile, IContainer dfContainer)
	 * Allow the datafile object to be manipulated
	 */
	public void registerDataFile(DataFileDef dataFile, IContainer dfContainer)
	{
		/*
		 * First, convert the IContainer and the datafile's filename into one path
		 * corresponding to the project located within the Eclipse IDE
		 */
		try {
			String dfPath = dfContainer.getFullPath().toString();
	
			Path filePath = new Path(dataFile.getFilename());
			String dfFilename = filePath.lastSegment();
			
			// Only the last segment of the datafile's own filename is kept. Container "/proj/out"
			// plus filename "C:/tmp/run1.datafile" gives "/proj/out/run1.datafile".
			String dfFullPath = dfPath + "/" + dfFilename;
			/* Add an entry into the datafile-to-DataFileDef mapping */ 
			fullPath2DataFileMappings.put(dfFullPath, dataFile);
			
			/* Add an entry into the Full Path-to-Reference Counter mapping */
			Counter refCount = new Counter();
			// put replaces any earlier DataFileDef and counter for the same path.
			fullPath2RefCountMappings.put(dfFullPath, refCount);
			
			// Get the Corba server name and root POA
			// First, get the Local Hostname
			String serverHostname = "localhost";
			try {
				InetAddress localHostAddr = InetAddress.getLocalHost();
				serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
			} catch (UnknownHostException e) {
			}
			String startingUser = System.getProperty("user.name").toLowerCase();
			// Engine key is "<host>::<user>", both lowercased, e.g. "host1::dev".
			// EngineServerRegistry is looked up by this exact string.
			String engineKey = serverHostname + "::" + startingUser;
			POA rootPOA = EngineServerRegistry.getInstance().getRootPOA(engineKey);
			
			// observe the datafile for change and delete events
			DataFileObserver dfObserver = new DataFileObserver(dataFile);
			// The servant must be active on the root POA before servant_to_reference can produce a
			// reference. If either step or subscribe throws, the exception is dropped and the path
			// entry written above stays without a subscription.
			rootPOA.activate_object(dfObserver);
			CallbackObjDef dfObserverRef = 
					CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(dfObserver));
			short[] eventTypes = {6};
			// Same subscription as in loadDataFile. DataFileObserver.update reads only types[0],
			// testing bit 2 for delete and bit 4 for change.
			dataFile.subscribe(dfObserverRef, eventTypes);

		} catch (BadObserveTypeException e) {
		} catch (WrongPolicy e) {
		} catch (ServantAlreadyActive e) {
		} catch (ServantNotActive e) {
		} catch (DataException e) {}
	}
	
	 /**
	  * Runs CWCorbaMgr.init in a background system job. A failure comes back as an ERROR status on
	  * the job rather than as an exception. The scheduled job is returned so a caller can wait on
	  * it.
	  */
	 private Job startDE()
	  {
		  	Job job = new Job("Configuring Measurement")
			{
				protected IStatus run(IProgressMonitor monitor)
				{
				  // initialize CW Corba Manager
					// this initializes and runs the debugger engine
					try {
						CWCorbaMgr.init(monitor);
					} catch (CoreException e) {
						return new Status(IStatus.ERROR,
								"DebuggerEngineLauncher",
								0,
								"Failed to launch CW debugger engine due to CoreException.",
								e);
					}
					catch (Exception e)
					{
						return new Status(IStatus.ERROR,
								"DebuggerEngineLauncher",
								0,
								"Failed to launch CW debugger engine due to unknown exception.",
								e);
					}

					return Status.OK_STATUS;
				}
			};

			// prevent job from showing up in Progress View
			job.setSystem(true);
			job.schedule();
			return job;
	  }

	/*
	 *    DataFileRegistry.loadDataFile(IFile dfFile)
	 * Allow the datafile object to be manipulated
	 */
	public DataFileDef loadDataFile(IFile dfFile)
	{
		/*
		 * First, get the workspace path and the file system location
		 * of the datafile
		 */
		String dfFullPath = dfFile.getFullPath().toString();
		// The portable form uses '/' separators, e.g. "C:/work/proj/run1.datafile", and is what
		// the engine's loadDataFile receives.
		String dfFilePath = dfFile.getLocation().toPortableString();
		
		// Get the Corba server name and root POA
		// First, get the Local Hostname
		String serverHostname = "";
		try {
			InetAddress localHostAddr = InetAddress.getLocalHost();
			serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
		} catch (UnknownHostException e) {
		}
		
		// Now, get the current user name
		String startingUser = System.getProperty("user.name").toLowerCase();
		String engineKey = serverHostname + "::" + startingUser;
		
		DataFileDef dataFile = null;
		// With no factory for this key, nothing is registered and null is returned.
		ObjectContainer factoryObject = EngineServerRegistry.getInstance().getFactoryObject(engineKey);
		if (factoryObject != null) {
			try 
			{
				// The registry entries are written right after loading, before data objects are
				// registered or the observer subscribed. A later exception therefore still leaves
				// the datafile registered and returns it.
				dataFile = factoryObject.loadDataFile(dfFilePath);
				/* Add an entry into the datafile-to-DataFileDef mapping */ 
				fullPath2DataFileMappings.put(dfFullPath, dataFile);    // this is a treeMap entry
				/* Add an entry into the Full Path-to-Reference Counter mapping */
				Counter refCount = new Counter();
				fullPath2RefCountMappings.put(dfFullPath, refCount);    // this is another treeMap entry

				DataObjDef[] objs = dataFile.getDataObjs();
				// The else below binds to the inner _is_a test. A null or empty array runs neither
				// branch.
				if (objs != null && objs.length != 0)
				if (objs[0]._is_a( EventTrace_DataObjDefHelper.id() )) {
					// Event Trace datafiles only have their first DataObj narrowed
					try 
				{
					// Event-trace datafiles do not go through registerDataObj, so their objects
					// get no entry in guid2CtDataObjMappings and no observer.
					EventTrace_DataObjDefHelper.narrow(objs[0]);
					TraceDataMgrDef mgr = null;
				}
				catch (Exception ex) {
				}
				} 
				else
					try 
				{
					// Register all DataObjs (excl. Event Trace) within the datafile
					// within the DE
					for (int i = 0; i < objs.length; i++) {
						// An exception on any object ends the loop, and the objects after it stay
						// unregistered.
						DataObjDef dataObj = DataObjDefHelper.narrow(objs[i]);
						// getInstance returns this same registry. registerDataObj skips GUIDs that
						// are already registered.
						DataFileRegistry.getInstance().registerDataObj(dataObj);
					}
				}
				catch (Exception ex) {
				}
				
				// observe the datafile for change and delete events
				POA rootPOA = EngineServerRegistry.getInstance().getRootPOA(engineKey);
				DataFileObserver dfObserver = new DataFileObserver(dataFile);
				rootPOA.activate_object(dfObserver);
				CallbackObjDef dfObserverRef = 
						CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(dfObserver));
				short[] eventTypes = {6};
				dataFile.subscribe(dfObserverRef, eventTypes);
			} catch (CreateObjectException e) {
			} catch (BadObserveTypeException e) {
			} catch (WrongPolicy e) {
			} catch (ServantAlreadyActive e) {
			} catch (ServantNotActive e) {
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return dataFile;
	}
	

	// reload the specified data file
	//		- use Corba to close the file
	//		- delete previous mappings
	//		- reload the file
	// return null if the data file is not currently in the registry
	// return new datafile otherwise
	public DataFileDef reloadDataFile(IFile dfFile)
	{
		/*
		 * First, get the workspace path and the file system location
		 * of the datafile
		 */
		String dfFullPath = dfFile.getFullPath().toString();
		String dfFilePath = dfFile.getLocation().toOSString();
		DataFileDef ret = null;
		
		// data file is in the registry; reload it
		if (fullPath2DataFileMappings.containsKey(dfFullPath)
				) 
		{
			// calling delete on the datafile closes the dataobjects that
			// were opened in the original DataFile; the datafile's
			// listeners are kept and restored after reloading
			DataFileDef df = fullPath2DataFileMappings.get(dfFullPath);
			// delete the datafile's previous entry in the registry
			fullPath2DataFileMappings.remove(dfFullPath);
			String dfGUID = df.getGUID();
			
			// remove the registry entries and listeners of all dataobjs
			// within the datafile
			DataObjDef [] objs = df.getDataObjs();
			// Data object entries are removed so registerDataObj, which ignores known GUIDs,
			// subscribes the reloaded objects again even if their GUIDs repeat.
			for(int i=0;i<objs.length;i++){
				DataObjDef dataObj = DataObjDefHelper.narrow(objs[i]);
				String doGUID = dataObj.getGUID();
				if (guid2CtDataObjMappings.containsKey(doGUID))
					guid2CtDataObjMappings.remove(doGUID);
				if (guid2CtDataObjModifyListenerMappings.containsKey(doGUID))
					guid2CtDataObjModifyListenerMappings.remove(doGUID);
				if (guid2CtDataObjDeleteListenerMappings.containsKey(doGUID))
					guid2CtDataObjDeleteListenerMappings.remove(doGUID);
			}
			// keep the datafile's listeners so they can be restored
			ArrayList<IDataFileChangeListener> dataFileChangeListeners = null;
			if (guid2DataFileChangeListenerMappings.containsKey(dfGUID)){
				dataFileChangeListeners = guid2DataFileChangeListenerMappings.get(dfGUID);
				guid2DataFileChangeListenerMappings.remove(dfGUID);
			}
												ArrayList<IDataFileDeleteListener> dataFileDeleteListeners = null;
												if (guid2DataFileDeleteListenerMappings.containsKey(dfGUID)){
													dataFileDeleteListeners = guid2DataFileDeleteListenerMappings.get(dfGUID);
													guid2DataFileDeleteListenerMappings.remove(dfGUID);
												}

			// delete runs only after every query on the old datafile, since those queries go to
			// the engine object being closed.
			if (df != null)
				df.delete();
			ret = loadDataFile(dfFile);
			// The new GUID is read from the entry that loadDataFile has just written for the same
			// path.
			df = fullPath2DataFileMappings.get(dfFullPath);
			if (df != null)
				dfGUID = df.getGUID();
			if (dataFileChangeListeners != null)
				guid2DataFileChangeListenerMappings.put(dfGUID, dataFileChangeListeners);
												if (dataFileDeleteListeners != null)
													guid2DataFileDeleteListenerMappings.put(dfGUID, dataFileDeleteListeners);
		}
		return ret;	
	}
	
	/*
	 *    DataFileRegistry.getDataFile(String dfFullPath)
	 * Provide a datafile object given the datafile's fully qualified path
	 */
	public DataFileDef getDataFile(String dfFullPath)
	{
		return fullPath2DataFileMappings.get(dfFullPath);
	}

	// reference counting is currently a no-op
	public void incrementDataFileRef(IFile dfFile)
	{
	}

	// reference counting is currently a no-op
	public void decrementDataFileRef(IFile dfFile)
	{
	}

	// the entity must contain a valid datafile GUID and 
	// must not already be in the list of listeners
	public void addDataFileChangeListener(DataFileDef df, IDataFileChangeListener l)
	{
		if ((df==null) || (l==null))
			return;
		
		ArrayList<IDataFileChangeListener> dfChangeListeners = guid2DataFileChangeListenerMappings.get(df.getGUID());
		if(dfChangeListeners == null){
			dfChangeListeners = new ArrayList< IDataFileChangeListener >();
            dfChangeListeners.add(l);
            guid2DataFileChangeListenerMappings.put(df.getGUID(), dfChangeListeners);
		}
		else{
			if (dfChangeListeners.contains(l) == false)
			   dfChangeListeners.add(l);
		}
	}
	
	// the entity must contain a valid datafile GUID and 
	// must not already be in the list of listeners
	public void addDataFileChangeListener(String dtfileGUID, IDataFileChangeListener l)
	{
		if ((dtfileGUID==null) || (l==null))
			return;
		
		ArrayList<IDataFileChangeListener> dfChangeListeners = guid2DataFileChangeListenerMappings.get(dtfileGUID);
		if(dfChangeListeners == null){
			dfChangeListeners = new ArrayList< IDataFileChangeListener >();
            dfChangeListeners.add(l);
            guid2DataFileChangeListenerMappings.put(dtfileGUID, dfChangeListeners);
		}
		else{
			if (dfChangeListeners.contains(l) == false)
			   dfChangeListeners.add(l);
		}
	}
	
	// the entity must be in the current list of listeners
	public void removeDataFileChangeListener(DataFileDef df, IDataFileChangeListener l)
	{
		if ((df==null) || (l==null))
			return;
		
		ArrayList<IDataFileChangeListener> dfChangeListeners = guid2DataFileChangeListenerMappings.get(df.getGUID());
		if((dfChangeListeners != null) && (dfChangeListeners.contains(l)))
			dfChangeListeners.remove(l);
	}

	// the entity must be in the current list of listeners
	public void removeDataFileChangeListener(String dtfileGUID, IDataFileChangeListener l)
	{
		if ((dtfileGUID==null) || (l==null))
			return;
		
		ArrayList<IDataFileChangeListener> dfChangeListeners = guid2DataFileChangeListenerMappings.get(dtfileGUID);
		if((dfChangeListeners != null) && (dfChangeListeners.contains(l)))
			dfChangeListeners.remove(l);
	}

	// the entity must contain a valid datafile GUID and 
	// must not already be in the list of listeners
	public void addDataFileDeleteListener(DataFileDef df, IDataFileDeleteListener l)
	{
		if ((df==null) || (l==null))
			return;
		
		ArrayList<IDataFileDeleteListener> dfDeleteListeners = guid2DataFileDeleteListenerMappings.get(df.getGUID());
		if(dfDeleteListeners == null){
			dfDeleteListeners = new ArrayList< IDataFileDeleteListener >();
            dfDeleteListeners.add(l);
            guid2DataFileDeleteListenerMappings.put(df.getGUID(), dfDeleteListeners);
		}
		else
		{
			if(dfDeleteListeners.contains(l) == false)
			    dfDeleteListeners.add(l);
		}		
	}
	
	// the entity must contain a valid datafile GUID and 
	// must not already be in the list of listeners
	public void addDataFileDeleteListener(String dfGUID, IDataFileDeleteListener l)
	{
		if ((dfGUID==null) || (l==null))
			return;
		
		ArrayList<IDataFileDeleteListener> dfDeleteListeners = guid2DataFileDeleteListenerMappings.get(dfGUID);
		if(dfDeleteListeners == null){
			dfDeleteListeners = new ArrayList< IDataFileDeleteListener >();
            dfDeleteListeners.add(l);
            guid2DataFileDeleteListenerMappings.put(dfGUID, dfDeleteListeners);
		}
		else
		{
			if(dfDeleteListeners.contains(l) == false)
			    dfDeleteListeners.add(l);
		}		
	}
	
	// the entity must be in the current list of listeners
	public void removeDataFileDeleteListener(DataFileDef df, IDataFileDeleteListener l)
	{
		if ((df==null) || (l==null))
			return;
		
		ArrayList<IDataFileDeleteListener> dfDeleteListeners = guid2DataFileDeleteListenerMappings.get(df.getGUID());
		if((dfDeleteListeners != null) && (dfDeleteListeners.contains(l)))
			dfDeleteListeners.remove(l);
	}

	// the entity must be in the current list of listeners
	public void removeDataFileDeleteListener(String dfGUID, IDataFileDeleteListener l)
	{
		if ((dfGUID==null) || (l==null))
			return;
		
		ArrayList<IDataFileDeleteListener> dfDeleteListeners = guid2DataFileDeleteListenerMappings.get(dfGUID);
		if((dfDeleteListeners != null) && (dfDeleteListeners.contains(l)))
			dfDeleteListeners.remove(l);
	}
	
	public void addTraceMgrDeleteListener(TraceDataMgrDef traceMgr, ITraceMgrDeleteListener l)
	{
		if ((traceMgr==null) || (l==null))
			return;
		ArrayList<ITraceMgrDeleteListener> trDelListeners = guid2TraceMgrDeleteListenerMappings.get(traceMgr.getGUID());
		if(trDelListeners == null){
			trDelListeners = new ArrayList< ITraceMgrDeleteListener >();
			trDelListeners.add(l);
			guid2TraceMgrDeleteListenerMappings.put(traceMgr.getGUID(), trDelListeners);
		}
		else
		{
			if(trDelListeners.contains(l) == false)
			    trDelListeners.add(l);
		}			
	}

	public void removeTraceMgrDeleteListener(TraceDataMgrDef traceMgr, ITraceMgrDeleteListener l)
	{
		if ((traceMgr==null) || (l==null))
			return;
		ArrayList<ITraceMgrDeleteListener> trDeleteListeners = guid2TraceMgrDeleteListenerMappings.get(traceMgr.getGUID());
		if((trDeleteListeners != null) && (trDeleteListeners.contains(l)))
			trDeleteListeners.remove(l);
	}
	
	/**
	 * getGUID is called before the null check, so a null manager or a failing remote call both end
	 * in the catch and nothing is added.
	 */
	public void addTraceMgrViewListener(TraceDataMgrDef traceMgr, ITraceMgrViewListener l)
	{
		String guid;
		try {
			guid = traceMgr.getGUID();
		}
		catch (Exception e)
		{
			return;
		}
		
		if ((traceMgr==null) || (l==null))
			return;
		
		ArrayList<ITraceMgrViewListener> trViewListeners = guid2TraceMgrViewListenerMappings.get(guid);
		if(trViewListeners == null){
			trViewListeners = new ArrayList< ITraceMgrViewListener >();
			trViewListeners.add(l);
            guid2TraceMgrViewListenerMappings.put(guid, trViewListeners);
		}
		else
		{
			if(trViewListeners.contains(l) == false)
			    trViewListeners.add(l);
		}		
	}
	
	public void removeTraceMgrViewListener(TraceDataMgrDef traceMgr, ITraceMgrViewListener l)
	{
		if ((traceMgr==null) || (l==null))
			return;
		ArrayList<ITraceMgrViewListener> trViewListeners = guid2TraceMgrViewListenerMappings.get(traceMgr.getGUID());
		if((trViewListeners != null) && (trViewListeners.contains(l)))
			trViewListeners.remove(l);
	}
	
	public void addCtDataObjModifyListener(DataObjDef dataObj, ICtDataObjModifyListener l)
	{
		if ((dataObj==null) || (l==null))
			return;
		ArrayList<ICtDataObjModifyListener> ctobModifyListeners = guid2CtDataObjModifyListenerMappings.get(dataObj.getGUID());
		if(ctobModifyListeners == null){
			ctobModifyListeners = new ArrayList<ICtDataObjModifyListener>();
            ctobModifyListeners.add(l);
            guid2CtDataObjModifyListenerMappings.put(dataObj.getGUID(), ctobModifyListeners);
		}
		else{
			if(ctobModifyListeners.contains(l) == false)
			   ctobModifyListeners.add(l);
		}		
	}
	
	public void removeCtDataObjModifyListener(DataObjDef dataObj, ICtDataObjModifyListener l)
	{
		if ((dataObj==null) || (l==null))
			return;
		ArrayList<ICtDataObjModifyListener> ctobModifyListeners = guid2CtDataObjModifyListenerMappings.get(dataObj.getGUID());
		if((ctobModifyListeners != null) && (ctobModifyListeners.contains(l)))
			ctobModifyListeners.remove(l);
	}
	
	/**
	 * Engine callback for one trace manager. In update, bit 2 of types[0] sends delete listeners
	 * the manager stored at construction. Otherwise both types.length >= 2 and bit 1 of types[1]
	 * are required, and the manager from the Any must have the observed GUID. Each listener's
	 * exception is logged and the remaining listeners still run.
	 */
	private class TraceMgrObserver extends CallbackObjDefPOA
	{
		private TraceDataMgrDef traceMgr = null;
		private String traceMgrGUID = null;
		
		public TraceMgrObserver(TraceDataMgrDef tm)
		{
			super();
			if (tm != null)
			{
				traceMgr = tm;
				traceMgrGUID = tm.getGUID();
			}
		}
		
		public void update(Any anyObj, short[] types)
		{
			try {
				
				if ((types != null) && (types.length == 0))
				{
					
				}
				
				// [0] carries the delete flag
				// [1] carries the trace view change flag
				// (the object is a TraceDataMgrDef)

				// a) if deleted...
				if ((types[0] & 2) == 2)
				{	
					// notify all listeners of delete
					ArrayList<ITraceMgrDeleteListener> mgrDeleteListeners = 
											guid2TraceMgrDeleteListenerMappings.get(traceMgrGUID);
					if(mgrDeleteListeners != null){
						Iterator i = new ArrayList<ITraceMgrDeleteListener>(mgrDeleteListeners).iterator();
						TraceEvent trEvent = new TraceEvent(traceMgr);
						while(i.hasNext()){
							
							try {
								ITraceMgrDeleteListener l = (ITraceMgrDeleteListener)i.next();
								 l.traceDeleted(trEvent);
							}
							catch (Exception e) {
                             String msg = "Unhandled exception in DataSource delete listener";
                             PluginLog.outputError(msg);
							}
						}
					}
					return;
				}

				// b) if trace view changed...				
				if (types.length < 2)
					return;
				if ((types[1] & 1) != 1)
					return;
				TraceDataMgrDef mgr = TraceDataMgrDefHelper.narrow(anyObj.extract_Object());
				if (mgr == null)
					return;
	
				// ignore changes to other tracemgr's
				String mgrGUID = mgr.getGUID();
				// A callback can carry another manager, so only a matching GUID reaches this
				// manager's view listeners.
				if (!mgrGUID.equals(traceMgrGUID))
					return;
				
				// else, we have a change to our tracemgr
				
				// notify all listeners of change
				ArrayList<ITraceMgrViewListener> traceViewListeners = 
										 guid2TraceMgrViewListenerMappings.get(mgrGUID);
				if(traceViewListeners != null){
					Iterator i = traceViewListeners.iterator();
					TraceEvent traceEvent = new TraceEvent(mgr);
					while(i.hasNext()){
						
						try {
							ITraceMgrViewListener l = (ITraceMgrViewListener)i.next();
							 l.traceViewChanged(traceEvent);
						}
						catch (Exception e) {
		                 String msg = "Unhandled exception in TraceMgr view change listener";
		                 PluginLog.outputError(msg);
						}
					}
				}
			}
			catch (Exception ex)
			{
				PluginLog.printStackTrace(ex); 
			}
		}
	}

	/**
	 * Engine callback for one datafile. Bit 2 of types[0] means delete and takes precedence over
	 * bit 4, which means change. A change is passed on only when the extracted datafile has the
	 * observed GUID.
	 */
	private class DataFileObserver extends CallbackObjDefPOA
	{
		private DataFileDef datafile = null;
		private String datafileGUID = null;
		
		public DataFileObserver(DataFileDef df)
		{
			super();
			if (df != null)
			{
				datafile = df;
				datafileGUID = df.getGUID();
			}
		}
		
		public void update(Any anyObj, short[] types)
		{
			try {
				
				if ((types != null) && (types.length == 0))
				{
					
				}
				
				// [0] is for the datafile element

				// a) if datafile deleted...
				if ((types[0] & 2) == 2)
				{	
					// notify all listeners of delete
					ArrayList<IDataFileDeleteListener> dfDeleteListeners = 
											guid2DataFileDeleteListenerMappings.get(datafileGUID);
					if(dfDeleteListeners != null){
						Iterator i = new ArrayList<IDataFileDeleteListener>(dfDeleteListeners).iterator();
						DataFileEvent dfEvent = new DataFileEvent(datafile);
						while(i.hasNext()){
							
							try {
								IDataFileDeleteListener l = 
									(IDataFileDeleteListener)i.next();
								 l.datafileDelete(dfEvent);
							}
							catch (Exception e) {
	                         String msg = "Unhandled exception in DataFile delete listener";
	                         PluginLog.outputError(msg);
							}
						}
					}
					return;
				}

				// b) if datafile changed...				
				if ((types[0] & 4) != 4)
					return;

				DataFileDef df = DataFileDefHelper.narrow(anyObj.extract_Object());
				if (df == null)
					return;
	
				// ignore changes to other datafile's
				String dfGUID = df.getGUID();
				if (!dfGUID.equals(datafileGUID))
					return;
				
				// else, we have a change to our datafile
				
				// notify all listeners of change
				ArrayList<IDataFileChangeListener> dsChangeListeners = 
										 guid2DataFileChangeListenerMappings.get(dfGUID);
				if(dsChangeListeners != null){
					Iterator i = dsChangeListeners.iterator();
					// The event carries the datafile extracted from the callback, not the one
					// stored at construction.
					DataFileEvent dfEvent = new DataFileEvent(df);
					while(i.hasNext()){
						
						try {
						IDataFileChangeListener l = (IDataFileChangeListener)i.next();
						 l.datafileChanged(dfEvent);
						}
						catch (Exception e) {
		                 String msg = "Unhandled exception in DataFile change listener";
		                 PluginLog.outputError(msg);
						}
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Engine callback for one data object. The parent is fetched once at construction and used for
	 * delete events. Change events fetch the parent again from the object in the callback.
	 */
	private class CtDataObjObserver extends CallbackObjDefPOA
	{
		private DataObjDef dataObj = null;
		private DataSourceDef source = null;
		private String ctobGUID = null;
		
		public CtDataObjObserver(DataObjDef dataObj)
		{
			super();
			try {
			if (dataObj != null)
			{
				this.dataObj = dataObj;
				ctobGUID = dataObj.getGUID();
				source = dataObj.getParent();
			}
			}
			catch (Exception ex) {
				PluginLog.outputError(ex.getMessage());
				PluginLog.printStackTrace(ex);  
			}
		}
		
		public void update(Any anyObj, short[] types)
		{
		try {
			
			if ((types != null) && (types.length == 0))
			{
				
			}
			
			// [0] is for the ctdataobject
			// ctdataobjdef element
			// a) if ctdataobjdef deleted...
			if ((types[0] & 2) == 2)
			{	
				// notify all listeners of delete
				ArrayList<ICtDataObjDeleteListener> ctobDeleteListeners = 
										guid2CtDataObjDeleteListenerMappings.get(ctobGUID);
				if(ctobDeleteListeners != null){
					Iterator i = ctobDeleteListeners.iterator();
					DataObjEvent ctEvent = new DataObjEvent(source, dataObj);
					while(i.hasNext()){
						
						try {
							ICtDataObjDeleteListener l = (ICtDataObjDeleteListener)i.next();
							l.ctDataObjDeleted(ctEvent);
						}
						catch (Exception e) {
	                     String msg = "Unhandled exception in DataFile delete listener";
	                     PluginLog.outputError(msg);
						}
					}
				}
				return;
			}

			// b) if ctdataobjdef changed...				
			if ((types[0] & 4) != 4)
				return;

			try {
			    // narrow throws BAD_PARAM when the callback object is not a DataObjDef. That case
			    // is caught below and dropped without a log entry.
			    DataObjDef dataObj = DataObjDefHelper.narrow(anyObj.extract_Object());
			    DataSourceDef source = dataObj.getParent();

				// ignore changes to other ctdataobjs
				String objGUID = dataObj.getGUID();
				if (!objGUID.equals(ctobGUID))
					return;
				
				// else, we have a change to our ctdataobj
				
				// notify all listeners of change
				ArrayList<ICtDataObjModifyListener> ctObjModifyListeners = 
										guid2CtDataObjModifyListenerMappings.get(objGUID);
				if(ctObjModifyListeners != null){
					Iterator i = ctObjModifyListeners.iterator();
					DataObjEvent ctEvent = new DataObjEvent(source, dataObj);
					while(i.hasNext()){
						
						try {
							ICtDataObjModifyListener l = (ICtDataObjModifyListener)i.next();
							 l.ctDataObjModified(ctEvent);
						}
						catch (Exception e) {
	                     String msg = "Unhandled exception in CtDataObj modify listener";
	                     PluginLog.outputError(msg);
						}
					}
				}
			}
			catch (BAD_PARAM e){
			}
		}
		catch (Exception ex)
		{
			PluginLog.printStackTrace(ex); 
			PluginLog.outputError(ex.getMessage());
		}
				
		}
	}

	/**
	 * Only the first registration of a GUID stores the manager and subscribes. The map entry is
	 * written before subscribing, so if subscribing fails, later calls with the same GUID do not
	 * retry.
	 */
	public void registerTraceFile(TraceDataMgrDef traceMgr)
	{
		/* Add an entry into the GUID-to-TraceDataMgrDef mapping */
		// see if there is already an entry (if no entry, register)
		String mgrGUID = traceMgr.getGUID();
		if (!guid2TraceMgrMappings.containsKey(mgrGUID))
		{
			guid2TraceMgrMappings.put(traceMgr.getGUID(), traceMgr);
			
			// Get the Corba server name and root POA
			// First, get the Local Hostname
			String serverHostname = "localhost";
			try {
				InetAddress localHostAddr = InetAddress.getLocalHost();
				serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
			} catch (UnknownHostException e) {
			}
			
			// Now, get the current user name
			String startingUser = System.getProperty("user.name").toLowerCase();
			String engineKey = serverHostname + "::" + startingUser;
			try {
				POA rootPOA = EngineServerRegistry.getInstance().getRootPOA(engineKey);
				TraceMgrObserver traceObserver = new TraceMgrObserver(traceMgr);
				rootPOA.activate_object(traceObserver);
				CallbackObjDef traceObserverRef = 
						CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(traceObserver));
				// Passed unchanged to subscribe; registerDataObj uses the same event type list.
				short[] eventTypes = {7};
				traceMgr.subscribe(traceObserverRef, eventTypes);
			} catch (BadObserveTypeException e) {
			} catch (WrongPolicy e) {
			} catch (ServantAlreadyActive e) {
			} catch (ServantNotActive e) {
			}
		}
	}

	/**
	 * Same first-registration-only rule as registerTraceFile. There is no "localhost" fallback
	 * here: if the host lookup fails, the subscription is skipped, while the map entry stays.
	 */
	public void registerDataObj(DataObjDef dataObj)
	{
		// see if there is already an entry (if no entry, register)
		String ctobGUID = dataObj.getGUID();
		if (!guid2CtDataObjMappings.containsKey(ctobGUID))
		{
			// Add an entry into the GUID-to-ctdataobj mapping
			guid2CtDataObjMappings.put(ctobGUID, dataObj);
			
			// Register as an observer of the data object			
			InetAddress localHostAddr;
			try {
				// Get the Corba server name and root POA
				// First, get the Local Hostname
				localHostAddr = InetAddress.getLocalHost();
				String serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
				
				// Now, get the current user name
				String startingUser = System.getProperty("user.name").toLowerCase();
				String engineKey = serverHostname + "::" + startingUser;
				
				POA rootPOA = EngineServerRegistry.getInstance().getRootPOA(engineKey);
				CtDataObjObserver ctobObserver = new CtDataObjObserver(dataObj);
				rootPOA.activate_object(ctobObserver);
				CallbackObjDef ctobObserverRef = 
						CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(ctobObserver));
				short[] eventTypes = {7};
				dataObj.subscribe(ctobObserverRef, eventTypes);
				
			} catch (BadObserveTypeException e) {
			} catch (WrongPolicy e) {
			} catch (ServantAlreadyActive e) {
			} catch (ServantNotActive e) {
			} catch (UnknownHostException e) {
			}
		}
	}
}
