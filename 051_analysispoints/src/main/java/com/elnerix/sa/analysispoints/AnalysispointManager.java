package com.elnerix.sa.analysispoints;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.SAException;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.IAnalysispointListener;
import com.elnerix.sa.analysispoints.model.IAnalysispointManager;
import com.elnerix.sa.analysispoints.model.IAnalysispointManagerListener;
import com.elnerix.sa.analysispoints.model.IAnalysispointsListener;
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
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaAnalysispointsManager;

/**
 * Default analysis point manager implementation.
 */
public class AnalysispointManager implements IAnalysispointManager, IResourceChangeListener {

	/**
	 * Event kinds used by fireUpdate and the notifiers. They are separate from the IResourceDelta
	 * kind constants.
	 */
	private static final int ADDED = 0;
	private static final int REMOVED = 1;
	private static final int CHANGED = 2;

    private static final String CLASS = "class";//$NON-NLS-1$
	private static final String MARKER_TYPE = "markerType";//$NON-NLS-1$
	private static final String TYPE_NAME = "name";//$NON-NLS-1$

	private Vector<IAnalysispoint> fAnalysispoints= null;

	/**
	 * Analysispoint markers reported as changed that were not involved in an addition
	 */
	private Set<IMarker> fPostChangMarkersChanged = new HashSet<IMarker>();

	/**
	 * Analysispoint markers that have been added
	 */
	private Set<IMarker> fPostBuildMarkersAdded = new HashSet<IMarker>();

	/**
	 * List of analysis points that will not be notified for changes.
	 */
	private List<IAnalysispoint> fSuppressChange= new ArrayList<IAnalysispoint>();

	/**
	 * Cache of contributed analysispoint extensions
	 */
	private HashMap<String, IConfigurationElement> fAnalysispointExtensions= null;

	/**
	 * Maps markers to analysis points
	 */
	private HashMap<IMarker, IAnalysispoint> fMarkersToAnalysispoints= null;


	/**
	 * Listeners
	 */
	private org.eclipse.core.runtime.ListenerList fAnalysispointListeners= new org.eclipse.core.runtime.ListenerList();
	private org.eclipse.core.runtime.ListenerList fAnalysispointsListeners= new org.eclipse.core.runtime.ListenerList();

	private static AnalysispointManagerVisitor fgVisitor;

	private boolean fEnabled= true;
	private org.eclipse.core.runtime.ListenerList fAnalysispointManagerListeners= new org.eclipse.core.runtime.ListenerList();

	private static AnalysispointManager ref;

	/**
	 * Singleton instance
	 */
	public static synchronized AnalysispointManager getInstance(){
		if(ref == null)
			ref = new AnalysispointManager();
		return ref;
	}

	/**
	 * Listens for changes to analysispoint markers after resource change deltas have been processed.
	 */
	class PostChangeListener implements IResourceChangeListener {
		private PostChangeVisitor fVisitor;

		PostChangeListener() {
			fVisitor = new PostChangeVisitor();
		}

		/**
		 * Synchronized so that visits by the shared post-change visitor never overlap.
		 */
		public synchronized void resourceChanged(IResourceChangeEvent event) {
			IResourceDelta delta = event.getDelta();
			if (delta != null) {
				try {
					delta.accept(fVisitor);
				} catch (CoreException ce) {
					AnalysispointsPlugin.log(ce);
				}
			}
		}
	}

	/**
	 * Listens for changes to analysispoint markers after resource change deltas have been processed.
	 */
	private PostChangeListener fPostChangeListener = new PostChangeListener();

	/**
	 * The visitor that records changed analysispoint markers that are not involved in an addition.
	 */
	class PostChangeVisitor implements IResourceDeltaVisitor {
		/**
		 * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
		 */
		public boolean visit(IResourceDelta delta) throws CoreException {
			// A null delta stops the visit of this branch.
			if (delta == null) {
				return false;
			}
			IMarkerDelta[] markerDeltas = delta.getMarkerDeltas();
			for (int i = 0; i < markerDeltas.length; i++) {
				IMarkerDelta markerDelta = markerDeltas[i];
				if (markerDelta.isSubtypeOf(IAnalysispoint.ANALYSISPOINT_MARKER)) {
					switch (markerDelta.getKind()) {
					case IResourceDelta.ADDED:
						break;
					case IResourceDelta.CHANGED:
						// only care about changed markers if they are not
						// involved in an addition
						IMarker marker = markerDelta.getMarker();
						// This lock also guards fPostBuildMarkersAdded. Both sets are shared
						// between this post-change visitor and the post-build visitor, so every
						// read or write of either set must hold this same monitor.
						synchronized (fPostChangMarkersChanged) {
							// A marker already recorded as added by the post-build pass is not
							// queued as changed. Only changes to markers not yet seen as added are
							// kept for the later post-build add.
							if (!fPostBuildMarkersAdded.contains(marker)) {
								fPostChangMarkersChanged.add(marker);
							}
						}
						break;
					case IResourceDelta.REMOVED:
						break;
					}
				}
			}
			return true;
		}
	}

	/**
	 * Constructs an analysispoint manager.
	 */
	public AnalysispointManager() {
		fMarkersToAnalysispoints= new HashMap<IMarker, IAnalysispoint>(10);
		fAnalysispointExtensions= new HashMap<String, IConfigurationElement>(15);
	}

	/**
	 * Loads the analysis points configured in the project of the given resource.
	 * @param resource The resource whose project is searched for the analysis point configuration
	 * @param notify whether listeners hear of the points loaded (the points a project kept are no
	 *        new points, so its groups' organizer leaves them where they were)
	 */
	public void loadAnalysispoints(IResource resource, boolean notify) throws CoreException {

		IProject proj = null;
		ArrayList<IFile> configList = null;

		//load the analysis points
		proj = resource.getProject();
		if (proj != null)
		{
			 configList = AnalysispointManagerUtils.getAnalysispointsConfigInFolder(proj);

		//load the analysis points
		if (!configList.isEmpty())
		{
			// Only the first configuration file found in the project is used.
			IFile configFile = configList.get(0);

			IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
	        IsaAnalysispointsManager apMan = (IsaAnalysispointsManager) registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.analysispoints.manager;1", "{1ebfa71a-5165-4e88-85b6-f7325e3a5f18}");
	        // The configuration is read where it lies, not by its bare file name.
	        apMan.loadConfig(configFile.getLocation().toPortableString());

	        TracepointManager.loadProjectTracepoints(proj, apMan, notify);

		}

	}
}

	/**
	 * Collects the analysis point markers of the given resource and schedules
	 * the deletion of the collected markers.
	 *
	 * @return markers kept as persisted
	 */
	protected IMarker[] getPersistedMarkers(IResource resource) throws CoreException {
		IMarker[] markers= resource.findMarkers(IAnalysispoint.ANALYSISPOINT_MARKER, true, IResource.DEPTH_INFINITE);

		List<IMarker> delete= new ArrayList<IMarker>();

		List<IMarker> persisted= new ArrayList<IMarker>();

		for (int i= 0; i < markers.length; i++) {

			IMarker marker= markers[i];

			String strModel=marker.getAttribute("com.elnerix.sa.id", null);

			if (strModel==null)
			{
				delete.add(marker);
			} else if(!marker.getAttribute("com.elnerix.sa.persisted", true)) {
			    delete.add(marker);
            } else
			{
				delete.add(marker);
			}

		}

		// clean up potential mal-formed markers
		if (!delete.isEmpty()) {
			final IMarker[] delMarkers= delete.toArray(new IMarker[0]);
			IWorkspaceRunnable wr = new IWorkspaceRunnable() {
				public void run(IProgressMonitor pm) throws CoreException {
					for (int i = 0; i < delMarkers.length; i++) {
						IMarker marker = delMarkers[i];
						marker.delete();
					}
				}
			};
			// Deletion runs later in a background job, so the markers may still exist when this
			// method returns.
			Job j = new AnalysispointManagerJob(wr);
			j.schedule();
		}
		return persisted.toArray(new IMarker[0]);
	}

	/**
	 * Unregister from external systems.
	 */
	public void shutdown() {
		// The listener lists are dropped, so listener registration and notification cannot be used
		// on this manager after shutdown.
		getWorkspace().removeResourceChangeListener(this);
		getWorkspace().removeResourceChangeListener(fPostChangeListener);
		fAnalysispointListeners= null;
		fAnalysispointsListeners= null;
		fAnalysispointManagerListeners= null;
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
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#getAnalysispoint(org.eclipse.core.resources.IMarker)
	 */
	public IAnalysispoint getAnalysispoint(IMarker marker) {
		// Forces the lazy initialization, which registers the resource listeners, before the
		// lookup. Returns null for markers this manager does not map.
		getAnalysispoints0();
		return fMarkersToAnalysispoints.get(marker);
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#getAnalysispoints()
	 */
	public IAnalysispoint[] getAnalysispoints() {
		Vector<IAnalysispoint> analysispoints= getAnalysispoints0();
		IAnalysispoint[] temp= new IAnalysispoint[analysispoints.size()];
		analysispoints.copyInto(temp);
		return temp;
	}


	/**
	 * Returns a lazily initialized vector of the analysis points managed by this manager.
	 *
	 * @return analysispoints
	 */
	private synchronized Vector<IAnalysispoint> getAnalysispoints0() {
		// The first access creates the empty vector and registers both resource listeners. The
		// method is synchronized so this happens once.
		if (fAnalysispoints == null) {
			initializeAnalysispoints();
		}
		return fAnalysispoints;
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#getAnalysispoints(java.lang.String)
	 */
	public IAnalysispoint[] getAnalysispoints(String modelIdentifier) {
		Vector<IAnalysispoint> allAnalysispoints= getAnalysispoints0();
		// Locks the vector so no Vector mutation interleaves with the iteration. Points with a
		// null model identifier never match, and a null argument yields an empty array.
		synchronized (allAnalysispoints) {
			ArrayList<IAnalysispoint> temp= new ArrayList<IAnalysispoint>(allAnalysispoints.size());
			Iterator<IAnalysispoint> analysispoints= allAnalysispoints.iterator();
			while (analysispoints.hasNext()) {
				IAnalysispoint analysispoint= analysispoints.next();
				String id= analysispoint.getModelIdentifier();
				if (id != null && id.equals(modelIdentifier)) {
					temp.add(analysispoint);
				}
			}

			return temp.toArray(new IAnalysispoint[temp.size()]);
		}
	}

	/**
	 * Starts with an empty collection of analysis points and registers the
	 * resource change listeners with the workspace.
	 */
	private void initializeAnalysispoints() {
		setAnalysispoints(new Vector<IAnalysispoint>(10));
		// This manager handles POST_BUILD deltas and fPostChangeListener handles POST_CHANGE
		// deltas. The two share the marker sets above.
		getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_BUILD);
		getWorkspace().addResourceChangeListener(fPostChangeListener, IResourceChangeEvent.POST_CHANGE);
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#isRegistered(com.elnerix.sa.analysispoints.model.IAnalysispoint)
	 */
	public boolean isRegistered(IAnalysispoint analysispoint) {
		return getAnalysispoints0().contains(analysispoint);
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#removeAnalysispoint(com.elnerix.sa.analysispoints.model.IAnalysispoint,
	 * boolean)
	 */
	public void removeAnalysispoint(IAnalysispoint analysispoint, boolean delete) throws CoreException {
		removeAnalysispoints(new IAnalysispoint[]{analysispoint}, delete);
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#removeAnalysispoints(com.elnerix.sa.analysispoints.model.IAnalysispoint[],
	 * boolean)
	 */
	public void removeAnalysispoints(IAnalysispoint[] analysispoints, boolean delete) throws CoreException {
		List<IAnalysispoint> remove= new ArrayList<IAnalysispoint>(analysispoints.length);
		for (int i = 0; i < analysispoints.length; i++) {
			IAnalysispoint analysispoint = analysispoints[i];
			// Only points this manager holds are removed and others are ignored. If none match, no
			// event is fired and no workspace operation runs.
			if (getAnalysispoints0().contains(analysispoint)) {
				remove.add(analysispoint);
			}
		}
		if (remove.isEmpty()) {
			return;
		}
		Iterator<IAnalysispoint> iter= remove.iterator();
		while (iter.hasNext()) {
			IAnalysispoint analysispoint= iter.next();
			getAnalysispoints0().remove(analysispoint);
			fMarkersToAnalysispoints.remove(analysispoint.getMarker());
		}
		// Listeners are told about the removal before the markers are deleted or unregistered.
		fireUpdate(remove, null, REMOVED);
		IWorkspaceRunnable r= new IWorkspaceRunnable() {
			public void run(IProgressMonitor montitor) throws CoreException {
				Iterator<IAnalysispoint> iter= remove.iterator();
				while (iter.hasNext()) {
					IAnalysispoint analysispoint= iter.next();
					// With delete true each point is deleted. Otherwise an existing marker is only
					// marked unregistered, and markers in closed projects are left untouched.
					if (delete) {
						analysispoint.delete();
					} else {
						IMarker marker = analysispoint.getMarker();
						if (marker.exists()) {
							IProject project= analysispoint.getMarker().getResource().getProject();
							if (project != null && !project.isOpen()) {
								continue;
							}
							analysispoint.setRegistered(false);
						}
					}
				}
			}
		};

	    getWorkspace().run(r, null, IResource.NONE, null);
	}

	/**
	 * Creates and returns the analysis point associated with the given marker, or <code>null</code> if unable to create the
	 * analysis point. If the analysis point was already created, the existing instance of the analysis point is returned.
	 *
	 * @param marker analysis point marker
	 * @return analysis point corresponding to the given marker
	 */
	public IAnalysispoint createAnalysispoint(IMarker marker) throws SAException {
		// A newly created point is not put into fMarkersToAnalysispoints here. Only adding it does
		// that, so until it is added each call creates a new instance.
		IAnalysispoint analysispoint= fMarkersToAnalysispoints.get(marker);
		if (analysispoint != null) {
			return analysispoint;
		}
		try {
			// The extension is chosen by marker type. A type with no contributed extension raises
			// an SAException with code 6014.
			IConfigurationElement config= fAnalysispointExtensions.get(marker.getType());
			if (config == null) {
				throw new SAException(new Status(IStatus.ERROR, AnalysispointsPlugin.getPluginId(), 6014,
						MessageFormat.format(AnalysispointsPlugin.getMessageResourceBundle().getString("AnalysispointManager_Missing_analysispoint_definition"),//$NON-NLS-1$
						new String[]{marker.getType()}), null));
			}
			Object object= config.createExecutableExtension(CLASS);
			// A contributed class that is not an IAnalysispoint is logged with code 6013, and null
			// is returned.
			if (object instanceof IAnalysispoint) {
				analysispoint= (IAnalysispoint)object;
				analysispoint.setMarker(marker);
			} else {
				AnalysispointsPlugin.log(new Status(IStatus.ERROR, AnalysispointsPlugin.getPluginId(), 6013,
				MessageFormat.format(AnalysispointsPlugin.getMessageResourceBundle().getString("AnalysispointsExtension.missing_class"),//$NON-NLS-1$
				new String[] {config.getAttribute(CLASS), config.getDeclaringExtension().getUniqueIdentifier()}), null));
			}
			return analysispoint;
		} catch (CoreException e) {
			// A CoreException from the marker or the extension is rethrown as an SAException that
			// keeps its status.
			throw new SAException(e.getStatus());
		}
	}


	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#addAnalysispoint(com.elnerix.sa.analysispoints.model.IAnalysispoint)
	 */
	public void addAnalysispoint(IAnalysispoint analysispoint) throws CoreException {
		addAnalysispoints(new IAnalysispoint[] {analysispoint});
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#addAnalysispoints(com.elnerix.sa.analysispoints.model.IAnalysispoint[])
	 */
	public void addAnalysispoints(IAnalysispoint[] analysispoints) throws CoreException {
		addAnalysispoints(analysispoints, true);
	}

	/**
	 * Adds the given analysis points to the list of currently installed analysis points. Once added, the analysis point
	 * is marked as registered with this manager. Listeners are notified of
	 * the change if <code>notify</code> is <code>true</code>.
	 *
	 * @param analysispoints the analysis points to add
	 * @param notify whether to notify listeners of the addition
	 * @exception CoreException if the workspace operation fails
	 */
	void addAnalysispoints(IAnalysispoint[] analysispoints, boolean notify) throws CoreException {
		List<IAnalysispoint> added= new ArrayList<IAnalysispoint>(analysispoints.length);
		final List<IAnalysispoint> update = new ArrayList<IAnalysispoint>();
		for (int i= 0; i < analysispoints.length; i++) {
			IAnalysispoint analysispoint= analysispoints[i];
			if (!getAnalysispoints0().contains(analysispoint)) {
				analysispoint.isValid();
				// Points that are already registered are added directly. Unregistered ones must
				// have their marker updated, which is done inside a workspace operation.
				if (analysispoint.isRegistered()) {
					// registered analysis point
					added.add(analysispoint);
					getAnalysispoints0().add(analysispoint);
					fMarkersToAnalysispoints.put(analysispoint.getMarker(), analysispoint);
				} else {
					// need to update the marker
					update.add(analysispoint);
				}
			}
		}
		// With notify false the points are still added and mapped, but no event is fired.
		if (notify) {
			fireUpdate(added, null, ADDED);
		}
		if (update.isEmpty()) {
			return;
		}
		IWorkspaceRunnable r= new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				Iterator<IAnalysispoint> iter= update.iterator();
				while (iter.hasNext()) {
					IAnalysispoint analysispoint= iter.next();
					getAnalysispoints0().add(analysispoint);
					analysispoint.setRegistered(true);
					fMarkersToAnalysispoints.put(analysispoint.getMarker(), analysispoint);
				}
			}
		};
		// These points are excluded from change notification (see isChangeSuppressed) only while
		// the workspace operation below runs. The ADDED event that follows reports them instead.
		fSuppressChange.addAll(update);
		getWorkspace().run(r, null, IResource.NONE, null);
		fSuppressChange.removeAll(update);
		if (notify) {
			fireUpdate(update, null, ADDED);
		}
	}


	protected boolean isChangeSuppressed(IAnalysispoint analysispoint) {
		return fSuppressChange.contains(analysispoint);
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#fireAnalysispointChanged(IAnalysispoint)
	 */
	public void fireAnalysispointChanged(IAnalysispoint analysispoint) {
		if (getAnalysispoints0().contains(analysispoint)) {
			List<IAnalysispoint> changed= new ArrayList<IAnalysispoint>();
			changed.add(analysispoint);
			fireUpdate(changed, null, CHANGED);
		}
	}

	/**
	 * IResourceChangeListener#resourceChanged(IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event) {

			IResourceDelta delta = event.getDelta();
			if (delta != null) {
				try {
					// The visitor is created on first use and shared. update() resets it after
					// every event, so it holds no state from one event to the next.
					if (fgVisitor == null) {
						fgVisitor= new AnalysispointManagerVisitor();
					}
					delta.accept(fgVisitor);
					// Removals and notifications run once, after the whole delta has been visited.
					fgVisitor.update();
				} catch (CoreException ce) {
					AnalysispointsPlugin.log(ce);
				}
			}
	}

	/**
	 * The visitor that collects deleted analysis points and marker deltas for
	 * analysis point change notification.
	 */
	class AnalysispointManagerVisitor implements IResourceDeltaVisitor {

		/**
		 * List of markers that have been moved.
		 */
		private List<IMarker> fMoved= new ArrayList<IMarker>();
		/**
		 * List of removed analysis points.
		 */
		private List<IAnalysispoint> fRemoved= new ArrayList<IAnalysispoint>();
		/**
		 * List of changed analysis points.
		 */
		private List<IAnalysispoint> fChanged= new ArrayList<IAnalysispoint>();
		/**
		 * List of deltas for changed analysis points.
		 */
		private List<IMarkerDelta> fChangedDeltas= new ArrayList<IMarkerDelta>();

		/**
		 * Clear the collected markers, analysis points and deltas.
		 */
		protected void reset() {
			fMoved.clear();
			fRemoved.clear();
			fChanged.clear();
			fChangedDeltas.clear();
		}

		/**
		 * Perform the update for this visit.
		 * Remove moved and removed markers and fire change notification.
		 */
		public void update() {
			// Moved markers are deleted first, in a single workspace operation. A failure is
			// logged, and the removal and change steps below still run.
			if (!fMoved.isEmpty()) {
				// Remove moved markers
				IWorkspaceRunnable wRunnable = new IWorkspaceRunnable() {
					public void run(IProgressMonitor monitor) throws CoreException {
						IMarker[] markers = fMoved.toArray(new IMarker[fMoved.size()]);
						for (int i = 0; i < markers.length; i++) {
							markers[i].delete();
						}
					}
				};
				try {
					getWorkspace().run(wRunnable, null, IResource.NONE, null);
				} catch (CoreException e) {
					AnalysispointsPlugin.log(e);
				}
			}

			if (!fRemoved.isEmpty()) {
				// Remove non-existent analysis points
				try {
					// Passes delete false because these markers are already gone or their project
					// is closed, so the points are only unregistered.
					removeAnalysispoints(fRemoved.toArray(new IAnalysispoint[fRemoved.size()]), false);
				} catch (CoreException e) {
					AnalysispointsPlugin.log(e);
				}
			}
			if (!fChanged.isEmpty()) {
				// Fire change notification
				fireUpdate(fChanged, fChangedDeltas, CHANGED);
			}
			// Reset.
			reset();
		}

		/**
		 * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
		 */
		public boolean visit(IResourceDelta delta) {
			// A null delta stops the visit of this branch.
			if (delta == null) {
				return false;
			}
			// An open-state change that did not come from a move is a project being opened or
			// closed. Moves carry MOVED_FROM and are handled per marker below.
			if ( ((delta.getFlags() &  IResourceDelta.OPEN) != 0) && ((delta.getFlags() & IResourceDelta.MOVED_FROM) == 0) )
			{
				handleProjectResourceOpenStateChange(delta.getResource());
				// Returning false skips this resource's children, and the marker deltas of this
				// resource are not processed for this event.
				return false;
			}
			IMarkerDelta[] markerDeltas = delta.getMarkerDeltas();
			for (int i = 0; i < markerDeltas.length; i++) {
				IMarkerDelta markerDelta = markerDeltas[i];
				if (markerDelta.isSubtypeOf(IAnalysispoint.ANALYSISPOINT_MARKER)) {
					switch (markerDelta.getKind()) {
					case IResourceDelta.ADDED:
						handleAddAnalysispoint(delta, markerDelta.getMarker(), markerDelta);
						break;
					case IResourceDelta.CHANGED:
						handleChangeAnalysispoint(markerDelta.getMarker(), markerDelta);
						break;
					case IResourceDelta.REMOVED:
						handleRemoveAnalysispoint(markerDelta.getMarker());
						break;
					}
				}
			}
			return true;
		}

		/**
		 * Handles the addition of an analysispoint marker.
		 * <p>
		 * A marker added by moving its resource is queued for deletion when
		 * this manager has no analysis point for it. Otherwise the marker is
		 * recorded as added and, if it was reported as changed before, a change
		 * is handled.
		 * </p>
		 * @param delta	resource delta
		 * @param marker the added marker.
		 * @param mDelta the marker delta.
		 */
		protected void handleAddAnalysispoint(IResourceDelta delta, IMarker marker, IMarkerDelta mDelta) {
			// check for removal from the old location
			if ((delta.getFlags() & IResourceDelta.MOVED_FROM) != 0) {
				// A moved-in marker survives only if this manager still maps that marker to an
				// analysis point. Otherwise it is queued in fMoved and deleted in update().
				if (getAnalysispoint(marker) == null) {
					// There is no equivalent old analysispoint - delete the marker
					fMoved.add(marker);
				}
				return;
			}
			// A marker reported as changed by the post-change listener before its post-build add
			// is handled as a change here. It is then recorded as added so later post-change
			// reports skip it.
			synchronized (fPostChangMarkersChanged) {
				if (fPostChangMarkersChanged.contains(marker)) {
					// changed not added
					handleChangeAnalysispoint(marker, mDelta);
					fPostChangMarkersChanged.remove(marker);
				}
				fPostBuildMarkersAdded.add(marker);
			}
		}

		/**
		 * Handles the removal of a analysispoint marker by removing it from this manager
		 * and notifying listeners.
		 * @param marker The marker to remove
		 */
		protected void handleRemoveAnalysispoint(IMarker marker) {
			// The marker is dropped from both sets so they do not keep deleted markers, and a
			// marker seen again starts with no recorded history.
			synchronized (fPostChangMarkersChanged) {
				fPostChangMarkersChanged.remove(marker);
				fPostBuildMarkersAdded.remove(marker);
			}

			// update state
			IAnalysispoint analysispoint= getAnalysispoint(marker);
			if (analysispoint != null) {
				fRemoved.add(analysispoint);
			}
		}

		/**
		 * Handles the changing of a analysispoint marker by broadcasting
		 * notification of the change to registered listeners.
		 * @param marker the marker that has changed
		 * @param delta the delta in the marker
		 */
		protected void handleChangeAnalysispoint(IMarker marker, IMarkerDelta delta) {
			IAnalysispoint analysispoint= getAnalysispoint(marker);
			if (analysispoint != null) {
				// Points that are unregistered or whose changes are suppressed produce no change
				// event.
				if (isRegistered(analysispoint) && !isChangeSuppressed(analysispoint)) {
					fChanged.add(analysispoint);
					fChangedDeltas.add(delta);
				}
			}
		}

		/**
		 * Reacts to a change in the open state of a resource. If the resource was
		 * closed, the analysis points inside it are queued for removal; if it was
		 * opened, the analysis point configuration of its project is reloaded.
		 * @param resource The resource to react to
		 */
		private void handleProjectResourceOpenStateChange(IResource resource) {
			if (!resource.isAccessible()) {
				// If a resource was closed, remove its analysis points
				@SuppressWarnings("unchecked")
				Enumeration<IAnalysispoint> elements= ((Vector<IAnalysispoint>)getAnalysispoints0().clone()).elements();
				while (elements.hasMoreElements()) {
					IAnalysispoint analysispoint= elements.nextElement();
					IResource breakpointResource= analysispoint.getMarker().getResource();
					// The full-path prefix test matches the closed resource itself and everything
					// beneath it.
					if (resource.getFullPath().isPrefixOf(breakpointResource.getFullPath())) {
						fRemoved.add(analysispoint);
					}
				}
			} else {
				// If a resource was opened, load its analysis points
				try {
                    // The configuration path is rewritten and saved before loadAnalysispoints
                    // loads the configuration again from its file.
                    updateProjectPathFromApConfig(resource.getProject());
                    AnalysispointManager.this.loadAnalysispoints(resource, false);
				} catch (CoreException e) {
					AnalysispointsPlugin.log(e);
				}

			}
		}

        private void updateProjectPathFromApConfig(IProject aProject) {
            ArrayList<IFile> configList = null;

            //load the analysis points
            if (aProject != null)
            {
                 configList = AnalysispointManagerUtils.getAnalysispointsConfigInFolder(aProject);

                //load the analysis points
                if (!configList.isEmpty())
                {
                    IFile configFile = configList.get(0);

                    IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
                    IsaAnalysispointsManager apMan = (IsaAnalysispointsManager) registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.analysispoints.manager;1", "{1ebfa71a-5165-4e88-85b6-f7325e3a5f18}");
                    // The configuration is loaded from the project location joined with the file
                    // name. For example, "/ws/p" and "a.cfg" give "/ws/p/a.cfg". The project
                    // location is then stored as the config path and saved.
                    String projectPath = aProject.getLocation().toPortableString();
                    apMan.loadConfig(projectPath+"/"+ configFile.getName());
                    apMan.setConfigPath(projectPath);
                    apMan.saveConfig();

                }
            }
        }
	}

	/**
	 * Adds the given analysis point listener to the collection of listeners.
	 *
	 * @param listener the listener to add
	 */
	public void addAnalysispointListener(IAnalysispointListener listener) {
		fAnalysispointListeners.add(listener);
	}

	/**
	 * Removes the given analysis point listener from the collection of listeners.
	 *
	 * @param listener the listener to remove
	 */
	public void removeAnalysispointListener(IAnalysispointListener listener) {
		fAnalysispointListeners.remove(listener);
	}

	/**
	 * Fires notification to all analysis point listeners that the given analysis points have been changed in some kind of way.
	 *
	 * @param analysispoints analysis points that have been affected
	 * @param deltas marker deltas (or <code>nulls</code>) for each of
	 *  the analysis points
	 * @param type kind of change - added, removed, changed
	 */
	private void fireUpdate(List<IAnalysispoint> analysispoints, List<IMarkerDelta> deltas, int type) {
		if (analysispoints.isEmpty()) {
			return;
		}
		IAnalysispoint[] tpArray= analysispoints.toArray(new IAnalysispoint[analysispoints.size()]);

		// to support null entries for deltas
		IMarkerDelta[] deltaArray= new IMarkerDelta[tpArray.length];

		if (deltas != null){
			// When the delta list fits, toArray fills the preallocated array instead of creating a
			// new one, so its length still matches the points.
			deltaArray= deltas.toArray(deltaArray);
		}

		// Per-point listeners are notified before bulk listeners, and both receive the same
		// arrays.
		getAnalysispointNotifier().notify(tpArray, deltaArray, type);
		getAnalysispointsNotifier().notify(tpArray, deltaArray, type);
	}

	/**
	 * Sets the current analysis point vector to the given one.
	 *
	 * @param analysispoints the new analysis points
	 */
	protected void setAnalysispoints(Vector<IAnalysispoint> analysispoints) {
		fAnalysispoints= analysispoints;
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#hasAnalysispoints()
	 */
	public boolean hasAnalysispoints() {
		return !getAnalysispoints0().isEmpty();
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#addAnalysispointsListener(com.elnerix.sa.analysispoints.model.IAnalysispointsListener)
	 */
	public void addAnalysispointsListener(IAnalysispointsListener listener) {
		fAnalysispointsListeners.add(listener);
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#removeAnalysispointsListener(com.elnerix.sa.analysispoints.model.IAnalysispointsListener)
	 */
	public void removeAnalysispointsListener(IAnalysispointsListener listener) {
		fAnalysispointsListeners.remove(listener);
	}

	/**
	 * Returns a notifier for analysis point listeners.
	 *
	 * @return the notifier
	 */
	private AnalysispointNotifier getAnalysispointNotifier() {
		return new AnalysispointNotifier();
	}

	/**
	 * Notifies each analysis point listener in a safe runnable.
	 */
	class AnalysispointNotifier implements ISafeRunnable {

		private IAnalysispointListener fListener;
		private int fType;
		private IMarkerDelta fDelta;
		private IAnalysispoint fAnalysispoint;

		/**
		 * Handle the exception.
		 *
		 * @see ISafeRunnable#handleException(java.lang.Throwable)
		 */
		public void handleException(Throwable exception) {
			IStatus status= new Status(IStatus.ERROR, AnalysispointsPlugin.getPluginId(), 6013,
				"An exception occurred during analysispoint change notification.", exception);//$NON-NLS-1$
			AnalysispointsPlugin.log(status);
		}

		/**
		 * @see ISafeRunnable#run()
		 */
		public void run() throws Exception {
			switch (fType) {
				case ADDED:
		                    // added analysispoint
			                    System.out.println("[AnalysispointNotifier]: analysis point added\n");
					fListener.analysispointAdded(fAnalysispoint);
					break;
				case REMOVED:
		                    // removed analysispoint
			                    System.out.println("[AnalysispointNotifier]: analysis point removed\n");
					fListener.analysispointRemoved(fAnalysispoint, fDelta);
					break;
				case CHANGED:
			                    // changed analysispoint
			                    System.out.println("[AnalysispointNotifier]: analysis point changed\n");
					fListener.analysispointChanged(fAnalysispoint, fDelta);
					break;
			}
		}

		/**
		 * Notifies the given listeners of the given event type with the given analysis points.
		 *
		 * @param analysispoints
		 *            the analysis points involved in the change
		 * @param deltas
		 *            the marker deltas experienced by the analysis points in the change, possibly including <code>nulls</code>
		 * @param update
		 *            what kind of update - added, removed or changed
		 */
		public void notify(IAnalysispoint[] analysispoints, IMarkerDelta[] deltas, int update) {
			// Per-call state is held in fields because run() takes no arguments. Each fireUpdate
			// uses a fresh notifier, and the fields are cleared afterwards.
			fType = update;

			// make a copy to avoid concurrent change exceptions
			Object[] copiedListeners = fAnalysispointListeners.getListeners();

			for (int i = 0; i < copiedListeners.length; i++) {
				fListener = (IAnalysispointListener)copiedListeners[i];
				// Each listener is called once per point, so 2 listeners and 3 points give 6
				// calls. An exception from one call is logged by handleException and the remaining
				// calls still run.
				for (int j = 0; j < analysispoints.length; j++) {
					fAnalysispoint = analysispoints[j];
					fDelta = deltas[j];
					SafeRunner.run(this);
				}
			}
			fListener = null;
			fDelta = null;
			fAnalysispoint = null;
		}

	}

	/**
	 * Returns a notifier for analysis points listeners.
	 *
	 * @return the notifier
	 */
	private AnalysispointsNotifier getAnalysispointsNotifier() {
		return new AnalysispointsNotifier();
	}

	/**
	 * Notifies each analysis points listener in a safe runnable.
	 */
	class AnalysispointsNotifier implements ISafeRunnable {

		private IAnalysispointsListener fListener;
		private int fType;
		private IMarkerDelta[] fDeltas;
		private IAnalysispoint[] fNotifierAnalysispoints;

		/**
		 * Handle the exception.
		 *
		 * @see ISafeRunnable#handleException(java.lang.Throwable)
		 */
		public void handleException(Throwable exception) {
			IStatus status= new Status(IStatus.ERROR, AnalysispointsPlugin.getPluginId(), 6013,
				"An exception occurred during analysispoint change notification.", exception);//$NON-NLS-1$
			AnalysispointsPlugin.log(status);
		}

		/**
		 * @see ISafeRunnable#run()
		 */
		public void run() throws Exception {
			switch (fType) {
				case ADDED:
					fListener.analysispointsAdded(fNotifierAnalysispoints);
					break;
				case REMOVED:
					fListener.analysispointsRemoved(fNotifierAnalysispoints, fDeltas);
					break;
				case CHANGED:
					fListener.analysispointsChanged(fNotifierAnalysispoints, fDeltas);
					break;
			}
		}

		/**
		 * Notifies the given listeners of the given event type with the given analysis points.
		 *
		 * @param analysispoints
		 *            the analysis points involved in the change
		 * @param deltas
		 *            the marker deltas experienced by the analysis points in the change, possibly including <code>nulls</code>
		 * @param update
		 *            what kind of update - added, removed or changed
		 */
		public void notify(IAnalysispoint[] analysispoints, IMarkerDelta[] deltas, int update) {
			fType = update;
			fNotifierAnalysispoints = analysispoints;
			fDeltas = deltas;
			// make a copy to avoid concurrent change exceptions
			Object[] copiedListeners = fAnalysispointsListeners.getListeners();

			for (int i = 0; i < copiedListeners.length; i++) {
				fListener = (IAnalysispointsListener)copiedListeners[i];
				// Each bulk listener is called once with the whole array.
				SafeRunner.run(this);
			}
			fDeltas = null;
			fNotifierAnalysispoints = null;
			fListener = null;
		}

	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#isEnabled()
	 */
	public boolean isEnabled() {
		return fEnabled;
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#setEnabled(boolean)
	 */
	public void setEnabled(boolean enabled) {
		// Nothing happens when the state does not change, and listeners hear only of real changes.
		if (fEnabled != enabled) {
			fEnabled = enabled;

				// update manager
				IWorkspaceRunnable runnable= new IWorkspaceRunnable() {
					public void run(IProgressMonitor monitor) throws CoreException {
						// update analysispoints
						IAnalysispoint[] analysispoints= getAnalysispoints();
						for (int i= 0; i < analysispoints.length; i++) {
							IAnalysispoint analysispoint= analysispoints[i];
							// Each marker's enabled attribute is written from the point's own
							// isEnabled(), not from the manager flag.
							analysispoint.getMarker().setAttribute("com.elnerix.sa.enabled", analysispoint.isEnabled());

						}

						// Update the ignore state of the analysis points in all projects
						 IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
					     IsaAnalysispointsManager apMan = (IsaAnalysispointsManager) registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.analysispoints.manager;1", "{1ebfa71a-5165-4e88-85b6-f7325e3a5f18}");
					     apMan.saveConfig();

						IProject [] prjArray = ResourcesPlugin.getWorkspace().getRoot().getProjects();
						for(int j =0; j< prjArray.length; j++)
							setIgnoreAll(prjArray[j], apMan, !fEnabled);
					}
				};
				try {
					// With AVOID_UPDATE the workspace may defer resource change notifications for
					// these marker writes.
					ResourcesPlugin.getWorkspace().run(runnable, null, IWorkspace.AVOID_UPDATE, null);
				} catch (CoreException e) {
					AnalysispointsPlugin.log(e);
				}

			// Listeners are notified even if the workspace operation failed, because that failure
			// is only logged.
			new AnalysispointManagerNotifier().notify(enabled);
		}
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#addAnalysispointManagerListener(com.elnerix.sa.analysispoints.model.IAnalysispointManagerListener)
	 */
	public void addAnalysispointManagerListener(IAnalysispointManagerListener listener) {
		fAnalysispointManagerListeners.add(listener);
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#removeAnalysispointManagerListener(com.elnerix.sa.analysispoints.model.IAnalysispointManagerListener)
	 */
	public void removeAnalysispointManagerListener(IAnalysispointManagerListener listener) {
		fAnalysispointManagerListeners.remove(listener);
	}

	/**
	 * Notifies analysis point manager listeners of an enablement change, with each listener run in
	 * a safe runnable.
	 */
	class AnalysispointManagerNotifier implements ISafeRunnable {

		private IAnalysispointManagerListener fListener;
		private boolean fManagerEnabled;

		/**
		 * Handle the exception.
		 * @see ISafeRunnable#handleException(java.lang.Throwable)
		 */
		public void handleException(Throwable exception) {
			IStatus status= new Status(IStatus.ERROR, AnalysispointsPlugin.getPluginId(), 6013,
				"An exception occurred during analysispoint change notification.", exception);//$NON-NLS-1$
			AnalysispointsPlugin.log(status);
		}

		/**
		 * @see ISafeRunnable#run()
		 */
		public void run() throws Exception {
			fListener.analysispointManagerEnablementChanged(fManagerEnabled);
		}

		/**
		 * Notifies the manager listeners of the new enablement state.
		 *
		 * @param enabled whether the manager is enabled
		 */
		public void notify(boolean enabled) {
			fManagerEnabled = enabled;
			// make a copy to avoid concurrent change exceptions
			Object[] copiedListeners = fAnalysispointManagerListeners.getListeners();

			for (int i = 0; i < copiedListeners.length; i++) {
				fListener = (IAnalysispointManagerListener)copiedListeners[i];
				// A failing listener is logged through handleException, and the remaining
				// listeners are still notified.
				SafeRunner.run(this);
			}
			fListener = null;
		}

	}

	/**
	 * Job to run a workspace operation on analysis point markers
	 */
	class AnalysispointManagerJob extends Job {


		private final IWorkspaceRunnable fRunnable;

		/**
		 * Constructor with WorkspaceRunnable
		 * @param wRunnable
		 */
		public AnalysispointManagerJob(IWorkspaceRunnable wRunnable) {
			super("analysispoint manager job"); //$NON-NLS-1$
			fRunnable = wRunnable;
			// Marked as a system job, so it is not shown as a user task.
			setSystem(true);
		}


		/**
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus run(IProgressMonitor monitor) {
			try {
				getWorkspace().run(fRunnable, null, IResource.NONE, null);
			} catch (CoreException ce) {
				AnalysispointsPlugin.log(ce);
			}
			// The job always reports OK; a workspace failure is only logged.
			return new Status(IStatus.OK, AnalysispointsPlugin.getPluginId(), IStatus.OK, "", null); //$NON-NLS-1$
		}

	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointManager#getTypeName(com.elnerix.sa.analysispoints.model.IAnalysispoint)
	 */
	public String getTypeName(IAnalysispoint analysispoint) {
		String typeName= null;
		IMarker marker= analysispoint.getMarker();
		if (marker != null) {
			try {
				IConfigurationElement element= fAnalysispointExtensions.get(marker.getType());
				if (element != null) {
					// The result stays null when the point has no marker, no extension is
					// registered for its type, or the extension has no name attribute.
					typeName= element.getAttribute(TYPE_NAME);
				}
			} catch (CoreException e) {
				AnalysispointsPlugin.log(e);
			}
		}
		return typeName;
	}

    @Override
    public void setIgnoreAll(IProject proj, IsaAnalysispointsManager apMan, boolean ignoreAll) {
        // The first configuration file of the project is used, and a project without one is left
        // unchanged. The path is built the same way as in updateProjectPathFromApConfig.
        ArrayList<IFile> configListTP = AnalysispointManagerUtils.getAnalysispointsConfigInFolder(proj);
        if (!configListTP.isEmpty())
        {
            String configFile = configListTP.get(0).getName();
            configFile = proj.getLocation().toPortableString()+ "/" + configFile;
            apMan.loadConfig(configFile);
            apMan.setIgnoreAll(ignoreAll);
            apMan.saveConfig();
        }
    }
}
