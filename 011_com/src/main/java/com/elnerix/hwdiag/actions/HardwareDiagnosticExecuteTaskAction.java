/*
 * Menu action that re-executes one history entry, labeled with the entry's task name and shown
 * with the hardware diagnostics icon.
 */
package com.elnerix.hwdiag.actions;

import com.elnerix.hwdiag.HwDiagPlugin;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.history.ITargetTaskHistoryElement;

import org.eclipse.jface.action.Action;

/**
 * Execute history action for HwDiag history action. 
 */
public class HardwareDiagnosticExecuteTaskAction extends Action
{
	private ITargetTaskHistoryElement fTaskHistoryElement;
	
	/**
	 * Constructor.
	 * @param targetTask The target task to be executed.
	 */
	public HardwareDiagnosticExecuteTaskAction(ITargetTaskHistoryElement targetTask)
	{
		fTaskHistoryElement = targetTask;
		setText(fTaskHistoryElement.getTaskName());
		setImageDescriptor(HwDiagPlugin.getImageDescriptor("icons/hd.gif"));
		// The enabled state is computed once, at construction, and is not refreshed afterwards.
		setEnabled(ArrangementProxy.getInstance().canExecuteTask(targetTask));
	}

	
	@Override
	public void run()
	{
		// The task runs only when the target task view opened successfully.
		if(TargetTaskFrameworkManager.getInstance().openTargetTaskView())
			ArrangementProxy.getInstance().executeTask(fTaskHistoryElement);
	}	
}
