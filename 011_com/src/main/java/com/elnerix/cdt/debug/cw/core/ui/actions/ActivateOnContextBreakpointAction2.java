/*
 * Popup action delegate for breakpoints selected in a view, serving three menu actions told apart
 * by action id: activate in the active target, disable in the active target, and activate in all
 * targets. selectionChanged() caches the selected ICBreakpoint elements in fBreakpoints and sets
 * each action's enablement from whether any are active or inactive for the active target. run()
 * then walks that cached array, so it needs a prior selectionChanged(); until then the array is
 * null and run() returns. isBreakpointActive() here also requires the breakpoint itself to be
 * enabled.
 */
package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.support.BreakpointEnablerUtility;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpointFilterExtension;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * @short Break point actions for selected breakpoints 
 *
 * This class implements set of actions for enabling/disabling current selected breakpoint(s)
 * for active context.
 * 
 */
public class ActivateOnContextBreakpointAction2 implements IObjectActionDelegate 
{
	/** Selected break points */
	private ICBreakpoint fBreakpoints[];
	
	/**
	 * The delegate keeps no reference to the part; targets come from CWDebugUIUtils instead.
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) 
	{		
	}
	
	/**
	 * This method is called, when user calls one of the action
	 */
	public void run(IAction action) 
	{
		ICDebugTarget debugTarget = CWDebugUIUtils.getActiveDebugTarget();
		
		if (debugTarget ==  null)
			return;
	    
	    // If target is terminated then only enabling for all contexts can be run
	    if (debugTarget.isTerminated())
	    {
	    	// On a terminated target the per-target actions return without touching any
	    	// breakpoint; activate-all and unknown ids fall through.
	    	switch(getAction(action))
	    	{
	    	case bp_activate:
	    	case bp_disable:
	    		return;
	    	default: ;
	    	}
	    }
	    
		ICBreakpoint[] breakpoints = this.getBreakpoints();
		if (breakpoints == null)
			return;
		
		for (ICBreakpoint breakpoint : breakpoints)
		{
		    // Checking each breakpoint's state first means activate skips breakpoints already
		    // active and disable skips inactive ones, so no redundant filter changes are made.
		    boolean active = isBreakpointActive(breakpoint);
		    
		    switch (getAction(action))
		    {
		    case bp_activate: 
		    	if (!active)
		    		BreakpointEnablerUtility.enableInTarget(breakpoint, debugTarget, true);
		    	break;
		    case bp_disable:
		    	if (active)
		    		BreakpointEnablerUtility.enableInTarget(breakpoint, debugTarget, false);
		    	break;
		    case bp_activate_all:
				BreakpointEnablerUtility.enableInAllTargets(breakpoint);
		    	break;
		    default:
		    	// An unknown id logs one assertion per selected breakpoint and changes nothing.
		    	CWExceptionLogger.logAssert(false, "Unknown UI action");
		    }
		}
	}
	
	/**
	 * Update enable status for menu action item
	 */
	public void selectionChanged(IAction action, ISelection selection) 
	{
		// Reset existed set of active breakpoints
		fBreakpoints = null;
		// Both flags can end up true: a selection with one active and one inactive breakpoint
		// enables both activate and disable.
		boolean activeBPs = false;
		boolean inactiveBPs = false;
		
		if (selection instanceof IStructuredSelection )
		{
			IStructuredSelection ss = (IStructuredSelection)selection;
			// An empty selection returns after fBreakpoints was cleared, leaving the action's
			// previous enablement unchanged; a non-structured selection does the same.
			if (ss.isEmpty()) 
				return;
			
			List<?> elements = ((IStructuredSelection) selection).toList();
			List<ICBreakpoint> breakpoints = new ArrayList<ICBreakpoint>();
	
			for (Object element : elements) 
			{
				if (element instanceof ICBreakpoint) 
				{
					breakpoints.add((ICBreakpoint) element);
					boolean bpActive = isBreakpointActive((ICBreakpoint)element);
					activeBPs = activeBPs || bpActive;
					inactiveBPs = inactiveBPs || !bpActive; 
				}
			}
			
			// Elements that are not ICBreakpoint are dropped; if none remain the array is empty
			// and run() has nothing to loop over.
			this.setBreakpoints(breakpoints.toArray(new ICBreakpoint[breakpoints.size()]));		
		
			boolean hasActiveDebugTarget = false;
			
			ICDebugTarget debugTarget = CWDebugUIUtils.getActiveDebugTarget();
			if (debugTarget != null)
			    hasActiveDebugTarget = !debugTarget.isTerminated();
			
			switch (getAction(action))
		    {
		    case bp_activate:
		    	action.setEnabled(inactiveBPs && hasActiveDebugTarget);
		    	break;
		    case bp_disable:
		    	action.setEnabled(activeBPs && hasActiveDebugTarget);
		    	break;
		    // Activate-all keeps its existing enablement regardless of selection or target.
		    case bp_activate_all:
		    	break;
		    default:
		    	CWExceptionLogger.logAssert(false, "Unknown UI action");
		    }
		}
	}
	
	/** Get break point array */
	protected ICBreakpoint[] getBreakpoints()
	{
		return fBreakpoints;
	}
	
	/** Set break point array */
	protected void setBreakpoints(ICBreakpoint[] breakpoints)
	{
		fBreakpoints = breakpoints;
	}
	
	/**
	 * Check if given breakpoint is active
	 */
	private boolean isBreakpointActive(ICBreakpoint breakpoint)
	{
    	ICDebugTarget debugTarget = CWDebugUIUtils.getActiveDebugTarget();
    	boolean enabled = false;
    	
    	try {
			// A breakpoint that is globally disabled counts as inactive even when the active
			// target is in its filters.
			if ((null != breakpoint) && (breakpoint.isEnabled()) && (null != debugTarget))
			{
			    ICBreakpointFilterExtension bpFilterExtension = BreakpointEnablerUtility.getFilterExtension(breakpoint);
			    if (bpFilterExtension != null)
			    {
			    	for (ICDebugTarget tg : bpFilterExtension.getTargetFilters())
					{
			    		if (debugTarget.equals(tg))
			    		{
			    			enabled = true;
			    			break;
			    		}
					}
			    }
			    else
			        enabled = true;
			}
		} catch (CoreException e) {
			enabled = false;
			e.printStackTrace();
		}
		
	    return enabled;
    }
	
	/** Supported actions */
	private enum  bpActions {bp_noAction, bp_activate, bp_disable, bp_activate_all};
	
	/** Parse caller signature and return one of predefine constats */
	bpActions getAction(IAction action)
	{
		// Exact, case-sensitive match on the full action id; compareTo() returning 0 means the
		// strings are equal.
		if (action.getId().compareTo("com.elnerix.cdt.debug.cw.core.ui.actions.ActivateOnContextBreakpointAction2_activate") == 0)
			return bpActions.bp_activate;
		else if (action.getId().compareTo("com.elnerix.cdt.debug.cw.core.ui.actions.ActivateOnContextBreakpointAction2_disable") == 0)
			return bpActions.bp_disable;
		else if (action.getId().compareTo("com.elnerix.cdt.debug.cw.core.ui.actions.ActivateOnContextBreakpointAction2_all") == 0)
			return bpActions.bp_activate_all;
		else
			return bpActions.bp_noAction;
	}

}
