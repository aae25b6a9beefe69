/*
 * Runs at workbench early startup and asks the shared variable registry to verify its
 * dependencies.
 */
package com.elnerix.core.ide.cdt.toolchain;

import org.eclipse.ui.IStartup;

public class StartupVerification implements IStartup {

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IStartup#earlyStartup()
	 */
	public void earlyStartup() {
		VariableRegistry.getDefault().verifyDependencies();
	}

}
