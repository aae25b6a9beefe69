/*
 * Opens the new-project wizard without blocking for a dropped file path, then prefills the project
 * name and the ELF-file field from that path.
 */
package com.elnerix.mcu.elfimporter;

import com.elnerix.core.ide.dropSupport.IHandler;
import com.elnerix.core.ide.newprojectwizard.CWWizard;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

/**
 * This class opens the CW wizard for a dropped ELF file and presets the project name.
 *
 */
public class MCUImporterHandler implements IHandler 
{
    /*
     * (non-Javadoc)
     * @see com.elnerix.core.ide.dropSupport.IHandler#handle(org.eclipse.core.runtime.IPath)
     */
    public void handle(IPath path) 
    {    
        CWWizard wizard = new CWWizard();

        wizard.init(PlatformUI.getWorkbench(), null);
        wizard.setWizardInfo("com.elnerix.mcu.elfimporter.wizard1");  

        WizardDialog wizardDialog = new WizardDialog(
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                wizard);
        // With blocking off, open() returns at once, so the name and field below are filled in
        // after the dialog is already showing.
        wizardDialog.setBlockOnOpen(false);
        wizardDialog.open();

        // For example, a path ending in app.elf gives the project name "Debug app".
        wizard.setProjectName("Debug " + path.removeFileExtension().lastSegment());

        wizard.updateTextFieldValue("mcu.elfimporter.select.elffile", path.toOSString());
    }
}
