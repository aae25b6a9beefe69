package com.elnerix.hwdiag.actions;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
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
 * Action delegate for populating the last n launched hardware diagnostic task history in the toolbar.
 * 
 * The run method re-executes the most recently executed hardware diagnostic task, or opens the
 * target task view if there is none.
 * 
 */
public class AbstractHardwareDiagnosticTaskToolbarAction 
								extends AbstractHardwareDiagnosticTaskHistoryAction {

	protected void fillMenu(Menu menu) {
		super.fillMenu(menu);

		// A disabled placeholder item stands in for an empty history, so the menu never starts
		// with the separator.
		if (menu.getItemCount() == 0) {
			MenuItem item = new MenuItem(menu, SWT.PUSH);
			item.setText(HwdMessages.HWD_History_Empty_Title);
			item.setEnabled(false);
		}

		// The open and import actions always follow the history entries, whether or not any exist.
		addSeparator(menu);
		addToMenu(menu, new HardwareDiagnosticOpenAction(), -1);
		addToMenu(menu, new HardwareDiagnosticImportTaskAction(), -1);
	}

	public void run(IAction action) {
		// Get the most recently executed target task history element
		ITargetTaskHistoryElement element = getLastExecutedTargetTask();

		// If exists execute most recently executed target task, if not open
		// the target task view
		if (element != null) {
			ArrangementProxy.getInstance().executeTask(element);
		} else {
			TargetTaskFrameworkManager.getInstance().openTargetTaskView();
		}
	}

	/**
	 * Returns null when the preference is 0, and run() then opens the target task view instead of
	 * re-executing a task.
	 */
	private ITargetTaskHistoryElement getLastExecutedTargetTask() {

		// Get the number of last executed target tasks from the Target
		// Preference menu
		int numberOfLastExecutedTasks = CWPlugin.getDefault().getPluginPreferences()
				.getInt("com.elnerix.cdt.debug.cw.PN_DefaultRecentlyExecutedTasksSize");

		// If default value of 0 selected do not use the Tools option for
		// the most recently executed
		ITargetTaskHistoryElement lastExecutedTargetTask = null;
		// Only 0 turns the feature off; any other value, negative included, queries the history.
		if (numberOfLastExecutedTasks != 0) {
			// Get most recently executed task from task history manager
			lastExecutedTargetTask = TargetTaskHistoryManager.getInstance()
					.getLastExecutedTask(HwdMessages.HWD_Target_Task_Name);
		}
		return lastExecutedTargetTask;
	}
}
