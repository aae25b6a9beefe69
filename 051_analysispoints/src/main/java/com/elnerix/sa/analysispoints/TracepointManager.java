package com.elnerix.sa.analysispoints;

import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.IAnalysispointManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.mozilla.interfaces.IsaAnalysispointVector;
import org.mozilla.interfaces.IsaAnalysispointsManager;
import org.mozilla.xpcom.XPCOMException;

/**
 * Brings the tracepoints of the projects into the analysis point manager: the markers the
 * workspace kept of them, with the cores that the project's analysis point configuration holds
 * them for.
 */
public class TracepointManager {

	/**
	 * Loads the tracepoints of every open project that has an analysis point configuration.
	 */
	public void initialize() {
		IAnalysispointManager manager = AnalysispointsPlugin.getInstance().getAnalysispointManager();
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			if (project.isOpen()) {
				try {
					((AnalysispointManager) manager).loadAnalysispoints(project, false);
				} catch (Exception e) {
					AnalysispointsPlugin.log(e);
				}
			}
		}
	}

	/**
	 * Adds a tracepoint for each analysis point marker of the project that the manager does not
	 * hold yet; the configuration loaded in apMan gives its cores. Listeners hear of them when notify
	 * is set.
	 */
	public static void loadProjectTracepoints(IProject project, IsaAnalysispointsManager apMan, boolean notify) throws CoreException {
		AnalysispointManager manager = (AnalysispointManager) AnalysispointsPlugin.getInstance().getAnalysispointManager();
		IMarker[] markers = project.findMarkers(IAnalysispoint.ANALYSISPOINT_MARKER, true, IResource.DEPTH_INFINITE);
		List<IAnalysispoint> loaded = new ArrayList<IAnalysispoint>();
		for (IMarker marker : markers) {
			if (manager.getAnalysispoint(marker) != null) {
				continue;
			}
			Tracepoint tracepoint = new Tracepoint();
			tracepoint.setMarker(marker);
			for (short coreId = 0; coreId < apMan.getMaxNumberOfCores(); coreId++) {
				IsaAnalysispointVector points = apMan.getAnalysispoints(coreId);
				try {
					points.getByUuid(CoreAnalysispoint.getUuid(tracepoint.getUuid(), coreId));
					tracepoint.addCoreAnalysispoint(new CoreAnalysispoint(tracepoint, coreId, tracepoint.isEnabled()));
				} catch (XPCOMException e) {
					// not set on this core
				}
			}
			loaded.add(tracepoint);
		}
		manager.addAnalysispoints(loaded.toArray(new IAnalysispoint[loaded.size()]), notify);
	}
}
