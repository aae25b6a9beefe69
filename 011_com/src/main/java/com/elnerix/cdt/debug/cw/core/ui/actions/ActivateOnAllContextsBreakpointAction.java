package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.core.support.BreakpointEnablerUtility;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.internal.ui.actions.AbstractBreakpointRulerAction;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.IWorkbenchPart;

/**
 * @short Breakpoint action handler
 *
 * This class implements an action, that enables a breakpoint 
 * for all contexts.
 * 
 * Refer to BreakpointEnablerUtility for concrete implementation.  
 */
public class ActivateOnAllContextsBreakpointAction extends AbstractBreakpointRulerAction
{
	/** Currently processed break point */
	private IBreakpoint fBreakpoint = null;
	
	public ActivateOnAllContextsBreakpointAction(IWorkbenchPart targetPart, IVerticalRulerInfo ruler)
	{
		super(targetPart, ruler);
		setText(DebuggerUIMessages.ActivateOnAllContextsBreakpointAction_text);
	}
	
	/**
	 * Updates the state of this action whenever a new breakpoint
	 * in the ruler is selected or a line in the ruler is unselected. 
	 */
	public void update() {
		// The breakpoint is cached at update time. run acts on the breakpoint selected at the last
		// update and does not re-read the ruler.
		fBreakpoint = getBreakpoint();
		try {
			// Only an enabled breakpoint can be activated on all contexts. A CoreException while
			// reading the state disables the action.
			setEnabled((null != fBreakpoint) && fBreakpoint.isEnabled());
		} catch (CoreException e) {
			setEnabled(false);
			e.printStackTrace();
		}
	}
	
	/**
	 * Enable breakpoint for all contexts
	 */
	public void run()
	{
	    if (fBreakpoint == null)
	        return;
	    
	    // enableInAllTargets takes an ICBreakpoint, so other breakpoint kinds are silently
	    // ignored.
	    if (!(fBreakpoint instanceof ICBreakpoint))
	        return;
        
	    BreakpointEnablerUtility.enableInAllTargets((ICBreakpoint)fBreakpoint);
	}
}
