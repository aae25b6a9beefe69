/*
 * Supplies a tree viewer with the analysis points of a manager, either flat or nested in
 * AnalysispointContainer groups built by the chosen organizers. inputChanged records the viewer
 * and manager and calls reorganize, which rebuilds the group tree under fRoot. getElements,
 * getChildren and getParent then read from that tree, and setOrganizers regroups and refreshes the
 * viewer. getRoots and getContainers search the same tree for the top and the innermost groups
 * that hold a given point. With no organizers or no manager, fRoot stays null, and the methods
 * that read it take that to mean a flat list.
 */
package com.elnerix.analysis.views.analysispoints;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.model.IAnalysispointManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The analysis points of the manager (the viewer's input), grouped by the organizers chosen,
 * or flat when none is.
 */
public class AnalysispointsContentProvider implements ITreeContentProvider {

	/**
	 * Never null: setOrganizers turns null into this empty array, and an empty array means no
	 * grouping.
	 */
	private IAnalysispointOrganizer[] fOrganizers = new IAnalysispointOrganizer[0];
	private IAnalysispointManager fManager;
	/**
	 * Hidden root of the group tree, rebuilt by each reorganize; its child containers are the top
	 * groups the viewer shows.
	 */
	private AnalysispointContainer fRoot;
	private Viewer fViewer;

	public void setOrganizers(IAnalysispointOrganizer[] organizers) {
		fOrganizers = organizers == null ? new IAnalysispointOrganizer[0] : organizers;
		reorganize();
		if (fViewer != null)
			fViewer.refresh();
	}

	public IAnalysispointOrganizer[] getOrganizers() {
		return fOrganizers;
	}

	/**
	 * Groups the analysis points of the manager again.
	 */
	public void reorganize() {
		// Cleared first so that an early return leaves the provider flat rather than showing
		// groups built for an older manager or organizer list.
		fRoot = null;
		if (fManager == null || fOrganizers.length == 0)
			return;
		// The root gets a fresh anonymous object as its category and no parent; the organizers it
		// is given decide which nested groups each added point falls into.
		fRoot = new AnalysispointContainer(new org.eclipse.core.runtime.PlatformObject() {}, null, fOrganizers, null);
		IAnalysispoint[] analysispoints = fManager.getAnalysispoints(com.elnerix.analysis.AIModel.getPluginIdentifier());
		for (int i = 0; i < analysispoints.length; i++)
			fRoot.addAnalysispoint(analysispoints[i]);
	}

	/**
	 * The top groups that hold the analysis point, or null when there are no groups.
	 */
	public AnalysispointContainer[] getRoots(IAnalysispoint analysispoint) {
		if (fRoot == null)
			return null;
		List<AnalysispointContainer> roots = new ArrayList<AnalysispointContainer>();
		AnalysispointContainer[] containers = fRoot.getContainers();
		for (int i = 0; i < containers.length; i++) {
			if (containers[i].contains(analysispoint))
				roots.add(containers[i]);
		}
		return roots.toArray(new AnalysispointContainer[roots.size()]);
	}

	/**
	 * The innermost groups that hold the analysis point, or null when there are no groups.
	 */
	public AnalysispointContainer[] getContainers(IAnalysispoint analysispoint) {
		if (fRoot == null)
			return null;
		List<AnalysispointContainer> leaves = new ArrayList<AnalysispointContainer>();
		collectLeaves(fRoot, analysispoint, leaves);
		return leaves.toArray(new AnalysispointContainer[leaves.size()]);
	}

	/**
	 * Descends only into groups that contain the point and keeps a group that has no subgroups.
	 * With A holding A1 and A2, a point in A2 yields just A2, not A.
	 */
	private void collectLeaves(AnalysispointContainer container, IAnalysispoint analysispoint, List<AnalysispointContainer> leaves) {
		AnalysispointContainer[] children = container.getContainers();
		for (int i = 0; i < children.length; i++) {
			if (!children[i].contains(analysispoint))
				continue;
			if (children[i].getContainers().length == 0)
				leaves.add(children[i]);
			else
				collectLeaves(children[i], analysispoint, leaves);
		}
	}

	/**
	 * The input argument is ignored: the groups or points come from the manager recorded by
	 * inputChanged, and with no manager set the tree is empty.
	 */
	public Object[] getElements(Object inputElement) {
		if (fRoot != null)
			return fRoot.getContainers();
		if (fManager == null)
			return new Object[0];
		return fManager.getAnalysispoints(com.elnerix.analysis.AIModel.getPluginIdentifier());
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof AnalysispointContainer)
			return ((AnalysispointContainer) parentElement).getChildren();
		return new Object[0];
	}

	/**
	 * Only groups know their parent; an analysis point gets null here even when it sits inside a
	 * group.
	 */
	public Object getParent(Object element) {
		if (element instanceof AnalysispointContainer)
			return ((AnalysispointContainer) element).getParentContainer();
		return null;
	}

	/**
	 * An analysis point never has children, because getChildren gives an empty array for anything
	 * that is not a group.
	 */
	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		fViewer = viewer;
		// Any input that is not a manager falls back to the plugin's own manager, so a null input
		// still fills the tree.
		fManager = newInput instanceof IAnalysispointManager ? (IAnalysispointManager) newInput
				: AnalysisPlugin.getInstance().getAnalysispointManager();
		reorganize();
	}

	public void dispose() {
	}
}
