/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.internal.ui;

import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.ui.IStartup;

/** Starts RSE with the workbench, so the hosts are loaded and the model initializers run. */
public class RSEUIStartup implements IStartup {

	public void earlyStartup() {
		RSECorePlugin.getTheSystemRegistry();
	}
}
