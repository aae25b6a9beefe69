package com.elnerix.sa.analysispoints;

import com.elnerix.sa.SAException;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.IAnalysispointManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceRuleFactory;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

/**
 * Represents some common data of supported analysispoints.
 *
 */
public abstract class Analysispoint extends PlatformObject implements IAnalysispoint, IPersistableElement {
	/** list of CoreAnalysispoints */
	private ArrayList<CoreAnalysispoint> coreList = new ArrayList<CoreAnalysispoint>();
	
	/** Global Unique ID of the analysis point */
	private String uuid;

	/**
	 * Returns null until setUuid or genUuid has been called.
	 */
	public String getUuid() {
		return uuid;
	}
	
	void setUuid(String newUuid) {
		uuid = newUuid;
	}

	/**
	 * Set a new UUID for an analysis point
	 */
	void genUuid() {
		// A random type-4 UUID in its 36-character text form, so every call gives the point a new
		// identity.
		uuid = UUID.randomUUID().toString();
	}
	
	/** Marker corresponding to this analysispoint */
	private IMarker fMarker = null;

	static {
		// ensure the AnalysispointManager is initialized before
		// there is any chance of lazy-loading of Analysispoints.
		AnalysispointsPlugin plugin = AnalysispointsPlugin.getInstance();
		// The manager is loaded for its side effect only. This block runs once per class load,
		// before any subclass instance can exist.
		IAnalysispointManager mgr = plugin.getAnalysispointManager();
		// The returned list is discarded; the call is made only to force the manager to load its
		// points.
		mgr.getAnalysispoints();
	}

	/**
	 * Sets the marker associated with this analysispoint.
	 */
	public void setMarker(IMarker marker) throws CoreException {
		// This only stores the reference. The marker is not checked for existence here;
		// ensureMarker checks it on every attribute write.
		fMarker = marker;
	}
	
	/**
	 * Equality and hashCode both delegate to the marker, so two analysispoints over the same
	 * marker are equal. Keep the two methods in step.
	 */
	public boolean equals(Object item) {
		if (item instanceof IAnalysispoint) {
			return getMarker().equals( ((IAnalysispoint)item).getMarker() );
		}
		return false;
	}
	
	public int hashCode() {
		return getMarker().hashCode();
	}
	
	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispoint#getModelIdentifier()
	 */
	public String getModelIdentifier() {
		return "com.elnerix.sa.analysispoints.AnalysisModelPresentation";
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispoint#setEnabled(boolean)
	 */
	public void setEnabled(boolean enabled) throws CoreException {
		// Writes only on a change, so an unchanged value starts no workspace operation.
		if (enabled != isEnabled()) {
			setAttribute("com.elnerix.sa.enabled", enabled);
		}
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispoint#isEnabled()
	 */
	public boolean isEnabled() throws CoreException {
		// A marker without the attribute reads as disabled.
		return getMarker().getAttribute("com.elnerix.sa.enabled", false);
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispoint#isRegistered()
	 */
	public boolean isRegistered() throws CoreException {
		IMarker marker = getMarker();
		// A missing attribute counts as registered, but a marker that no longer exists always
		// reads as unregistered.
		if (marker.exists() && marker.getAttribute("com.elnerix.sa.registered", true)) {
			return true;
		}
		return false;
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispoint#setRegistered(boolean)
	 */
	public void setRegistered(boolean registered) throws CoreException {
		if (isRegistered() != registered) {
			// The marker is written before the manager is told. If the write throws, the manager
			// is left unchanged.
			setAttribute("com.elnerix.sa.registered", registered);
			AnalysispointsPlugin plugin = AnalysispointsPlugin.getInstance();
			IAnalysispointManager mgr = plugin.getAnalysispointManager();
			if (registered) {
				mgr.addAnalysispoint(this);
			} else {
				mgr.removeAnalysispoint(this, false);
			}
		}
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispoint#delete()
	 */
	public void delete() throws CoreException {
		AnalysispointsPlugin plugin = AnalysispointsPlugin.getInstance();
		IAnalysispointManager mgr = plugin.getAnalysispointManager();
		// The point leaves the manager before its marker is deleted.
		mgr.removeAnalysispoint(this, false);
		getMarker().delete();
	}

	/**
	 * 
	 * @return marker associated with this analysis point
	 * 
	 * @noreference
	 */
	public IMarker getMarker() {
		return fMarker;
	}

	/**
	 * A working set that holds the analysis point keeps its marker's resource and id, from which
	 * {@link AnalysispointFactory} finds the point again in the next session.
	 */
	public String getFactoryId() {
		return AnalysispointFactory.ID;
	}

	public void saveState(IMemento memento) {
		memento.putString(AnalysispointFactory.RESOURCE, getMarker().getResource().getFullPath().toString());
		memento.putString(AnalysispointFactory.MARKER, Long.toString(getMarker().getId()));
	}
	
	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispoint#isPersisted()
	 */
	public boolean isPersisted() throws CoreException {
		// A missing attribute counts as persisted.
		return getMarker().getAttribute("com.elnerix.sa.persisted", true);
	}

	/**
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispoint#setPersisted(boolean)
	 */
	public void setPersisted(boolean persisted) throws CoreException {
		if (isPersisted() != persisted) {
			// "transient" is always written as the inverse of the persisted flag. Both go in one
			// call, so they change within one workspace operation.
			final String[] attributeNames = { "com.elnerix.sa.persisted", "transient" };
			final Object[] values = { persisted , !persisted };		    			
			setAttributes(attributeNames, values);
		}
	}

	/**
	 * 
	 * @param attributeName
	 * @param value
	 * @throws CoreException
	 * 
	 * @noreference
	 */
	protected void setAttribute(final String attributeName, final boolean value) throws CoreException {
		// Every setter runs under the marker rule of the marker's resource. The write itself goes
		// through ensureMarker, so a missing or deleted marker fails with error 6012.
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				ensureMarker().setAttribute(attributeName, value);
			}
		};
		workspace.run(runnable, getMarkerRule(), 0, null);
	}

	/**
	 * 
	 * @param attributeName
	 * @param value
	 * @throws CoreException
	 * 
	 * @noreference
	 */
	protected void setAttribute(final String attributeName, final int value) throws CoreException {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				ensureMarker().setAttribute(attributeName, value);
			}
		};
		workspace.run(runnable, getMarkerRule(), 0, null);
	}

	/**
	 * 
	 * @param attributeName
	 * @param value
	 * @throws CoreException
	 * 
	 * @noreference
	 */
	protected void setAttribute(final String attributeName, final Object value) throws CoreException {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				ensureMarker().setAttribute(attributeName, value);
			}
		};
		workspace.run(runnable, getMarkerRule(), 0, null);
	}

	/**
	 * 
	 * @param attributeNames
	 * @param values
	 * @throws CoreException
	 * 
	 * @noreference
	 */
	protected void setAttributes(final String[] attributeNames, final Object[] values) throws CoreException {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				ensureMarker().setAttributes(attributeNames, values);
			}
		};
		// AVOID_UPDATE lets the workspace defer resource change notifications until the operation
		// ends. The single-attribute setters pass 0 instead.
		workspace.run(runnable, getMarkerRule(), IWorkspace.AVOID_UPDATE, null);
	}

	/**
	 * 
	 * @param attributes
	 * @throws CoreException
	 * 
	 * @noreference
	 */
	protected void setAttributes(final Map attributes) throws CoreException {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				ensureMarker().setAttributes(attributes);
			}
		};
		workspace.run(runnable, getMarkerRule(), IWorkspace.AVOID_UPDATE, null);
	}

	/**
	 * Returns the marker associated with this analysispoint, or throws
	 * a SAException if this analysispoint does not have a marker or if its
	 * underlying marker no longer exists.
	 * 
	 * @return associated marker
	 * @throws SAException
	 * @noreference
	 */
	protected IMarker ensureMarker() throws SAException {
		IMarker m = getMarker();
		// A null marker and a deleted marker are treated alike.
		if (m == null || !m.exists()) {
			throw new SAException(new Status(IStatus.ERROR, AnalysispointsPlugin.getPluginId(), 
					6012,
					AnalysispointsPlugin.getMessageResourceBundle().getString("Analysispoint_no_associated_marker"), null));
		}
		return m;
	}

	/**
	 * Checks if the marker of the analysis point exists
	 * @return true if marker exists, else False
	 */
	protected boolean markerExists() {
		IMarker m = getMarker();
		if (m == null || !m.exists()) {
			return false;
		}
		return true;
	}

	/**
	 * Returns the marker rule for the given resource
	 * @param resource The resource
	 * 
	 * @noreference
	 */
	protected ISchedulingRule getMarkerRule(IResource resource) {
		// A null resource gives a null rule.
		ISchedulingRule rule = null;

		if (resource != null) {
			IResourceRuleFactory ruleFactory = ResourcesPlugin.getWorkspace()
					.getRuleFactory();
			rule = ruleFactory.markerRule(resource);
		}
		return rule;
	}
	
	/**
	 * Returns a marker rule for the marker associated with this analysispoint.
	 * 
	 * @noreference
	 */
	protected ISchedulingRule getMarkerRule() {
		// With no marker or no resource, the rule is null.
		ISchedulingRule rule = null;
		IMarker marker = getMarker();
		if (marker != null) {
			IResource resource = marker.getResource();
			if (resource != null) {
				IResourceRuleFactory ruleFactory = ResourcesPlugin.getWorkspace()
						.getRuleFactory();
				rule = ruleFactory.markerRule(resource);
			}
		}
		return rule;
	}
	
	/**
	 * Runs the given workspace runnable in the current thread. All
	 * modification to markers associated with this analysispoint should be
	 * performed by the workspace runnable passed to this method.
	 * 
	 * @noreference
	 */
	protected void run(ISchedulingRule rule, IWorkspaceRunnable wr) throws SAException {
		try {
			// A CoreException is rewrapped with its status unchanged.
			ResourcesPlugin.getWorkspace().run(wr, rule, 0, null);
		} catch (CoreException e) {
			throw new SAException(e.getStatus());
		}
	}

	/**
	 * Returns the list of core analysispoints associated with this analysispoint.
	 * 
	 * @noreference
	 */
	public ArrayList<CoreAnalysispoint> getCoreList() {
		// Returns the live list, so changes made by callers affect this point.
		return coreList;
	}

	/**
	 * Sets coreList
	 * @param coreList
	 */
	public void setCoreList(ArrayList<CoreAnalysispoint> coreList) {
		// Replaces the list reference. Later additions go into the list passed in.
		this.coreList = coreList;
	}
	
	/**
	 * Adds a core analysispoint to the list.  This is done when a trace point
	 * is set on more than one core so it will have an analysispoint for each one
	 * 
	 * @param newCoreAnalysispoint
	 * @return true if the core analysispoint was added
	 */
	public boolean addCoreAnalysispoint(CoreAnalysispoint newCoreAnalysispoint) {
		return coreList.add(newCoreAnalysispoint);
	}

	/**
	 * returns the CoreAnalysispoint given the index in the list
	 * 
	 * @param index
	 * @return the CoreAnalysispoint
	 */
	public CoreAnalysispoint getCoreAnalysispoint(int index) {
		// An index outside 0..size-1 throws IndexOutOfBoundsException.
		return coreList.get(index);
	}

	/**
     * Determines if the specified analysispoint is wholly correct or not. If an
     * analysispoint is deemed invalid, the reason is specified as a trace in the
     * thrown SAException.
     */
	public void isValid() throws SAException {
		try {
			// This class returns a constant, so the null check matters only for overrides.
			String id = getModelIdentifier();
			if (id == null) {
				throw new SAException(
						new Status(IStatus.ERROR,
								AnalysispointsPlugin.getPluginId(),
								6014,
								AnalysispointsPlugin
										.getMessageResourceBundle()
										.getString(
												"AnalysispointManager_Missing_model_identifier"),
								null));
			}
		} catch (CoreException e) {
			throw new SAException(e.getStatus());
		}
	}
}
