package com.elnerix.sa.analysispoints.ui.dialogs;

/**
 * A dialog that asks for the settings of a tracepoint (or trigger) before it is set.
 */
public interface ITracePointDialog {

	/**
	 * Opens the dialog and waits until it is closed.
	 *
	 * @return Window.OK or Window.CANCEL
	 */
	public int open();
}
