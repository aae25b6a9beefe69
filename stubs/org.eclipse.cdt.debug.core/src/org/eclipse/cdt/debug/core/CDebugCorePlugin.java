/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.debug.core.breakpointactions.BreakpointActionManager;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpoint;
import org.eclipse.cdt.debug.internal.core.DebugConfiguration;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.IBreakpoint;

public class CDebugCorePlugin extends Plugin {
	public static final String PLUGIN_ID = "org.eclipse.cdt.debug.core"; //$NON-NLS-1$
	public static final String DEBUGGER_EXTENSION_POINT_ID = "CDebugger"; //$NON-NLS-1$

	private static CDebugCorePlugin plugin;

	private Map<String, ICDebugConfiguration> debugConfigurations;
	private final List<ICBreakpointListener> breakpointListeners = new ArrayList<ICBreakpointListener>();
	private final Map<ICDIBreakpoint, IBreakpoint> breakpoints = new java.util.WeakHashMap<ICDIBreakpoint, IBreakpoint>();
	private final BreakpointActionManager breakpointActionManager = new BreakpointActionManager();

	public CDebugCorePlugin() {
		plugin = this;
	}

	public static CDebugCorePlugin getDefault() {
		return plugin;
	}

	public static String getUniqueIdentifier() {
		return PLUGIN_ID;
	}

	public static void log(Throwable t) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, t.getMessage() == null ? t.toString() : t.getMessage(), t));
	}

	public static void log(IStatus status) {
		getDefault().getLog().log(status);
	}

	public static void log(String message) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, message));
	}

	/** The debuggers contributed to org.eclipse.cdt.debug.core.CDebugger, by id. */
	private synchronized Map<String, ICDebugConfiguration> configurations() {
		if (debugConfigurations == null) {
			debugConfigurations = new LinkedHashMap<String, ICDebugConfiguration>();
			for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(PLUGIN_ID,
					DEBUGGER_EXTENSION_POINT_ID)) {
				if ("debugger".equals(e.getName())) //$NON-NLS-1$
					debugConfigurations.put(e.getAttribute("id"), new DebugConfiguration(e)); //$NON-NLS-1$
			}
		}
		return debugConfigurations;
	}

	public ICDebugConfiguration[] getDebugConfigurations() {
		return configurations().values().toArray(new ICDebugConfiguration[0]);
	}

	/** The debuggers not switched off in the preferences: all of them here. */
	public ICDebugConfiguration[] getActiveDebugConfigurations() {
		return getDebugConfigurations();
	}

	/** The contributed debugger of the id; a CoreException when there is none. */
	public ICDebugConfiguration getDebugConfiguration(String id) throws CoreException {
		ICDebugConfiguration c = configurations().get(id);
		if (c == null)
			throw new CoreException(new Status(IStatus.ERROR, getBundle().getSymbolicName(), "No such debugger: " + id)); //$NON-NLS-1$
		return c;
	}

	/** The debugger the preferences name as default, or the first one contributed. */
	public ICDebugConfiguration getDefaultDebugConfiguration() {
		ICDebugConfiguration c = configurations().get(getPluginPreferences().getString("defaultDebugger")); //$NON-NLS-1$
		if (c == null && !configurations().isEmpty())
			c = configurations().values().iterator().next();
		return c;
	}

	/** The breakpoint actions the user defined, which the breakpoints name. */
	public BreakpointActionManager getBreakpointActionManager() {
		return breakpointActionManager;
	}

	public void addCBreakpointListener(ICBreakpointListener listener) {
		synchronized (breakpointListeners) {
			breakpointListeners.add(listener);
		}
	}

	public void removeCBreakpointListener(ICBreakpointListener listener) {
		synchronized (breakpointListeners) {
			breakpointListeners.remove(listener);
		}
	}

	public ICBreakpointListener[] getCBreakpointListeners() {
		synchronized (breakpointListeners) {
			return breakpointListeners.toArray(new ICBreakpointListener[breakpointListeners.size()]);
		}
	}

	/** The platform breakpoint that a target installed as this CDI breakpoint. */
	public IBreakpoint getBreakpoint(ICDIBreakpoint cdiBreakpoint) {
		synchronized (breakpoints) {
			return breakpoints.get(cdiBreakpoint);
		}
	}

	public void setBreakpoint(ICDIBreakpoint cdiBreakpoint, IBreakpoint breakpoint) {
		synchronized (breakpoints) {
			if (breakpoint == null)
				breakpoints.remove(cdiBreakpoint);
			else
				breakpoints.put(cdiBreakpoint, breakpoint);
		}
	}
}
