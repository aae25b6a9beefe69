/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.UserException;

import cwdbg.DebugError;
import cwdbg.DebuggerCallback;
import cwdbg.EResumeOperation;
import cwdbg.LaunchContext;
import cwdbg.ProgressMonitor;
import cwdbg.Systems.DebugGroupPOA;
import cwdbg.Systems.Feature;
import cwdbg.Systems.GroupNameNotUnique;
import cwdbg.Systems.Manager;
import cwdbg.Systems.SystemComponent;
import cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind;

/**
 * A multicore group of the IDE's system (run, stop and reset the cores together): the simulated
 * board runs, stops and resets every core it debugs.
 */
class SimDebugGroup extends DebugGroupPOA {
	private final Engine engine;
	final SystemComponent system;
	private boolean installed;

	SimDebugGroup(Engine engine, SystemComponent system) {
		this.engine = engine;
		this.system = system;
	}

	public synchronized DebugError Install() {
		installed = true;
		return null;
	}

	public synchronized DebugError Uninstall() {
		installed = false;
		return null;
	}

	public DebugError ExecuteMulticoreOperation(EMulticoreOperationKind kind, LaunchContext ctx, ProgressMonitor monitor) {
		synchronized (this) {
			if (!installed)
				return engine.error("The group is not installed"); //$NON-NLS-1$
		}
		for (SimProcess p : engine.processes()) {
			if (kind == EMulticoreOperationKind.MULTICORE_RUN) {
				if (p.thread.IsSuspended())
					p.thread.resume(EResumeOperation.CONTINUE);
			}
			else if (kind == EMulticoreOperationKind.MULTICORE_STOP)
				p.thread.Suspend();
			else
				p.thread.reset();
		}
		DebuggerCallback cb = engine.callback();
		if (kind == EMulticoreOperationKind.MULTICORE_RESET && cb != null)
			engine.post(() -> cb.NotifyResetComplete(ctx, null));
		return null;
	}

	/**
	 * Announces the group of an SMP launch's cores to the IDE's systems manager: a group of the
	 * launch's system type named after the launch configuration (made by the first launch), with
	 * the launch's cores enabled and multicore operations applying to it.
	 *
	 * @param systemTypeId the id of the system type, which ends with its name
	 * @param cores the indexes of the cores in the system
	 */
	static void announce(Manager manager, String systemTypeId, String name, int[] cores) {
		String type = null;
		for (String t : manager.GetSystemTypes())
			if (systemTypeId.endsWith("." + t) && (type == null || t.length() > type.length())) //$NON-NLS-1$
				type = t;
		if (type == null) {
			Engine.log("no system type " + systemTypeId); //$NON-NLS-1$
			return;
		}
		try {
			try {
				manager.CreateGroup(type, name);
			}
			catch (GroupNameNotUnique e) {
				// an earlier launch made it
			}
			SystemComponent[] groups = manager.GetGroups();
			int index = 0;
			while (index < groups.length && !groups[index].GetName().equals(name))
				index++;
			if (index == groups.length)
				return;
			List<String> elements = new ArrayList<String>();
			List<String> leaves = new ArrayList<String>();
			// the cores are the group's leaves in tree order; with smart select, enabling a core enables the components above it
			leaves(groups[index], String.valueOf(index), manager.GetSmartSelectMode() ? null : elements, leaves);
			for (int core : cores)
				if (core < leaves.size())
					elements.add(leaves.get(core));
			manager.EnableElements(elements.toArray(new String[elements.size()]), true);
			manager.EnableContext(Feature.MulticoreOperations, new String[] { String.valueOf(index) }, true);
		}
		catch (UserException e) {
			Engine.log("group " + name + ": " + e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** Collects the tree indexes of the component's leaves, and of the component and those under it that have children. */
	private static void leaves(SystemComponent component, String index, List<String> inner, List<String> leaves) {
		SystemComponent[] children = component.GetChildren();
		if (children.length == 0)
			leaves.add(index);
		else if (inner != null)
			inner.add(index);
		for (int i = 0; i < children.length; i++)
			leaves(children[i], index + "." + i, inner, leaves); //$NON-NLS-1$
	}
}
