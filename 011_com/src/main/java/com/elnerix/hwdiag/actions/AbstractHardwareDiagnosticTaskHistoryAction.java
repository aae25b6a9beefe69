/*
 * Drives a workbench toolbar pulldown from the target task history of hardware diagnostics tasks.
 * The menu made by either getMenu overload is emptied and refilled each time it is shown, with one
 * run-again action per recent task. init registers this object for history changes, and each
 * change rewrites the tooltip of the action captured by the first selectionChanged call. dispose
 * unregisters it and disposes the last menu made.
 */
package com.elnerix.hwdiag.actions;

import com.elnerix.cdt.debug.cw.core.CWPreferences;
import com.elnerix.hwdiag.HwdMessages;
import com.elnerix.targettaskframework.history.ITargetTaskExecuteHistoryChangedListener;
import com.elnerix.targettaskframework.history.ITargetTaskHistoryElement;
import com.elnerix.targettaskframework.history.TargetTaskHistoryManager;

import java.text.MessageFormat;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowPulldownDelegate2;

/**
 * The toolbar pulldown of the hardware diagnostics tasks: its menu lists the recently executed
 * tasks to run again; its tooltip names the last one.
 */
public abstract class AbstractHardwareDiagnosticTaskHistoryAction implements IWorkbenchWindowPulldownDelegate2,
		ITargetTaskExecuteHistoryChangedListener
{
	/**
	 * Preference key whose integer value is passed as the number of recent tasks to fetch for the
	 * menu.
	 */
	private static final String PN_RECENT_TASKS = "com.elnerix.cdt.debug.cw.PN_DefaultRecentlyExecutedTasksSize"; //$NON-NLS-1$

	private Menu fMenu;

	private IAction fAction;

	/**
	 * Fills the menu with the recently executed hardware diagnostics tasks, the last first.
	 */
	protected void fillMenu(Menu menu)
	{
		// Numbering starts at 1, so the first nine entries get mnemonics 1 to 9; later entries get
		// none, because addToMenu only prefixes accelerators 0 to 9.
		int accelerator = 1;
		for (ITargetTaskHistoryElement element : TargetTaskHistoryManager.getInstance().getLastExecutedTargetTasks(
				CWPreferences.getInt(PN_RECENT_TASKS), HwdMessages.HWD_Target_Task_Name))
		{
			addToMenu(menu, new HardwareDiagnosticExecuteTaskAction(element), accelerator++);
		}
	}

	/**
	 * Adds the action to the menu; a non-negative accelerator puts a mnemonic number before
	 * its text.
	 */
	protected void addToMenu(Menu menu, IAction action, int accelerator)
	{
		// Only 0 to 9 get a prefix. An action named Run at accelerator 3 becomes "&3 Run", with 3
		// as its mnemonic; from 10 on the text is left as it is.
		if (accelerator >= 0 && accelerator < 10)
			action.setText("&" + accelerator + " " + action.getText()); //$NON-NLS-1$ //$NON-NLS-2$
		// Index -1 appends the item at the end of the menu.
		new ActionContributionItem(action).fill(menu, -1);
	}

	protected void addSeparator(Menu menu)
	{
		new MenuItem(menu, SWT.SEPARATOR);
	}

	public Menu getMenu(Control parent)
	{
		return createMenu(new Menu(parent));
	}

	public Menu getMenu(Menu parent)
	{
		return createMenu(new Menu(parent));
	}

	private Menu createMenu(Menu menu)
	{
		// Only one menu is kept: making a new one disposes the previous one, and dispose releases
		// whichever menu is current.
		if (fMenu != null)
			fMenu.dispose();
		fMenu = menu;
		menu.addMenuListener(new MenuAdapter() {
			public void menuShown(MenuEvent e)
			{
				// Items from the previous showing are disposed first, so the list is rebuilt from
				// the current history instead of collecting duplicates.
				Menu shown = (Menu) e.widget;
				for (MenuItem item : shown.getItems())
					item.dispose();
				fillMenu(shown);
			}
		});
		return menu;
	}

	public void init(IWorkbenchWindow window)
	{
		TargetTaskHistoryManager.getInstance().addTargetTaskExecuteListener(this);
	}

	public void selectionChanged(IAction action, ISelection selection)
	{
		// Only the first action seen is kept. Calling targetTaskExecuteHistoryChanged here sets
		// its tooltip at once, rather than waiting for the next history change.
		if (fAction == null)
		{
			fAction = action;
			targetTaskExecuteHistoryChanged();
		}
	}

	/**
	 * Names the last executed task in the tooltip.
	 */
	public void targetTaskExecuteHistoryChanged()
	{
		// History changes that arrive before any selectionChanged call have no action to update,
		// so they are ignored.
		if (fAction == null)
			return;
		ITargetTaskHistoryElement last = TargetTaskHistoryManager.getInstance().getLastExecutedTask(
				HwdMessages.HWD_Target_Task_Name);
		// With no executed task, the "none" tooltip is used; otherwise the task's name is
		// formatted into the execute tooltip.
		fAction.setToolTipText(last != null ? MessageFormat.format(HwdMessages.HWD_History_Action_Tool_Tip_Execute,
				last.getTaskName()) : HwdMessages.HWD_History_Action_Tool_Tip_Executed_None);
	}

	public void dispose()
	{
		TargetTaskHistoryManager.getInstance().removeTargetTaskExecuteListener(this);
		if (fMenu != null)
			fMenu.dispose();
	}
}
