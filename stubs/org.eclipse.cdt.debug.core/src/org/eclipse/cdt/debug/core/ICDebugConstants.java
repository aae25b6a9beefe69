/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core;

public interface ICDebugConstants {
	String PLUGIN_ID = CDebugCorePlugin.PLUGIN_ID;
	String PREF_DEFAULT_BREAKPOINT_TYPE = PLUGIN_ID + ".cDebug.defaultBreakpointType"; //$NON-NLS-1$
}
