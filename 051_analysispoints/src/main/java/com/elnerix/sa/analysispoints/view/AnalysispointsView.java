/*
 * Builds a tree view that groups the analysis points by working set, with a last "Others" group
 * for points in no set. ContentProvider rebuilds the groups from the manager and the set organizer
 * on every refresh, and GroupLabelProvider names them. The context menu's paste and remove actions
 * follow the tree selection, and paste calls back into canPaste and performPaste. Any analysis
 * point or working set change queues a full refresh on the UI thread; dispose removes the
 * listeners that createPartControl adds.
 */
package com.elnerix.sa.analysispoints.view;

import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.IAnalysispointsListener;
import com.elnerix.sa.analysispoints.ui.actions.analysispointGroups.PasteAnalysispointsAction;
import com.elnerix.sa.analysispoints.ui.actions.analysispointGroups.RemoveFromWorkingSetAction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.part.ViewPart;

/**
 * Lists the analysis points of the workspace, grouped by the analysis point working sets that hold
 * them; the others are listed under "Others".
 */
public class AnalysispointsView extends ViewPart implements IAnalysispointsListener, IPropertyChangeListener {

	public static final String ID = "com.elnerix.sa.analysispoints.view.AnalysispointsView"; //$NON-NLS-1$

	private AnalysispointsViewer fViewer;

	/**
	 * One organizer maps each analysis point to its categories, and both the content provider and
	 * paste go through it.
	 */
	private final AnalysispointSetOrganizer fOrganizer = AnalysispointOrganizerManager.getDefault().getSetOrganizer();

	private class ContentProvider implements ITreeContentProvider {
		/**
		 * The input is ignored, and the groups are recomputed from the manager on each call. A
		 * point in two sets is listed under both, and an empty working set still gets a group with
		 * no children. Others is added only when some point has no category, and it is always
		 * added last.
		 */
		public Object[] getElements(Object input) {
			IAnalysispoint[] all = AnalysispointsPlugin.getDefault().getAnalysispointManager().getAnalysispoints();
			List<AnalysispointContainer> containers = new ArrayList<AnalysispointContainer>();
			List<IAnalysispoint> others = new ArrayList<IAnalysispoint>();
			for (IAnalysispoint analysispoint : all) {
				if (fOrganizer.getCategories(analysispoint).length == 0) {
					others.add(analysispoint);
				}
			}
			for (IWorkingSet set : AnalysispointSetOrganizer.getWorkingSets()) {
				List<IAnalysispoint> members = new ArrayList<IAnalysispoint>();
				for (IAnalysispoint analysispoint : all) {
					for (IAdaptable category : fOrganizer.getCategories(analysispoint)) {
						if (category.equals(set)) {
							members.add(analysispoint);
						}
					}
				}
				containers.add(new AnalysispointContainer(fOrganizer, set, members));
			}
			if (!others.isEmpty()) {
				containers.add(new AnalysispointContainer(fOrganizer, new OtherAnalysispointCategory(), others));
			}
			return containers.toArray();
		}

		public Object[] getChildren(Object element) {
			// Only groups have children; analysis points are leaves.
			return element instanceof AnalysispointContainer ? ((AnalysispointContainer) element).getAnalysispoints() : new Object[0];
		}

		public Object getParent(Object element) {
			// No parent is tracked, since a point may sit under several groups.
			return null;
		}

		public boolean hasChildren(Object element) {
			return getChildren(element).length > 0;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	private class GroupLabelProvider extends LabelProvider {
		public String getText(Object element) {
			if (element instanceof AnalysispointContainer) {
				IAdaptable category = ((AnalysispointContainer) element).getCategory();
				// Working sets show their label; other categories, such as the Others group, fall
				// back to toString.
				return category instanceof IWorkingSet ? ((IWorkingSet) category).getLabel() : category.toString();
			}
			return AnalysispointsPlugin.getDefaultLabelProvider().getText(element);
		}
	}

	public void createPartControl(Composite parent) {
		fViewer = new AnalysispointsViewer(parent, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		fViewer.setContentProvider(new ContentProvider());
		fViewer.setLabelProvider(new GroupLabelProvider());
		// The manager is passed only so the viewer has an input; getElements does not read it.
		fViewer.setInput(AnalysispointsPlugin.getDefault().getAnalysispointManager());
		fViewer.expandAll();
		getSite().setSelectionProvider(fViewer);

		MenuManager menu = new MenuManager();
		addAction(menu, new PasteAnalysispointsAction(this));
		addAction(menu, new RemoveFromWorkingSetAction(this));
		fViewer.getTree().setMenu(menu.createContextMenu(fViewer.getTree()));

		AnalysispointsPlugin.getDefault().getAnalysispointManager().addAnalysispointsListener(this);
		PlatformUI.getWorkbench().getWorkingSetManager().addPropertyChangeListener(this);
	}

	/**
	 * Registering the action as a selection listener lets it update its enablement from each new
	 * tree selection.
	 */
	private void addAction(MenuManager menu, SelectionListenerAction action) {
		fViewer.addSelectionChangedListener(action);
		menu.add(action);
	}

	public void dispose() {
		AnalysispointsPlugin.getDefault().getAnalysispointManager().removeAnalysispointsListener(this);
		PlatformUI.getWorkbench().getWorkingSetManager().removePropertyChangeListener(this);
		super.dispose();
	}

	public void setFocus() {
		fViewer.getControl().setFocus();
	}

	public Viewer getViewer() {
		return fViewer;
	}

	/**
	 * @return whether the selection holds analysis points that can go into the target group
	 */
	public boolean canPaste(Object target, ISelection selection) {
		// Paste is refused onto a point or onto the Others group. It is also refused when the
		// selection is empty or unstructured, or when any selected element is not an analysis
		// point, for example a mix of a point and a group.
		if (!(target instanceof AnalysispointContainer) || !(selection instanceof IStructuredSelection)
				|| selection.isEmpty()
				|| ((AnalysispointContainer) target).getCategory() instanceof OtherAnalysispointCategory) {
			return false;
		}
		for (Object element : ((IStructuredSelection) selection).toList()) {
			if (!(element instanceof IAnalysispoint)) {
				return false;
			}
		}
		return true;
	}

	public void performPaste(Object target, ISelection selection) {
		// Relies on canPaste having returned true for the same arguments; otherwise these casts
		// fail.
		AnalysispointContainer container = (AnalysispointContainer) target;
		for (Object element : ((IStructuredSelection) selection).toList()) {
			container.getOrganizer().addAnalysispoint((IAnalysispoint) element, container.getCategory());
		}
	}

	private void refresh() {
		// Listener callbacks need not arrive on the UI thread, so the refresh is posted to the
		// display. The disposed check covers a view closed before the runnable runs, and expandAll
		// reopens the groups that refresh rebuilt.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (fViewer != null && !fViewer.getControl().isDisposed()) {
					fViewer.refresh();
					fViewer.expandAll();
				}
			}
		});
	}

	public void analysispointsAdded(IAnalysispoint[] analysispoints) {
		refresh();
	}

	public void analysispointsRemoved(IAnalysispoint[] analysispoints, IMarkerDelta[] deltas) {
		refresh();
	}

	public void analysispointsChanged(IAnalysispoint[] analysispoints, IMarkerDelta[] deltas) {
		refresh();
	}

	public void propertyChange(PropertyChangeEvent event) {
		refresh();
	}
}
