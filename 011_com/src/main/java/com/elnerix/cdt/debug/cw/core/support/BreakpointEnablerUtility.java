package com.elnerix.cdt.debug.cw.core.support;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpointFilterExtension;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IDebugTarget;

/**
 * Activates a breakpoint in some debug contexts only: the debug targets its target filters name
 * are those it is installed in.
 */
public class BreakpointEnablerUtility
{
	/**
	 * @return the breakpoint's target filters, or null when it can't be limited to targets
	 */
	public static ICBreakpointFilterExtension getFilterExtension(ICBreakpoint breakpoint)
	{
		return breakpoint instanceof ICBreakpointFilterExtension ? (ICBreakpointFilterExtension) breakpoint : null;
	}

	/**
	 * Activates the breakpoint in the target, or takes it from the target.
	 */
	public static void enableInTarget(ICBreakpoint breakpoint, ICDebugTarget target, boolean enable)
	{
		ICBreakpointFilterExtension filters = getFilterExtension(breakpoint);
		if (filters == null)
			return;
		try
		{
			if (enable)
				filters.setTargetFilter(target);
			else
				filters.removeTargetFilter(target);
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
		DebugPlugin.getDefault().getBreakpointManager().fireBreakpointChanged(breakpoint);
	}

	/**
	 * Activates the breakpoint in every running debug target.
	 */
	public static void enableInAllTargets(ICBreakpoint breakpoint)
	{
		ICBreakpointFilterExtension filters = getFilterExtension(breakpoint);
		if (filters == null)
			return;
		try
		{
			for (ILaunch launch : DebugPlugin.getDefault().getLaunchManager().getLaunches())
			{
				for (IDebugTarget target : launch.getDebugTargets())
				{
					if (target instanceof ICDebugTarget && !target.isTerminated())
						filters.setTargetFilter((ICDebugTarget) target);
				}
			}
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
		DebugPlugin.getDefault().getBreakpointManager().fireBreakpointChanged(breakpoint);
	}
}
