package com.elnerix.targettaskframework;

import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.TaskGroup;
import com.elnerix.targettaskframework.control.TaskProviderManager;
import com.elnerix.targettaskframework.model.ICldeTargetTask;
import com.elnerix.targettaskframework.model.ICldeTaskProvider;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.model.ITaskProvider;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;

/**
 * TargetTaskFrameworkManager is a singleton that wraps other classes and expose a set of methods
 * to provide access to all the functionalities of the framework. It is implemented as a singleton,
 * thus the static method to access it.
 * 
 */

public class TargetTaskFrameworkManager {
	
	/**
	 * Created lazily by getInstance. It holds no other state, so every query reloads providers
	 * through getTargetTaskProviders.
	 */
	private static TargetTaskFrameworkManager fTtfManager;
	
	/** 
	 * Constructor
	 */
	private TargetTaskFrameworkManager() {

	}
	
	/**
	 * Returns: TargetTaskFrameworkManager Instance
	 */
	public static TargetTaskFrameworkManager getInstance() {
		if (fTtfManager == null)
			fTtfManager = new TargetTaskFrameworkManager();
		return fTtfManager;
	}
	
	
	/**
	 * Exact, case-sensitive name match; returns null when no provider has the task.
	 */
	public ITargetTask getTargetTaskByName(String taskToFind) {
		
		ITargetTask targetTaskFound = null;
		
		// List of all Target Task Providers
		List<ITaskProvider> providers = getTargetTaskProviders();
		
		for (int i = 0; i < providers.size(); i++) {
			
			// List of all the tasks in the specified Target Task Provider
			ITargetTask[] tasks = providers.get(i).getTasks();
			
			for (int j = 0; j < tasks.length; j++) {
				
				if (tasks[j].getName().equals(taskToFind)) {
					targetTaskFound = tasks[j];
					// Leaves only the inner loop. Later providers are still searched, so with a
					// name shared across providers the last provider's task is returned.
					break;
				}
			}
		}
	
	return targetTaskFound;
	}
	
	/**
	 * Exact, case-sensitive match; the first provider with that name is returned, or null.
	 */
	public ITaskProvider getTaskProviderByName(String providerToFind) {
		
		ITaskProvider providerFound = null;
		
		// List of all Target Task Providers
		List<ITaskProvider> providers = getTargetTaskProviders();
		
				
		for (int i = 0; i < providers.size(); i++) {
			
			// If the correct provider is found, assign it to the variable
			
			if (providers.get(i).getName().equals(providerToFind)) {
				providerFound = providers.get(i);
				break;
			}
		}
	
	return providerFound;
	}
	
	
	/**
	 * False for an unknown name, a provider that is not IAdaptable, or one with no
	 * ICldeTaskProvider adapter.
	 */
	public boolean providerHandlesFlashProgramming(String providerName) {
		
	
		// Get the specified provider
		ITaskProvider provider = getTaskProviderByName(providerName);
		
		boolean result = false;
		
		if(provider != null) {
			if(provider instanceof IAdaptable) {
				
				// Get the CLDE provider from the 'super' provider
				Object fpProvider = ((IAdaptable) provider).getAdapter(ICldeTaskProvider.class);
				
				
				if (fpProvider != null)
					result = true;
			}
		
		}
		
		return result;
	}
	
	
	public boolean exportTargetTaskToCldeScript (String taskName, String exportFile, String launchConfig)
	{
		// False when the task is missing or has no CLDE adapter; otherwise the export's own
		// result.
		boolean result = false;
		
		ITargetTask task = getTargetTaskByName(taskName);
		
		if (task != null) {
			
			// Assumes every task is IAdaptable; any other task makes this cast throw
			// ClassCastException.
			Object cldeTask = ((IAdaptable) task).getAdapter(ICldeTargetTask.class);
			
			if (cldeTask != null) {
				result = ((ICldeTargetTask) cldeTask).exportTaskToCldeScript(exportFile, launchConfig);
			}
		}
			
		return result;
		
	}

	
	/**
	 * Names of every task, hidden ones included, in provider order; duplicate names are kept.
	 */
	public List<String> getTargetTaskList()
	{
		List<String> tasksList = new ArrayList<String>();
		
		// List of all Target Task Providers
		List<ITaskProvider> providers = getTargetTaskProviders();
		
		for (int i = 0; i < providers.size(); i++) {
			
			// List of all the tasks in the specified Target Task Provider
			ITargetTask[] tasks = providers.get(i).getTasks();
			
			for (int j = 0; j < tasks.length; j++) {
				tasksList.add(tasks[j].getName());
			}
		}
		
		return tasksList;
		
	}
	
	
	/**
	 * Returns a list of all tasks provided by all providers
	 * @return A list of {@link ITargetTask} objects
	 */
	public List<ITargetTask> getAllTasks() {
		
		List<ITargetTask> allTasks = new ArrayList<ITargetTask>();
		
		List<ITaskProvider> providers = getTargetTaskProviders();
		
		for(ITaskProvider p : providers) {
			allTasks.addAll(Arrays.asList(p.getTasks()));
		}
		
		return allTasks;
	}
	
	/** Returns a list of all CLDE Standard Task Provider tasks
	 */
	public List<String> getCldeTargetTaskList()
	{
		List<String> tasksList = new ArrayList<String>();
		
		// List of all Target Task Providers
		List<ITaskProvider> providers = getCldeTargetTaskProviders();
		
		for (int i = 0; i < providers.size(); i++) {
			
			// List of all the tasks in the specified Target Task Provider
			ITargetTask[] tasks = providers.get(i).getTasks();
			
			for (int j = 0; j < tasks.length; j++) {
				// Hidden tasks are left out here, unlike in getTargetTaskList.
				if(tasks[j].isHidden() == false)
					tasksList.add(tasks[j].getName());
			}
		}
		
		return tasksList;
		
	}
	
	
	/**
	 * Builds a new list on each call and lets TaskProviderManager fill it.
	 */
	public List<ITaskProvider> getTargetTaskProviders(){
		
		TaskProviderManager taskManager = TaskProviderManager.getInstance();
		
		ArrayList<ITaskProvider> providers = new ArrayList<ITaskProvider>();
		
		taskManager.loadTaskProviders(providers);
		
		return providers;
	}
	
	/**
	 * Returns the name of the provider associated to this task.
	 * @param taskName the name of the task
	 * @return The name of the provider, or null if there is no provider "handling" a task with the provided "taskName"
	 */
	public String getProviderForTask(String taskName) {
		
		List<ITaskProvider> providers = getTargetTaskProviders();
		
		for(int i=0; i<providers.size(); i++) {
			
			ITargetTask[] tasks = providers.get(i).getTasks();
			
			for(int j=0; j<tasks.length; j++) {
				
				// Unlike getTargetTaskByName, the first provider holding the name wins. taskName
				// must not be null or contentEquals throws NullPointerException.
				if(tasks[j].getName().contentEquals(taskName))
					return providers.get(i).getName(); 
			}
		}
		
		return null;
	}
	
	
	public List<ITaskProvider> getCldeTargetTaskProviders(){
		
		ArrayList<ITaskProvider> cldeProviders = new ArrayList<ITaskProvider>();
		
		// Get all Target Task Providers
		List<ITaskProvider> providers = getTargetTaskProviders();
		
		// Check which ones provide CLDE Tasks
		for (int i = 0; i < providers.size(); i++) {
			
			if(providers.get(i) instanceof IAdaptable) {
				
				Object cldeProvider = ((IAdaptable) providers.get(i)).getAdapter(ICldeTaskProvider.class);
				
				if (cldeProvider != null) {
					
					cldeProviders.add(providers.get(i));
				}
			
			}
		}
		
		return cldeProviders;
	}
	
	
	public boolean importTargetTask(IMemento dataMemento) {
		
		// Passes null as the first argument and returns true whatever the import did.
		ArrangementProxy.getInstance().importSelection(null, dataMemento);
		
		return true;
	}
	
	/**
	 * Return the Target Task that matches the path provided a parameter
	 * @param targetTaskPath the path used to find the task
	 * @return the matching task, or null if no task has that path
	 */
	public ITargetTask getTargetTaskFromPath(String targetTaskPath) {
		
		// Get the top Task Group
		ITaskGroup group = ArrangementProxy.getInstance().getRootGroup();
		
		// Prepare an empy list to store all the tasks
		List<ITargetTask> targetTaskList = new ArrayList<ITargetTask>();
		
		// Store a 'flattened' list of all the tasks, including those in collapsed groups
		group.flatten(targetTaskList);
		
		// Look for the task that has the same PATH that was passed as an argument
		
		for (ITargetTask task : targetTaskList) {
			
			// Case-insensitive, unlike the name lookups. Flatten also visits tasks in collapsed
			// groups, and the first in flatten order wins. A null path matches nothing.
			if (task.getFullPath().equalsIgnoreCase(targetTaskPath)) {
				
				return task;
			}
		}
		
		return null;
	}
	
	/**
	 * Open the Target Task Framework view. If the view is already opened, it will be raised
	 * @return true if success. If the view cannot be opened, a pop-up will be shown explaining
	 * this, but the method will return false.
	 */
	public boolean openTargetTaskView() {
		
		// Get the active page in the active workbench window
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null) {
			IWorkbenchPage page = window.getActivePage();
			try {
			    // The ID must match the view's declared ID; showView also brings forward a view
			    // that is already open.
			    page.showView("com.elnerix.targettaskframework.views.TargetTaskView");
			    return true;
			}
			catch (PartInitException e) {
				TargettaskframeworkPlugin.getDefault().reportError(TTFMessages.Err_OpeningTaskView);
				return false;
			}
		}

		// If we get here, we didn't find the window
		TargettaskframeworkPlugin.getDefault().reportError(TTFMessages.Err_OpeningTaskView);
		return false;
	}
	
	
	
	/** Import a task to the TTF Task Tree
	 * @param taskPath The path to the XML file with the target Task.
	 * 		This is the same format as TTF's "import/export" features
	 * @param taskGroupPath The path of the group to import into.
	 * If the group is not found, a new one will be created.
	 * @return The name of the restored task. If there was an error, it returns null.
	 */
	public String importTargetTask(String taskPath, String taskGroupPath) {
		
		FileReader file;
		IMemento dataMemento;
		
		// Open TTF View
		if (!openTargetTaskView()) {
			// openTargetTaskView has already reported the error, so none is reported here.
			return null;
		}
		
		// Try to find / create the group specified in prm
		TaskGroup group = ArrangementProxy.getInstance().createGroupForPath(null, taskGroupPath);
		
		// if no group
		if (group == null) return null;
		
		// The group is resolved before the file is read, so a missing or malformed file can leave
		// a newly created, empty group.
		try {
			// Try to read the file
			file = new FileReader(taskPath);
			try {
				dataMemento = XMLMemento.createReadRoot(file);
			} finally {
				try {
					file.close();
				} catch (IOException e) {
					TargettaskframeworkPlugin.log(e);
				}
			}
		
			// Restore the task to the group
	        TaskGroup.restoreState(group, dataMemento);
	        
	        // Refresh so the restored task appears in the current arrangement.
	        ArrangementProxy.getInstance().getCurrentArrangement().refresh();
	                
		} catch (FileNotFoundException e) {
			// The path is formatted into the message so the error names the missing file.
			TargettaskframeworkPlugin.getDefault().reportError(TTFMessages.Err_ImportTask + ": " +
					MessageFormat.format(TTFMessages.Msg_TaskDoesNotExist, taskPath));
			return null;
		} catch (WorkbenchException e) {
			// Covers XML that XMLMemento cannot parse.
			TargettaskframeworkPlugin.getDefault().reportError(TTFMessages.Err_ImportTask);
			return null;
		}
		
		// Return the name of the task
		return TaskGroup.getLastRestoredTask();
	}
}
