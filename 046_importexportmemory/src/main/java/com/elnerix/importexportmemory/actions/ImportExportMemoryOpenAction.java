/*
 * A menu action, with its label taken from the message bundle, that opens the target task
 * framework's view when run; the toolbar dropdown adds it after its history entries.
 */
package com.elnerix.importexportmemory.actions;

import com.elnerix.importexportmemory.wizard.UIMessages;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;

import org.eclipse.jface.action.Action;

public class ImportExportMemoryOpenAction extends Action {
    
    public ImportExportMemoryOpenAction() {
        setText(UIMessages.IEM_History_Action_Open_Title);
    }
    
    public void run() {
        openTargetTaskView();
    }
    
    private void openTargetTaskView() {
        TargetTaskFrameworkManager.getInstance().openTargetTaskView();
    }

}
