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

/**
 * Primary class for use by scripting clients.
 */
public class Session
{
	/**
	 * Memory object for this session. May be attached to a context.
	 */
	public IMemory mem;
	/**
	 * Register object for this session. May be attached to a context.
	 */
	public IRegisters reg;
	/**
	 * Run-control object for this session. May be attached to a context.
	 */
	public RunControl rc;
	/**
	 * Breakpoints object for this session. May be attached to a context.
	 */
	public Breakpoints bp;
	/**
	 * Object to evaluate expressions.
	 */
	public IEvaluator eval;
	/**
	 * Create a new session.
	 */
	public Session() 
	{
		// Every field is assigned here, so a new session never has a null mem, reg, rc, bp or
		// eval.
		mem = new Memory();
		reg = new Registers();
		 rc = new RunControl();
		bp = new Breakpoints();
		eval = new Evaluator();
		// run control and breakpoints share one event queue
		EventQueue eq = new EventQueue();
		// Both objects must get the queue before any breakpoint listener is added, because
		// notifications are only ever posted through it.
		rc.setEventQueue(eq);
		bp.setEventQueue(eq);
	}
	/**
	 * Set the launch context.
	 * 
	 * @param launch  the launch.
	 */
	public IContext setLaunchContext(ILaunch launch) throws ScriptingException
	{
		// A null launch keeps the current launch context and only registers the zombie handler on
		// it again.
		if (launch != null)
			fLaunchContext = ContextExplorer.getDefault().getOrCreateContext(launch);
		
		final IContext watched = fLaunchContext;
		if (watched != null)
		((Context)fLaunchContext).setOnZombieHandler(new Runnable() {

			// Once the context becomes a zombie the session forgets it, unless another launch
			// context has been set since.
			public void run() {
				if (fLaunchContext == watched)
					fLaunchContext = null;
			}
		});

		return fLaunchContext;
	}
	/**
	 * Return the launch context.
	 * 
	 * @return  the context.
	 */
	public IContext getLaunchContext()
	{
		return fLaunchContext;
	}
	/**
	 * Return a launch context.
	 * 
	 * @return  the context.
	 */
	public static IContext getContextForLaunch(ILaunch launch) throws ScriptingException
	{
		// This static variant leaves every session's launch context untouched.
		if (launch != null)
			return ContextExplorer.getDefault().getOrCreateContext(launch);
		else
			return null;
	}
	/**
	 * Return the list of contexts matching a 'context name'.
	 * Returns an empty list if the root context is a zombie.
	 * 
	 * @param contextName  the context name.
	 * @param root  search from this node down.
	 * @return  the list of contexts.
	 */
	public static IContext []getContexts(String contextName, IContext root) throws ScriptingException
	{
		// The zombie test runs before the null default, so the global root context is never
		// tested.
		if(root != null && ((Context)root).isZombie()) {
			return new IContext[0];
		}
		List<IContext> outcontexts = new ArrayList<IContext>();
		if (root == null)
			root = ContextExplorer.getDefault().getRootContext();
		//
		IContext [] children = root.getChildren();
		for(IContext context: children) {
			// The name must match exactly and case-sensitively. The root itself is never included,
			// and each match is listed before the matches below it.
			if (context.getName().compareTo(contextName) == 0)
				outcontexts.add(context);
			IContext []deep = getContexts(contextName, context);
			outcontexts.addAll(Arrays.asList(deep));
		}
		//
		return outcontexts.toArray(new IContext[outcontexts.size()]);
	}
	/**
	 * Return a list of launches corresponding to the launch configuration name.
	 * Does not check that the launch still exists.
	 * 
	 * @param launchConfigName  the launch name.
	 * @return  the launches.
	 */
	public static ILaunch []getLaunches(String launchConfigName)
	{
		// A launch without a configuration is skipped, and configuration names match ignoring
		// case.
		ILaunch []launches = DebugPlugin.getDefault().getLaunchManager().getLaunches();
		List<ILaunch> outlaunches = new ArrayList<ILaunch>();
		for(ILaunch launch: launches) {
			if (launch.getLaunchConfiguration() != null)
				if (launch.getLaunchConfiguration().getName().compareToIgnoreCase(launchConfigName) == 0)
					outlaunches.add(launch);
		}
		return outlaunches.toArray(new ILaunch[outlaunches.size()]);
	}
	/**
	 * Test a context is a child of a root.
	 * 
	 * @param context  the context to test.
	 * @param rootContext  the root context.
	 * @return  the result of the test.
	 */
	public static boolean isRootedIn(IContext context, IContext rootContext) throws ScriptingException
	{
		// ContextExplorer takes the root first, so the arguments are passed in reverse order.
		return ContextExplorer.getDefault().isRootedIn(rootContext, context);
	}
	/**
	 * Return the underlying launch context which this context is derived from.
	 * 
	 * @param context  the context.
	 * @return  the launch context.
	 * @throws ScriptingException
	 */
	public static IContext getLaunchContext(IContext context) throws ScriptingException
	{
		return ContextExplorer.getDefault().getLaunchContext(context);
	}
	//
	private IContext fLaunchContext;
}
