/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.breakpoints;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpointFilterExtension;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.model.Breakpoint;

/** A C breakpoint kept in a marker of its type on a resource. */
public abstract class CBreakpoint extends Breakpoint implements ICBreakpoint, ICBreakpointFilterExtension {
	private int installCount;
	private final Set<ICDebugTarget> targetFilters = new LinkedHashSet<ICDebugTarget>();

	public CBreakpoint() {
	}

	public CBreakpoint(final IResource resource, final String markerType, final Map<String, Object> attributes,
			final boolean add) throws CoreException {
		run(getMarkerRule(resource), new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				IMarker marker = resource.createMarker(markerType);
				setMarker(marker);
				attributes.put(IMarker.MESSAGE, getMarkerMessage(attributes));
				marker.setAttributes(attributes);
				register(add);
			}
		});
	}

	protected abstract String getMarkerMessage(Map<String, Object> attributes);

	private void register(boolean add) throws CoreException {
		if (add)
			org.eclipse.debug.core.DebugPlugin.getDefault().getBreakpointManager().addBreakpoint(this);
	}

	public String getModelIdentifier() {
		return CDIDebugModel.getPluginIdentifier();
	}

	public synchronized boolean isInstalled() throws CoreException {
		return installCount > 0;
	}

	/**
	 * In this stub the install count lives only in this field and is never written to the marker's
	 * INSTALL_COUNT attribute, unlike CDT, whose increment and decrement also store the new count
	 * in that attribute.
	 */
	public synchronized int incrementInstallCount() throws CoreException {
		return ++installCount;
	}

	public synchronized int decrementInstallCount() throws CoreException {
		if (installCount > 0)
			installCount--;
		return installCount;
	}

	public String getCondition() throws CoreException {
		return ensureMarker().getAttribute(CONDITION, ""); //$NON-NLS-1$
	}

	/**
	 * Only the CONDITION attribute changes here. CDT also rewrites the marker's message after a
	 * new condition or ignore count is set, so the message this stub wrote at creation can go
	 * stale.
	 */
	public void setCondition(String condition) throws CoreException {
		setAttribute(CONDITION, condition);
	}

	public int getIgnoreCount() throws CoreException {
		return ensureMarker().getAttribute(IGNORE_COUNT, 0);
	}

	public void setIgnoreCount(int ignoreCount) throws CoreException {
		setAttribute(IGNORE_COUNT, ignoreCount);
	}

	public int getType() throws CoreException {
		return ensureMarker().getAttribute(TYPE, TYPE_REGULAR);
	}

	public String getSourceHandle() throws CoreException {
		return ensureMarker().getAttribute(SOURCE_HANDLE, null);
	}

	public synchronized ICDebugTarget[] getTargetFilters() throws CoreException {
		return targetFilters.toArray(new ICDebugTarget[targetFilters.size()]);
	}

	public synchronized void setTargetFilter(ICDebugTarget target) throws CoreException {
		targetFilters.add(target);
	}

	public synchronized void removeTargetFilter(ICDebugTarget target) throws CoreException {
		targetFilters.remove(target);
	}

	/** The attributes every C breakpoint marker holds. */
	public static Map<String, Object> attributes(String sourceHandle, int type, boolean enabled, int ignoreCount,
			String condition) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put(ID, CDIDebugModel.getPluginIdentifier());
		m.put(ENABLED, Boolean.valueOf(enabled));
		m.put(SOURCE_HANDLE, sourceHandle);
		m.put(TYPE, Integer.valueOf(type));
		m.put(IGNORE_COUNT, Integer.valueOf(ignoreCount));
		m.put(CONDITION, condition != null ? condition : ""); //$NON-NLS-1$
		return m;
	}
}
