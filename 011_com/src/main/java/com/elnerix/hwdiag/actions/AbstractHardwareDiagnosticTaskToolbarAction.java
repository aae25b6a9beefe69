/*
 * Builds the toolbar drop-down and click behavior for hardware diagnostic tasks. The menu holds
 * the base history entries, or a disabled placeholder when there are none, then a separator, then
 * open and import actions. A click re-executes the most recent hardware diagnostic task, or opens
 * the target task view when there is none.
 */
package com.elnerix.hwdiag.actions;

import com.elnerix.cdt.debug.cw.core.CWPreferences;
import com.elnerix.hwdiag.HwdMessages;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.history.ITargetTaskHistoryElement;
import com.elnerix.targettaskframework.history.TargetTaskHistoryManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * Action history contribution to the <code>HardwareDiagnosticToolBarAction</code> action. 
 */
public class AbstractHardwareDiagnosticTaskToolbarAction extends AbstractHardwareDiagnosticTaskHistoryAction
{
	/**
	 * Default constructor.
	 */
	public AbstractHardwareDiagnosticTaskToolbarAction()
	{
		
	}
	
	@Override
	protected void fillMenu(Menu menu) 
	{
		super.fillMenu(menu);
		
		// Checked after the base fillMenu, so the placeholder appears only when the history added
		// no items.
		if(menu.getItemCount() == 0)
		{
			MenuItem item = new MenuItem(menu,SWT.PUSH);
			item.setText(HwdMessages.HWD_History_Empty_Title);
			item.setEnabled(false);
		}
		
		addSeparator(menu);
		
		addToMenu(menu,new HardwareDiagnosticOpenAction(),-1);
		addToMenu(menu,new HardwareDiagnosticImportTaskAction(),-1);
	}

	@Override
	public void run(IAction action) 
	{
		ITargetTaskHistoryElement element = getLastExecutedTargetTask();
		if(element != null)
			ArrangementProxy.getInstance().executeTask(element);
		else {
			TargetTaskFrameworkManager.getInstance().openTargetTaskView();
		}

	}
	
	private ITargetTaskHistoryElement getLastExecutedTargetTask()
	{
		// A preference value of zero turns off the history lookup, so run falls back to opening
		// the target task view.
		int numberOfLastExecutedTasks = CWPreferences.getInt("com.elnerix.cdt.debug.cw.PN_DefaultRecentlyExecutedTasksSize");
		ITargetTaskHistoryElement lastExecutedTargetTask = null;
		
		if(numberOfLastExecutedTasks != 0)
		{
			// History is searched by the localized task name, so only tasks with that name are
			// found.
			lastExecutedTargetTask = TargetTaskHistoryManager.getInstance().getLastExecutedTask(HwdMessages.HWD_Target_Task_Name);
		}
		return lastExecutedTargetTask;
	}
}
