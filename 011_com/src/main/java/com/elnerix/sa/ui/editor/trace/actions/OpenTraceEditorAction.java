/*
 * Lets the user pick a stored analysis configuration and open it in the trace editor. run
 * refreshes the workspace and collects every file with extension config from a folder named
 * .Analysis Data directly under each open project. It shows those files in a list dialog and
 * builds a StorageEditorInput from the chosen file's folder location and a base name derived from
 * its file name. Errors along the way are printed to the console rather than shown to the user.
 */
package com.elnerix.sa.ui.editor.trace.actions;

import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.editor.trace.ITraceEditorInput;
import com.elnerix.sa.ui.editor.trace.StorageEditorInput;
import com.elnerix.sa.ui.utils.SaUiUtils;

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

public class OpenTraceEditorAction extends Action {

	private IWorkbenchPage m_activePage;
	final private static String ICON_PATH = "icons/file.gif";

	public OpenTraceEditorAction(IWorkbenchPage wbActivePage) {
		m_activePage = wbActivePage;
		setText(UIMessages.Editor_OpenAction_Name);
		setImageDescriptor(SAUIPlugin.getImageDescriptor(ICON_PATH));
		setToolTipText(UIMessages.Editor_OpenAction_Tooltip);
	}

	@Override
	public void run() {
		// Without a page there is nowhere to open the editor, so the action does nothing.
		if (m_activePage == null)
			return;
		Vector<IResource> storageConfigFiles = new Vector<IResource>();
		IResource selectedResource = null;
		
		// The workspace is refreshed to full depth first so that config files written to disk
		// outside Eclipse appear as resources in members(). A CoreException from the refresh or
		// the scan is only printed, and whatever was collected before it is still offered.
		try
		{
			// Scan all the files for Analysis Data internal folder
			SaUiUtils.refreshWorkspace( IResource.DEPTH_INFINITE, null );
			
			IProject currentProject;
			for( IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects() )
			{
				// Closed projects are skipped, because their members cannot be listed.
				if (project.isOpen()) {
					currentProject = project;
					addStorageConfigFiles(currentProject, storageConfigFiles);
				}
			}
		}
		catch (CoreException ce)
		{
			ce.printStackTrace();
		}
		
		// Display the files in our open dialog window
		if (storageConfigFiles.isEmpty()) {
			// No config files were found in any project, so the user is warned and no empty
			// selection dialog is shown.
			MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
					UIMessages.OpenTraceEditorAction_1,
					UIMessages.OpenTraceEditorAction_2);
			return;
		}

		ElementListSelectionDialog listFiles = new ElementListSelectionDialog(
				Display.getCurrent().getActiveShell(),
				new WorkbenchLabelProvider());
		listFiles.setTitle(UIMessages.OpenTraceEditorAction_3);
		// toArray with a one-element array still returns an array sized to the vector, which is
		// non-empty at this point.
		listFiles.setElements(storageConfigFiles.toArray(new IResource[1]));
		listFiles.setHelpAvailable(false);

		if (listFiles.open() == Window.CANCEL
				|| listFiles.getResult() == null
				|| listFiles.getResult().length == 0) {
			// User clicked cancel or did not make a selection
			return;
		}

		
		// Only the first element of the result is used; the list was filled with IResource
		// objects, so the cast holds.
		selectedResource = (IResource) listFiles.getResult()[0];
		// Create the editor input
		try {
			// The base name is derived from the config file's last path segment, and the editor
			// input gets the OS path of the folder that holds it. A null location or a failure to
			// open the editor is only printed.
			String baseName = SaUiUtils.getBaseNameFromConfig(selectedResource
					.getFullPath().lastSegment());
			ITraceEditorInput input = new StorageEditorInput(selectedResource
					.getParent().getLocation().toOSString(), baseName);
			// The id must match the trace editor id registered for the plug-in; true activates the
			// opened editor.
			m_activePage.openEditor(input, "com.elnerix.sa.ui.traceEditor", true);
		} catch (PartInitException e) {
			e.printStackTrace();
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		}

	}
	
   /**
    * Builds the portable path of the project's .Analysis Data folder, joined with '/' as portable
    * strings use.
    */
   protected String getStoragePath(IProject iProject)
    {
    	String storageDir = ".Analysis Data";
    	String storagePath =  iProject.getLocation().toPortableString() + '/' + storageDir;
    	return storagePath;
    }
	
	/**
	 * Appends to storageConfigFiles rather than replacing it: every direct child of the project's
	 * .Analysis Data folder that is a file with extension config, compared case-sensitively.
	 * Subfolders are not searched, and containers that are not projects add nothing.
	 */
	protected void addStorageConfigFiles(IContainer parent,
			Vector<IResource> storageConfigFiles) {

		try {
			// check if parent is a project
			if (parent.getType() != IResource.PROJECT) {
				return;
			}
			String storageDir = ".Analysis Data";
			String extension = "config";

			for (IResource resource : parent.members()) {

				// Look for for .Analysis Data trace directory
				if (resource.getType() == IResource.FOLDER
						&& resource.getName().equals(storageDir)) {
					//add here all file configs from storage folder
					for(IResource config : ((IFolder) resource).members())
					{
						// getFileExtension returns null for a name without a dot, hence the null
						// check before comparing.
						if(config.getType() == IResource.FILE && config.getFileExtension() != null && config.getFileExtension().equals(extension))
							storageConfigFiles.add(config);
					}
				}


			}
		} catch (CoreException ce) {
			ce.printStackTrace();
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		}

	}

}
