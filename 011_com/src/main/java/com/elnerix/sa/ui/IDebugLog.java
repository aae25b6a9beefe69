/*
 * Shows page text for a named resource; may throw PartInitException.
 */
package com.elnerix.sa.ui;

import org.eclipse.ui.PartInitException;

public interface IDebugLog {
	public void show(String pageText, String resName) throws PartInitException;
}
