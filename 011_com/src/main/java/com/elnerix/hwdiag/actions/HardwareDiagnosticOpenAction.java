package com.elnerix.hwdiag.actions;

import com.elnerix.hwdiag.HwdMessages;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;

import org.eclipse.jface.action.Action;

/**
 * Open the target task view history action for HwDiag history action.
 */
public class HardwareDiagnosticOpenAction extends Action 
{
	
	/**
	 * Constructor.
	 */
	public HardwareDiagnosticOpenAction()
	{
		setText(HwdMessages.HWD_History_Action_Open_Title);
	}
	
	public void run() 
	{
		openTargetTaskView();
	}
	
	/**
	 * Open the target task view.
	 */
	private void openTargetTaskView()
	{
		// The result of openTargetTaskView is ignored.
		TargetTaskFrameworkManager.getInstance().openTargetTaskView();
	}
}
