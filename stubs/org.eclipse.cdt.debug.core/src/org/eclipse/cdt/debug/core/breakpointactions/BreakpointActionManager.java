/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): the host's keeping and running of breakpoint actions. */
package org.eclipse.cdt.debug.core.breakpointactions;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.debug.core.model.IBreakpoint;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * The breakpoint actions the user defined: each has a name, a type (an actionType contributed to
 * org.eclipse.cdt.debug.core.BreakpointActionType) and its memento, kept in the plug-in's
 * preferences. A breakpoint names its actions in the marker attribute BREAKPOINT_ACTIONS,
 * comma-separated; when a target stops at it, they run with the stopped thread as context.
 */
public class BreakpointActionManager {
	public static final String BREAKPOINT_ACTIONS = "org.eclipse.cdt.debug.core.breakpointActions"; //$NON-NLS-1$
	private static final String ACTION_TYPES = "BreakpointActionType"; //$NON-NLS-1$
	private static final String ACTIONS_NODE = "breakpointActions"; //$NON-NLS-1$

	private List<IBreakpointAction> actions;

	/** A new action of the contributed type of this id; null if no such type is contributed. */
	public IBreakpointAction createAction(String typeId) throws CoreException {
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(CDebugCorePlugin.PLUGIN_ID, ACTION_TYPES))
			if ("actionType".equals(e.getName()) && typeId.equals(e.getAttribute("id"))) //$NON-NLS-1$ //$NON-NLS-2$
				return (IBreakpointAction) e.createExecutableExtension("class"); //$NON-NLS-1$
		return null;
	}

	public synchronized IBreakpointAction findBreakpointAction(String name) {
		for (IBreakpointAction a : actions())
			if (a.getName().equals(name))
				return a;
		return null;
	}

	public synchronized void addAction(IBreakpointAction action) {
		actions().add(action);
	}

	public synchronized void deleteAction(IBreakpointAction action) {
		actions().remove(action);
	}

	/** Keeps the actions in the preferences: name, type and memento of each, in order. */
	public synchronized void saveActionData() {
		Preferences node = InstanceScope.INSTANCE.getNode(CDebugCorePlugin.PLUGIN_ID);
		try {
			node.node(ACTIONS_NODE).removeNode();
			Preferences all = node.node(ACTIONS_NODE);
			for (int i = 0; i < actions().size(); i++) {
				IBreakpointAction a = actions().get(i);
				Preferences p = all.node(Integer.toString(i));
				p.put("name", a.getName()); //$NON-NLS-1$
				p.put("type", a.getIdentifier()); //$NON-NLS-1$
				p.put("memento", a.getMemento()); //$NON-NLS-1$
			}
			node.flush();
		} catch (BackingStoreException e) {
			CDebugCorePlugin.log(e);
		}
	}

	private List<IBreakpointAction> actions() {
		if (actions == null) {
			actions = new ArrayList<IBreakpointAction>();
			Preferences all = InstanceScope.INSTANCE.getNode(CDebugCorePlugin.PLUGIN_ID).node(ACTIONS_NODE);
			try {
				for (int i = 0; all.nodeExists(Integer.toString(i)); i++) {
					Preferences p = all.node(Integer.toString(i));
					IBreakpointAction a = createAction(p.get("type", "")); //$NON-NLS-1$ //$NON-NLS-2$
					if (a == null) {
						CDebugCorePlugin.log("No breakpoint action type " + p.get("type", "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						continue;
					}
					a.setName(p.get("name", "")); //$NON-NLS-1$ //$NON-NLS-2$
					a.initializeFromMemento(p.get("memento", "")); //$NON-NLS-1$ //$NON-NLS-2$
					actions.add(a);
				}
			} catch (BackingStoreException e) {
				CDebugCorePlugin.log(e);
			} catch (CoreException e) {
				CDebugCorePlugin.log(e.getStatus());
			}
		}
		return actions;
	}

	/** Runs the actions the breakpoint names, in their order, in the context of the stop. */
	public void executeActions(IBreakpoint breakpoint, IAdaptable context, IProgressMonitor monitor) {
		String names = breakpoint.getMarker().getAttribute(BREAKPOINT_ACTIONS, ""); //$NON-NLS-1$
		for (String name : names.split(",")) { //$NON-NLS-1$
			if (name.trim().length() == 0 || monitor.isCanceled())
				continue;
			IBreakpointAction action = findBreakpointAction(name.trim());
			if (action == null) {
				CDebugCorePlugin.log("No breakpoint action " + name.trim()); //$NON-NLS-1$
				continue;
			}
			IStatus status = action.execute(breakpoint, context, monitor);
			if (!status.isOK())
				CDebugCorePlugin.log(status);
		}
	}
}
