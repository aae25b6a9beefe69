/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.ui): only the members this project calls. */
package org.eclipse.cdt.debug.ui;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class CDebugUIPlugin extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "org.eclipse.cdt.debug.ui"; //$NON-NLS-1$

	private static CDebugUIPlugin plugin;

	public CDebugUIPlugin() {
		plugin = this;
	}

	public static CDebugUIPlugin getDefault() {
		return plugin;
	}

	public static String getUniqueIdentifier() {
		return PLUGIN_ID;
	}

	public static IWorkbenchWindow getActiveWorkbenchWindow() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	}

	public static Shell getActiveWorkbenchShell() {
		IWorkbenchWindow w = getActiveWorkbenchWindow();
		return w != null ? w.getShell() : null;
	}
}
