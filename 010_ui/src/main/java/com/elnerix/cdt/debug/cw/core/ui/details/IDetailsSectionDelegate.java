package com.elnerix.cdt.debug.cw.core.ui.details;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Composite;

/**
 * The contribution of a section of a sectioned details pane (extension point detailPaneSections
 * of the debugger UI plug-in).
 */
public interface IDetailsSectionDelegate {

	/** @return the composite the section draws in */
	Composite getCompositeHost();

	/** @return the section's action of the id (IDebugView.FIND_ACTION, ...), or null */
	IAction getAction(String actionID);

	/** Shows the selected debug element again. */
	void update();

	/** A section changed the value being edited (IDetailsDataProvider.getPendingValue). */
	void pendingValueChanged();
}
