/*
 * Handles an intro-page link: reads its "path" parameter, resolves variables in it, then opens the
 * external project import wizard there over the active workbench window.
 */
package com.elnerix.core.ide;

import com.elnerix.core.ide.cdt.toolchain.VariableRegistry;

import java.util.Properties;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.intro.IIntroSite;
import org.eclipse.ui.intro.config.IIntroAction;
import org.eclipse.ui.wizards.datatransfer.ExternalProjectImportWizard;

public class EPIAction extends Action implements IIntroAction {

	private String path;

	@Override
	public void run(IIntroSite site, Properties params) {
    	path = params.getProperty("path");
    	// Assertions are usually disabled at runtime, so the null check below is what makes a link
    	// without a path do nothing.
    	assert (path != null) : "Missing path parameter in Example Projects link";

    	if (path != null) {
        	path = VariableRegistry.getDefault().resolveValue(path);
     		ExternalProjectImportWizard importWizard = new ExternalProjectImportWizard(
    			path);
     		
    		WizardDialog dialog = new WizardDialog(
    				PlatformUI.getWorkbench().getActiveWorkbenchWindow()
    						.getShell(), importWizard);
    		dialog.open();
        }			
	}

}
