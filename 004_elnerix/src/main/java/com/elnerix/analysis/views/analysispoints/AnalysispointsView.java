/*
 * Shows the plugin's analysis point manager in a check box tree whose content provider groups the
 * points by the organizer picked under the view menu's Group By. Ticking a box enables or disables
 * the point, or every point of a group. updateObjects then resets all check boxes from the points'
 * real enablement, so the tree stays right even after a partial failure. createPartControl must
 * run first: isAvailable, updateObjects and asyncExec do nothing until the viewer exists, and
 * again once its tree is disposed.
 */
package com.elnerix.analysis.views.analysispoints;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.part.ViewPart;

/**
 * The analysis points of the workspace in a check box tree, optionally grouped by one of the
 * analysis point organizers (the view menu's Group By). Checking an analysis point or a group
 * enables its analysis points.
 */
public class AnalysispointsView extends ViewPart {

	public static final String ID = "com.elnerix.analysis.views.analysispoints.AnalysispointsView"; //$NON-NLS-1$

	private AnalysispointsViewer fViewer;
	private AnalysispointsContentProvider fContentProvider;
	private AnalysispointsViewEventHandler fEventHandler;

	@Override
	public void createPartControl(Composite parent) {
		// MULTI lets several rows be selected at once, and CHECK gives each row the check box that
		// the listener below reacts to.
		fViewer = new AnalysispointsViewer(new Tree(parent, SWT.MULTI | SWT.CHECK | SWT.V_SCROLL | SWT.H_SCROLL));
		fContentProvider = new AnalysispointsContentProvider();
		fViewer.setContentProvider(fContentProvider);
		fViewer.setLabelProvider(AnalysisPlugin.getDefaultLabelProvider());
		// Setting the input calls the content provider's inputChanged, so its tree is built before
		// updateObjects sets the first check states at the end of this method.
		fViewer.setInput(AnalysisPlugin.getInstance().getAnalysispointManager());
		fViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				setEnabled(event.getElement(), event.getChecked());
			}
		});
		getSite().setSelectionProvider(fViewer);
		createGroupByMenu(getViewSite().getActionBars().getMenuManager());
		fEventHandler = new AnalysispointsViewEventHandler(this);
		updateObjects();
	}

	private void createGroupByMenu(IMenuManager menu) {
		IMenuManager groupBy = new org.eclipse.jface.action.MenuManager("Group By"); //$NON-NLS-1$
		// The null organizer stands for the flat list; since the content provider starts with no
		// organizers, the tree starts flat.
		groupBy.add(groupByAction("Analysis Points", null)); //$NON-NLS-1$
		IAnalysispointOrganizer[] organizers = AnalysispointOrganizerManager.getDefault().getOrganizers();
		for (int i = 0; i < organizers.length; i++)
			groupBy.add(groupByAction(organizers[i].getLabel(), organizers[i]));
		menu.add(groupBy);
	}

	private IAction groupByAction(String label, final IAnalysispointOrganizer organizer) {
		return new Action(label, IAction.AS_RADIO_BUTTON) {
			@Override
			public void run() {
				// A radio item's run is also called when that item is unchecked, so only the newly
				// chosen item regroups. updateObjects follows because regrouping creates new group
				// elements whose boxes must be set.
				if (isChecked()) {
					fContentProvider.setOrganizers(organizer == null ? null : new IAnalysispointOrganizer[] { organizer });
					updateObjects();
				}
			}
		};
	}

	/**
	 * For a group, enables each of its points in turn; if one throws CoreException, the loop stops
	 * there and the remaining points keep their state. updateObjects runs in either case, so the
	 * boxes show what really changed rather than what was clicked.
	 */
	private void setEnabled(Object element, boolean enabled) {
		try {
			if (element instanceof IAnalysispoint) {
				((IAnalysispoint) element).setEnabled(enabled);
			} else if (element instanceof AnalysispointContainer) {
				IAnalysispoint[] analysispoints = ((AnalysispointContainer) element).getAnalysispoints();
				for (int i = 0; i < analysispoints.length; i++)
					analysispoints[i].setEnabled(enabled);
			}
		} catch (CoreException e) {
			AnalysisPlugin.log(e);
		}
		updateObjects();
	}

	/**
	 * Whether the view's tree can be used.
	 */
	public boolean isAvailable() {
		return fViewer != null && !fViewer.getControl().isDisposed();
	}

	public boolean isVisible() {
		return getSite().getPage().isPartVisible(this);
	}

	/**
	 * Runs the runnable on the display thread later, while the view is there.
	 */
	public void asyncExec(final Runnable runnable) {
		// Checked both when scheduling and again when running, because the view can be closed
		// while the runnable waits in the display queue.
		if (isAvailable())
			fViewer.getControl().getDisplay().asyncExec(new Runnable() {
				public void run() {
					if (isAvailable())
						runnable.run();
				}
			});
	}

	public StructuredViewer getViewer() {
		return fViewer;
	}

	public CheckboxTreeViewer getCheckboxViewer() {
		return fViewer;
	}

	/**
	 * Sets the check boxes of all analysis points and groups from their enablement.
	 */
	public void updateObjects() {
		if (!isAvailable())
			return;
		// Starts from the top elements (groups, or points when flat), and updateCheckedState walks
		// down each group from there.
		Object[] elements = fContentProvider.getElements(fViewer.getInput());
		for (int i = 0; i < elements.length; i++)
			updateCheckedState(elements[i]);
	}

	/**
	 * Checks an analysis point that is enabled; checks a group whose analysis points are all
	 * enabled, and grays it when only some are.
	 */
	public void updateCheckedState(Object element) {
		try {
			if (element instanceof IAnalysispoint) {
				fViewer.setChecked(element, ((IAnalysispoint) element).isEnabled());
			} else if (element instanceof AnalysispointContainer) {
				AnalysispointContainer container = (AnalysispointContainer) element;
				IAnalysispoint[] analysispoints = container.getAnalysispoints();
				// Counts the enabled points. With three points, two enabled gives checked and
				// grayed, three gives checked only, and none, or an empty group, gives unchecked.
				int enabled = 0;
				for (int i = 0; i < analysispoints.length; i++) {
					if (analysispoints[i].isEnabled())
						enabled++;
				}
				fViewer.setChecked(element, enabled > 0);
				fViewer.setGrayed(element, enabled > 0 && enabled < analysispoints.length);
				// Children are updated too, so nested groups and their points get their own states
				// by the same rule.
				Object[] children = container.getChildren();
				for (int i = 0; i < children.length; i++)
					updateCheckedState(children[i]);
			}
		} catch (CoreException e) {
			AnalysisPlugin.log(e);
		}
	}

	@Override
	public void setFocus() {
		if (isAvailable())
			fViewer.getControl().setFocus();
	}

	@Override
	public void dispose() {
		// Null when the part control was never created.
		if (fEventHandler != null)
			fEventHandler.dispose();
		super.dispose();
	}
}
