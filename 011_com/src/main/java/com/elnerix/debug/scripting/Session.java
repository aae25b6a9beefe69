package com.elnerix.debug.scripting;

import com.elnerix.debug.scripting.internal.Breakpoints;
import com.elnerix.debug.scripting.internal.Context;
import com.elnerix.debug.scripting.internal.ContextExplorer;
import com.elnerix.debug.scripting.internal.Evaluator;
import com.elnerix.debug.scripting.internal.EventQueue;
import com.elnerix.debug.scripting.internal.Memory;
import com.elnerix.debug.scripting.internal.Registers;
import com.elnerix.debug.scripting.internal.RunControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;

public class Session {

	public IMemory mem;
	public IRegisters reg;
	public RunControl rc;
	public Breakpoints bp;
	public IEvaluator eval;
	
	
	private IContext fLaunchContext;
	
	public Session() {
		mem = new Memory();
		reg = new Registers();
		rc = new RunControl();
		bp = new Breakpoints();
		eval = new Evaluator();
		
		// The same queue instance is handed to both run control and breakpoints, so both
		// subsystems share one queue. Keep them sharing it if either is replaced.
		EventQueue eq = new EventQueue();
		rc.setEventQueue(eq);
		bp.setEventQueue(eq);
	}
	
	/**
	 * Setup session on given launch.<br>
	 * @param launch LaunchContext to setup the session on. Can be null, in which case the current launch context is kept.
	 * @throws ScriptingException
	 */
	public IContext setLaunchContext(ILaunch launch) throws ScriptingException {
		// A null launch keeps the current context, but the zombie handler below is still installed
		// again on it.
		if (launch != null) {
			fLaunchContext = ContextExplorer.getDefault().getOrCreateContext(launch);
		}
		
		//Install a watcher on launch context to prevent from using it when zombie
		if (fLaunchContext != null) {
			final IContext watched = fLaunchContext;
			((Context)fLaunchContext).setOnZombieHandler(new Runnable() {
				@Override
				public void run() {
					// Once the context becomes a zombie, getLaunchContext returns null until
					// another launch is set.
					if (fLaunchContext == watched) {
						fLaunchContext = null;
					}
				};
			});
		}
		
		return fLaunchContext;
	}
	
	/**
	 * Retrieves the issued launch from calling setLaunchContext (if any)
	 * @return the launch context or null if not set
	 */
	public IContext getLaunchContext() {
		return fLaunchContext;
	}
	
	/**
	 * Retrieves a context tree from a launch
	 * @param launch the launch
	 * @return the created context
	 * @throws ScriptingException in case of error
	 */
	static public IContext getContextForLaunch(ILaunch launch) throws ScriptingException {
		if (launch != null) {
			return ContextExplorer.getDefault().getOrCreateContext(launch);
		}
		return null;
	}
	
	/**
	 * Retrieves contexts by name.
	 * If the context having this name is a parent of another context having the same name, all will be returned.
	 * @param contextName name of the context to get.
	 * @param root context to start  from. Null means system root context 
	 * @return contexts with corresponding name
	 * @throws ScriptingException in case of error
	 */
	static public IContext[] getContexts(String contextName, IContext root) throws ScriptingException {
		// A zombie root yields an empty array rather than an error. This also stops the recursion
		// at zombie children.
		if (root != null && ((Context)root).isZombie()) {
			return new IContext[0];
		}
		List<IContext> outcontexts = new ArrayList<IContext>();
		// Null means search from the system root. Names are matched exactly and case-sensitively.
		if (root == null) {
			root = ContextExplorer.getDefault().getRootContext();
		}
		IContext children[] = root.getChildren();
		for (IContext c : children) {
			if (c.getName().compareTo(contextName) == 0) {
				outcontexts.add(c);
			}
			// The search keeps descending below a match, so nested contexts with the same name are
			// all returned, depth-first with each parent before its descendants.
			IContext[] deep = getContexts(contextName, c);			
			outcontexts.addAll(Arrays.asList(deep));
		}
		
		return (IContext[]) outcontexts.toArray(new IContext[outcontexts.size()]);
	}
	
	static public ILaunch[] getLaunches(String launchConfigName) {
		ILaunch[] launches = DebugPlugin.getDefault().getLaunchManager().getLaunches();
		List<ILaunch> outlaunches = new ArrayList<ILaunch>();
		for (ILaunch launch : launches) {
			// Launches without a configuration are skipped. Configuration names match ignoring
			// case, unlike context names.
			if (launch.getLaunchConfiguration() != null && launch.getLaunchConfiguration().getName().compareToIgnoreCase(launchConfigName) == 0) {
				outlaunches.add(launch);
			}
		}
		return (ILaunch[]) outlaunches.toArray(new ILaunch[outlaunches.size()]);
	}
	
	static public boolean isRootedIn(IContext context, IContext rootContext) throws ScriptingException {
		return ContextExplorer.getDefault().isRootedIn(rootContext, context);
	}
	
	static public IContext getLaunchContext(IContext context) throws ScriptingException {
		return ContextExplorer.getDefault().getLaunchContext(context);
	}
}
