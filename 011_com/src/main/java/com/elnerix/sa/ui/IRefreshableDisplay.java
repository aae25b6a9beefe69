package com.elnerix.sa.ui;

/**
 * A display of analysis results (editor, view) that redraws itself when its time settings change.
 */
public interface IRefreshableDisplay {

	public void refreshDisplay();

	public String getDisplayId();
}
