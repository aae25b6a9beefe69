package com.elnerix.analysis.editors.aluagu.sim;

import org.eclipse.jface.action.Action;

/**
 * Context menu actions for the table
 *
 */
public class DetailsTableContextMenuAction extends Action {

	// Private Members

	private DetailsTableViewer detailsTableViewer = null;

	// Constructor
	public DetailsTableContextMenuAction(String text,
			DetailsTableViewer detailsTableViewer) {
		// The label text also serves as the action id.
		super(text, AS_PUSH_BUTTON);
		this.setId(text);
		this.detailsTableViewer = detailsTableViewer;
	}

	/**
	 * Shows the source of the selected entry
	 */
	public void run() {
		// Every instance shows the source, whatever its text.
		detailsTableViewer.showSource();
	}

}
