/*
 * Keeps all of a tracepoint's state except its memory attributes in its workspace marker, and
 * reports changes to the analysis point manager. The creating constructor makes the marker and
 * writes its attributes, REGISTERED included, in one workspace runnable, then adds the tracepoint
 * to the manager if asked. Accessors go through ensureMarker, so after the marker is deleted they
 * throw a CoreException; isRegistered and delete instead treat a gone marker as absent. Once a
 * marker is set, equality and hashing follow the marker, not the object.
 */
package com.elnerix.analysis.analysispoints;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ConfigType;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.model.ITracepoint;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec;

import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.core.runtime.Status;

/**
 * A tracepoint: an analysis point that starts or stops trace collection (or traces memory
 * accesses) where the program reaches it. Its state is kept in the attributes of its marker; the
 * analysis point manager holds the registered ones. The memory attributes of a memory tracepoint
 * are kept in the object only.
 */
public abstract class Tracepoint extends PlatformObject implements ITracepoint {

	/** How memory accesses are traced, for a memory tracepoint */
	public TracepointMemoryAttributesRec memoryAttributes;

	/**
	 * Null until setMarker or the creating constructor sets it; while it is null, ensureMarker
	 * makes every attribute accessor throw.
	 */
	private IMarker fMarker;

	/** For the analysis point manager, which sets the marker */
	public Tracepoint() {
	}

	/**
	 * Creates the marker of the given type on the resource with the attributes, and registers
	 * the tracepoint with the analysis point manager when asked.
	 */
	public Tracepoint(final IResource resource, final String markerType, final Map attributes, final boolean register)
			throws CoreException {
		// Running the marker creation and the attribute writes as one workspace operation batches
		// their resource change notifications, so listeners see a marker that already has its
		// attributes.
		IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				setMarker(resource.createMarker(markerType));
				// This writes into the caller's map, so the map must be modifiable, and the caller
				// sees the added entry afterwards.
				attributes.put(IAnalysispoint.REGISTERED, Boolean.valueOf(register));
				fMarker.setAttributes(attributes);
			}
		};
		ResourcesPlugin.getWorkspace().run(runnable, null, 0, null);
		// The manager is only given the tracepoint after the runnable has returned, so its marker
		// already exists with all attributes set.
		if (register)
			AnalysisPlugin.getInstance().getAnalysispointManager().addAnalysispoint(this);
	}

	public IMarker getMarker() {
		return fMarker;
	}

	public void setMarker(IMarker marker) throws CoreException {
		fMarker = marker;
	}

	public String getModelIdentifier() {
		IMarker marker = getMarker();
		if (marker == null)
			return null;
		// A marker without the ID attribute still reports a model: it falls back to AIModel's
		// plugin identifier.
		return marker.getAttribute(IAnalysispoint.ID, AIModel.getPluginIdentifier());
	}

	@Override
	public boolean equals(Object item) {
		// Two distinct objects on the same marker are equal, and hashCode follows the same rule so
		// hashed collections agree; without a marker, Object identity applies.
		if (item instanceof IAnalysispoint && getMarker() != null)
			return getMarker().equals(((IAnalysispoint) item).getMarker());
		return super.equals(item);
	}

	@Override
	public int hashCode() {
		return getMarker() == null ? super.hashCode() : getMarker().hashCode();
	}

	/**
	 * The marker, which must exist for its attributes to be written.
	 */
	protected IMarker ensureMarker() throws CoreException {
		IMarker marker = getMarker();
		// A deleted marker is still a non-null handle, so the exists check is needed as well as
		// the null check.
		if (marker == null || !marker.exists())
			throw new CoreException(new Status(IStatus.ERROR, AnalysisPlugin.getPluginId(), 6012,
					AnalysisPlugin.getMessageResourceBundle().getString("Analysispoint_no_associated_marker"), null)); //$NON-NLS-1$
		return marker;
	}

	protected void setAttribute(String name, Object value) throws CoreException {
		ensureMarker().setAttribute(name, value);
	}

	protected void setAttribute(String name, int value) throws CoreException {
		ensureMarker().setAttribute(name, value);
	}

	protected void setAttribute(String name, boolean value) throws CoreException {
		ensureMarker().setAttribute(name, value);
	}

	public boolean isEnabled() throws CoreException {
		return ensureMarker().getAttribute(IAnalysispoint.ENABLED, false);
	}

	public void setEnabled(boolean enabled) throws CoreException {
		// Only a real change writes the attribute and fires a change event, so enabling an enabled
		// point notifies no one; isEnabled throws first if the marker is gone.
		if (enabled != isEnabled()) {
			setAttribute(IAnalysispoint.ENABLED, enabled);
			AnalysisPlugin.getInstance().getAnalysispointManager().fireAnalysispointChanged(this);
		}
	}

	public boolean isRegistered() throws CoreException {
		IMarker marker = getMarker();
		// Unlike the other getters this never throws: a missing or deleted marker counts as
		// unregistered, and a marker without the attribute counts as registered.
		return marker != null && marker.exists() && marker.getAttribute(IAnalysispoint.REGISTERED, true);
	}

	public void setRegistered(boolean registered) throws CoreException {
		if (isRegistered() != registered) {
			setAttribute(IAnalysispoint.REGISTERED, registered);
			if (registered)
				AnalysisPlugin.getInstance().getAnalysispointManager().addAnalysispoint(this);
			else
				AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(this, false);
		}
	}

	/**
	 * Removes the tracepoint from the manager and deletes its marker.
	 */
	public void delete() throws CoreException {
		// The manager is told even if the marker is already gone; only then is the marker deleted,
		// and only if it still exists.
		AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(this, false);
		IMarker marker = getMarker();
		if (marker != null && marker.exists())
			marker.delete();
	}

	public boolean isInstalled() throws CoreException {
		return ensureMarker().getAttribute(INSTALL_COUNT, 0) > 0;
	}

	public int incrementInstallCount() throws CoreException {
		// Counts installs: from 0 the first call stores 1 and isInstalled turns true, a second
		// stores 2.
		int count = ensureMarker().getAttribute(INSTALL_COUNT, 0) + 1;
		setAttribute(INSTALL_COUNT, count);
		return count;
	}

	public int decrementInstallCount() throws CoreException {
		// Clamped at zero, so a decrement from 0 stores 0 rather than -1, and isInstalled stays
		// false.
		int count = Math.max(0, ensureMarker().getAttribute(INSTALL_COUNT, 0) - 1);
		setAttribute(INSTALL_COUNT, count);
		return count;
	}

	public void resetInstallCount() throws CoreException {
		// Writes only when the count is not already zero, which avoids a marker change when there
		// is nothing to reset.
		if (ensureMarker().getAttribute(INSTALL_COUNT, 0) != 0)
			setAttribute(INSTALL_COUNT, 0);
	}

	public String getSourceHandle() throws CoreException {
		return ensureMarker().getAttribute(SOURCE_HANDLE, ""); //$NON-NLS-1$
	}

	public void setSourceHandle(String sourceHandle) throws CoreException {
		setAttribute(SOURCE_HANDLE, sourceHandle);
	}

	public String getTraceAction() throws CoreException {
		return ensureMarker().getAttribute(TRACE_ACTION, ""); //$NON-NLS-1$
	}

	public void setTraceAction(String traceAction) throws CoreException {
		setAttribute(TRACE_ACTION, traceAction);
	}

	public String getModule() throws CoreException {
		return ensureMarker().getAttribute(MODULE, ""); //$NON-NLS-1$
	}

	public void setModule(String module) throws CoreException {
		setAttribute(MODULE, module);
	}

	public ConfigType getConfigType() throws CoreException {
		// The type is stored as its int value; a missing attribute is passed to from_int as
		// _TYPE_INVALID.
		return ConfigType.from_int(ensureMarker().getAttribute(CONFIG_TYPE, ConfigType._TYPE_INVALID));
	}

	public void setConfigType(ConfigType configType) throws CoreException {
		setAttribute(CONFIG_TYPE, configType.value());
	}
}
