/*
 * Gives selection-driven actions of the analysis points view access to the view they were created
 * for.
 */
package com.elnerix.sa.analysispoints.ui.actions.analysispointGroups;

import com.elnerix.sa.analysispoints.view.AnalysispointsView;

import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * An action of the analysis points view on its selection.
 */
public abstract class AnalysispointSelectionAction extends SelectionListenerAction {

	private final AnalysispointsView fView;

	protected AnalysispointSelectionAction(String text, AnalysispointsView view) {
		super(text);
		fView = view;
	}

	public AnalysispointsView getAnalysispointsView() {
		return fView;
	}
}
