/*
 * Lets the user pick a collected trace data file from the workspace and opens it in the trace
 * editor. When run, it refreshes the workspace and asks addStorageConfigFiles to scan each open
 * project. That method collects files with the configured extension found in a top-level folder of
 * the configured results-directory name. The matches fill a selection list. The chosen file's
 * folder path and base name become a StorageEditorInput for the editor id
 * "com.elnerix.sa.ui.traceEditor".
 */
package com.elnerix.sa.ui.editor.trace.actions;

import com.elnerix.sa.flatdata.FlatDataPlugin;
import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.editor.trace.ITraceEditorInput;
import com.elnerix.sa.ui.editor.trace.StorageEditorInput;

import java.util.Vector;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class OpenTraceEditorAction extends Action  {

	/**
	 * Page that editors are opened on; when it is null, run returns before doing anything.
	 */
	private IWorkbenchPage m_activePage;
	
    private static final String ICON_PATH = "icons/file.gif"; //$NON-NLS-1$
    
	public OpenTraceEditorAction(IWorkbenchPage wbActivePage) {
		this.m_activePage=wbActivePage;
		setText(UIMessages.Editor_OpenAction_Name);
        setImageDescriptor(SAUIPlugin.getImageDescriptor(ICON_PATH));
        setToolTipText(UIMessages.Editor_OpenAction_Tooltip);
	} 
	
	public void run() { 
        if (m_activePage == null) {
            return;
        }		
 
        // Filled by addStorageConfigFiles across every open project; closed projects are skipped
        // because their members cannot be listed.
        Vector<IResource> storageConfigFiles = new Vector<IResource>();
        IResource selectedResource = null;
		try {
			// The refresh lets files written to disk outside the workbench show up as resources. A
			// CoreException here only prints a trace, so the scan may end with fewer or no files.
			ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, null);
			IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
			for (IProject project: projects) {
			    if (project.isOpen()) {
			        addStorageConfigFiles(project, storageConfigFiles);
			    }
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
		
		// With nothing found, the user sees a warning instead of an empty list.
		if (storageConfigFiles.isEmpty()) {
			MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
					"No Trace Data", "No Trace data was collected\n To collect trace data, you must enable trace and profile in the launch configuration"); //$NON-NLS-1$
			return;
		}
		
		final ElementListSelectionDialog listFiles = new ElementListSelectionDialog(Display.getCurrent().getActiveShell(), new WorkbenchLabelProvider());
		listFiles.setTitle("Select Trace Data To Open");
		// The list is known to be non-empty here. A one-element array is therefore filled exactly
		// or replaced by a right-sized one, and it never carries a trailing null.
		listFiles.setElements(storageConfigFiles.toArray(new IResource[1]));
		listFiles.setHelpAvailable(false);
		
		// Cancel, or an OK with nothing selected, ends the action silently.
		if ((listFiles.open() == Window.CANCEL) ||
		    (listFiles.getResult() == null) || 
		    (listFiles.getResult().length == 0)) {
		    return;
		}
		
		// Only the first selected element is used.
		selectedResource = (IResource)listFiles.getResult()[0];
		
		try { 
	        String name = selectedResource.getName();
			// Everything from the last dot on is dropped, so "a.b.ext" gives "a.b". Every listed
			// file has an extension, so the dot is present.
			String baseName = name.substring(0, name.lastIndexOf('.')); 
			// The editor input gets the containing folder as an OS path plus the base name, not
			// the file itself.
			ITraceEditorInput input = new StorageEditorInput(selectedResource.getParent().getLocation().toOSString()  , baseName);
			m_activePage.openEditor(input, "com.elnerix.sa.ui.traceEditor", true); //$NON-NLS-1$
		} catch (PartInitException e) {
			e.printStackTrace();
		} 
		 catch (NullPointerException npe) { 
	            npe.printStackTrace();
	     } 
	} 
	
	/**
	 * Builds the project's portable location, a slash and the directory name from the UI resource
	 * bundle. For a project at /w/p and directory "d", that gives "/w/p/d".
	 */
	protected String getStoragePath(IProject iProject) {
		
		String storageDir = FlatDataPlugin.getUIResourceBundle().getString("storage.results_directory"); //$NON-NLS-1$

		String storagePath = iProject.getLocation().toPortableString() + '/' + storageDir; 
		
		return storagePath;
	}
	
	/**
	 * Appends matching files to the given vector, looking only one level into the results folder.
	 * Errors are printed, and files added before the error stay in the vector.
	 */
	protected void addStorageConfigFiles(IContainer parent, Vector<IResource> storageConfigFiles) {
		try {
			IResource [] members;
			IResource member;
			IResource config;
			
			// Only projects are scanned; any other container is reported on standard output and
			// ignored.
			if (parent.getType() != IResource.PROJECT) {
				System.out.println("Parent is not a project"); //$NON-NLS-1$
				return;
			}
			String storageDir = FlatDataPlugin.getUIResourceBundle().getString("storage.results_directory"); //$NON-NLS-1$
			
			String extension = FlatDataPlugin.getUIResourceBundle().getString("storage.file_extension"); //$NON-NLS-1$
		
			members = parent.members();
			for (  IResource resource : members ) { 
			member = resource;
				
				if (member.getType() != IResource.FOLDER)
					continue;
				
				// The folder name must equal the bundle value exactly, and it must sit directly
				// under the project.
				if (!member.getName().equals(storageDir))
					continue;
				
				for (IResource iResource : ((IFolder) member).members()) {
					config = iResource;
				// Files without an extension are skipped first, so the equals call below never
				// sees null. The extension match is case-sensitive.
				if (config.getType() != IResource.FILE || config.getFileExtension() == null)
					continue;
                    
                    if (config.getFileExtension().equals(extension))
                        storageConfigFiles.add(config);
                } 
				
			}
        } 
		catch (CoreException e) {
			e.printStackTrace();
		}
		catch (NullPointerException nullE) {
			nullE.printStackTrace();
		}

	}
}
