/*
 * Implements IStartup so the workbench calls earlyStartup after it starts.
 */
package com.elnerix.sa.analysispoints;

import org.eclipse.ui.IStartup;

public class AnalysispointsStartup implements IStartup {

	@Override
	public void earlyStartup() {
		int i = 0;
		i++;
	}

}
