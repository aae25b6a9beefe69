/*
 * Keeps analysis points in the workbench's working sets that carry WORKING_SET_ID and reports
 * those sets as each point's categories. As an analysis points listener it puts new points into
 * the default working set named in the plug-in preferences and takes removed points out of every
 * analysis point working set. Membership changes are always made on a copy of the set's elements,
 * which is then written back with setElements.
 */
package com.elnerix.sa.analysispoints.view;

import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.IAnalysispointsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.IWorkingSetManager;
import org.eclipse.ui.PlatformUI;

/**
 * Groups analysis points by the analysis point working sets that hold them. New analysis points go
 * into the default working set, when one is set.
 */
public class AnalysispointSetOrganizer implements IAnalysispointsListener {

	/** Id of the working sets of analysis points */
	public static final String WORKING_SET_ID = "com.elnerix.analysis.analysispointWorkingSet"; //$NON-NLS-1$

	/** Preference that names the default working set */
	private static final String PREF_DEFAULT_WORKING_SET = "pref_default_analysispoint_working_set"; //$NON-NLS-1$

	private static IWorkingSetManager getWorkingSetManager() {
		return PlatformUI.getWorkbench().getWorkingSetManager();
	}

	/**
	 * @return the analysis point working sets of the workbench
	 */
	public static IWorkingSet[] getWorkingSets() {
		// Keeps only sets whose id is WORKING_SET_ID, so other kinds of working sets never act as
		// categories.
		List<IWorkingSet> sets = new ArrayList<IWorkingSet>();
		for (IWorkingSet set : getWorkingSetManager().getWorkingSets()) {
			if (WORKING_SET_ID.equals(set.getId())) {
				sets.add(set);
			}
		}
		return sets.toArray(new IWorkingSet[sets.size()]);
	}

	public static IWorkingSet getDefaultWorkingSet() {
		String name = AnalysispointsPlugin.getDefault().getPreferenceStore().getString(PREF_DEFAULT_WORKING_SET);
		// An empty preference means no default is set; a name that no longer matches a working set
		// also gives null.
		return name.length() == 0 ? null : getWorkingSetManager().getWorkingSet(name);
	}

	public static void setDefaultWorkingSet(IWorkingSet set) {
		// Clearing the default stores "", which getDefaultWorkingSet reads back as null.
		AnalysispointsPlugin.getDefault().getPreferenceStore().setValue(PREF_DEFAULT_WORKING_SET,
				set == null ? "" : set.getName()); //$NON-NLS-1$
	}

	/**
	 * @return the working sets that hold the analysis point
	 */
	public IAdaptable[] getCategories(IAnalysispoint analysispoint) {
		List<IAdaptable> categories = new ArrayList<IAdaptable>();
		for (IWorkingSet set : getWorkingSets()) {
			if (Arrays.asList(set.getElements()).contains(analysispoint)) {
				categories.add(set);
			}
		}
		return categories.toArray(new IAdaptable[categories.size()]);
	}

	public void addAnalysispoint(IAnalysispoint analysispoint, IAdaptable category) {
		// Categories that are not working sets are ignored.
		if (category instanceof IWorkingSet) {
			IWorkingSet set = (IWorkingSet) category;
			List<IAdaptable> elements = new ArrayList<IAdaptable>(Arrays.asList(set.getElements()));
			// A point that is already in the set is not added a second time, and in that case the
			// set is not rewritten.
			if (!elements.contains(analysispoint)) {
				elements.add(analysispoint);
				set.setElements(elements.toArray(new IAdaptable[elements.size()]));
			}
		}
	}

	public void removeAnalysispoint(IAnalysispoint analysispoint, IAdaptable category) {
		if (category instanceof IWorkingSet) {
			IWorkingSet set = (IWorkingSet) category;
			List<IAdaptable> elements = new ArrayList<IAdaptable>(Arrays.asList(set.getElements()));
			// The set is rewritten only when the point was actually in it.
			if (elements.remove(analysispoint)) {
				set.setElements(elements.toArray(new IAdaptable[elements.size()]));
			}
		}
	}

	public void analysispointsAdded(IAnalysispoint[] analysispoints) {
		// Without a default working set, new points are not placed in any group.
		IWorkingSet set = getDefaultWorkingSet();
		if (set != null) {
			for (IAnalysispoint analysispoint : analysispoints) {
				addAnalysispoint(analysispoint, set);
			}
		}
	}

	public void analysispointsRemoved(IAnalysispoint[] analysispoints, IMarkerDelta[] deltas) {
		for (IWorkingSet set : getWorkingSets()) {
			for (IAnalysispoint analysispoint : analysispoints) {
				removeAnalysispoint(analysispoint, set);
			}
		}
	}

	/**
	 * Nothing is done here, because group membership does not depend on a point's attributes.
	 */
	public void analysispointsChanged(IAnalysispoint[] analysispoints, IMarkerDelta[] deltas) {
	}
}
