/*
 * Implements the workbench early-startup hook with an empty constructor and handler.
 */
package com.elnerix.analysis;

import org.eclipse.ui.IStartup;

public class startup implements IStartup {

	public startup()
	{
		
	}
	public void earlyStartup() {
	}

}
