package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import org.eclipse.cdt.debug.internal.ui.actions.AbstractBreakpointRulerAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.texteditor.AbstractRulerActionDelegate;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * @short Breakpoint action handler
 *
 * This class manages Eclipse breakpoint menu in editor window. 
 * The menu is responsible for breakpoints activation on given code contexts
 * and include following actions:  
 * 		- Enable/disable for current context                                              <br>
 * 		- Enable for all contexts                                                         <br>
 * 																						  <br>
 * Main logic is encapsulated in ActivateOnContextBreakpointAction and
 * ActivateOnAllContextsBreakpointAction classes
 */
@SuppressWarnings("restriction")
public class ActivateOnContextBreakpointActionDelegate extends AbstractRulerActionDelegate
{
	/**
	 * This holds the action that last called setActiveEditor. createAction reads it to decide
	 * which ruler action to build.
	 */
	private IAction fCurrentAction;
	
	/**
	 * As we have two different actions in this class,we need to create two appropriate
	 * action instances 
	 */
	protected IAction createAction( ITextEditor editor, IVerticalRulerInfo rulerInfo)
	{
		AbstractBreakpointRulerAction bpAction = null;
		
		// One delegate class serves two menu entries, and the caller's id decides which ruler
		// action is created.
		switch (getAction(fCurrentAction))
		{
		case bp_enable_disable: 
			// Create action for code window
			bpAction= new ActivateOnContextBreakpointAction(editor, rulerInfo);
			break;
		case bp_enable_all:
			// Create action for code window
			bpAction = new ActivateOnAllContextsBreakpointAction(editor, rulerInfo);
			break;	
		default:
			// An unknown id produces no action, and the assert is logged.
			bpAction = null;
			CWExceptionLogger.logAssert(false, "Unknown UI action");
		}
		
		return (IAction) bpAction;
	}
	
	/**
	 * Store action ID, that caused calling of this method
	 */
	@Override
    public void setActiveEditor(IAction callerAction, IEditorPart targetEditor) {
		fCurrentAction = callerAction;
		// fCurrentAction must be stored before the superclass call, because that call may create
		// the action, and createAction reads this field.
		super.setActiveEditor(callerAction, targetEditor);
	}
	
	/** Supported actions */
	private enum  bpActions {bp_noAction, bp_enable_disable, bp_enable_all};
	
	/** Parse caller signature and return one of predefine constants */
	bpActions getAction(IAction action)
	{
        // A null caller maps to bp_noAction.
        if (null != action)
        {
            if (action.getId().compareTo("com.elnerix.cdt.debug.cw.core.ui.actions.ActivateOnContextBreakpointActionDelegate_enable_disable") == 0)
    			return bpActions.bp_enable_disable;
    		else if (action.getId().compareTo("com.elnerix.cdt.debug.cw.core.ui.actions.ActivateOnContextBreakpointActionDelegate_all") == 0)
    			return bpActions.bp_enable_all;
        }
		
		return bpActions.bp_noAction;
	}
}
