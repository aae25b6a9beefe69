package com.elnerix.targettaskframework.model;

import com.elnerix.targettaskframework.TTFMessages;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.utils.TargetTaskUtils;
import com.elnerix.targettaskframework.views.TargetTaskView;
import com.elnerix.targettaskframework.wizard.BaseTargetTaskWizardContainer;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;

/**
 * Keeps its tasks in a Sequence and notifies listeners when tasks are added, removed or edited.
 */
public abstract class BaseTaskProvider implements ITaskProvider, IAdaptable
{
	/**
	 * The (String) name within a memento for the context name.
	 */
	public static final String TAG_CONTEXT_NAME = "ExecutionContextName";
	
	/**
	 * The (String) name within a memento for the context index.
	 */
	public static final String TAG_CONTEXT_INDEX = "ContextIndex";
	
	/**
	 * The (Integer) name within a memento for the provider index.
	 */
	public static final String TAG_PROVIDER_INDEX = "ProviderIndex";
		
	private Sequence<ITargetTask> fTasks = new Sequence<ITargetTask>();
	
	private ArrayList<ITaskProviderListener> fListeners = new ArrayList<ITaskProviderListener>();
	
	/**
	 * See ITaskProvider
	 */
	public ITargetTask createTask(IMemento memento)
	{
		// Get the context for the task
		String contextName = memento.getString(BaseTaskProvider.TAG_CONTEXT_NAME);
		
		// Get the context, it can be null if it doesn't support the run configuration description
		IRunConfiguration context = getContext(contextName);
			
		// Can't find an execution context return null
		if (context == null) return null;
		
		// createTask() may already add the task to fTasks. Removing it here lets it be reinserted
		// at its saved index without a duplicate.
		ITargetTask task = createTask();
		fTasks.remove(task);
		BaseTargetTask baseTask = (BaseTargetTask)task;
		baseTask.restore(memento);
		
		// Restore the index
		int index = memento.getInteger(BaseTaskProvider.TAG_PROVIDER_INDEX);
		// The memento must hold both index keys; a missing key yields a null Integer that fails on
		// unboxing.
		if (index == -1) addTaskToCollection(task);
		else addTaskToCollection(index, task);
		
		// The context must adapt to Sequence. The task goes into the context's sequence before
		// setRunConfiguration associates it.
		Sequence seq = ((IAdaptable)context).getAdapter(Sequence.class);
		index = memento.getInteger(BaseTaskProvider.TAG_CONTEXT_INDEX);
		if (index == -1) seq.add(task);
		else seq.add(index, task);
			
		//log the task creation
		String message = MessageFormat.format(TTFMessages.Log_TaskCreated,
				new String[]{task.getProvider().getName()});
		
		TargettaskframeworkPlugin.getDefault().logMessage(message);
		
		task.setRunConfiguration(context);
	
		String projectName = 
			memento.getString(BaseTargetTask.TAG_PROJECT_NAME);
		
		task.setProjectName(projectName);
			
		return task;
	}
	
	/**
	 * Returns true if the runConfiguration type is the active debug context, or
	 * if it is a launch configuration whose debugger id starts with com.elnerix.cdt
	 */
	public boolean supportsExecutionContext(IRunConfiguration runConfiguration)
	{
		// Check if supports either active debug context or launch configuration
		if (runConfiguration.getType().equals(
				"ActiveDebugContext"))
		{
			return true;
		}
		else if (runConfiguration.getType().equals("LaunchConfiguration"))
		{
			// Only debuggers whose id starts with the prefix qualify, e.g.
			// "com.elnerix.cdt.debug.cw" matches. A missing attribute reads as "" and does not.
			String filterATTR = "org.eclipse.cdt.launch.DEBUGGER_ID";
			String filterString = "com.elnerix.cdt";

			try
			{
				IAdaptable adaptable = (IAdaptable) runConfiguration;
				ILaunchConfiguration launchConfig = adaptable
						.getAdapter(ILaunchConfiguration.class);
				// A null adapter throws here and ends in the catch, which reports the
				// configuration and returns false.
				if (launchConfig.exists())
				{
					String ID = launchConfig.getAttribute(filterATTR, "");
					if (ID.regionMatches(0, filterString, 0, filterString.length()))
						return true;
				}
				else 
					return false;
			}
			catch (Exception e)
			{
				String message = 
					MessageFormat.format(TTFMessages.Err_ReadingLaunchConfig,
									new String[]{runConfiguration.getName()});				
				TargettaskframeworkPlugin.getDefault().reportError(message);
				return false;
			}
		}
		else
			return false;

		return false;
	}	
	
	/**
	 * Gets the run configuration represented by the name in the given string.
	 * If not found it uses the active debug context.
	 * @param name The name of the run configuration to get.
	 * @return The <code>IRunConfiguration</code> described by the name.
	 */
	private IRunConfiguration getContext(String name)
	{
		// Get the context, it can be null if it doesn't support the run configuration description
		IRunConfiguration context = RunConfigurationManager.getInstance().getExecutionContext(name);
		
		// An unknown or deleted configuration name falls back to the active debug context, so
		// restored tasks still get a context.
		if (context == null)
		{
			context = RunConfigurationManager.getInstance().
							getExecutionContext(TTFMessages.ActiveDebugContextName);
		}
		
		return context;
	}
	
	/**
	 * See ITaskProvider
	 */
	public boolean deleteTask(ITargetTask task)
	{
		String message = MessageFormat.format(TTFMessages.Log_TaskDeleted,
				new String[]{task.getProvider().getName(), task.getName()});
		
		TargettaskframeworkPlugin.getDefault().logMessage(message);
		
		return removeTaskFromCollection(task);
	}
	
	/**
	 * See ITaskProvider
	 */
	public ITargetTask[] getTasks()
	{
		fTasks.pack();
		return fTasks.toArray(new ITargetTask[fTasks.size()]);
	}
	
	/**
	 * Returns only the visible target tasks of this provider.
	 */
	public ITargetTask[] getVisibleTasks(){
		return TargetTaskUtils.filterVisibleTasks(getTasks());
	}
	
	/**
	 * See ITaskProvider
	 */
	public void addListener(ITaskProviderListener listener)
	{
		fListeners.add(listener);
		
	}

	/**
	 * See ITaskProvider
	 */
	public boolean removeListener(ITaskProviderListener listener)
	{
		return fListeners.remove(listener);
		
	}

	/**
	 * Overrides from IAdaptable
	 */
	@SuppressWarnings(value = { "unchecked" })
	public Object getAdapter(Class adapter)
	{
		if (adapter.equals(Sequence.class))
			return fTasks;
		return null;
	}
	
	protected ITargetTask addTaskToCollection(ITargetTask task)
	{
		fTasks.add(task);
		
		for(int i=0; i < fListeners.size(); i++)
		{
			fListeners.get(i).taskCreated(task);
		}
		
		return task;
	}
	
	private ITargetTask addTaskToCollection(int index, ITargetTask task)
	{
		fTasks.add(index, task);
		
		for(int i=0; i < fListeners.size(); i++)
		{
			fListeners.get(i).taskCreated(task);
		}
		
		return task;
	}
	
	protected boolean removeTaskFromCollection(ITargetTask task)
	{
		// Listeners are told before the removal, so taskDeleted handlers still find the task in
		// the collection.
		if (!fTasks.contains(task)) return false;
		for(int i=0; i < fListeners.size(); i++)
		{
			fListeners.get(i).taskDeleted(task);
		}
		
		return (fTasks.remove(task));
	}
	
	public void editTask(Shell shell, ITargetTask task)
	{
		if (providesWizard())
		{
			//Create the wizard
			IWizard wizard = getWizard(task, false);
			
			//Show title in the dialog
			((Wizard)wizard).setWindowTitle(MessageFormat.format(TTFMessages.EditWizardTitle, task.getName()));
			
			((Wizard)wizard).setDefaultPageImageDescriptor(TargetTaskView.loadImage("icons/wiz_editTask.png"));
			
			BaseTargetTaskWizardContainer dialog = new BaseTargetTaskWizardContainer(shell, wizard, false);
			dialog.setTask(task);
			dialog.setBlockOnOpen(true);
			dialog.open();
		}
		
		// taskChanged fires even with no wizard or a cancelled dialog.
		for(int i=0; i < fListeners.size(); i++)
		{
			fListeners.get(i).taskChanged(task);
		}
		
	}
	
	/**
	 * Stores the state of the provider using a memento. The provider will 
	 * iterate the target tasks and then ask them to store their states. 
	 * @param memento Structure in which to store the state of the provider.
	 */
	public void saveState(IMemento memento)
	{
		// Each task appends its own Element child to the same memento, in sequence order.
		for (int i=0; i < fTasks.size(); i++)
		{
			ITargetTask task = fTasks.get(i);
			task.saveState(memento);
		}
	}
	
	/**
	 * Restores the state of the provider using a memento. Does nothing.
	 * @param memento Structure from which to restore the state of the provider.
	 */
	public void restoreState(IMemento memento)
	{
		
	}
}
