package com.elnerix.analysis.editors.log;

import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * The action bar contributor of the engine log editor. The log is one page without find, filter
 * or print, so it contributes no actions, and the log viewer's notifications change nothing.
 */
public class LogEditorActionBarContributor extends EditorActionBarContributor {

	/**
	 * Called when the log viewer loses focus.
	 */
	public void focusLost() {
	}

	/**
	 * Called when the log viewer's pages change; the log has one page.
	 */
	public void updatePageActions() {
	}
}
