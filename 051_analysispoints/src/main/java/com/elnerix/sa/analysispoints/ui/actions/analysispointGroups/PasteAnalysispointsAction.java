/*
 * Enables a paste command only when exactly one analysis point container is selected and its
 * category is not OtherAnalysispointCategory. When run, it asks the view whether the contents of
 * the local selection transfer can be pasted into that container, and if so it pastes them. Both
 * the enablement check and the run path find their target through getTarget.
 */
package com.elnerix.sa.analysispoints.ui.actions.analysispointGroups;

import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.view.AnalysispointContainer;
import com.elnerix.sa.analysispoints.view.AnalysispointsView;
import com.elnerix.sa.analysispoints.view.OtherAnalysispointCategory;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.views.navigator.LocalSelectionTransfer;

public class PasteAnalysispointsAction extends
		AnalysispointSelectionAction {
	/**
	 * Creates a new paste action.
	 *
	 * @param view  the analysis points view
	 */
	public PasteAnalysispointsAction(AnalysispointsView view) {
		super(
				AnalysispointsPlugin.getUIResourceBundle().getString("analysispoints.paste.action.label"),
				view); 

		setToolTipText(AnalysispointsPlugin.getUIResourceBundle().getString("analysispoints.paste.tooltip")); 
	}
	
	/**
	 * Returns the only selected non-resource element if it is an AnalysispointContainer. Returns
	 * null when nothing is selected, when several elements are selected, or when the single
	 * element is of another type.
	 */
	private Object getTarget() {
		List<?> selectedNonResources = getSelectedNonResources();
		if (selectedNonResources.size() == 1) {
			Object target = selectedNonResources.get(0);
			if (target instanceof AnalysispointContainer)
				return target;
		}
		return null;
	}

	/* (non-Javadoc)
	 * Method declared on IAction.
	 */
	public void run() {
		// The target and the transfer selection are read again for performPaste, so the paste only
		// goes ahead when canPaste approves the same pair.
		if (getAnalysispointsView().canPaste(getTarget(), LocalSelectionTransfer.getInstance().getSelection()))
			getAnalysispointsView().performPaste(getTarget(), LocalSelectionTransfer.getInstance().getSelection());
	}


	/**
	 * The passed selection is not used; enablement comes from getSelectedNonResources through
	 * getTarget.
	 */
	protected boolean updateSelection(IStructuredSelection selection) {
		Object target = getTarget();
		if (target instanceof AnalysispointContainer) {
			AnalysispointContainer container = (AnalysispointContainer) target;
			// Containers whose category is OtherAnalysispointCategory never accept a paste, so the
			// action is disabled for them.
			if (container.getCategory() instanceof OtherAnalysispointCategory) {
				return false;
			}
		}
		else {
			return false;
		}
		
		return true;
	}
}
