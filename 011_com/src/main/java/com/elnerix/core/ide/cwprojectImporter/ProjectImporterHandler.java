/*
 * Handles project files dropped onto the workbench. A single file opens the import wizard started
 * at that file. For several files, the user is asked whether to import them together through
 * Importer.importProjects; any other answer opens a separate wizard for each file in turn.
 */
package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.cwprojectImporter.wizards.ImporterWizard;
import com.elnerix.core.ide.dropSupport.IHandler;
import com.elnerix.core.ide.dropSupport.ISetHandler;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class ProjectImporterHandler implements IHandler, ISetHandler {

  public void handle(IPath filePath) {
    ImporterWizard wizard = new ImporterWizard();
    WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
    wizard.setStartingFile(filePath);
    dialog.open();
  }

  public void handle(IPath[] filePaths) {

    Shell activeShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    MessageDialog dialog = new MessageDialog(activeShell, Messages.ProjectImporterHandler_setImporterTitle, activeShell.getDisplay().getSystemImage(SWT.ICON_QUESTION), Messages.ProjectImporterHandler_setImporterMessage, MessageDialog.QUESTION, 
    		new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 
    		0);
    // Yes is button index 0 and is also the default button; No, or any other close result, falls
    // through to the per-file wizards.
    if (dialog.open() == 0){
      Importer.importProjects(filePaths);
    }else{
      for (IPath path : filePaths){
        handle(path);
      }
    }
  }
}
