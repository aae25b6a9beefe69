/*
 * Keeps the target task framework in step with .ttf files in the workspace. As a resource change
 * listener it walks each post-change delta: an added .ttf file that no known task is bound to is
 * imported and validated on the UI thread, and a removed one deletes every task bound to that
 * path. processTTFFiles scans a container for the same purpose and imports directly on the calling
 * thread. Import reads the file's XML memento for the group path and task name, imports through
 * the framework manager, binds the task to its file and project, saves it, and rewrites launch
 * configurations when the name changed. Validation may let the user pick a replacement file,
 * restoring a backup if that import fails.
 */
package com.elnerix.targettaskframework;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.CWUICallback;
import com.elnerix.cdt.debug.cw.core.settings.DownloadData;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.views.TTFViewMessages;

import cwdbg.DebuggerCallbackPackage.EAlertType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.launch.AbstractCLaunchDelegate;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;

/**
 * Both public entry points are synchronized on this listener, so a delta walk and a container scan
 * do not overlap; work queued with asyncExec runs later, outside that lock.
 */
public class TargetTaskResourceListener implements IResourceChangeListener{

	/**
	 * Compared with equalsIgnoreCase, so "A.TTF" and "a.ttf" both match.
	 */
	public static final String TTF = "ttf"; //$NON-NLS-1$
	
	public synchronized void resourceChanged(final IResourceChangeEvent event){
		
		// Only POST_CHANGE deltas are handled; every other event type returns here.
		if(event.getType() != IResourceChangeEvent.POST_CHANGE){
			return;
		}
		
		try{
		    IResourceDelta rootDelta = event.getDelta();            
		    // The visitor returns true for anything that is not a .ttf file so the walk descends
		    // into projects and folders; for a .ttf file it returns false, as a file has no
		    // children.
		    rootDelta.accept(new IResourceDeltaVisitor() { 
		    public boolean visit(IResourceDelta delta) throws CoreException{
		            IResource res = delta.getResource();
		            if(res != null && res.getType() == IResource.FILE && TTF.equalsIgnoreCase(res.getFileExtension())){
		
		        		IPath resLocation = res.getLocation();   
		                // getLocation is null when the resource has no local file system location;
		                // such a file cannot be read, so it is skipped.
		                if(resLocation == null)
		                	return false;
		                
		                final String taskFilePath = resLocation.toOSString();
		                final String projectName = res.getProject().getName();
		               
		                switch(delta.getKind()){
		                    case IResourceDelta.ADDED:
		                    	
		                    	// A file whose absolute path already matches a task's file,
		                    	// compared case-insensitively, is treated as a touch or edit of
		                    	// that task and not imported again.
		                    	List<ITargetTask> allTasks = TargetTaskFrameworkManager.getInstance().getAllTasks();
		                    	
		                    	for(ITargetTask targetTask : allTasks){
		                    		File associatedFile = targetTask.getFile();
		                    		if(associatedFile != null){
		                    			if(associatedFile.getAbsolutePath().equalsIgnoreCase(taskFilePath)){
		                    				
		                    				//do nothing, if then file remains unchanged (all the touches or edits of the 
		                    				//same task will be ignored)
		                    				return false;
		                    			}
		                    		}
		                    	}
		                    	
		                    	// Import and validation can open dialogs, so they are queued on
		                    	// the SWT UI thread; the visitor returns before they run, which is
		                    	// why the path and project name are captured as finals.
		                    	Display.getDefault().asyncExec(new Runnable() {
		                			@Override
		                			public void run() {
		                				
		                				String taskName = importTaskFromFile(taskFilePath, projectName);
		                				validateTask(taskName);
		                			}
								});	
		                    	
		                        break;
		                    case IResourceDelta.REMOVED:
		                    	
		                    	// The task list is taken when the delta arrives but walked later
		                    	// on the UI thread; each task bound to the removed path is deleted
		                    	// from its group and the arrangement is refreshed after every
		                    	// deletion.
		                    	List<ITargetTask> allRemovedTasks = TargetTaskFrameworkManager.getInstance().getAllTasks();
		                    	Display.getDefault().asyncExec(new Runnable() {
		                			
		                			@Override
		                			public void run() {
		                				for(ITargetTask targetTask : allRemovedTasks){
			                    			
			                    			File associatedFile = targetTask.getFile();
			                    			if(associatedFile != null){
			                    				if(associatedFile.getAbsolutePath().equalsIgnoreCase(taskFilePath)){
			                    					
			                    					targetTask.getGroup().deleteElement(targetTask);
				                    				ArrangementProxy.getInstance().refresh(); 
			                    				}
			                    			}
			                    		}
		                				
		                			}
								});
		                    	
		                    	break;
		                }
		               
		            } else {
		                return true;
		            }
		            return false;
		        }
		    });
		} catch (CoreException e) {
			// A failure while walking the delta is only logged; nothing is shown to the user.
			TargettaskframeworkPlugin.log(e);
		}
	}
	
	/**
	 * Imports TTF file with specified path.
	 * 
	 * @param taskFilePath - the absolute path (OS compatible) to the ttf file to import
	 * @param projectName- the name of the project
	 */
	private String importTaskFromFile(String taskFilePath, String projectName){
	
		// Returns the task name as it stands after import, or null on any failure, in which case
		// the error has already been reported to the user.
		IMemento dataMemento;
		try {
			FileReader reader = new FileReader(taskFilePath);
			
			try {
				// The reader is closed in finally whether parsing succeeds or throws; a failure to
				// close is logged and does not replace the parse result.
				dataMemento = XMLMemento.createReadRoot(reader);
			} finally {
				try {
					reader.close();
				} catch (IOException e) {
					TargettaskframeworkPlugin.log(e);
				}
			}
			
			// The file must hold a GroupFullPath attribute on the root, then an Element child
			// containing a TargetTask child with a TaskName attribute; a missing group path falls
			// back to "Root".
			String parentGroupPath = dataMemento.getString("GroupFullPath"); //$NON-NLS-1$
			if(parentGroupPath == null){
				parentGroupPath = "Root"; //$NON-NLS-1$
			}
				
			dataMemento = dataMemento.getChild("Element"); //$NON-NLS-1$
			
			if(dataMemento == null){
				TargettaskframeworkPlugin.getDefault().reportError(TTFMessages.Err_ImportTask);
				return null;
			}
			
			dataMemento = dataMemento.getChild("TargetTask"); //$NON-NLS-1$
			
			if(dataMemento == null){
				TargettaskframeworkPlugin.getDefault().reportError(TTFMessages.Err_ImportTask);
				return null;
			}
			
			String originalTaskName = dataMemento.getString("TaskName"); //$NON-NLS-1$
			
			// The manager imports from the file itself; the memento was read only for the group
			// and the original name, and the name it returns may differ from TaskName, which is
			// handled below.
			String taskNameAfterImport = 
				TargetTaskFrameworkManager.getInstance().importTargetTask(taskFilePath, parentGroupPath);
			
			if(taskNameAfterImport == null || taskNameAfterImport.length() == 0){
			    TargettaskframeworkPlugin.getDefault().reportError(TTFMessages.Err_ImportTask);
				return null;
			}
			
			
			// The task path is the group path, a backslash and the name, so group "Root" and name
			// "Flash" give "Root\Flash".
			ITargetTask task = ArrangementProxy.getInstance().getTaskFromPath(parentGroupPath+'\\'+taskNameAfterImport);
			
			File taskFile = new File(taskFilePath);
			
			// Binding the file here is what the ADDED and scan checks compare against, so later
			// touches of the same file are ignored.
			task.setFile(taskFile);
			
			task.setProjectName(projectName);
			
			task.save();
			
			// if the renammed task was used in some run configuration, then
			// we have to change the imported task name, otherwise, the launching will not been done
			if(!taskNameAfterImport.equalsIgnoreCase(originalTaskName)){
				// The names are compared case-insensitively, so a change of case alone does not
				// rewrite any launch.
				updateLaunches(projectName, originalTaskName, taskNameAfterImport);
			}
			
			
			return taskNameAfterImport;
			
		} catch (FileNotFoundException e) {
			TargettaskframeworkPlugin.log(e);
			TargettaskframeworkPlugin.getDefault().reportError(TTFMessages.Err_ImportTask + ": " + MessageFormat.format(TTFMessages.Msg_TaskDoesNotExist, taskFilePath)); //$NON-NLS-1$
		}
		catch(WorkbenchException e){
			TargettaskframeworkPlugin.log(e);
			TargettaskframeworkPlugin.getDefault().reportError(TTFMessages.Err_ImportTask);
		}
		
		return null;
	}
	
	/**
	 * Walks every run configuration the manager reports; for each whose project matches
	 * case-insensitively, it rebuilds the Task_Names list in order, replacing each
	 * case-insensitive match of the old name, so [A, Old, B] becomes [A, New, B]. A configuration
	 * is saved only when a match was found, and an error on one is logged and reported while the
	 * loop goes on.
	 */
	private void updateLaunches(String projectName, String originalTaskName, String newTaskName){
		RunConfigurationManager runConfigManager = RunConfigurationManager.getInstance();
		List<IRunConfiguration> execContexts = new ArrayList<IRunConfiguration>();
		runConfigManager.getExecutionContexts(execContexts);
		
		for (IRunConfiguration runConfiguration : execContexts) {
			
			// Run configurations that do not adapt to a launch configuration are skipped.
			ILaunchConfiguration lc = ((IAdaptable)runConfiguration).getAdapter(ILaunchConfiguration.class);
			if(lc == null){
				continue;
			}
			
			try {
				
				String projectFromLaunch = AbstractCLaunchDelegate.getProjectName(lc);
				
				if(projectName.equalsIgnoreCase(projectFromLaunch)){
					
					List<String> tasksForLaunch = new ArrayList<String>();
					
					List<?> tasks = lc.getAttribute(DownloadData.Task_Names,
							new ArrayList<String>());
					
					boolean foundImportedTask = false;
					
					for(Object taskFromLaunchObj : tasks){
						
						String taskFromLaunch = (String)taskFromLaunchObj;
						
						if(taskFromLaunch.equalsIgnoreCase(originalTaskName)){
							tasksForLaunch.add(newTaskName);
							foundImportedTask = true;
						} else {
							tasksForLaunch.add(taskFromLaunch);
						}
					}
					
					if(foundImportedTask == true){
						// Changes go through a working copy; doSave writes them back to the launch
						// configuration.
						ILaunchConfigurationWorkingCopy lcwc = lc.getWorkingCopy();
						lcwc.setAttribute(DownloadData.Task_Names, tasksForLaunch);
						
						lcwc.doSave();
					}
				}
				
			} catch (CoreException e) {
				TargettaskframeworkPlugin.log(e);
				TargettaskframeworkPlugin.getDefault().reportError(TTFMessages.Err_ImportTask);
			}
		}
	}
	
	/**
	 * A closed project is skipped because its members cannot be visited.
	 */
	public synchronized void processTTFFiles(IContainer root){
		
		if(root instanceof IProject){
			if(((IProject)root).isOpen() == false){
				return;
			}
		}
		
		// The task list is read once before the walk, and each .ttf file is checked against it the
		// same way as an added file in resourceChanged.
		final List<ITargetTask> allTasks = 			
			TargetTaskFrameworkManager.getInstance().getAllTasks();
		
		// With IResource.NONE, containers return true so the walk descends, files with another
		// extension return false, and a matching file is imported and validated right away.
		IResourceProxyVisitor visitor = new IResourceProxyVisitor() {
			
			public boolean visit(IResourceProxy proxy) throws CoreException {
				
				
				if(proxy.getType() != IResource.FILE){
					return true;
				}
				
				String extension = proxy.requestFullPath().getFileExtension();
				
				if(TTF.equalsIgnoreCase(extension)==false){
					return false;
				}
				
				IResource res = proxy.requestResource();
				
				String taskFilePath = res.getLocation().toOSString();
				
				for(ITargetTask targetTask : allTasks){
				
					File associatedFile = targetTask.getFile();
					if(associatedFile != null){
						if(associatedFile.getAbsolutePath().equalsIgnoreCase(taskFilePath)){
							
							//do nothing, if then file remains unchanged (all the touches or edits of the 
							//same task will be ignored)
							return false;
						}
					}
				}
				
				String taskName = importTaskFromFile(taskFilePath, res.getProject().getName());
				
				validateTask(taskName);
				
				return false;
			}
		};
		
		try{
			root.accept(visitor, IResource.NONE);
		} catch(CoreException ce) {
			TargettaskframeworkPlugin.log(ce);
		}
	}	
	
	
	/**
	 * Takes the name returned by an import, looks the task up and returns if its status is OK;
	 * otherwise it asks the user a yes/no question and, on yes, lets them choose a replacement
	 * file that is imported into the same group in place of the task.
	 */
	private void validateTask(String originalTaskName){
		
		// the import failed and was already reported
		if(originalTaskName == null){
			return;
		}
		
		ITargetTask originalTask = 
			TargetTaskFrameworkManager.getInstance().getTargetTaskByName(originalTaskName);
		
		String projectName = originalTask.getProjectName();
		
		
		IStatus status = originalTask.getValidStatus();
		
		// Any status whose severity is not OK opens the dialog.
		if(status.isOK()){
			return;
		}
		
		
		String message = status.getMessage();
		
		String explanation = CWMessages.QstImportNewTask; 
		
		int result = CWUICallback.YesNoDialog(EAlertType.AT_ERROR, message.toString(), explanation); 
		
		// A result of 0 leaves the task as it was imported.
		if(result == 0){
			return;
		}
		
		
		FileDialog fDialog= new FileDialog(TargettaskframeworkPlugin.getDefault().getWorkbench().getDisplay().getActiveShell(), SWT.OPEN);
		String[] filterExt ={ "*.xml;*.ttf"};  //$NON-NLS-1$
		fDialog.setFilterExtensions(filterExt);
		
		
		File importFolder = new File(ArrangementProxy.getInstance().getDefaultImportPath());
		
		// The default import folder is searched for a name containing the task name with any
		// TaskGroupArrangement_CopyOf text removed, to pre-fill the dialog.
		File foundTaskPath = searchFile(importFolder, originalTaskName.replace(TTFViewMessages.TaskGroupArrangement_CopyOf,""));
		
		// When nothing matches, the dialog starts at the import folder itself.
		if(foundTaskPath == null){
			foundTaskPath = importFolder;
		} else {
			fDialog.setFilterPath(foundTaskPath.getName());
		}
		
		fDialog.setFileName(foundTaskPath.getAbsolutePath());
				
		
		
		String newPath = fDialog.open();
		
		/*
		 * Check if the user clicked "Cancel"
		 */
		if(newPath == null){
			return;
		}
		
		File file = new File(newPath);
		
		// A chosen path that does not exist shows an error and leaves the original task untouched.
		if(!file.exists()){
	    	MessageBox mb = new MessageBox(fDialog.getParent(),SWT.OK|SWT.ICON_ERROR);
	    	mb.setMessage(MessageFormat.format(TTFMessages.Msg_TaskDoesNotExist, newPath));
	    	mb.open();
	    	return;
		}
		
		// The task is removed and its file renamed once the chosen path is known to exist.
		originalTask.getGroup().deleteElement(originalTask);
		
		File originalTaskFile = originalTask.getFile();
		
		// The original file is kept as a backup by appending "_bak", so "C:\p\Flash.ttf" becomes
		// "C:\p\Flash.ttf_bak"; its extension is then no longer ttf, so the listener ignores it.
		originalTaskFile.renameTo(new File(originalTaskFile.getAbsolutePath()+"_bak")); //$NON-NLS-1$
		
		String taskNameAfterImport = 
			TargetTaskFrameworkManager.getInstance().importTargetTask(newPath, originalTask.getGroup().getFullPath());
		
		
		// If the replacement fails to import, the backup is renamed back and the original file is
		// imported again, which rebinds it to its file and project and reports any error; its
		// result is not validated again.
		if(taskNameAfterImport == null || taskNameAfterImport.length() == 0){
			new File(originalTaskFile.getAbsolutePath()+"_bak").renameTo(originalTaskFile); //$NON-NLS-1$
			importTaskFromFile(originalTaskFile.getAbsolutePath(), projectName);
			return;
		}
		
		
		ITargetTask task = ArrangementProxy.getInstance().getTaskFromPath(originalTask.getGroup().getFullPath()+'\\'+taskNameAfterImport);
		
		
		// The new task is bound to a .ttf next to the original file and named after itself, so
		// folder "C:\p" and name "Flash2" give "C:\p\Flash2.ttf"; it keeps the original's run
		// configuration.
		File fFile = new File(originalTask.getFile().getParent()+File.separator+taskNameAfterImport+".ttf");  //$NON-NLS-1$
		task.setRunConfiguration(originalTask.getRunConfiguration());
		task.setFile(fFile);
		task.setProjectName(projectName);
		
		task.save();
		// Launches that listed the original name now list the imported name.
		updateLaunches(projectName, originalTask.getName(), taskNameAfterImport);
		
		IWorkspace ws = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot wsr = ws.getRoot();
		
		// getContainerForLocation is null when the folder lies outside the workspace; otherwise a
		// one-level refresh lets the workspace see the new and backup files.
		IResource taskFolder = wsr.getContainerForLocation(new Path(originalTask.getFile().getParent()));
		
		try{
			
			if(taskFolder != null){
				taskFolder.refreshLocal(IResource.DEPTH_ONE, null);	
			}
		} catch (CoreException e) {
			TargettaskframeworkPlugin.getDefault().reportError(TTFMessages.Err_ImportingTask);
		}
	}
	
	/**
	 * Searches depth-first, testing each subfolder's contents before that subfolder's own name, so
	 * a matching folder is returned only if nothing inside it matches; the first match in
	 * listFiles order wins.
	 */
	private File searchFile(File folder, String criteria){
		
		File[] files = folder.listFiles();
		// the folder does not exist or cannot be read
		if(files == null){
			return null;
		}
		
		for(File path:files){
	        if(path.isDirectory()){
	        	File file = searchFile(path, criteria);
	        	if(file != null){
	        		return file;
	        	}
	        }
	
	        if(path.getName().contains(criteria)){
	        	return path;
	        }
	    }
	
	    return null;

	}
}
