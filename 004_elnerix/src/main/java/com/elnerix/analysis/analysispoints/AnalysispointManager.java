package com.elnerix.analysis.analysispoints;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.AnalysisException;
import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.model.IAnalysispointListener;
import com.elnerix.analysis.analysispoints.model.IAnalysispointManager;
import com.elnerix.analysis.analysispoints.model.IAnalysispointManagerListener;
import com.elnerix.analysis.analysispoints.model.IAnalysispointsListener;
import com.elnerix.analysis.analysispoints.model.ITracepoint;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDef;
import com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef;
import com.elnerix.analysis.utils.Address;
import com.ibm.icu.text.MessageFormat;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * The analysis point manager for the workspace. The analysis point manager is
 * responsible for creating and removing analysis point objects from markers as
 * needed.
 * 
 * 
 */
public class AnalysispointManager implements IAnalysispointManager,
		IResourceChangeListener {

	/**
	 * These are this class's own notification kinds, not the IResourceDelta constants of the same
	 * names.
	 */
	private static final int ADDED = 0;

	private static final int REMOVED = 1;

	private static final int CHANGED = 2;

	private static final String CLASS = "class"; //$NON-NLS-1$

	private static final String MARKER_TYPE = "markerType"; //$NON-NLS-1$

	private static final String TYPE_NAME = "name"; //$NON-NLS-1$

	/**
	 * Cache of analysis points created from existing markers for the workspace.
	 */
	private Vector fAnalysispoints = null;

	/**
	 * Markers for which a change was received post change and which have not
	 * already been considered added post build.
	 */
	private Set fPostChangMarkersChanged = new HashSet();

	/**
	 * Set of markers that have been added post build.
	 */
	private Set fPostBuildMarkersAdded = new HashSet();

	/**
	 * Set of analysis points we are currently changing, and therefore do not
	 * need change notification for.
	 */
	private List fSuppressChange = new ArrayList();

	/**
	 * Mapping of marker types to extensions
	 */
	private HashMap fAnalysispointExtensions;

	/**
	 * Map of marker's to analysis point's.
	 */
	private HashMap fMarkersToAnalysispoints;

	/**
	 * List analysis point listeners - NOT sub-classable
	 */
	private ListenerList fAnalysispointListeners = new ListenerList();

	/**
	 * List of analysis point listeners - NOT sub-classable
	 */
	private ListenerList fAnalysispointsListeners = new ListenerList();

	/**
	 * Singleton visitor for notifying changes in analysis point's
	 */
	private static AnalysispointManagerVisitor fgVisitor;

	/**
	 * Whether analysis point's are enabled or disabled
	 */
	private boolean fEnabled = true;

	/**
	 * List analysis point manager listeners - NOT sub-classable
	 */
	private ListenerList fAnalysispointManagerListeners = new ListenerList();

	/**
	 * class member "instance" - the single instance of the class.
	 */
	private static AnalysispointManager instance = null;

	/**
	 * <code>getInstance</code> - the accessor for the single instance of this
	 * class. This is a public static method.
	 * <p>
	 * The first time this is called, it will cause the class'es
	 * <code>instance</code> member to be instantiated. All following calls to
	 * this method will return the value the already-instantiated
	 * <code>instance</code>.
	 * <p>
	 * <code>getInstance</code> is synchronized to ensure that it is thread
	 * safe.
	 * 
	 * @return AnalysispointManager - the single instance of this class.
	 */
	public static synchronized AnalysispointManager getInstance() {
		// The constructor is public, so only this accessor is guaranteed to return one shared
		// instance.
		if (instance == null) {
			instance = new AnalysispointManager();
		}
		return instance;
	}

	/**
	 * Listens for post change events and records changed analysis point
	 * markers.
	 * 
	 * 
	 */
	class PostChangeListener implements IResourceChangeListener {

		private PostChangeVisitor fVisitor;

		public PostChangeListener() {
			fVisitor = new PostChangeVisitor();
		}

		public void resourceChanged(IResourceChangeEvent event) {
			IResourceDelta delta = event.getDelta();
			if (delta != null) {
				try {
					delta.accept(fVisitor);
				} catch (CoreException ce) {
					AnalysisPlugin.log(ce);
				}
			}
		}
	}

	private PostChangeListener fPostChangeListener = new PostChangeListener();

	class PostChangeVisitor implements IResourceDeltaVisitor {

		public boolean visit(IResourceDelta delta) throws CoreException {
			if (delta == null) {
				return false;
			}
			IMarkerDelta[] markerDeltas = delta.getMarkerDeltas();
			for (int i = 0; i < markerDeltas.length; i++) {
				IMarkerDelta markerDelta = markerDeltas[i];
				if (markerDelta.isSubtypeOf(IAnalysispoint.ANALYSISPOINT_MARKER)) {
					switch (markerDelta.getKind()) {
					case IResourceDelta.CHANGED: {
						// analysis point changed
						IMarker marker = markerDelta.getMarker();
						// Both marker sets are guarded by the lock on fPostChangMarkersChanged. A
						// change seen here for a marker not yet counted as added post build is
						// kept, and handleAddAnalysispoint replays it when the post-build ADDED
						// delta for that marker arrives.
						synchronized (fPostChangMarkersChanged) {
							if (!fPostBuildMarkersAdded.contains(marker)) {
								// only recall the analysis point if not
								// already considered added
								fPostChangMarkersChanged.add(marker);
							}
						}
						break;
					}
					}
				}
			}
			// Returning true visits the whole delta tree, so markers on every resource are seen.
			return true;
		}

	}

	/**
	 * Constructs the analysis point manager.
	 */
	public AnalysispointManager() {
		fMarkersToAnalysispoints = new HashMap(10);
		// initialize analysis point extensions list
		fAnalysispointExtensions = new HashMap(15);
	}

	
	/**
	 * Same matching as getResourceForFilename, applied recursively below one folder. Returns null
	 * when nothing matches or the folder cannot be read.
	 */
	IResource getResourceFromFolder(IFolder folder, String filename){
		
		IResource result = null;
		try {
			IResource[] members = folder.members();
			for (int i=0; i<members.length; i++) {
	             if(members[i].getType() == IResource.FILE){
					IPath absolutePath = members[i].getLocation();
					if(absolutePath.toPortableString().equals(filename)){
						result = members[i];
						break;
					}else{
						if(getRelativePath(members[i].getProject().getLocation(), absolutePath).equals(filename)){
							result = members[i];
							break;
						}
					}
				} else if (members[i].getType() == IResource.FOLDER) {
					result = getResourceFromFolder((IFolder)members[i], filename);
					if(result != null)
						break;
				}
			}
		} catch (CoreException e) {
			
		}	
		
		return result;
	}
	
	
	/**
	 * 
	 * Gets the resource in the project denoted by parameter resource that matches the filename,
	 * given either as an absolute path or relative to the project location.
	 * 
	 * @param resource
	 *            the IResource in the project we want to search
	 * @param filename
	 *            the name of the file
	 * 
	 * @return the IResource specified
	 * 
	 */
	IResource getResourceForFilename(IResource resource, String filename) {
		
		IResource result = null;
		try {
			// Searches the whole project of resource, depth first. The first file whose location
			// matches filename, either as a portable absolute path or relative to the project
			// location, wins. Returns null when nothing matches or the members cannot be read.
			IResource[] members = resource.getProject().members();
			for (int i=0; i<members.length; i++) {
	             if(members[i].getType() == IResource.FILE){
					IPath absolutePath = members[i].getLocation();
					if(absolutePath.toPortableString().equals(filename)){
						result = members[i];
						break;
					}else{
						if(getRelativePath(members[i].getProject().getLocation(), absolutePath).equals(filename)){
							result = members[i];
							break;
						}
					}
				} else if (members[i].getType() == IResource.FOLDER) {
					result = getResourceFromFolder((IFolder)members[i], filename);
					if(result != null)
						break;
				}
			}
		} catch (CoreException e) {
			
		}	
		
		return result;		
	}

	/**
	 * Returns a relative path referenced by an absolute path.  It is relative 
	 * to the given home path.
	 * 
	 * @param home -
	 *            the base or current directory of the path.
	 * @param absolutePath -
	 *            absolute path to be expressed relative to home
	 * 
	 * @return the relative path
	 * 
	 */
	public String getRelativePath(IPath home, IPath absolutePath){
				
		// Example: home /ws/proj/src and absolute /ws/proj/lib/a.c share 2 segments. Home has 3,
		// so one "../" is added, followed by "lib/a.c", giving "../lib/a.c". With no common first
		// segment the absolute path is returned as is.
		int commonSegs = home.matchingFirstSegments(absolutePath);
		String relativePath = "";
		
		if(commonSegs > 0){
			
			if(commonSegs < home.segmentCount()){		
				
				for(int i=0; i < home.segmentCount() - commonSegs; i++){						
					relativePath += "../";
				}
			}		    
		    
		    // The device is cleared so the relative part carries no drive prefix.
		    relativePath += absolutePath.removeFirstSegments(commonSegs).setDevice(null).toPortableString();
		    
		}else{
			//no common path - just return the absolutePath
			relativePath = absolutePath.toPortableString();
			    	
    	}
		
		return relativePath;
		
    }
    		
	/**
	 * Gives the full path given the absolute path and the relative path from
	 * the absolute path syntax supported is "../" appended to the absolute path.
	 * 
	 * @param home -
	 *            the base or current directory of the path.
	 * @param relativePath -
	 *            relative path to be expressed full to home
	 * 
	 * @return the absolute path
	 * 
	 */
	public String getFullPath(IPath home, IPath relativePath){
	
	  	String[] segments = relativePath.setDevice(null).segments();
	  	int i = 0;
	  	
	  	// Each leading ".." drops one trailing segment from home, and "" is returned once home has
	  	// no segment left to drop. Example: home /ws/proj with "../lib/a.c" leaves home at /ws.
	  	while(segments[i].equals("..")){	  	
	  	
	  	  if(home.segmentCount() > 0){
	  		  home = home.removeLastSegments(1);
	  		  i++;
	  	  }else{  	 
	  	    //cannot go above the root of home
	  		return "";
	  	  }
	  	
	    }
	  	
	  	// An absolute path is kept as it is. A relative path loses its device and is made absolute
	  	// so that a separator joins it to home.
	  	String result = relativePath.isAbsolute() ? relativePath.toPortableString()
	  		: home.toPortableString() + relativePath.setDevice(null).makeAbsolute().toPortableString();

	    return result; 
	}	
	
	/**
	 * Loads the analysis point's for the given resource. Persisted markers
	 * are turned into analysis points and trace points are created from the
	 * data sources of the affected projects.
	 * 
	 * @param resource
	 *            the workspace root or a resource in a project
	 * @param notify
	 *            whether to notify listeners
	 * @exception CoreException
	 *                if an exception occurrs reading from the workspace
	 * 
	 * 
	 */
	public void loadAnalysispoints(IResource resource, boolean notify)
			throws CoreException {
		initAnalysispointExtensions();
		IMarker[] markers = getPersistedMarkers(resource);
		List added = new ArrayList();
		for (int i = 0; i < markers.length; i++) {
			IMarker marker = markers[i];
			try {
				IAnalysispoint analysispoint = createAnalysispoint(marker);
				synchronized (fPostChangMarkersChanged) {
					// ensure that added markers are not targeted as changes
					fPostBuildMarkersAdded.add(marker);
				}
				if (analysispoint.isRegistered()) {
					added.add(analysispoint);
				}
			} catch (AnalysisException e) {
				AnalysisPlugin.log(e);
			}
		}		
		
		if(resource instanceof IWorkspaceRoot){
			//load markers for all projects
			IWorkspaceRoot  root = (IWorkspaceRoot) resource;
			IProject[] projects = root.getProjects();
			for(IProject currProj : projects){
				loadAnalysispointsFromProject(currProj, currProj);
			}

		}else {
			IProject proj = resource.getProject();			
		    loadAnalysispointsFromProject(proj, resource);
		}
		
		
	}	
	
	
	private void loadAnalysispointsFromProject(IProject proj, IResource resource){		
		
		// Any failure is caught here, so one project cannot stop the load of the remaining
		// projects.
		try {
			
			//load markers for MCU project
			
			ArrayList<IFile> dsList = null;
			DataSourceDef ds = null;
			TracePointMixInDef tracePointDs;
			TracePoint_ConfigDef tpConfig;
			TracePointDef[] tpd = null;
			IResource fileResource = null;
			
				// add MCU markers
				if (proj != null) {
					dsList = getDataSourcesInProject(proj);
					
					if(!dsList.isEmpty()){
											
						//only the first data source is used to load TracePoints
						IFile dsFile = dsList.get(0);
												
						ds = DataSourceRegistry.getInstance().loadDataSource(dsFile);
						
						if(ds != null){
							
							tracePointDs = TracePointMixInDefHelper.narrow(ds);
														
							tpConfig = tracePointDs.getTracePointConfig(); 
							
							// A DataException ends the loop for this data source, and trace points
							// created before it remain.
							try {
								tpd = tpConfig.getTracePoints();
								for(int i=0; i<tpd.length; i++){
									
									Address rawAddr = new Address(tpd[i].getAddress());
									
									String addrInt = rawAddr.toULongString();
									String filename = tpd[i].getFileName();
									int lineNumber = tpd[i].getLineNumber();
									TraceAction traceAction = tpd[i].getTraceAction();
									boolean enabled = tpd[i].isEnabled();
									
									//get the resource to attach the marker to
									fileResource = getResourceForFilename(resource, filename);
								        									        
									// When no project file matches the name, the trace point
									// attaches to the resource being loaded.
									if(fileResource == null){
										fileResource = resource;
									}
									
									String fullPath = "";
									// An empty file name leaves fullPath as "".
									if(!filename.equals("")){
										IPath projPath = proj.getLocation();
										IPath relPath = new Path(filename);	
										
										fullPath = getFullPath(projPath, relPath);
									}
									
									
									//check address value - if 0 then line/column number is used
									if(new Long(addrInt).longValue() == 0){	
										//check if there's a trace point with the same path and line number.									
										if(AIModel.lineTracepointExists(filename, fileResource, lineNumber) == null){									
										
											// Trace action 0 maps to "start", 1 to "stop", and any
											// other value to "mem".
											ITracepoint t = AIModel.createLineTracepoint(filename,
												fullPath, fileResource, lineNumber, enabled, traceAction.value() == 0 ? "start" : 
																							(traceAction.value() == 1 ? "stop" : "mem"), true);
											
											//set the configType
											t.setConfigType(AnalysisPlugin.getInstance().getTracepointManager().getMCUDataSourceType(ds));
										}																				
									}else{				
										try {
											if(new Long(addrInt).longValue() != 0){
												if(AIModel.lineTracepointExists(rawAddr) == null){											
												
												ITracepoint t = AIModel.createAddressTracepoint(filename, 
														fullPath, resource, -1, lineNumber, rawAddr, enabled, 
														traceAction.value() == 0 ? "start" : 
														(traceAction.value() == 1 ? "stop" : "mem"), 
														filename, true, tpd[i].getMemoryAttributes());
												
												//set the configType
												t.setConfigType(AnalysisPlugin.getInstance().getTracepointManager().getMCUDataSourceType(ds));
												}
											}
										} catch (CoreException e) {							
										}
									}								
								}
							} catch (DataException e) {							
							}					
							
						}	
					}
				}
			
		} catch (Exception e) {
		}	
	
	}
	
	/**
	 * Returns all of the saved markers that reference analysis point's and
	 * schedules the removal of the markers found.
	 * 
	 * @param resource
	 *            the resource to search for markers
	 * @return an array of markers
	 * @exception CoreException
	 *                if unable to read markers from the workspace
	 */
	protected IMarker[] getPersistedMarkers(IResource resource)
			throws CoreException {
		// Every analysis point marker found is queued for deletion, whether persisted, not
		// persisted or lacking a model id.
		IMarker[] markers = resource.findMarkers(
				IAnalysispoint.ANALYSISPOINT_MARKER, true, IResource.DEPTH_INFINITE);
		List delete = new ArrayList();
		List persisted = new ArrayList();
		for (int i = 0; i < markers.length; i++) {
			IMarker marker = markers[i];
			String modelId = marker.getAttribute("com.elnerix.analysis.id", //$NON-NLS-1$
					(String) null);
			if (modelId == null) {
				// analysis point without a model identifier
				delete.add(marker);
				continue;
			}
			boolean enabled = marker.getAttribute("com.elnerix.analysis.persisted", true); //$NON-NLS-1$
			if (!enabled) {
				// marker is flagged as not persisted
				delete.add(marker);
				continue;
			}
			// persisted markers are removed as well
			delete.add(marker);
		}
		if (!delete.isEmpty()) {
			// If there are markers to delete, delete them in a job
			final IMarker[] delMarkers = (IMarker[]) delete
					.toArray(new IMarker[delete.size()]);
			IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
				public void run(IProgressMonitor pm) throws CoreException {
					for (int i = 0; i < delMarkers.length; i++) {
						IMarker marker = delMarkers[i];
						marker.delete();
					}
				}
			};
			// The deletion runs later in a system job, not in the caller's thread.
			new AnalysispointManagerJob(runnable).schedule();
		}
		return (IMarker[]) persisted.toArray(new IMarker[persisted.size()]);
	}

	/**
	 * Removes all listeners and empties the collection of analysis point's.
	 */
	public void shutdown() {
		// Afterwards the listener lists are null, so this manager can no longer add or remove
		// listeners or send notifications.
		getWorkspace().removeResourceChangeListener(this);
		getWorkspace().removeResourceChangeListener(fPostChangeListener);
		fAnalysispointListeners = null;
		fAnalysispointsListeners = null;
		fAnalysispointManagerListeners = null;
	}

	/**
	 * Initializes the analysis point extensions.
	 */
	private void initAnalysispointExtensions() {
		IExtensionPoint ep = Platform.getExtensionRegistry()
				.getExtensionPoint(AnalysisPlugin.getPluginId(),
						"analysispoints"); //$NON-NLS-1$
		IConfigurationElement[] elements = ep.getConfigurationElements();
		// Entries lacking markerType or class are logged and skipped. A later entry with the same
		// marker type replaces an earlier one. This runs on every load, so entries are replaced,
		// not duplicated.
		for (int i = 0; i < elements.length; i++) {
			String markerType = elements[i]
					.getAttribute(MARKER_TYPE);
			String className = elements[i]
					.getAttribute(CLASS);
			if (markerType == null) {
				AnalysisPlugin.log(new Status(
						IStatus.ERROR,
						AnalysisPlugin.getPluginId(),
						6013,
						MessageFormat
								.format(
										AnalysisPlugin
												.getMessageResourceBundle()
												.getString(
														"AnalysispointsExtension.missing_markerType"), new String[] { elements[i].getDeclaringExtension().getUniqueIdentifier() }), null)); //$NON-NLS-1$
				continue;
			}
			if (className == null) {
				AnalysisPlugin.log(new Status(
						IStatus.ERROR,
						AnalysisPlugin.getPluginId(),
						6013,
						MessageFormat
								.format(
										AnalysisPlugin
												.getMessageResourceBundle()
												.getString(
														"AnalysispointsExtension.missing_class"), new String[] { elements[i].getDeclaringExtension().getUniqueIdentifier() }), null)); //$NON-NLS-1$
				continue;
			}
			fAnalysispointExtensions.put(markerType, elements[i]);
		}
	}

	/**
	 * Returns the workspace
	 * 
	 * @return workspace
	 */
	private IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	/**
	 * @see IAnalysispointManager#getAnalysispoint(IMarker)
	 */
	public IAnalysispoint getAnalysispoint(IMarker marker) {
		getAnalysispoints0();
		return (IAnalysispoint) fMarkersToAnalysispoints.get(marker);
	}

	/**
	 * @see IAnalysispointManager#getAnalysispoints()
	 */
	public IAnalysispoint[] getAnalysispoints() {
		Vector analysispoints = getAnalysispoints0();
		IAnalysispoint[] temp = new IAnalysispoint[analysispoints.size()];
		analysispoints.copyInto(temp);
		return temp;
	}

	/**
	 * Returns the collection of analysis points
	 * 
	 * @return list of analysis points
	 */
	private synchronized Vector getAnalysispoints0() {
		// Lazy and synchronized on the manager, so only the first caller triggers the full
		// workspace load.
		if (fAnalysispoints == null) {
			// initialize the analysis points on first access
			initializeAnalysispoints();
		}
		return fAnalysispoints;
	}

	public IAnalysispoint[] getAnalysispoints(String modelIdentifier) {
		Vector allAnalysispoints = getAnalysispoints0();
		IAnalysispoint[] analysispoints;
		// Locking the Vector holds off its own synchronized mutators while iterating. A null
		// modelIdentifier matches nothing.
		synchronized (allAnalysispoints) {
			ArrayList temp = new ArrayList(allAnalysispoints.size());
			Iterator iter = allAnalysispoints.iterator();
			while (iter.hasNext()) {
				IAnalysispoint analysispoint = (IAnalysispoint) iter.next();
				String id = analysispoint.getModelIdentifier();
				if (id != null && id.equals(modelIdentifier)) {
					temp.add(analysispoint);
				}
			}
			analysispoints = new IAnalysispoint[temp.size()];
			analysispoints = (IAnalysispoint[]) temp.toArray(analysispoints);
		}
		return analysispoints;
	}
	
	private void getDataSourcesInFolder(IFolder folder, ArrayList<IFile> dsList) {
		
		try {
			IResource[] members = folder.members();
			for (int i=0; i<members.length; i++) {
	             if(members[i].getType() == IResource.FILE){
					String ext = members[i].getFileExtension();
					if (ext != null && ext.equals("datasource")) { //$NON-NLS-1$
						IFile dsFile = (IFile)members[i];
						
						//found data source
						dsList.add(dsFile);
					}
				} else if (members[i].getType() == IResource.FOLDER) {
					IFolder subfolder = (IFolder)members[i];
					getDataSourcesInFolder(subfolder, dsList);
				}
			}
		} catch (CoreException e) {
			
		}	
		
	}
	
	/**
	 * Collects files with the extension "datasource", depth first. Folders that cannot be read are
	 * skipped.
	 */
	private ArrayList<IFile> getDataSourcesInProject(IProject project) {
		ArrayList<IFile> dsList = new ArrayList<IFile>();
		
		try {
			IResource[] members = project.members();
			for (int i=0; i<members.length; i++) {
	             if(members[i].getType() == IResource.FILE){
					String ext = members[i].getFileExtension();
					if (ext != null && ext.equals("datasource")) { //$NON-NLS-1$
						IFile dsFile = (IFile)members[i];
						
						//found data source
						dsList.add(dsFile);
					}
				} else if (members[i].getType() == IResource.FOLDER) {
					IFolder folder = (IFolder)members[i];
					getDataSourcesInFolder(folder, dsList);
				}
			}
		} catch (CoreException e) {
			
		}
		
		return dsList;
	}

	/**
	 * Initializes the current set of analysis point's from the workspace.
	 */
	private void initializeAnalysispoints() {
		// The list is set before loading, so a re-entrant call to getAnalysispoints0 from the same
		// thread sees a non-null list and does not start loading again.
		setAnalysispoints(new Vector(10));
		try {
			loadAnalysispoints(getWorkspace().getRoot(), false);
			// This manager takes build deltas; fPostChangeListener records changes made between
			// builds. Both are registered only after a successful load, so when loading fails
			// neither is registered.
			getWorkspace()
					.addResourceChangeListener(this,
							IResourceChangeEvent.POST_BUILD);
			getWorkspace().addResourceChangeListener(fPostChangeListener,
					IResourceChangeEvent.POST_CHANGE);
		} catch (CoreException ce) {
			AnalysisPlugin.log(ce);
			// ensure that the analysis point list is initialized
			setAnalysispoints(new Vector(0));
		}
	}

	/**
	 * @see IAnalysispointManager#isRegistered(IAnalysispoint)
	 */
	public boolean isRegistered(IAnalysispoint analysispoint) {
		// Registered here means present in the cache, not the marker's registered attribute.
		return getAnalysispoints0().contains(analysispoint);
	}

	/**
	 * @see IAnalysispointManager#removeAnalysispoint(IAnalysispoint, boolean)
	 */
	public void removeAnalysispoint(IAnalysispoint analysispoint, boolean delete) throws CoreException {
		removeAnalysispoints(new IAnalysispoint[] { analysispoint }, delete);
	}

	/**
	 * @see IAnalysispointManager#removeAnalysispoints(IAnalysispoint[], boolean)
	 */
	public void removeAnalysispoints(IAnalysispoint[] analysispoints, boolean delete) throws CoreException {
		List remove = new ArrayList(analysispoints.length);
		for (int i = 0; i < analysispoints.length; i++) {
			IAnalysispoint analysispoint = analysispoints[i];
			if (getAnalysispoints0().contains(analysispoint)) {
				remove.add(analysispoint);
			}
		}
		if (!remove.isEmpty()) {
			Iterator iter = remove.iterator();
			while (iter.hasNext()) {
				IAnalysispoint analysispoint = (IAnalysispoint) iter.next();
				// Removal from the cache is made here, the markers are
				// updated in the runnable after listeners are notified.
				getAnalysispoints0().remove(analysispoint);
				fMarkersToAnalysispoints.remove(analysispoint.getMarker());
			}

			fireUpdate(remove, null, REMOVED);

			IWorkspaceRunnable r = new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) throws CoreException {
					Iterator iter = remove.iterator();
					while (iter.hasNext()) {						
						IAnalysispoint analysispoint = (IAnalysispoint) iter.next();
						// With delete the analysis point is deleted. Otherwise only the registered
						// flag is cleared, and only when the marker still exists and its project
						// is open. A null project means the marker sits on the workspace root.
						if (delete) {
							analysispoint.delete();
						} else {
							// remove the registered attribute from the marker
							IMarker marker = analysispoint.getMarker();
							if (marker.exists()) {
								IProject project = analysispoint.getMarker()
										.getResource().getProject();
								if ((project == null) || project.isOpen()) {
									analysispoint.setRegistered(false);
								}
							}
						}
					}
				}
			};
			getWorkspace().run(r, null, 0, null);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.analysis.analysispoints.model.IAnalysispointManager#createAnalysispoint(org.eclipse.core.resources.IMarker)
	 */
	public IAnalysispoint createAnalysispoint(IMarker marker)
			throws AnalysisException {
		// Returns the cached instance when the marker already has one. A new instance is not
		// cached here; addAnalysispoints does that.
		IAnalysispoint analysispoint = (IAnalysispoint) fMarkersToAnalysispoints
				.get(marker);
		if (analysispoint != null) {
			return analysispoint;
		}
		try {
			// The lookup relies on initAnalysispointExtensions having run, which
			// loadAnalysispoints does. A marker type with no extension throws. A class that is not
			// an IAnalysispoint is logged and null is returned.
			IConfigurationElement config = (IConfigurationElement) fAnalysispointExtensions
					.get(marker.getType());
			if (config == null) {
				throw new AnalysisException(new Status(IStatus.ERROR,
						AnalysisPlugin.getPluginId(),
						6014, MessageFormat
								.format(
										AnalysisPlugin
												.getMessageResourceBundle()
												.getString(
														"AnalysispointManager_Missing_analysispoint_definition"), new String[] { marker.getType() }), null)); //$NON-NLS-1$
			}
			Object object = config.createExecutableExtension(CLASS);
			if (object instanceof IAnalysispoint) {
				analysispoint = (IAnalysispoint) object;
				analysispoint.setMarker(marker);
			} else {
				AnalysisPlugin
						.log(new Status(
								IStatus.ERROR,
								AnalysisPlugin.getPluginId(),
								6013,
								MessageFormat
										.format(
												AnalysisPlugin
														.getMessageResourceBundle()
														.getString(
																"AnalysispointsExtension.missing_class"), new String[] { config.getAttribute(CLASS), config.getDeclaringExtension().getUniqueIdentifier() }), null)); //$NON-NLS-1$
			}
			return analysispoint;
		} catch (CoreException e) {
			throw new AnalysisException(e.getStatus());
		}
	}

	public void addAnalysispoint(IAnalysispoint analysispoint)
			throws CoreException {
		addAnalysispoints(new IAnalysispoint[] { analysispoint });
	}

	public void addAnalysispoints(IAnalysispoint[] analysispoints)
			throws CoreException {
		addAnalysispoints(analysispoints, true);
	}

	private void addAnalysispoints(IAnalysispoint[] analysispoints,
			final boolean notify) throws CoreException {
		List added = new ArrayList(analysispoints.length);
		final List update = new ArrayList();
		for (int i = 0; i < analysispoints.length; i++) {
			IAnalysispoint analysispoint = analysispoints[i];
			if (getAnalysispoints0().contains(analysispoint)) {
				continue;
			}
			// A point without a model identifier throws here. Points earlier in the array stay in
			// the cache but receive no ADDED notification.
			verifyAnalysispoint(analysispoint);
			// Points whose marker is already registered enter the cache at once. The others enter
			// the cache and get registered inside one workspace runnable.
			if (!analysispoint.isRegistered()) {
				update.add(analysispoint);
			} else {
				added.add(analysispoint);
				getAnalysispoints0().add(analysispoint);
				fMarkersToAnalysispoints.put(analysispoint.getMarker(),
						analysispoint);
			}
		}
		// Already-registered points are announced first and newly registered ones in a second
		// ADDED notification, so one batch can reach a listener as two calls.
		if (notify) {
			fireUpdate(added, null, ADDED);
		}
		if (!update.isEmpty()) {
			IWorkspaceRunnable r = new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) throws CoreException {
					Iterator iter = update.iterator();
					while (iter.hasNext()) {
						IAnalysispoint analysispoint = (IAnalysispoint) iter
								.next();
						getAnalysispoints0().add(analysispoint);
						analysispoint.setRegistered(true);
						fMarkersToAnalysispoints.put(analysispoint.getMarker(),
								analysispoint);
					}
				}
			};
			// Registering changes marker attributes. While these points are listed, change deltas
			// handled for them are not reported as CHANGED; they are announced below as ADDED
			// instead.
			fSuppressChange.addAll(update);
			getWorkspace().run(r, null, 0, null);
			fSuppressChange.removeAll(update);
			if (notify) {
				fireUpdate(update, null, ADDED);
			}
		}

	}

	protected boolean isChangeSuppressed(IAnalysispoint analysispoint) {
		return fSuppressChange.contains(analysispoint);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.analysis.analysispoints.model.IAnalysispointManager#fireAnalysispointChanged(com.elnerix.analysis.analysispoints.model.IAnalysispoint)
	 */
	public void fireAnalysispointChanged(IAnalysispoint analysispoint) {
		if (getAnalysispoints0().contains(analysispoint)) {
			List changed = new ArrayList();
			changed.add(analysispoint);
			fireUpdate(changed, null, CHANGED);
		}
	}

	private void verifyAnalysispoint(IAnalysispoint analysispoint)
			throws AnalysisException {
		try {
			String id = analysispoint.getModelIdentifier();
			if (id == null) {
				throw new AnalysisException(new Status(IStatus.ERROR,
						AnalysisPlugin.getPluginId(),
						6014, AnalysisPlugin
								.getMessageResourceBundle().getString(
										"AnalysispointManager_Missing_model_identifier"), null)); //$NON-NLS-1$
			}
		} catch (CoreException e) {
			throw new AnalysisException(e.getStatus());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		IResourceDelta delta = event.getDelta();
		if (delta != null) {
			try {
				// One static visitor serves every event. update() clears its lists after each
				// event, so nothing collected for one event carries into the next.
				if(fgVisitor == null){
					fgVisitor = new AnalysispointManagerVisitor();
				}
				delta.accept(fgVisitor);
				fgVisitor.update();
			} catch (CoreException ce) {
				AnalysisPlugin.log(ce);
			}
		}
	}

	class AnalysispointManagerVisitor implements IResourceDeltaVisitor {
		private List fMoved = new ArrayList();
		private List fRemoved = new ArrayList();
		private List fChanged = new ArrayList();
		private List fChangedDeltas = new ArrayList();

		/**
		 * Clears the state collected by this visitor.
		 */
		protected void reset() {
			fMoved.clear();
			fRemoved.clear();
			fChanged.clear();
			fChangedDeltas.clear();
		}

		/**
		 * Updates analysis points with marker or resource changes based on
		 * this visitor.
		 */
		public void update() {

			// delete markers of moved analysis points
			if (!fMoved.isEmpty()) {
				// Order matters: moved markers are deleted first, then removed points are dropped
				// from the cache, and only then are changes reported.
				IWorkspaceRunnable wRunnable = new IWorkspaceRunnable() {
					public void run(IProgressMonitor monitor)
							throws CoreException {
						IMarker[] markers = (IMarker[]) fMoved
								.toArray(new IMarker[fMoved.size()]);
						for (int i = 0; i < markers.length; i++) {
							markers[i].delete();
						}
					}
				};
				try {
					getWorkspace().run(wRunnable, null, 0, null);
				} catch (CoreException e) {
				}
			}
			// remove analysis points
			if (!fRemoved.isEmpty()) {
				try {
					removeAnalysispoints((IAnalysispoint[]) fRemoved
							.toArray(new IAnalysispoint[fRemoved.size()]),
							false);
				} catch (CoreException e) {
					AnalysisPlugin.log(e);
				}
			}
			// update changes
			if (!fChanged.isEmpty()) {
				fireUpdate(fChanged, fChangedDeltas,
						CHANGED);
			}
			// Required because this same visitor instance handles every later event.
			reset();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
		 */
		public boolean visit(IResourceDelta delta) {
			if (delta == null) {
				return false;
			}

			// An OPEN flag without MOVED_FROM marks a project being opened or closed. Its points
			// are handled as a whole, so its children are not visited.
			if (((delta.getFlags() & IResourceDelta.OPEN) != 0)
					&& 0 == (delta.getFlags() & IResourceDelta.MOVED_FROM)) {
				handleProjectResourceOpenStateChange(delta.getResource());
				return false;
			}
			IMarkerDelta[] markerDeltas = delta.getMarkerDeltas();
			for (int i = 0; i < markerDeltas.length; i++) {
				IMarkerDelta markerDelta = markerDeltas[i];
				if (markerDelta
						.isSubtypeOf(IAnalysispoint.ANALYSISPOINT_MARKER)) {
					switch (markerDelta.getKind()) {
					case IResourceDelta.ADDED: {
						handleAddAnalysispoint(delta, markerDelta.getMarker(),
								markerDelta);
						break;
					}
					case IResourceDelta.REMOVED: {
						handleRemoveAnalysispoint(markerDelta.getMarker());
						break;
					}
					case IResourceDelta.CHANGED: {
						handleChangeAnalysispoint(markerDelta.getMarker(),
								markerDelta);
					}
					}
				}
			}
			return true;
		}

		protected void handleAddAnalysispoint(IResourceDelta rDelta,
				IMarker marker, IMarkerDelta mDelta) {
			// Markers of a resource moved here arrive as ADDED. A marker with no cached analysis
			// point is queued and deleted in update().
			if (0 != (rDelta.getFlags() & IResourceDelta.MOVED_FROM)) {
				// marker of a moved resource
				IAnalysispoint analysispoint = getAnalysispoint(marker);
				if (analysispoint == null) { // don't re-add if it already exists
					fMoved.add(marker);
				}
			} else {
				// Replays a change recorded by the post-change listener before this marker counted
				// as added, then marks it added so later post-change deltas for it are no longer
				// recorded.
				synchronized (fPostChangMarkersChanged) {
					if (fPostChangMarkersChanged.contains(marker)) {
						// a change was recorded for this marker before it
						// was considered added
						handleChangeAnalysispoint(marker, mDelta);
						fPostChangMarkersChanged.remove(marker);
					}
					fPostBuildMarkersAdded.add(marker);
				}
			}
		}

		/**
		 * Dropping the marker from both sets keeps a recorded change from being replayed for it
		 * and lets a later ADDED delta for it be handled as new.
		 */
		protected void handleRemoveAnalysispoint(IMarker marker) {
			synchronized (fPostChangMarkersChanged) {
				// don't target this marker as added or changed, if it was about
				// to be changed
				fPostChangMarkersChanged.remove(marker);
				fPostBuildMarkersAdded.remove(marker);
			}

			IAnalysispoint analysispoint = getAnalysispoint(marker);
			if (analysispoint != null) {
				fRemoved.add(analysispoint);
			}
		}

		protected void handleChangeAnalysispoint(IMarker marker,
				IMarkerDelta delta) {
			IAnalysispoint analysispoint = getAnalysispoint(marker);
			if (analysispoint != null) {
				// Only cached points that are not currently being registered are reported as
				// changed.
				if (isRegistered(analysispoint)
						&& !isChangeSuppressed(analysispoint)) {
					// Points and deltas are added in pairs, so fChangedDeltas lines up index by
					// index with fChanged, as fireUpdate requires.
					fChanged.add(analysispoint);
					fChangedDeltas.add(delta);
				}
			}
		}

		private void handleProjectResourceOpenStateChange(IResource project) {
			// On close or delete, every cached point whose marker resource lies under the project
			// path is queued for removal. The cache is cloned so the enumeration runs over a
			// snapshot. On open, the project's points are reloaded.
			if (!project.isAccessible()) { // project was closed or deleted
				Enumeration analysispoints = ((Vector) getAnalysispoints0()
						.clone()).elements();
				while (analysispoints.hasMoreElements()) {
					IAnalysispoint analysispoint = (IAnalysispoint) analysispoints
							.nextElement();
					IResource markerResource = analysispoint.getMarker()
							.getResource();
					if (project.getFullPath().isPrefixOf(
							markerResource.getFullPath())) {
						fRemoved.add(analysispoint);
					}
				}
			} else { // project was opened
				try {
					loadAnalysispoints(project, false);
				} catch (CoreException e) {
					AnalysisPlugin.log(e);
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.analysis.analysispoints.model.IAnalysispointManager#addAnalysispointListener(com.elnerix.analysis.analysispoints.model.IAnalysispointListener)
	 */
	public void addAnalysispointListener(IAnalysispointListener listener) {
		fAnalysispointListeners.add(listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.analysis.analysispoints.model.IAnalysispointManager#removeAnalysispointListener(com.elnerix.analysis.analysispoints.model.IAnalysispointListener)
	 */
	public void removeAnalysispointListener(IAnalysispointListener listener) {
		fAnalysispointListeners.remove(listener);
	}

	/**
	 * Notifies listeners in a safe runnable
	 */

	private void fireUpdate(List analysispoints, List deltas, int update) {
		// An empty list sends nothing, so callers may pass lists that might be empty.
		if (analysispoints.isEmpty()) {
			return;
		}
		IAnalysispoint[] analysispointArray = (IAnalysispoint[]) analysispoints
				.toArray(new IAnalysispoint[analysispoints.size()]);
		// The delta array always has the same length as the point array. Without deltas every
		// entry stays null; removing two points, for example, passes {null, null}.
		IMarkerDelta[] deltaArray = new IMarkerDelta[analysispointArray.length];
		if (deltas != null) {
			deltaArray = (IMarkerDelta[]) deltas.toArray(deltaArray);
		}

		getAnalysispointNotifier().notify(analysispointArray, deltaArray,
				update);
		getAnalysispointsNotifier().notify(analysispointArray, deltaArray,
				update);
	}

	/**
	 * Sets the collection of analysis points
	 */
	protected void setAnalysispoints(Vector analysispoints) {
		fAnalysispoints = analysispoints;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.analysis.analysispoints.model.IAnalysispointManager#hasAnalysispoints()
	 */
	public boolean hasAnalysispoints() {
		return !(getAnalysispoints0().isEmpty());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.analysis.analysispoints.model.IAnalysispointManager#addAnalysispointsListener(com.elnerix.analysis.analysispoints.model.IAnalysispointsListener)
	 */
	public void addAnalysispointsListener(IAnalysispointsListener listener) {
		fAnalysispointsListeners.add(listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.analysis.analysispoints.model.IAnalysispointManager#removeAnalysispointsListener(com.elnerix.analysis.analysispoints.model.IAnalysispointsListener)
	 */
	public void removeAnalysispointsListener(IAnalysispointsListener listener) {
		fAnalysispointsListeners.remove(listener);
	}

	/*
	 * Convenience accessor
	 */
	private AnalysispointNotifier getAnalysispointNotifier() {
		// A new notifier per call, because notify() keeps its state in fields that run() reads.
		return new AnalysispointNotifier();
	}

	/**
	 * Handles notification of IAnalysispointListeners.
	 * 
	 */
	class AnalysispointNotifier implements ISafeRunnable {

		/**
		 * The listener being notified
		 */
		private IAnalysispointListener fListener;

		/**
		 * The kind of notification to make
		 */
		private int fType;

		/**
		 * The delta
		 */
		private IMarkerDelta fDelta;

		/**
		 * The analysis point to broadcast
		 */
		private IAnalysispoint fAnalysispoint;

		/**
		 * Method declared on ISafeRunnable.
		 */
		public void handleException(Throwable exception) {
			IStatus status = new Status(IStatus.ERROR,
					AnalysisPlugin.getPluginId(),
					6013,
					"An exception occurred during analysispoint change notification.", //$NON-NLS-1$
					exception);
			AnalysisPlugin.log(status);
		}

		/**
		 * Method declared on ISafeRunnable.
		 */
		public void run() throws Exception {
			switch (fType) {
			case ADDED:
				fListener.analysispointAdded(fAnalysispoint);
				break;
			case REMOVED:
				fListener.analysispointRemoved(fAnalysispoint, fDelta);
				break;
			case CHANGED:
				fListener.analysispointChanged(fAnalysispoint, fDelta);
				break;
			}
		}

		/**
		 * Notifies the listeners
		 */
		public void notify(IAnalysispoint[] analysispoints,
				IMarkerDelta[] deltas, int update) {
			fType = update;
			// Listeners are copied first so adding or removing one during a callback does not
			// change this round. Each listener gets one call per point, and the fields carry the
			// current pair into run().
			Object[] copiedListeners = fAnalysispointListeners.getListeners();
			for (int i = 0; i < copiedListeners.length; i++) {
				fListener = (IAnalysispointListener) copiedListeners[i];
				for (int j = 0; j < analysispoints.length; j++) {
					fAnalysispoint = analysispoints[j];
					fDelta = deltas[j];
					// SafeRunner hands anything a listener throws to handleException, so one
					// failing listener does not stop the rest.
					SafeRunner.run(this);
				}
			}
			fListener = null;
			fDelta = null;
			fAnalysispoint = null;
		}
	}

	/*
	 * Convenience accessor
	 */
	private AnalysispointsNotifier getAnalysispointsNotifier() {
		// A new notifier per call, because notify() keeps its state in fields that run() reads.
		return new AnalysispointsNotifier();
	}

	/**
	 * Handles notification of IAnalysispointsListeners.
	 * 
	 */
	class AnalysispointsNotifier implements ISafeRunnable {

		/**
		 * The listener being notified
		 */
		private IAnalysispointsListener fListener;

		/**
		 * The kind of notification to make
		 */
		private int fType;

		/**
		 * The deltas for analysis points
		 */
		private IMarkerDelta[] fDeltas;

		/**
		 * The analysis points to broadcast
		 */
		private IAnalysispoint[] fNotifierAnalysispoints;

		/**
		 * Method declared on ISafeRunnable.
		 */
		public void handleException(Throwable exception) {
			IStatus status = new Status(IStatus.ERROR,
					AnalysisPlugin.getPluginId(),
					6013,
					"An exception occurred during analysispoint change notification.", //$NON-NLS-1$
					exception);
			AnalysisPlugin.log(status);
		}

		/**
		 * Method declared on ISafeRunnable.
		 */
		public void run() throws Exception {
			switch (fType) {
			case ADDED:
				fListener.analysispointsAdded(fNotifierAnalysispoints);
				break;
			case REMOVED:
				fListener.analysispointsRemoved(fNotifierAnalysispoints,
						fDeltas);
				break;
			case CHANGED:
				fListener.analysispointsChanged(fNotifierAnalysispoints,
						fDeltas);
				break;
			}
		}

		/**
		 * Notifies the listeners
		 */
		public void notify(IAnalysispoint[] analysispoints,
				IMarkerDelta[] deltas, int update) {
			fType = update;
			fNotifierAnalysispoints = analysispoints;
			fDeltas = deltas;

			// Every bulk listener receives the whole array in a single call.
			Object[] copiedListeners = fAnalysispointsListeners.getListeners();
			for (int i = 0; i < copiedListeners.length; i++) {
				fListener = (IAnalysispointsListener) copiedListeners[i];
				SafeRunner.run(this);
			}
			fDeltas = null;
			fNotifierAnalysispoints = null;
			fListener = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.analysis.analysispoints.model.IAnalysispointManager#isEnabled()
	 */
	public boolean isEnabled() {
		return fEnabled;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.analysis.analysispoints.model.IAnalysispointManager#setEnabled(boolean)
	 */
	public void setEnabled(boolean enabled) {
		if (fEnabled != enabled) {
			fEnabled = enabled;
			// Each marker's enabled attribute is set from the point's isEnabled(). AVOID_UPDATE
			// lets the workspace defer the resulting change events.
			IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) throws CoreException {
					IAnalysispoint[] analysispoints = getAnalysispoints();
					for (int i = 0; i < analysispoints.length; i++) {
						IAnalysispoint analysispoint = analysispoints[i];
						analysispoint.getMarker().setAttribute(
								"com.elnerix.analysis.enabled", //$NON-NLS-1$
								analysispoint.isEnabled());
					}
				}
			};
			try {
				ResourcesPlugin.getWorkspace().run(runnable, null,
						IWorkspace.AVOID_UPDATE, null);
			} catch (CoreException e) {
				AnalysisPlugin.log(e);
			}
			// Manager listeners are notified even when the marker update failed and was only
			// logged.
			new AnalysispointManagerNotifier().notify(enabled);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.analysis.analysispoints.model.IAnalysispointManager#addAnalysispointManagerListener(com.elnerix.analysis.analysispoints.model.IAnalysispointManagerListener)
	 */
	public void addAnalysispointManagerListener(
			IAnalysispointManagerListener listener) {
		fAnalysispointManagerListeners.add(listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.analysis.analysispoints.model.IAnalysispointManager#removeAnalysispointManagerListener(com.elnerix.analysis.analysispoints.model.IAnalysispointManagerListener)
	 */
	public void removeAnalysispointManagerListener(
			IAnalysispointManagerListener listener) {
		fAnalysispointManagerListeners.remove(listener);
	}

	/**
	 * Notifies analysis point manager listeners when analysis point manager's
	 * enabled state changes.
	 * 
	 */
	class AnalysispointManagerNotifier implements ISafeRunnable {

		/**
		 * The listener being notified
		 */
		private IAnalysispointManagerListener fListener;

		/**
		 * the new enabled state of the manager
		 */
		private boolean fManagerEnabled;

		/**
		 * Method declared on ISafeRunnable.
		 */
		public void handleException(Throwable exception) {
			IStatus status = new Status(IStatus.ERROR,
					AnalysisPlugin.getPluginId(),
					6013,
					"An exception occurred during analysispoint change notification.", //$NON-NLS-1$
					exception);
			AnalysisPlugin.log(status);
		}

		/**
		 * Method declared on ISafeRunnable.
		 */
		public void run() throws Exception {
			fListener.analysispointManagerEnablementChanged(fManagerEnabled);
		}

		/**
		 * Notifies the listeners
		 */
		public void notify(boolean enabled) {
			fManagerEnabled = enabled;
			Object[] copiedListeners = fAnalysispointManagerListeners
					.getListeners();
			for (int i = 0; i < copiedListeners.length; i++) {
				fListener = (IAnalysispointManagerListener) copiedListeners[i];
				SafeRunner.run(this);
			}
			fListener = null;
		}
	}

	class AnalysispointManagerJob extends Job {

		private final IWorkspaceRunnable fRunnable;

		public AnalysispointManagerJob(IWorkspaceRunnable wRunnable) {
			super("analysispoint manager job"); //$NON-NLS-1$
			fRunnable = wRunnable;
			// A system job, hidden from progress views. Failures are logged and the job still
			// returns OK.
			setSystem(true);
		}

		protected IStatus run(IProgressMonitor monitor) {
			try {
				getWorkspace().run(fRunnable, null, 0, null);
			} catch (CoreException ce) {
				AnalysisPlugin.log(ce);
			}

			return new Status(IStatus.OK, AnalysisPlugin.getPluginId(),
					0, "", null); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.analysis.analysispoints.model.IAnalysispointManager#getTypeName(com.elnerix.analysis.analysispoints.model.IAnalysispoint)
	 */
	public String getTypeName(IAnalysispoint analysispoint) {
		String typeName = null;
		IMarker marker = analysispoint.getMarker();
		// Returns null when the point has no marker, its type has no registered extension, or the
		// marker type cannot be read.
		if (marker != null) {
			try {
				IConfigurationElement element = (IConfigurationElement) fAnalysispointExtensions
						.get(marker.getType());
				if (element != null) {
					typeName = element.getAttribute(TYPE_NAME);
				}
			} catch (CoreException e) {
			}
		}
		return typeName;
	}

}
