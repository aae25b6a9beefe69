package com.elnerix.targettaskframework.control;

import com.elnerix.targettaskframework.TTFMessages;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.Sequence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationListener;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistable;

/**
 * Manages the execution contexts
 * that are currently valid for this workspace.
 */

public class RunConfigurationManager implements 
	ILaunchConfigurationListener,
	IAdaptable, IPersistable {

	/**
	 * Every entry is reached through IRunConfiguration, but addUnique casts entries to
	 * RunConfiguration, so only that class is expected here.
	 */
	private Sequence<IRunConfiguration> fRunConfigs;
	private ArrayList<IRunConfigurationListener> fListeners;
	private static RunConfigurationManager fsManager = null;
	public static String TAG_CONTEXT = "RunConfiguration"; //$NON-NLS-1$
	public static String TAG_CONTEXT_NAME = "RunConfigurationName"; //$NON-NLS-1$
	public static String TAG_CONTEXT_TYPE = "RunConfigurationType"; //$NON-NLS-1$
	public static String TAG_CONTEXT_COUNT = "RunConfigCount"; //$NON-NLS-1$

	/**
	 * Provides access to the singleton instance of the manager.
	 * 
	 * @return RunConfigurationManager
	 */
	public static RunConfigurationManager getInstance() {
		// The instance is created on the first call. The constructor is public as well, and every
		// instance it builds registers as a launch listener.
		if (fsManager == null) {
			fsManager = new RunConfigurationManager();
		}
		return fsManager;
	}

	public RunConfigurationManager() {
		fRunConfigs = new Sequence<IRunConfiguration>();
		fListeners = new ArrayList<IRunConfigurationListener>();
		ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
		// Registered from construction onward, so launch configuration events arrive even before
		// loadConfigurations has run.
		launchMgr.addLaunchConfigurationListener(this);
	}
	
	/**
	 * Adds each launch configuration whose memento is not already present, then makes sure one
	 * "ActiveDebugContext" entry exists. Any exception ends with a single reported error, and
	 * entries added before it stay in the list.
	 */
	public void loadConfigurations() {
		try {
			ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
			ILaunchConfiguration[] configs = launchMgr.getLaunchConfigurations();

			for (int i=0;i<configs.length;i++) {
				ILaunchConfiguration config = configs[i];
				if (config != null) {
					addUnique(config);
				}
			}
			
			// Add the Active Debug Context.
			boolean bExists = false;
			for(int i=0;i<fRunConfigs.size();i++) {
				IRunConfiguration rcon = (IRunConfiguration)fRunConfigs.get(i);
				if (rcon.getType().compareTo("ActiveDebugContext") == 0) { //$NON-NLS-1$
					bExists = true;
					break;
				}
			}
			if (!bExists) {
				fRunConfigs.add(new RunConfiguration(TTFMessages.ActiveDebugContextName, "ActiveDebugContext", null)); //$NON-NLS-1$
			}
			
		} catch (Exception e) {
			TargettaskframeworkPlugin.getDefault().reportError(TTFMessages.Err_LoadingLaunchConfig);
		}
	}

	/**
	 * Adds the currently available run configurations in this workspace
	 * to the given list.
	 * @param contexts - list receiving the current contexts.
	 */
	public void getExecutionContexts(List<IRunConfiguration> contexts) {
		// The list loads lazily while it is empty. Once the active debug context is added, these
		// calls stop reloading.
		if (fRunConfigs.size() == 0) {
			loadConfigurations();
		}
		
		if (fRunConfigs.size() > 0) {
			for (int i=0;i<fRunConfigs.size();i++) {
				Object obj = fRunConfigs.get(i);
				// The active context is a special case.
				IRunConfiguration runConfig = (IRunConfiguration)obj;
				// The active debug context has no launch configuration behind it and would fail
				// the visibility test, so it is always listed.
				if (isRunConfigurationVisible(runConfig) ||
					runConfig.getType().equals("ActiveDebugContext")) //$NON-NLS-1$
				contexts.add(runConfig);
			}
		}
	}
	
	/**
	 * Returns false if this configuration is not valid in the current
	 * state, e.g. the project it is bound to has been closed.
	 * 
	 * @param runConfig - IRunConfiguration to test
	 * @return boolean value of validity
	 */
	public boolean isRunConfigurationVisible(IRunConfiguration runConfig) {
		// No ILaunchConfiguration adapter means not visible. Null mapped resources means visible.
		// An empty array means not visible, because the loop never runs. One open project among
		// several is enough.
		ILaunchConfiguration launch = (ILaunchConfiguration)((IAdaptable)runConfig).getAdapter(ILaunchConfiguration.class);
		try {
			if (launch == null) return false;
			IResource[] resources = launch.getMappedResources();
			if (resources == null) return true;
			
			for(int i=0;i<resources.length;i++) {
				IProject project = resources[i].getProject();
				if ((project != null) && (project.isOpen())) {
					return true;
				}
			}
			
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns the execution context of the specified name if it
	 * exists, otherwise <code>null</code>.
	 * 
	 * @param name - name of IRunContext to find
	 * @return IRunConfiguration of given name, if found
	 */
	public IRunConfiguration getExecutionContext(String name) {
		if (fRunConfigs.size() == 0) {
			loadConfigurations();
		}

		for (int i=0;i<fRunConfigs.size();i++) {
			IRunConfiguration context = fRunConfigs.get(i);
			// Names are compared exactly, and the first match wins if two entries share a name.
			if (context.getName().equals(name)) return context;
		}
		return null;
	}

	protected void removeExecutionContext (String name) {
		if (fRunConfigs.size() == 0) {
			return;
		}
		// Removes the first context with the given name.
		for (Iterator iterator = fRunConfigs.iterator(); iterator.hasNext();) {
			IRunConfiguration context = (IRunConfiguration) iterator.next();
			if (!context.getName().equals(name)) {
				continue;
			}
			// The loop stops right after removing, so the iterator is not used again once the
			// sequence has changed.
			fRunConfigs.remove(context);
			break;
		}
	}

	/**
	 * Returns a list of the names of all currently available run contexts.
	 * 
	 * @param provider - ITaskProvider whose run contexts are being labelled.
	 * @return String[] containing all run context names.
	 */
	public String[] getExecutionContextNames(ITaskProvider provider) {
		if (fRunConfigs.size() == 0) {
			loadConfigurations();
		}
		
		ArrayList<String> names = new ArrayList<String>();
		for (int i=0;i<fRunConfigs.size();i++) {
			IRunConfiguration context = fRunConfigs.get(i);
			// Don't split hairs over adapters; if the provider doesn't
			// want to be bothered, send 'all'.
			if (provider == null) {
				names.add(context.getName());
			} else if (provider.supportsExecutionContext(context)) {
				names.add(context.getName());
			}
		}
		return names.toArray(new String[names.size()]);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.debug.core.ILaunchConfigurationListener#launchConfigurationRemoved(org.eclipse.debug.core.ILaunchConfiguration)
	 */
	public void launchConfigurationRemoved(ILaunchConfiguration launch) {
		// Order matters. Tasks move to the active debug context first, then listeners hear
		// contextDeleted while the entry still exists, and only then is it removed.
		IRunConfiguration context = getExecutionContext(launch.getName());
		if (context == null) return;

		// Reset the association of all tasks in the manager using this context.
		Sequence<?> tasks = (Sequence<?>) ((IAdaptable)context).getAdapter(Sequence.class);
		// Iterate over a clone of the task list, since resetting the tasks
		// may modify the original.
		Sequence<?> copyofTasks = (Sequence<?>)tasks.clone();
		// The copy is iterated because setRunConfiguration may detach each task from the original
		// sequence.
		if (copyofTasks.size() != 0) {
			for (Object taskObject : copyofTasks) {
					if (taskObject instanceof ITargetTask) {
						ITargetTask targetTask = (ITargetTask) taskObject; 
						targetTask.setRunConfiguration(getExecutionContext(TTFMessages.ActiveDebugContextName));
					}
			}
		}
		IRunConfigurationListener listener;
		for (int i=0;i<fListeners.size();i++) {
			listener = fListeners.get(i);
			listener.contextDeleted(context);
		}
		removeExecutionContext(launch.getName());
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.debug.core.ILaunchConfigurationListener#launchConfigurationAdded(org.eclipse.debug.core.ILaunchConfiguration)
	 */
	public void launchConfigurationAdded(ILaunchConfiguration launch) {
		// Unlike addUnique, this adds the configuration without any duplicate check.
		RunConfiguration context = new RunConfiguration(launch.getName(), "LaunchConfiguration", launch); //$NON-NLS-1$
		boolean bLoad = fRunConfigs.size() == 0;
		fRunConfigs.add(context);
		if (bLoad) {
			loadConfigurations();
		}
		IRunConfigurationListener listener;
		for (int i=0;i<fListeners.size();i++) {
			listener = fListeners.get(i);
			listener.contextCreated(context);
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.debug.core.ILaunchConfigurationListener#launchConfigurationChanged(org.eclipse.debug.core.ILaunchConfiguration)
	 */
	public void launchConfigurationChanged(ILaunchConfiguration launch) {
		IRunConfiguration context = getExecutionContext(launch.getName());
		if (context != null) {
			IRunConfigurationListener listener;
			for (int i=0;i<fListeners.size();i++) {
				listener = fListeners.get(i);
				listener.contextChanged(context);
			}
		}
	}

	/**
	 * Adds a listener for changes in the current run context configuration.  This listener
	 * will be notified of the same events specified in the <code>ILaunchConfigurationListener</code>
	 * interface.
	 * 
	 * @param listener IRunConfigurationListener instance to add
	 */
	public void addListener(IRunConfigurationListener listener) {
		// Duplicates are ignored, so each listener is told about each event only once.
		if (fListeners.contains(listener) == false) {
			fListeners.add(listener);
		}
	}
	/**
	 * Removes the specified listener from this manager.
	 * 
	 * @param listener IRunConfigurationListener instance to remove
	 * @return true if the manager contained the specified element
	 */
	public boolean removeListener(IRunConfigurationListener listener) {
		return fListeners.remove(listener);
	}
	
	/**
	 * Returns the launch manager for manipulating launch configurations
	 * 
	 * @return ILaunchManager instance
	 */
	protected ILaunchManager getLaunchManager() {
		return DebugPlugin.getDefault().getLaunchManager();
	}
	
	@Override
	public Object getAdapter(Class adapter) {
		if (adapter.equals(Sequence.class)) {
			if (fRunConfigs.size() == 0) {
				loadConfigurations();
			}
			// The live list is returned, not a copy, and it is loaded first if empty.
			return fRunConfigs;
		}
		return null;
	}
	
	@Override
	public void saveState(IMemento memento) {
		for(int i=0;i<fRunConfigs.size();i++) {
			// They know how to save themselves.
			IRunConfiguration config = fRunConfigs.get(i);
			config.saveState(memento);
		}
	}

	/**
	 * The map is keyed by memento. A configuration whose memento cannot be read is left out, and
	 * if the list itself fails the map is empty.
	 */
	private static Map<String,ILaunchConfiguration> createLaunchconfigMap() {
		Map<String,ILaunchConfiguration> map = new HashMap<String,ILaunchConfiguration>();
		ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
		try {
			ILaunchConfiguration[] configurations = launchMgr.getLaunchConfigurations();
			for(int i=0;i<configurations.length;i++) {
				ILaunchConfiguration launchConfig = configurations[i];
				try {
					String memento = launchConfig.getMemento();
					map.put(memento,launchConfig);
				} catch(CoreException e) {} 
			}
		} catch(CoreException e) {}
		return map;
	}

	/**
	 * Restored entries go in first, and restoreState results of null are dropped.
	 * loadConfigurations then adds only launch configurations with unmatched mementos, and adds
	 * the active context only if none was restored.
	 */
	public void restoreData(IMemento memento) {
		IMemento[] configMementos = memento.getChildren(TAG_CONTEXT);
		Map<String,ILaunchConfiguration> launchMap = createLaunchconfigMap();
		for(int i=0;i<configMementos.length; i++) {
			IRunConfiguration config = RunConfiguration.restoreState(launchMap, configMementos[i]);
			if (config != null) {
				fRunConfigs.add(config);
			}
		}
		
		loadConfigurations();
	}
	
	public void addUnique(ILaunchConfiguration configuration) {
		try {
			for (int i=0;i<fRunConfigs.size();i++) {
				RunConfiguration curr = (RunConfiguration)fRunConfigs.get(i);
				if (curr == null) continue;
	
				// If not a launch configuration type, don't even consider.
				if (curr.getType().equals("LaunchConfiguration")) { //$NON-NLS-1$
					String memento = curr.getMemento();
					if (memento != null) {
						if (configuration.getMemento().compareTo(memento) == 0) {
							// Exists, do not add.
							return;
						}
					}
				}
			}
		
			// No match, add.
			fRunConfigs.add(new RunConfiguration(configuration.getName(), "LaunchConfiguration", configuration)); //$NON-NLS-1$
		} catch (Exception e) {
		}
	}
}
