/*
 * Builds a tree of categories for the analysis points view: addAnalysispoint keeps the point at
 * this level, asks the first organizer of the nesting for its categories and passes the point down
 * to one child per category, each child using the remaining organizers. Children are found by
 * category equality, so points sharing a category share a group, and a point with several
 * categories appears in several groups. getChildren feeds the viewer, and label and image come
 * from the category.
 */
package com.elnerix.analysis.views.analysispoints;

import com.elnerix.analysis.analysispoints.model.IAnalysispoint;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * A group of the analysis points view: the analysis points that an organizer puts in one
 * category, split further by the organizers nested below it.
 */
public class AnalysispointContainer extends PlatformObject implements IWorkbenchAdapter {

	private IAdaptable fCategory;
	private IAnalysispointOrganizer fOrganizer;
	private IAnalysispointOrganizer[] fNesting;
	private AnalysispointContainer fParent;
	/**
	 * Every point added to this group, which includes every point in the groups below it.
	 */
	private List<IAnalysispoint> fAnalysispoints = new ArrayList<IAnalysispoint>();
	/**
	 * One child per distinct category of the first nested organizer.
	 */
	private List<AnalysispointContainer> fContainers = new ArrayList<AnalysispointContainer>();

	/**
	 * A group of a category of an organizer; the organizers in nesting split it further.
	 */
	public AnalysispointContainer(IAdaptable category, IAnalysispointOrganizer organizer,
			IAnalysispointOrganizer[] nesting, AnalysispointContainer parent) {
		fCategory = category;
		fOrganizer = organizer;
		fNesting = nesting;
		fParent = parent;
	}

	public IAdaptable getCategory() {
		return fCategory;
	}

	public IAnalysispointOrganizer getOrganizer() {
		return fOrganizer;
	}

	public AnalysispointContainer getParentContainer() {
		return fParent;
	}

	/**
	 * Adds the analysis point here and to the groups of the nested organizer it belongs to (the
	 * "others" group when it has no category).
	 */
	public void addAnalysispoint(IAnalysispoint analysispoint) {
		fAnalysispoints.add(analysispoint);
		if (fNesting == null || fNesting.length == 0)
			return;
		IAnalysispointOrganizer organizer = fNesting[0];
		// For nesting [A, B, C] the children are made by A and get [B, C]; at the last level rest
		// is empty and the recursion stops at the length check above.
		IAnalysispointOrganizer[] rest = new IAnalysispointOrganizer[fNesting.length - 1];
		System.arraycopy(fNesting, 1, rest, 0, rest.length);
		IAdaptable[] categories = organizer.getCategories(analysispoint);
		if (categories == null || categories.length == 0)
			categories = new IAdaptable[] { new OtherCategory(organizer.getOthersLabel()) };
		for (int i = 0; i < categories.length; i++) {
			AnalysispointContainer child = null;
			for (AnalysispointContainer c : fContainers) {
				if (c.getCategory().equals(categories[i]))
					child = c;
			}
			if (child == null) {
				// The child gets this container as parent and the shorter nesting.
				child = new AnalysispointContainer(categories[i], organizer, rest, this);
				fContainers.add(child);
			}
			// Recursing adds the point to the child and, in turn, to the child's own subgroups.
			child.addAnalysispoint(analysispoint);
		}
	}

	public boolean contains(IAnalysispoint analysispoint) {
		return fAnalysispoints.contains(analysispoint);
	}

	public IAnalysispoint[] getAnalysispoints() {
		return fAnalysispoints.toArray(new IAnalysispoint[fAnalysispoints.size()]);
	}

	public AnalysispointContainer[] getContainers() {
		return fContainers.toArray(new AnalysispointContainer[fContainers.size()]);
	}

	/**
	 * The nested groups, or (at the last level) the analysis points.
	 */
	public Object[] getChildren() {
		// A leaf group shows its points; a group with subgroups shows only them, since every point
		// added here was also passed to at least one of them.
		return fContainers.isEmpty() ? (Object[]) getAnalysispoints() : getContainers();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof AnalysispointContainer))
			return false;
		AnalysispointContainer other = (AnalysispointContainer) obj;
		// Two groups are equal when their categories are equal, the organizer is the same
		// instance, and their parents are equal in turn, which compares the whole path to the
		// root.
		return fCategory.equals(other.fCategory) && fOrganizer == other.fOrganizer
				&& (fParent == null ? other.fParent == null : fParent.equals(other.fParent));
	}

	@Override
	public int hashCode() {
		// Hashing only the category stays consistent with equals, as equal groups always have
		// equal categories.
		return fCategory.hashCode();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Object getAdapter(Class adapter) {
		if (adapter == IWorkbenchAdapter.class)
			return this;
		return super.getAdapter(adapter);
	}

	private IWorkbenchAdapter categoryAdapter() {
		return fCategory.getAdapter(IWorkbenchAdapter.class);
	}

	public Object[] getChildren(Object o) {
		return getChildren();
	}

	public ImageDescriptor getImageDescriptor(Object object) {
		IWorkbenchAdapter adapter = categoryAdapter();
		return adapter == null ? null : adapter.getImageDescriptor(fCategory);
	}

	public String getLabel(Object o) {
		IWorkbenchAdapter adapter = categoryAdapter();
		// Without a workbench adapter for the category, the label falls back to its toString.
		return adapter == null ? fCategory.toString() : adapter.getLabel(fCategory);
	}

	public Object getParent(Object o) {
		return fParent;
	}

	/** The category of the analysis points that an organizer puts in none */
	private static class OtherCategory extends PlatformObject implements IWorkbenchAdapter {
		private String fLabel;

		OtherCategory(String label) {
			fLabel = label;
		}

		@Override
		public boolean equals(Object obj) {
			return obj instanceof OtherCategory && ((OtherCategory) obj).fLabel.equals(fLabel);
		}

		@Override
		public int hashCode() {
			return fLabel.hashCode();
		}

		@SuppressWarnings({ "rawtypes", "unchecked" })
		@Override
		public Object getAdapter(Class adapter) {
			return adapter == IWorkbenchAdapter.class ? this : super.getAdapter(adapter);
		}

		public Object[] getChildren(Object o) {
			return new Object[0];
		}

		public ImageDescriptor getImageDescriptor(Object object) {
			return null;
		}

		public String getLabel(Object o) {
			return fLabel;
		}

		public Object getParent(Object o) {
			return null;
		}
	}
}
