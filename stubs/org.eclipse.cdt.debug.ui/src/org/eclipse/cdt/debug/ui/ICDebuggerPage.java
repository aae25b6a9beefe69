/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.ui): only the members this project calls. */
package org.eclipse.cdt.debug.ui;

import org.eclipse.debug.ui.ILaunchConfigurationTab;

/** The page of a debugger's own settings on the Debugger tab. */
public interface ICDebuggerPage extends ILaunchConfigurationTab {
	void init(String debuggerID);
	String getDebuggerIdentifier();
}
