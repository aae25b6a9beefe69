package com.elnerix.core.debugger.cacheviewer.views;

/**
 * Told on the UI thread when a line asked for in the background has been read, or when the
 * request was dropped.
 */
public interface ILineLoadCallback {
	void loadOk();

	void loadAbort();
}
