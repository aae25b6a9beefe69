/*
 * Opens the change wizard from a command. execute reads the active window's current selection and
 * takes its first element as a resource, either directly or through its IResource adapter. It
 * hands that resource's project to the wizard. Anything short of a structured selection with a
 * resolvable project shows an information dialog instead.
 */
package com.elnerix.core.ide.changewizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Opens the change wizard for the project of the current selection.
 */
public class MenuHandler extends AbstractHandler {
	
	protected ChangeWizard wizard;
	boolean enabled=true;
	
	/**
	 * Id handed to the wizard's setWizardInfo before the dialog opens.
	 */
	protected  String ui_id=null;
	 
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
            IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);

            // The selection comes from the workbench's active window rather than from the event,
            // and only the first selected element is used.
            ISelection selection= PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection();
        	
            if (!(selection instanceof IStructuredSelection)) {
            	openMessage(window);        
            	return null;
            } 
            else {
            	IStructuredSelection structuredSelection = (IStructuredSelection) selection;
            	Object[] selectedObjects = structuredSelection.toArray();

            	// A selected element is needed
            	if (selectedObjects.length == 0) {
            		openMessage(window);
            		return null;
            	}

            	Object seletion = selectedObjects[0];

            	IResource resource = null;

            	if (seletion instanceof IResource) 
            		resource = (IResource)seletion;
            	
            	else if (seletion instanceof IAdaptable) {
            		Object adapter = ((IAdaptable) seletion).getAdapter( IResource.class);
            		if (adapter instanceof IResource)
            			resource = (IResource) adapter;
            	}
            	IProject project = resource != null ? resource.getProject() : null;
            	if(project!=null){
            		// setOriginalProj must come before the dialog opens, because WizardDialog
            		// calls the wizard's addPages while building its pages, and addPages reads the
            		// project and the initial name set here.
            		wizard.setOriginalProj(project);
            		wizard.init(PlatformUI.getWorkbench(), null);
            		wizard.setWizardInfo(ui_id);
            		WizardDialog dialog= new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
            		dialog.open();
            	}
            	else{
            		openMessage(window);
            		return null;
            	}
            }
          
		return null;
	}
	
	private void openMessage(IWorkbenchWindow window){
        MessageDialog.openInformation(window.getShell(), "MCU Change Wizard", "To use this wizard, please make sure a project is selected and has focus in the CodeWarrior Projects view.");
	}

}
