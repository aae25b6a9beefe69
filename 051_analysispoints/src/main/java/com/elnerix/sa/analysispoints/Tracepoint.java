/*
 * Keeps a trace start or stop point whose settings all live as attributes on its workspace marker:
 * each getter reads the marker returned by ensureMarker with a fallback of "" or -1 (or the
 * hardware type), and each setter writes one attribute. The full constructor creates the marker
 * and optionally registers it with the analysis point manager, while the no-argument constructor
 * is for markers that already exist and must be followed by setMarker. populateIsaAnalysispoint
 * copies these attributes into an analysis point component, and the two static helpers switch off
 * a project's enabled software tracepoints and switch them back on.
 */
package com.elnerix.sa.analysispoints;

import com.elnerix.sa.analysispoints.model.IAddressAnalysispoint;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.ISourceLineTracepoint;
import com.elnerix.sa.analysispoints.model.ITracepoint;

import java.util.ArrayList;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaAddress32;
import org.mozilla.interfaces.IsaAnalysispoint;

/**
 * A trace start or stop point on a source line or an address. Its settings are the attributes of
 * its marker; its uuid is the attribute UUID.
 */
public class Tracepoint extends Analysispoint implements ISourceLineTracepoint, IAddressAnalysispoint {

	/** Marker attribute: the uuid of the analysis point */
	public static final String UUID = "com.elnerix.sa.uuid"; //$NON-NLS-1$

	/**
	 * A tracepoint for an existing marker; setMarker gives it the marker.
	 */
	public Tracepoint() {
	}

	/**
	 * Delegates with a null uuid, so the full constructor generates a fresh one.
	 */
	public Tracepoint(IResource resource, Map<String, Object> attributes, boolean register) throws CoreException {
		this(resource, attributes, register, null);
	}

	/**
	 * Creates the marker of a new tracepoint on the resource with the given attributes and, when
	 * register is true, adds the tracepoint to the analysis point manager.
	 */
	public Tracepoint(final IResource resource, final Map<String, Object> attributes, boolean register, String uuid)
			throws CoreException {
		// The uuid is fixed before the marker exists because it has to be written into the
		// marker's attributes below.
		if (uuid == null) {
			genUuid();
		} else {
			setUuid(uuid);
		}
		// The caller's attribute map is changed in place: it gains the uuid and the registered
		// flag before it becomes the marker's attribute set.
		attributes.put(UUID, getUuid());
		attributes.put(REGISTERED, Boolean.valueOf(register));
		// The marker is created and given its attributes inside one workspace runnable under the
		// resource's marker rule, and setMarker binds it to this object there.
		run(getMarkerRule(resource), new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				IMarker marker = resource.createMarker(LINE_ANALYSISPOINT_MARKER);
				marker.setAttributes(attributes);
				setMarker(marker);
			}
		});
		// Registration comes after setMarker, so the manager never receives a tracepoint without a
		// marker.
		if (register) {
			AnalysispointsPlugin.getInstance().getAnalysispointManager().addAnalysispoint(this);
		}
	}

	/**
	 * Only an unset uuid is taken from the marker, so a uuid fixed by the constructor is kept even
	 * if the marker's UUID attribute differs.
	 */
	public void setMarker(IMarker marker) throws CoreException {
		super.setMarker(marker);
		if (getUuid() == null) {
			setUuid(marker.getAttribute(UUID, null));
		}
	}

	/**
	 * Installed means the INSTALL_COUNT attribute is above 0; a missing attribute counts as 0.
	 */
	public boolean isInstalled() throws CoreException {
		return ensureMarker().getAttribute(INSTALL_COUNT, 0) > 0;
	}

	/**
	 * Each install adds one to the count kept on the marker, so with a count of 2 this writes and
	 * returns 3.
	 */
	public int incrementInstallCount() throws CoreException {
		int count = ensureMarker().getAttribute(INSTALL_COUNT, 0) + 1;
		setAttribute(INSTALL_COUNT, count);
		return count;
	}

	/**
	 * The count never goes below 0: from 0 it stays at 0 (max(-1, 0)), and from 3 it becomes 2.
	 */
	public int decrementInstallCount() throws CoreException {
		int count = Math.max(ensureMarker().getAttribute(INSTALL_COUNT, 0) - 1, 0);
		setAttribute(INSTALL_COUNT, count);
		return count;
	}

	/**
	 * Writes 0 only when the count is not already 0, so an already reset marker is left unchanged.
	 */
	public void resetInstallCount() throws CoreException {
		if (ensureMarker().getAttribute(INSTALL_COUNT, 0) != 0) {
			setAttribute(INSTALL_COUNT, 0);
		}
	}

	public String getSourceHandle() throws CoreException {
		return ensureMarker().getAttribute(ITracepoint.SOURCE_HANDLE, ""); //$NON-NLS-1$
	}

	public void setSourceHandle(String handle) throws CoreException {
		setAttribute(ITracepoint.SOURCE_HANDLE, handle);
	}

	public String getTraceAction() throws CoreException {
		return ensureMarker().getAttribute(TRACE_ACTION, ""); //$NON-NLS-1$
	}

	public void setTraceAction(String action) throws CoreException {
		setAttribute(TRACE_ACTION, action);
	}

	public String getModule() throws CoreException {
		return ensureMarker().getAttribute(MODULE, ""); //$NON-NLS-1$
	}

	public void setModule(String module) throws CoreException {
		setAttribute(MODULE, module);
	}

	public int getLineNumber() throws CoreException {
		return ensureMarker().getAttribute(IMarker.LINE_NUMBER, -1);
	}

	public int getCharStart() throws CoreException {
		return ensureMarker().getAttribute(IMarker.CHAR_START, -1);
	}

	public int getCharEnd() throws CoreException {
		return ensureMarker().getAttribute(IMarker.CHAR_END, -1);
	}

	public String getAddress() throws CoreException {
		return ensureMarker().getAttribute(ITracepoint.ADDRESS, ""); //$NON-NLS-1$
	}

	public void setAddress(String address) throws CoreException {
		setAttribute(ITracepoint.ADDRESS, address);
	}

	/** Marker attribute of the manager name. */
	static final String MANAGER = "com.elnerix.sa.manager"; //$NON-NLS-1$

	public String getManagerName() throws CoreException {
		return ensureMarker().getAttribute(MANAGER, ""); //$NON-NLS-1$
	}

	public void setManagerName(String name) throws CoreException {
		setAttribute(MANAGER, name);
	}

	public String getTracepointType() throws CoreException {
		return ensureMarker().getAttribute(TRACEPOINT_TYPE,
				AnalysispointsConstants.TracePointType.HARDWARE_TP.toString());
	}

	public void setTracepointType(String type) throws CoreException {
		setAttribute(TRACEPOINT_TYPE, type);
	}

	/**
	 * Writes the action, type, address, state, line and source of this tracepoint into the analysis
	 * point component; the address is a hex string, with or without "0x".
	 */
	public void populateIsaAnalysispoint(IsaAnalysispoint isaAnalysispoint, IcwRegistrar registrar)
			throws CoreException {
		// Negative trace action codes are clamped to 0 before they reach the component.
		isaAnalysispoint.setAction(Math.max(0, AnalysispointManagerUtils.traceActionCode(getTraceAction())));
		isaAnalysispoint.setType(AnalysispointManagerUtils.getTypeAsXPCOMType(getTracepointType()));
		IsaAddress32 address = (IsaAddress32) registrar.createInstanceByContractID(
				"@elnerix.com/fsl.components.sa.address32;1", null, //$NON-NLS-1$
				"{32886de3-c47c-4a67-81b8-4f3c69c8ccd0}"); //$NON-NLS-1$
		// The address is parsed as hex after an optional "0x" or "0X" prefix; an empty address
		// gives 0, and text that is not hex throws NumberFormatException.
		String hex = getAddress();
		long value = 0;
		if (hex.length() > 0) {
			value = Long.parseLong(hex.startsWith("0x") || hex.startsWith("0X") ? hex.substring(2) : hex, 16); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The low 32 bits are split into two 16-bit halves: "0x12345678" gives high 0x1234 and low
		// 0x5678, and any bits above 32 are dropped.
		address.set((int) ((value >> 16) & 0xFFFF), (int) (value & 0xFFFF));
		isaAnalysispoint.setAddress(address);
		isaAnalysispoint.setEnabled(isEnabled());
		isaAnalysispoint.setInstalled(isInstalled());
		isaAnalysispoint.setLine(getLineNumber());
		isaAnalysispoint.setSource(getSourceHandle());
	}

	/**
	 * Disables the enabled software tracepoints of the project.
	 *
	 * @return the tracepoints it disabled
	 */
	public static ArrayList<IAnalysispoint> disableActiveSwtpAnalysispoints(String projectName) throws CoreException {
		// Only points that were enabled and that this loop disables are collected, so passing the
		// result to setEnableAnalysispoints with true restores exactly them.
		ArrayList<IAnalysispoint> disabled = new ArrayList<IAnalysispoint>();
		IAnalysispoint[] points = AnalysispointsPlugin.getInstance().getAnalysispointManager().getAnalysispoints();
		for (IAnalysispoint point : points) {
			// A marker on the workspace root has no project, which is why the project is checked
			// for null before its name is compared.
			if (point instanceof ITracepoint && point.isEnabled()
					&& point.getMarker().getResource().getProject() != null
					&& point.getMarker().getResource().getProject().getName().equals(projectName)) {
				String type = ((ITracepoint) point).getTracepointType();
				// Both the source-line and the address software types are disabled; hardware
				// tracepoints are left as they are.
				if (type.equals(AnalysispointsConstants.TracePointType.SOFTWARE_TP.toString())
						|| type.equals(AnalysispointsConstants.TracePointType.ADDR_SOFTWARE_TP.toString())) {
					point.setEnabled(false);
					disabled.add(point);
				}
			}
		}
		return disabled;
	}

	/**
	 * Sets the same enablement on every point in the list, for example the list that
	 * disableActiveSwtpAnalysispoints returned.
	 */
	public static void setEnableAnalysispoints(ArrayList<IAnalysispoint> points, boolean enabled) throws CoreException {
		for (IAnalysispoint point : points) {
			point.setEnabled(enabled);
		}
	}
}
