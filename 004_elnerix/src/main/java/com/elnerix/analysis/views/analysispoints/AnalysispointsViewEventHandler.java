/*
 * Keeps the analysis points view in step with the plugin's analysis point manager and the
 * workbench activity manager. The constructor registers this object as a listener on both, and
 * dispose removes those same registrations, so dispose has to be called when the view closes or
 * this handler stays registered. Each callback first checks that the view is available and
 * visible, then hands its viewer work to the view's asyncExec. The point callbacks check
 * availability again inside the runnable, because the view can close before it runs. Additions and
 * removals rebuild the content provider's grouping, changes update single rows and checked states,
 * and activity or enablement changes refresh the whole viewer.
 */
package com.elnerix.analysis.views.analysispoints;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.model.IAnalysispointManager;
import com.elnerix.analysis.analysispoints.model.IAnalysispointManagerListener;
import com.elnerix.analysis.analysispoints.model.IAnalysispointsListener;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.activities.ActivityManagerEvent;
import org.eclipse.ui.activities.IActivityManagerListener;
import org.eclipse.ui.activities.IWorkbenchActivitySupport;

public class AnalysispointsViewEventHandler implements IAnalysispointsListener, IActivityManagerListener,
		IAnalysispointManagerListener {
	/**
	 * View whose viewer, content provider and UI thread every callback works through; it is fixed
	 * at construction.
	 */
	private AnalysispointsView fView;

	public AnalysispointsViewEventHandler(AnalysispointsView view) {
		fView = view;

		IAnalysispointManager analysispointManager = AnalysisPlugin.getInstance().getAnalysispointManager();
		analysispointManager.addAnalysispointsListener(this);
		analysispointManager.addAnalysispointManagerListener(this);

		// When the workbench reports no activity support, no activity listener is added, and
		// dispose skips the same step.
		IWorkbenchActivitySupport activitySupport = PlatformUI.getWorkbench().getActivitySupport();
		if (activitySupport != null) {
			activitySupport.getActivityManager().addActivityManagerListener(this);
		}
	}

	public void dispose() {
		IAnalysispointManager analysispointManager = AnalysisPlugin.getInstance().getAnalysispointManager();
		analysispointManager.removeAnalysispointsListener(this);
		analysispointManager.removeAnalysispointManagerListener(this);

		IWorkbenchActivitySupport activitySupport = PlatformUI.getWorkbench().getActivitySupport();
		if (activitySupport != null) {
			activitySupport.getActivityManager().removeActivityManagerListener(this);
		}
	}

	/**
	 * Rebuilds the grouping, expands every container that holds a new point, and selects the new
	 * points.
	 */
	public void analysispointsAdded(final IAnalysispoint[] analysispoints) {
		if (fView.isAvailable() && fView.isVisible()) {
			fView.asyncExec(new Runnable() {
				public void run() {
					if (fView.isAvailable()) {
						CheckboxTreeViewer viewer = fView.getCheckboxViewer();
						// Redraw is switched off so the reorganize, expansions and refresh paint
						// once, when redraw is switched back on below.
						viewer.getControl().setRedraw(false);
						AnalysispointsContentProvider provider = (AnalysispointsContentProvider) viewer
								.getContentProvider();
						// Reorganizing first lets getRoots find the containers that now hold the
						// new points.
						provider.reorganize();
						for (int i = 0; i < analysispoints.length; i++) {
							IAnalysispoint analysispoint = analysispoints[i];
							AnalysispointContainer[] roots = provider.getRoots(analysispoint);
							// A point with no roots is not expanded, but it is still part of the
							// selection below.
							if (roots != null) {
								for (int j = 0; j < roots.length; j++) {
									viewer.expandToLevel(roots[j], CheckboxTreeViewer.ALL_LEVELS);
								}
							}
						}
						fView.getViewer().refresh();
						// Selecting after the refresh means the new points already have tree items
						// to select.
						viewer.setSelection(new StructuredSelection(analysispoints));
						viewer.getControl().setRedraw(true);
						fView.updateObjects();
					}
				}
			});
		}
	}

	/**
	 * Removal only reorganizes the provider and updates the view's objects; nothing is expanded or
	 * selected.
	 */
	public void analysispointsRemoved(final IAnalysispoint[] analysispoints, final IMarkerDelta[] deltas) {
		if (fView.isAvailable() && fView.isVisible()) {
			fView.asyncExec(new Runnable() {
				public void run() {
					if (fView.isAvailable()) {
						CheckboxTreeViewer viewer = (CheckboxTreeViewer) fView.getViewer();
						viewer.getControl().setRedraw(false);
						AnalysispointsContentProvider provider = (AnalysispointsContentProvider) viewer
								.getContentProvider();
						provider.reorganize();
						viewer.getControl().setRedraw(true);
						fView.updateObjects();
					}
				}
			});
		}
	}

	/**
	 * Updates each changed point's row, then recomputes checked state once per affected container:
	 * two changed points in the same container C put C into the set once, so updateCheckedState(C)
	 * runs once.
	 */
	public void analysispointsChanged(final IAnalysispoint[] analysispoints, final IMarkerDelta[] deltas) {
		if (fView.isAvailable() & fView.isVisible()) {
			fView.asyncExec(new Runnable() {
				public void run() {
					if (fView.isAvailable()) {
						CheckboxTreeViewer viewer = (CheckboxTreeViewer) fView.getViewer();
						viewer.getControl().setRedraw(false);
						AnalysispointsContentProvider provider = (AnalysispointsContentProvider) viewer
								.getContentProvider();
						Set updates = new HashSet();
						for (int i = 0; i < analysispoints.length; i++) {
							IAnalysispoint analysispoint = analysispoints[i];
							viewer.update(analysispoint, null);
							AnalysispointContainer containers[] = provider.getContainers(analysispoint);
							if (containers != null) {
								for (int j = 0; j < containers.length; j++) {
									updates.add(containers[j]);
								}
							} else {
								// A point that belongs to no container has its own checked state
								// recomputed instead.
								updates.add(analysispoint);
							}
						}
						Object[] objects = updates.toArray();
						for (int i = 0; i < objects.length; i++) {
							fView.updateCheckedState(objects[i]);
						}
						viewer.getControl().setRedraw(true);
						fView.updateObjects();
					}
				}
			});
		}
	}

	/**
	 * Only a change in the set of enabled activity ids triggers the refresh; other activity events
	 * are ignored.
	 */
	public void activityManagerChanged(final ActivityManagerEvent activityManagerEvent) {
		if (fView.isAvailable() & fView.isVisible() && activityManagerEvent.haveEnabledActivityIdsChanged()) {
			fView.asyncExec(new Runnable() {
				public void run() {
					fView.getViewer().refresh();
				}
			});
		}
	}

	/**
	 * The enabled flag is not read; any enablement change leads to a full refresh.
	 */
	public void analysispointManagerEnablementChanged(boolean enabled) {
		if (fView.isAvailable() & fView.isVisible()) {
			fView.asyncExec(new Runnable() {
				public void run() {
					fView.getViewer().refresh();
				}
			});
		}
	}
}
