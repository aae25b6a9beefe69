/*
 * A dropdown toolbar action for the import/export memory target task. Its menu starts with the
 * entries the superclass fills in. When those are absent it shows a disabled placeholder instead,
 * and then a separator and two fixed entries: one opens the task view and one imports a task.
 * Pressing the button itself re-runs the most recently executed import/export task through the
 * arrangement proxy, or opens the target task view when there is no such task to repeat.
 */
package com.elnerix.importexportmemory.actions;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.importexportmemory.TaskMessages;
import com.elnerix.importexportmemory.wizard.UIMessages;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.history.ITargetTaskHistoryElement;
import com.elnerix.targettaskframework.history.TargetTaskHistoryManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class AbstractImportExportMemoryTaskToolbarAction
    extends
        AbstractImportExportMemoryTaskHistoryAction {

    
    @Override
    protected void fillMenu(Menu menu) {
        super.fillMenu(menu);
        
        // If the superclass added nothing, the disabled placeholder keeps the area above the
        // separator from being empty, so the menu never shows only the fixed actions.
        if (menu.getItemCount() == 0) {
            MenuItem i = new MenuItem(menu, SWT.PUSH);
            i.setText(UIMessages.IEM_History_Empty_Title);
            i.setEnabled(false);
        }
        
        addSeparator(menu);
        addToMenu(menu, new ImportExportMemoryOpenAction(), -1);
        addToMenu(menu, new ImportExportMemoryImportTaskAction(), -1);
    }
    
    public void run(IAction action) {
        // A null element comes back either when the history size preference is 0 or when no
        // import/export task has run yet.
        ITargetTaskHistoryElement element = getLastExecutedTargetTask();
        if (element != null) {
            ArrangementProxy.getInstance().executeTask(element);
        } else {
            TargetTaskFrameworkManager.getInstance().openTargetTaskView();
        }
    }
    
    private ITargetTaskHistoryElement getLastExecutedTargetTask() {
        // When this preference holds 0 the history is not queried at all, result stays null and
        // run falls back to opening the target task view.
        int nb = CWPlugin.getDefault().getPluginPreferences().getInt("com.elnerix.cdt.debug.cw.PN_DefaultRecentlyExecutedTasksSize");
        ITargetTaskHistoryElement result = null;
        if (nb != 0) {
            result = TargetTaskHistoryManager.getInstance().getLastExecutedTask(TaskMessages.ImportExportFillMemory_Target_Task_Name);
        }
        return result;
    }

}
