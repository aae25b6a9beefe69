/*
 * Workbench action that collects every file with the "flatprofiler" extension in the open
 * workspace projects and lets the user pick one from a list dialog. The chosen file opens in the
 * flat data editor through a FlatProfilerFileInput built from its local path. When no such file
 * exists, a warning explains that trace and profile must be enabled in the launch configuration.
 */
package com.elnerix.sa.ui;

import com.elnerix.sa.flatdata.editors.FlatDataEditorInput;

import java.util.Vector;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class OpenFlatProfilerActionDelegate implements
	IWorkbenchWindowActionDelegate {

    @Override
    public void dispose() {
    }

    @Override
    public void init(IWorkbenchWindow window) {
    }

	@Override
	public void run(IAction action) {
		Vector<IResource> flatProfilerFiles = new Vector<IResource>(); 
		IResource selectedResource = null;
		
        try {
            // The whole workspace is refreshed first, so files written to disk outside the
            // workbench are found.
            ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, null);
            
            for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
                if (project.isOpen()) {
                    addFlatProfilerFiles(project, flatProfilerFiles);
                }
            }
        }
		catch (CoreException e) {
    		e.printStackTrace();
    	}
        
    	if (flatProfilerFiles.isEmpty()) {
    		MessageDialog.openWarning(Display.getCurrent().getActiveShell(), "No profiler data", "No profiler data was collected\n To compute profile statistics, you must enable trace and profile in the launch configuration");
    		return;
    	}
    	
		ElementListSelectionDialog listFiles = new ElementListSelectionDialog(Display.getCurrent().getActiveShell(), new WorkbenchLabelProvider());
        listFiles.setTitle("Select Flat Profiler data");
        
        // toArray grows the one-element array to the size of the vector.
        listFiles.setElements(flatProfilerFiles.toArray(new IResource[1]));
        listFiles.setHelpAvailable(false);

        // Cancel or an empty choice ends the action without opening anything.
        if (listFiles.open() == Window.CANCEL || listFiles.getResult() == null || listFiles.getResult().length == 0)
        {
            return;
        }
        
        // Only the first selected element is opened.
        selectedResource = (IResource) listFiles.getResult()[0];
        
        try {
            // FlatProfilerFileInput reads through java.io.File, so it gets the absolute file
            // system path rather than the workspace path.
            IEditorInput editorInput = new FlatDataEditorInput(new FlatProfilerFileInput(selectedResource.getLocation().toOSString()) , "Flat Profiler");
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(editorInput, "com.elnerix.sa.flatdata.editors.FlatDataEditor");
        } catch (PartInitException e) {
    		e.printStackTrace();
    	}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// empty
	}
	
	/**
	 * Depth-first walk that adds matching files and recurses into folders; the extension test is
	 * case-sensitive. A CoreException while listing one folder is caught in that call, so the walk
	 * continues with the folder's siblings.
	 */
	private void addFlatProfilerFiles(IContainer parent, Vector<IResource> flatProfilerFiles) {
    	try {
    		for (IResource resource : parent.members()) {
    			if (resource.getType() == IResource.FILE && resource.getFileExtension() != null && resource.getFileExtension().equals("flatprofiler"))
    				flatProfilerFiles.add(resource);
    			else if (resource.getType() == IResource.FOLDER)
    				addFlatProfilerFiles((IFolder) resource, flatProfilerFiles);
    		}
		}
		catch (CoreException e) {
    		e.printStackTrace();
    	}
	}
}
