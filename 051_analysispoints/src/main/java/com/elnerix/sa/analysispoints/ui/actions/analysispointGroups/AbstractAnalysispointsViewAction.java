package com.elnerix.sa.analysispoints.ui.actions.analysispointGroups;

import com.elnerix.sa.analysispoints.view.AnalysispointsView;

import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * An action of the analysis points view's tool bar or menu.
 */
public abstract class AbstractAnalysispointsViewAction implements IViewActionDelegate {

	private AnalysispointsView fView;

	public void init(IViewPart view) {
		fView = (AnalysispointsView) view;
	}

	protected AnalysispointsView getView() {
		return fView;
	}
}
