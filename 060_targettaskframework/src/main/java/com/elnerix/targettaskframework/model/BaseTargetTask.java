package com.elnerix.targettaskframework.model;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.targettaskframework.TTFMessages;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.views.SaveTaskDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.XMLMemento;

/**
 * Implementation base class for target task elements.
 */
public abstract class BaseTargetTask implements ITargetTask, IAdaptable, IPersistableTargetTask
{
	/**
	 * Target Task File extension.
	 */
	private static final String TTF_FILEEXTENSION = ".ttf";

	/**
	 * The (String) name within a memento for the task name.
	 */
	public static final String TAG_NAME = "TaskName";

	/**
	 * The (String) name within a memento for the task provider.
	 */
	public static final String TAG_PROVIDER = "TaskProvider";

	/**
	 * The (String) name within a memento for the group path.
	 */
	public static final String TAG_GROUP_PATH = "GroupFullPath";

	/**
	 * The (String) name within a memento for the task configuration.
	 */
	public static final String TAG_CONFIGURATION = "TaskConfiguration";
	
	/**
	 * The (String) name within a memento for the Target Task.
	 */
	public static final String TAG_TASK = "TargetTask";

	/**
	 * The (String) name within a memento for the task storing file.
	 */
	public static final String TAG_STORING_FILE = "TaskStoringFile";
	
	/**
	 * The (String) name within a memento for the project name where the target task is defined.
	 */
	public static final String TAG_PROJECT_NAME ="TaskProjectName";
	
	/** Name of this <code>BaseTargetTask</code>.*/
	String fName;

	/** Run Configuration in which the <code>BaseTargetTask</code> is created.*/
	IRunConfiguration fContext;

	/** Provider of this <code>BaseTargetTask</code>. */
	ITaskProvider fProvider;

	/** Group to which this <code>BaseTargetTask</code> belongs. */
	ITaskGroup fGroup;

	/** Configuration of this <code>BaseTargetTask</code>. */
	TaskConfiguration fConfiguration;

	/** File in which this <code>BaseTargetTask</code> is stored. */
	protected File fFile;

	/** Flag to indicate if the target task is hidden (i.e. if the project where is defined is closed). */
	protected boolean isHidden = false;
	
	/**
	 * Name of the project where the target task is defined.
	 */
	protected String fProjectName;
	
	/** Flag to set whether the user wants to save this target task to file.*/
	protected boolean fAskForFile = true;

	/**
	 * Default class constructor.Constructs a new <code>BaseTargetTask</code> for the given 
	 * <code>ITaskProvider</code> with the given name.
	 * @param name 
	 * -Name of the <code>BaseTargetTask</code>.
	 * @param provider 
	 * -<code>ITaskProvider</code> that will manage the <code>BaseTargetTask</code>.
	 */
	public BaseTargetTask(String name, ITaskProvider provider)
	{
		fProvider = provider;
		fName = name;
	}

	public String getName()
	{
		return fName;
	}

	public boolean setName(String name)
	{
		fName = name;
		return true;
	}

	public void setGroup(ITaskGroup group)
	{
		// If fGroup equals null it is the first time assigning the group and
		// no previous group.
		if (fGroup != null && !fGroup.equals(group))
		{
			// The old group must adapt to Sequence; moving to a different group removes this task
			// from the old group's sequence first.
			Sequence sequence = ((IAdaptable) fGroup).getAdapter(Sequence.class);
			sequence.delete(this);
		}
		fGroup = group;
	}

	public ITaskGroup getGroup()
	{
		return fGroup;
	}

	public String getFullPath()
	{
		// Requires a group to be set. Path parts are joined with a backslash, e.g. group path
		// "Root\Flash" and task "Erase" give "Root\Flash\Erase".
		return new StringBuilder(String.valueOf(fGroup.getFullPath())).append('\\').append(getName()).toString();
	}

	/**
	 * Sets the execution context for this <code>BaseTargetTask</code>.
	 * @param runConfiguration
	 * -Execution context to set
	 **/
	public void setRunConfiguration(IRunConfiguration runConfiguration)
	{

		// If fContext equals null it is the first time assigning the
		// execution context and no previous execution context.
		if (fContext != null && !fContext.equals(runConfiguration))
		{
			// Detach from the previous context only when it differs. Assigning the same context
			// again skips this and just associates again.
			fContext.dissociateTask(this);
		}
		fContext = runConfiguration;
		// runConfiguration must not be null. The task is written to its file afterwards only when
		// a file has been set.
		fContext.associateTask(this);
		
		//Store the target task file
		save();
		
	}

	/**
	 * Gets the execution context in which this <code>BaseTargetTask</code> was created.
	 * @return The  execution context in which this <code>BaseTargetTask</code> was created.
	 */
	public IRunConfiguration getRunConfiguration()
	{
		return fContext;
	}

	/**
	 * Gets the <code>ITaskProvider</code> that manage this <code>ITargetTask</code>.
	 * @return The <code>ITaskProvider</code> that manage this <code>ITargetTask</code>.
	 */
	public ITaskProvider getProvider()
	{
		return fProvider;
	}

	/**
	 * Gets the <code>ITaskConfiguration</code> of this <code>ITargetTask</code>.
	 * @return The <code>ITaskConfiguration</code> of this <code>ITargetTask</code>.
	 */
	public ITaskConfiguration getConfiguration()
	{
		// Created lazily with a back-reference, so the configuration can always reach its task.
		if (fConfiguration == null)
		{
			fConfiguration = new TaskConfiguration();
			fConfiguration.setTask(this);
		}
		return fConfiguration;
	}

	/*
	 * Non-Javadoc - see method from inherited interface.
	 */
	public void saveState(IMemento memento)
	{
		// The file must already exist on disk. If it does, the memento records only the file path
		// and the task data is rewritten to the file. Otherwise the whole task is stored inline in
		// the same Element/TargetTask layout.
		if (canSaveToFile())
		{
			IMemento node = memento.createChild("Element");
			node.putString("Type", "TargetTask");
			IMemento taskNode = node.createChild(TAG_TASK);
			taskNode.putString(TAG_STORING_FILE, fFile.getAbsolutePath());
			save();
		}
		else
		{
			// Store the element type as "targetTask"
			IMemento node = memento.createChild("Element");
			node.putString("Type", "TargetTask");
			IMemento taskNode = node.createChild(TAG_TASK);

			// Store the name if the task
			taskNode.putString(TAG_NAME, getName());

			// Store the provider for the task
			taskNode.putString(TAG_PROVIDER, fProvider.getName());

			// Store the run configuration name
			taskNode.putString(BaseTaskProvider.TAG_CONTEXT_NAME, getRunConfiguration().getName());
			
			taskNode.putString(TAG_PROJECT_NAME, fProjectName);
			
			// Store the index of the task using the sequence adapter
			Sequence providerSeq = ((IAdaptable) getProvider()).getAdapter(Sequence.class);

			// Positions in the provider and context sequences let createTask reinsert the task
			// where it was; indexOf's -1 makes it append instead.
			int index = providerSeq.indexOf(this);
			taskNode.putInteger(BaseTaskProvider.TAG_PROVIDER_INDEX, index);
			Sequence contextSeq = ((IAdaptable) getRunConfiguration()).getAdapter(Sequence.class);
			index = contextSeq.indexOf(this);
			taskNode.putInteger(BaseTaskProvider.TAG_CONTEXT_INDEX, index);

			// Get the associate configuration..customized by the provider
			ITaskConfiguration config = (ITaskConfiguration) getAdapter(ITaskConfiguration.class);
			// The base getAdapter answers only ITargetTask, so no configuration block is written
			// unless a subclass adapts to ITaskConfiguration.
			if (config != null)
			{
				IMemento configNode = taskNode.createChild(TAG_CONFIGURATION);
				Collection<String> properties = config.getPropertyNames();
				if (properties != null)
				{
					// Store the properties in the memento using the property
					// name
					// as the store descriptor in the memento
					Iterator<String> iterator = properties.iterator();
					while (iterator.hasNext())
					{
						String propertyName = iterator.next();
						String propertyValue = config.getProperty(propertyName);
						configNode.putString(propertyName, propertyValue);
					}
				}
			}
		}
	}

	/**
	 * Restore the <code>ITaskProvider</code> state from a memento.
	 * @param memento
	 * -Provider state.
	 */
	public void restore(IMemento memento)
	{
		// Only the name and configuration come from the memento. The caller sets the provider,
		// context, indexes and project.
		String taskName = memento.getString(BaseTargetTask.TAG_NAME);

		setName(taskName);

		// Restore the configuration state
		ITaskConfigurationWorkingCopy config = (ITaskConfigurationWorkingCopy) getAdapter(ITaskConfigurationWorkingCopy.class);

		// If the configuration is null it is an error scenario return
		if (config != null)
		{
			// With no configuration node the method returns before doSave, leaving the working
			// copy unsaved.
			IMemento configNode = memento.getChild(BaseTargetTask.TAG_CONFIGURATION);
			if (configNode == null)
				return;
			// Only properties the working copy already knows are read back; other keys in the
			// memento are ignored.
			Collection<String> properties = config.getPropertyNames();
			if (properties != null)
			{
				Iterator<String> iterator = properties.iterator();
				while (iterator.hasNext())
				{
					String propertyName = iterator.next();
					String value = configNode.getString(propertyName);
					// Restore only if the property is not null
					if (value != null)
						config.setProperty(propertyName, value);
				}
			}

			// Save the working copy to the persistent store
			config.doSave();
		}
	}

	/**
	 * Overrides the <code>ITargetTask</code> inclusion status.
	 * @return True if the <code>ITargetTask</code> can be executed otherwise false.
	 */
	public boolean canExecute()
	{
		try
		{
			IRunConfiguration context = getRunConfiguration();
			if (context == null)
				return false;

			// Type strings must match those tested in BaseTaskProvider.supportsExecutionContext.
			if (context.getType().equals("ActiveDebugContext"))
			{

				IDebugTarget target = null;
				IAdaptable object = DebugUITools.getDebugContext();

				if (object instanceof IDebugElement)
				{
					target = ((IDebugElement) object).getDebugTarget();
					context.setContext(target);
				}
				else if (object instanceof ILaunch)
				{
					// A launch without a debug target leaves target null. The call below then
					// throws, and the catch reports it and returns false.
					target = ((ILaunch) object).getDebugTarget();
				}
				else
				{
					return false;
				}

				if (!target.hasThreads())
				{
					return false;
				}

				context.setContext(target);
				return true;
			}
			else if (context.getType().compareTo("LaunchConfiguration") == 0)
			{
				ILaunch launches[];
				boolean contains = false;
				IDebugTarget target;

				if (context instanceof IAdaptable)
				{
					IAdaptable adaptable = (IAdaptable) context;
					ILaunchConfiguration config = adaptable.getAdapter(ILaunchConfiguration.class);
					if (config == null)
						return false;

					ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
					launches = manager.getLaunches();

					// Only the first launch of this configuration is checked. The loop stops there
					// even if that launch has no threads.
					for (int i = 0; i < launches.length; i++)
					{
						if (launches[i].getLaunchConfiguration().equals(config))
						{
							target = launches[i].getDebugTarget();

							IThread[] threads = target.getThreads();
							if (threads.length > 0)
								contains = true;
							break;

						}
					}

					if (contains)
						return true;
					else
						return false;
				}
				else
					return false;
			}
			else
				return false;
		}
		catch (Exception e)
		{
			// Any exception, including runtime ones from the debug model, is reported and counts
			// as not executable.
			String message = MessageFormat.format(TTFMessages.Err_SettingContext, getName());
			TargettaskframeworkPlugin.getDefault().reportError(message);
			return false;
		}
	}

	/**
	 * Gets a readable name of the <code>ITargetTask</code>.
	 * @return A readable name of the <code>ITargetTask</code>.
	 */
	public String toString()
	{
		return getName();
	}

	/**
	 * Returns the current debug target in which this target task was being executed.
	 * @return The current debug target in which this target task was being executed.
	 */
	public IDebugTarget getDebugTarget()
	{
		// Requires a non-null run configuration that implements IAdaptable.
		IDebugElement element = ((IAdaptable) getRunConfiguration()).getAdapter(IDebugElement.class);
		return element != null ? element.getDebugTarget() : null;
	}

	/**
	 * Logs the message provided in the log view.
	 * @param message
	 * -Message to log.
	 */
	protected void logMessage(String message)
	{
		TargettaskframeworkPlugin.getDefault().logMessage(message, this);
	}

	/**
	 * Overrides from IAdaptable.
	 */
	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter)
	{
		if (ITargetTask.class.equals(adapter))
			return this;
		return null;
	}

	public File getFile()
	{
		return fFile;
	}

	
	public void setFile(File file)
	{
		fFile = file;
	}

	/**
	 * Determines if it is possible to save the <code>IPersistableTargetTask</code>.
	 * @return True if the <code>IPersistableTargetTask</code> can be saved otherwise false.
	 */
	public  boolean canSave()
	{		
		//Ask for a file only if none is set yet and the preference requests it
		if (fFile == null && fAskForFile && CWPlugin.getDefault().getPluginPreferences()
				.getBoolean("com.elnerix.cdt.debug.cw.PN_AskForTaskNewFile"))
		{
			
			// Prompts only when no file is set, this task still asks, and the debugger preference
			// requests it.
			SaveTaskDialog dialog = new SaveTaskDialog(TargettaskframeworkPlugin.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getShell());

			 int result = dialog.open();
			 
			  //The user selected to save the target task
			  if(result == Window.OK && dialog.getSaveToFile())
			  {
				  // The chosen folder plus task name and extension, e.g. folder "C:\tasks" and
				  // task "Erase" give "C:\tasks\Erase.ttf" on Windows.
				  String filePath = dialog.getPath();
				  // Append the file extention
				  filePath = filePath + File.separatorChar
					+ getName() + TTF_FILEEXTENSION;
					
				  fFile = new File(filePath);
					
				  fProjectName = dialog.getProjectName();	
			  }
			  //The user selected to cancel the target task
			  else if (result == Window.CANCEL){
				  // Cancel returns before fAskForFile is updated, so the next call asks again. OK
				  // without choosing to save leaves fFile null and still returns true.
				  return false;
			  }
						
			  // Ticking "don't ask" stops further prompts for this task even when no file was
			  // chosen.
			  fAskForFile = !dialog.getDontAskForFile(); 
		}
		
		return true;
	}
	
	/**
	 * Stores the <code>ITargetTask</code> data.
	 * @return True if the <code>ITargetTask</code> was stored correctly otherwise false.
	 */
	public  boolean save()
	{
		
		// Without a file nothing is written and the save counts as successful.
		if (fFile != null){
			FileWriter writer;

		try
		{
			// FileWriter creates or truncates the file; if it cannot be opened, false is returned
			// without a report.
			writer = new FileWriter(fFile);
		}
		catch (IOException e)
		{
			return false;
		}

		try
		{
			// Same Element/TargetTask layout as the inline form of saveState, plus the group path
			// on the root. getGroup() must not be null.
			XMLMemento memento = XMLMemento.createWriteRoot("TargetTaskFramework");
			
			memento.putString(BaseTargetTask.TAG_GROUP_PATH, getGroup()
					.getFullPath());
			
			// Store the element type as "targetTask"
			IMemento node = memento.createChild("Element");
			node.putString("Type", "TargetTask");
			IMemento taskNode = node.createChild(TAG_TASK);

			// Store the name if the task
			taskNode.putString(TAG_NAME, getName());

			// Store the provider for the task
			taskNode.putString(TAG_PROVIDER, fProvider.getName());

			// Store the run configuration name
			taskNode.putString(BaseTaskProvider.TAG_CONTEXT_NAME, getRunConfiguration().getName());
			
			taskNode.putString(TAG_PROJECT_NAME, fProjectName);
			
			// Store the index of the task using the sequence adapter
			Sequence providerSeq = ((IAdaptable) getProvider()).getAdapter(Sequence.class);

			int index = providerSeq.indexOf(this);
			taskNode.putInteger(BaseTaskProvider.TAG_PROVIDER_INDEX, index);
			Sequence contextSeq = ((IAdaptable) getRunConfiguration()).getAdapter(Sequence.class);
			index = contextSeq.indexOf(this);
			taskNode.putInteger(BaseTaskProvider.TAG_CONTEXT_INDEX, index);

			// Get the associate configuration..customized by the provider
			ITaskConfiguration config = (ITaskConfiguration) getAdapter(ITaskConfiguration.class);
			if (config != null)
			{
				IMemento configNode = taskNode.createChild(TAG_CONFIGURATION);
				Collection<String> properties = config.getPropertyNames();
				if (properties != null)
				{
					// Store the properties in the memento using the property
					// name
					// as the store descriptor in the memento
					Iterator<String> iterator = properties.iterator();
					while (iterator.hasNext())
					{
						String propertyName = iterator.next();
						String propertyValue = config.getProperty(propertyName);
						configNode.putString(propertyName, propertyValue);
					}
				}
			}
			// Store the memento to the writer stream
			memento.save(writer);
			writer.close();
		}
		catch (IOException ioEx)
		{
			String message = MessageFormat.format(TTFMessages.Err_SettingContext, getName());
			TargettaskframeworkPlugin.getDefault().reportError(message);
			TargettaskframeworkPlugin.openError(message, ioEx);
			return false;
		}
		}

		return true;
	}
	
	/**
	 * Determines if the <code>IPersistableTargetTask</code> can be stored to file.
	 * @return True if the <code>IPersistableTargetTask</code> can be stored to file otherwise false.
	 */
	public boolean canSaveToFile(){
		//Check if the target task is store to file
		if(fFile != null && fFile.exists())
			return true;
		else
			return false;
	}
	
	/** Determines whether or not this IPersistableTargetTask is hidden (the target task
	 * is associated to a project that is not opened in the workspace).
	 * @return true if this IPersistableTargetTask is hidden; false otherwise.
	 */
	public boolean isHidden(){						
		// A task whose project name matches no workspace project, or is null, is never hidden;
		// only a closed matching project hides it.
		boolean isHidden = false;
		 		
		// Get the project specified by the target task
 	    IProject []projects = 
 	    	ResourcesPlugin.getWorkspace().getRoot().getProjects();
 	    
 	    for (IProject project: projects){
 	    	if (project.getName().equals(fProjectName)){
 	    		//check if the project is opened
 	    		isHidden = !project.isOpen();
 	    	}
 	    }
					 															
		return isHidden;
	}
	
	/** Returns the name of the project where the target task is defined.
	 * @return String object that represents the name of the project
	 * where the target task is defined.
	 */
	public String getProjectName(){
		return fProjectName; 
	}
	
	/** Set the name of the project where the target task is defined.
	 * @param projectName -String object that represents the name of 
	 * the project where the target task is defined.
	 */
	public void setProjectName(String projectName){
		fProjectName = projectName;
	}

	public boolean getAskForFile()
	{
		return fAskForFile;
	}

	public void setAskForFile(boolean askForFile)
	{
		fAskForFile = askForFile;
	}
	
	/**
	 * Returns the valid status of this target task.
	 * By default is returning the IStatus.OK_STATUS.
	 */
	public IStatus getValidStatus(){
		return Status.OK_STATUS;
	}
	
	/**
	 * Returns the targettask status validating the properties passed by parameter
	 * By default is returning the IStatus.OK_STATUS.
	 */
	public IStatus validateProperties(Properties properties){
		return Status.OK_STATUS;
	}
	
	
	/**
	 * Overrides \<code>TargetTask\</code> cloning method to
	 * return a cloned task without the task file and the project name.  
	 */
	@Override
	protected Object clone()
		throws CloneNotSupportedException
	{
		// The copy shares the group, context, provider and configuration by reference. File and
		// project are cleared so saving the clone cannot overwrite the original's file.
		BaseTargetTask clonedTask = (BaseTargetTask)super.clone();
		clonedTask.setFile(null);
		clonedTask.setProjectName(null);
					
		return clonedTask;
	}
	
	
	
}
