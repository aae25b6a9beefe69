/*
 * Lists the analysis point working sets by their labels so that the user can pick one of them.
 */
package com.elnerix.sa.analysispoints.ui.actions.analysispointGroups;

import com.elnerix.sa.analysispoints.view.AnalysispointSetOrganizer;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Chooses one of the analysis point working sets.
 */
public class SelectAnalysispointWorkingsetDialog extends ElementListSelectionDialog {

	/**
	 * The label provider casts without checking, which is sound because the elements are working
	 * sets only.
	 */
	public SelectAnalysispointWorkingsetDialog(Shell parent, IWorkingSet initial) {
		super(parent, new LabelProvider() {
			public String getText(Object element) {
				return ((IWorkingSet) element).getLabel();
			}
		});
		setElements(AnalysispointSetOrganizer.getWorkingSets());
		// With no initial set, the dialog opens with nothing preselected.
		if (initial != null) {
			setInitialSelections(new Object[] { initial });
		}
	}
}
