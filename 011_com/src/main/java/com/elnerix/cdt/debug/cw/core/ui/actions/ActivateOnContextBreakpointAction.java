/*
 * Ruler action that adds or removes the active debug target from the filter of the C breakpoint
 * under the ruler. update() caches the ruler's breakpoint and enables the action only when that
 * breakpoint is enabled and a live target exists, then picks an enable or disable label from
 * isBreakpointActive(). run() reads the ruler breakpoint again and asks BreakpointEnablerUtility
 * to flip its state for that target. A breakpoint with no filter extension counts as active for
 * any target.
 */
package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.core.support.BreakpointEnablerUtility;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIUtils;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpointFilterExtension;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.internal.ui.actions.AbstractBreakpointRulerAction;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.IWorkbenchPart;

/**
 * @short Breakpoint action handler
 *
 * This class implements an action, that toggles an breakpoint for current context.
 * 
 */
public class ActivateOnContextBreakpointAction extends AbstractBreakpointRulerAction 
{
	private IBreakpoint fBreakpoint;

	public ActivateOnContextBreakpointAction(IWorkbenchPart targetPart, IVerticalRulerInfo ruler)
	{
		super(targetPart, ruler);
		setText(DebuggerUIMessages.ActivateOnContextBreakpointAction_label_enable);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.cdt.debug.internal.ui.actions.AbstractBreakpointRulerAction#update()
	 */
	public void update()
	{
		fBreakpoint= getBreakpoint();
		ICDebugTarget debugTarget = CWDebugUIUtils.getActiveDebugTarget();
		
	    // Enable action if breakpoint is enabled, target is present and running
		try {
			// A CoreException from isEnabled() leaves the action disabled, so the label step below
			// is skipped.
			setEnabled( (null != fBreakpoint) && fBreakpoint.isEnabled()  && (null != debugTarget) && !debugTarget.isTerminated());
		} catch (CoreException e) {
			setEnabled(false);
			e.printStackTrace();
		}
		
		// The label is only refreshed while enabled; a disabled action keeps whatever text it last
		// had.
		if (isEnabled())
		{
			if (isBreakpointActive())
				setText(DebuggerUIMessages.ActivateOnContextBreakpointAction_label_disable);
			else
				setText(DebuggerUIMessages.ActivateOnContextBreakpointAction_label_enable);
		}
	}
	
	/**
	 * Toggle break point state for current context
	 */
	public void run()
	{
		ICDebugTarget debugTarget = CWDebugUIUtils.getActiveDebugTarget();
	    if ((null == debugTarget) || debugTarget.isTerminated())
	    	return;
	    
	    // Passes the negation of the current state, so an active breakpoint is disabled for this
	    // target and an inactive one is enabled.
	    BreakpointEnablerUtility.enableInTarget((ICBreakpoint)getBreakpoint(), debugTarget, !isBreakpointActive());
	}
	
	/**
	 * Check if debug target is present in breakpoint filters
	 * @return true if debug target is active 
	 */
    private boolean isBreakpointActive() {
    	IBreakpoint breakpoint = getBreakpoint();
    	ICDebugTarget debugTarget = CWDebugUIUtils.getActiveDebugTarget();
    	boolean enabled = false;
    	
    	try {
			if ((null != breakpoint) && (null != debugTarget))
			{
			    ICBreakpointFilterExtension bpFilterExtension = BreakpointEnablerUtility.getFilterExtension((ICBreakpoint)getBreakpoint());
			    // Without a filter extension nothing restricts the breakpoint to targets, so it is
			    // treated as active everywhere.
			    if (bpFilterExtension != null)
			    {
			    	// Linear scan of the target filters using equals(); the first match ends the
			    	// loop.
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
}
