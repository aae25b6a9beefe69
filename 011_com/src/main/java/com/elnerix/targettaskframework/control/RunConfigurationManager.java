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
 * Manages and gathers the run configurations ir execution context. Any change in the run configuration is
 * also carriesd out by this class. When adding/changing run configurations, it is not necessary
 * that this configuration is actually valid or not. It appears in the hierarchy view even if it is not
 * a valid running configuration. During execution it must be checked that all tasks sequence has
 * valid run configuration chains, otherwise the execution step cannot proceed. The manager
 * implements the <code>ILaunchConfigurationListener</code> to interact with the launch manager.
 * In addition this class provides protected methods to remove run configurations. Further,
 * the class also needs <code>IPersistable</code> interface implementation 
 */

public class RunConfigurationManager implements ILaunchConfigurationListener,
		IAdaptable, IPersistable {

	// The run configuration currently supported by the manager
	private Sequence<IRunConfiguration> fRunConfigs = new Sequence<IRunConfiguration>();

	// The listeners on the configuration
	private ArrayList<IRunConfigurationListener> fListeners = new ArrayList<IRunConfigurationListener>();

	// the only instance
	private static RunConfigurationManager fsManager = null;
	
	/**
	 * This must equal the child tag RunConfiguration.saveState writes, or restoreData finds no
	 * children.
	 */
	public static final String TAG_CONTEXT = "RunConfiguration"; //$NON-NLS-1$

	// while persisting use the name of the launch configuration
	public static String TAG_CONTEXT_NAME = "RunConfigurationName";//$NON-NLS-1$
	public static String TAG_CONTEXT_TYPE = "RunConfigurationType";//$NON-NLS-1$
	public static String TAG_CONTEXT_COUNT = "RunConfigCount";//$NON-NLS-1$

	/**
	 * Returns the singleton instance of this class
	 */

	public static RunConfigurationManager getInstance() {
		// Created lazily on the first call. The constructor also subscribes the instance to the
		// launch manager.
		if (fsManager == null)
			fsManager = new RunConfigurationManager();
		return fsManager;
	}

	/**
	 * Prevent clients to create an instance of this class
	 */

	private RunConfigurationManager() {
		// initialize ourselves from the launch manager and get notified whenever
		// user decides to
		// alter the run configurations
		// Add a context "Active Debug Session" by default
		loadConfigurations();
		// Launches present at start come from loadConfigurations. Later additions arrive through
		// launchConfigurationAdded.
		ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
		launchMgr.addLaunchConfigurationListener(this);
	}

	/**
	 * Load the launch configurations to the run configuration. Each launch configuration
	 * is added once only. If the run configuration already exists, then it is not
	 * added again. In addition to the launch configurations, one instance of
	 * the "Active Debug Context" is also added to the configuration if it does not
	 * exist already
	 */

	public void loadConfigurations() {
		// get the core manager and get the
		// launch configurations and add them
		try {
			ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
			ILaunchConfiguration[] launchConfigs = launchMgr
					.getLaunchConfigurations();
			for (int i = 0; i < launchConfigs.length; i++) {
				// added the launch configuration only if not
				// already exists
				ILaunchConfiguration launch = launchConfigs[i];
				if (launch != null) {
					// Entries are de-duplicated by memento, so a launch restored from saved state
					// is not added twice.
					addUnique(launch);
				}
			}

			// Added the default context based on current executing context
			boolean bExists = false;
			// Keeps exactly one active debug context entry, which may already exist from
			// restoreData.
			for (int i = 0; i < fRunConfigs.size(); i++) {
				IRunConfiguration rcon = fRunConfigs.get(i);
				if (rcon.getType().compareTo(
						"ActiveDebugContext") == 0) {
					bExists = true;
					break;
				}
			}
			if (!bExists) {
				// The null context is filled in from the debugger whenever the entry is adapted to
				// IDebugElement.
				fRunConfigs.add(new RunConfiguration(
						TTFMessages.ActiveDebugContextName,
						"ActiveDebugContext", null));
			}
		} catch (Exception e) {
			TargettaskframeworkPlugin.getDefault().reportError(
					TTFMessages.Err_LoadingLaunchConfig);
		}
	}

	/**
	 * Adds the visible run configurations and the active debug context to the given list
	 * 
	 * @param contexts the list to fill
	 */

	public void getExecutionContexts(List<IRunConfiguration> contexts) {

		if (fRunConfigs.size() > 0) {
			IRunConfiguration runConfig;
			for (int i = 0; i < fRunConfigs.size(); i++) {
				runConfig = fRunConfigs.get(i);
				// The active debug context has no launch configuration, so the visibility test
				// always rejects it. It is therefore included explicitly.
				if (isRunConfigurationVisible(runConfig)
						|| runConfig.getType().equals(
								"ActiveDebugContext"))
					contexts.add(runConfig);
			}
		}
	}

	/**
	 * A configuration is visible when it has a launch configuration and either no mapped resources
	 * (null) or at least one mapped resource in an open project. An empty array, no open project,
	 * or any exception makes it invisible.
	 */
	public boolean isRunConfigurationVisible(IRunConfiguration runConfig) {
		ILaunchConfiguration launch = ((IAdaptable) runConfig)
				.getAdapter(ILaunchConfiguration.class);

		try {
			if (launch == null)
				return false;

			IResource[] resources = launch.getMappedResources();
			if (resources == null)
				return true;

			for (int i = 0; i < resources.length; i++) {
				IProject project = resources[i].getProject();
				if (project != null) {
					if (project.isOpen())
						return true;
				}
			}
		} catch (Exception e) {

		}

		return false;
	}

	/**
	 * Returns the run configuration with the given name, or <code>null</code> if none exists
	 */
	public IRunConfiguration getExecutionContext(String name) {
		for (int i = 0; i < fRunConfigs.size(); i++) {
			IRunConfiguration context = fRunConfigs.get(i);
			// The first entry with this name is returned, so entries sharing a name shadow each
			// other.
			if (context.getName().equals(name)) {
				return context;
			}
		}
		return null;
	}

	/**
	 * Removes the flavor from the list of current context flavors
	 * 
	 * @param name
	 *            the name of the configuration to find and delete from the
	 *            internal list of configurations
	 */

	protected void removeExecutionContext(String name) {
		if (fRunConfigs.size() == 0) {
			return;
		}

		// Only the first entry with this name is removed. The loop stops right after removing it
		// rather than advancing the iterator.
		for (Iterator iterator = fRunConfigs.iterator(); iterator.hasNext();) {
			IRunConfiguration context = (IRunConfiguration) iterator.next();
			if (context.getName().equals(name)) {
				fRunConfigs.remove(context);
				break;
			}
		}
	}

	/**
	 * Returns the names of the run configurations supported by the given provider
	 */
	public String[] getExecutionContextNames(ITaskProvider provider) {
		ArrayList<String> names = new ArrayList<String>();

		for (int i = 0; i < fRunConfigs.size(); i++) {
			IRunConfiguration context = fRunConfigs.get(i);
			// For any null target task provider, all run
			// configuration is returned. But
			// if a task provider has been specified, then return those run
			// configurations, which are
			// supported by this provider
			if (provider == null)
				names.add(context.getName());
			else {
				if (provider.supportsExecutionContext(context))
					names.add(context.getName());
			}
		}

		return names.toArray(new String[names.size()]);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.core.ILaunchConfigurationListener#launchConfigurationRemoved(org.eclipse.debug.core.ILaunchConfiguration)
	 */
	public void launchConfigurationRemoved(ILaunchConfiguration configuration) {
		// change it to removed
		IRunConfiguration context = getExecutionContext(configuration.getName());
		if (context == null) {
			// TODO SHow some warning message
			return;
		}

		// when a launch configuration is deleted, given it
		// associated tasks, they
		// get associated with the default run configuration i.e. Active debug
		// session.
		Sequence tasks = ((IAdaptable) context)
				.getAdapter(Sequence.class);
		// Iterates over a copy so the loop is unaffected if setRunConfiguration changes the
		// context's live sequence.
		Sequence copyofTasks = (Sequence) tasks.clone();

		if (copyofTasks.size() == 0) {
			// do nothing
		} else {
			Iterator iterator = copyofTasks.iterator();
			for (; iterator.hasNext();) {
				Object task = iterator.next();
				if (task instanceof ITargetTask) {
					ITargetTask targetTask = (ITargetTask) task;
					// Tasks move to the active debug context, found by its localized name. The
					// result is null if no such entry exists.
					targetTask
							.setRunConfiguration(getExecutionContext(TTFMessages.ActiveDebugContextName));
				}
			}
		}

		// Now delete the context and notify the listener about it
		for (int i = 0; i < fListeners.size(); i++) {
			// Listeners are told before removal, so the context is still in the list while they
			// react.
			fListeners.get(i).contextDeleted(context);
		}

		removeExecutionContext(configuration.getName());
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.core.ILaunchConfigurationListener#launchConfigurationAdded(org.eclipse.debug.core.ILaunchConfiguration)
	 */

	public void launchConfigurationAdded(ILaunchConfiguration configuration) {
		RunConfiguration context = new RunConfiguration(
				configuration.getName(),
				"LaunchConfiguration", configuration);
		// Unlike addUnique, nothing here checks for an existing entry.
		fRunConfigs.add(context);

		// and send event to the listeners
		for (int i = 0; i < fListeners.size(); i++) {
			fListeners.get(i).contextCreated(context);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.core.ILaunchConfigurationListener#launchConfigurationChanged(org.eclipse.debug.core.ILaunchConfiguration)
	 */

	public void launchConfigurationChanged(ILaunchConfiguration configuration) {
		// send the changed event to the listeners
		IRunConfiguration context = getExecutionContext(configuration.getName());
		if (context == null) {
			// TODO SHow some warning message
			return;
		}

		for (int i = 0; i < fListeners.size(); i++) {
			fListeners.get(i).contextChanged(context);
		}
	}

	/**
	 * Adds a listener on the run configurations, if not already added
	 */

	public void addListener(IRunConfigurationListener listener) {
		if (!fListeners.contains(listener))
			fListeners.add(listener);
	}

	/**
	 * Removes a listener on the run configurations
	 */

	public boolean removeListener(IRunConfigurationListener listener) {
		return fListeners.remove(listener);
	}

	/**
	 * Returns the launch manager from the Debug plugin
	 */
	protected ILaunchManager getLaunchManager() {
		return DebugPlugin.getDefault().getLaunchManager();
	}
	
	public Object getAdapter(Class adapter) {
		// This returns the live list, not a copy.
		if (adapter.equals(Sequence.class)) {
			return fRunConfigs;
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IPersistable#saveState(org.eclipse.ui.IMemento)
	 */
	
	public void saveState(IMemento memento) {
		// iterate over an save all the states of the execution context
		for (int i=0; i<fRunConfigs.size(); i++) {
			// Each configuration writes its own child, which restoreData reads back in the same
			// order.
			fRunConfigs.get(i).saveState(memento);
		}
	}

	/**
	 * Keyed by launch memento to match what RunConfiguration.saveState stores. Configurations
	 * whose memento cannot be read are left out. If listing fails, the map built so far (empty) is
	 * returned.
	 */
	private static Map<String, ILaunchConfiguration> createLaunchconfigMap() {
		Map<String, ILaunchConfiguration> map = new HashMap<String, ILaunchConfiguration>();
		
		ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
		try {
			ILaunchConfiguration[] configurations = launchMgr.getLaunchConfigurations();
			for (int i=0; i< configurations.length; i++) {
				ILaunchConfiguration launchConfig = configurations[i];
				
				try {
					String memento = launchConfig.getMemento();
					// When two configurations share a memento, the later one replaces the earlier
					// one.
					map.put(memento, launchConfig);
				} catch (CoreException e) {
					
				}
				
			}
			
			return map;
		} catch (CoreException e) {
			return map;
		}
		
	}
		
	/**
	 * Restores the run configurations from the given memento and then loads the
	 * launch configurations
	 */
	
	public void restoreData(IMemento memento) {
		IMemento[] configMementos = memento.getChildren(TAG_CONTEXT);
		IRunConfiguration config = null;
		
		Map<String, ILaunchConfiguration> launchMap = createLaunchconfigMap();
		
		// The list is rebuilt in saved order. loadConfigurations then appends launches not already
		// restored, matched by memento. It also appends the active debug context unless one was
		// restored.
		fRunConfigs.clear();
		for (int i=0; i< configMementos.length; i++) {
			config = RunConfiguration.restoreState(launchMap, configMementos[i]);
			// Null means the saved entry had no launch memento, or its launch configuration is
			// gone.
			if (config != null)
				// also takes care of the persisted default configuration, i.e. Active Debug Session
				fRunConfigs.add(config);				
		}
		
		// now load these launch configurations
		loadConfigurations();
	}
	
	/**
	 * Adds a launch configuration to the configuration list if the memento does not exist.
	 * 
	 * @param configuration the new configuration
	 */
	
	public void addUnique(ILaunchConfiguration configuration) {
		try {
			RunConfiguration curr;
			for (int i = 0; i < fRunConfigs.size(); i++) {
				// The cast requires every entry in the list to be a RunConfiguration.
				curr = (RunConfiguration) fRunConfigs.get(i);
				if (curr != null) {
					if (curr.getType().equals("LaunchConfiguration")) {
						String memento = curr.getMemento();
						// Only entries restored from a memento carry one, so only those are
						// matched here. Entries created in this session are never compared.
						if (memento != null) {
							if (configuration.getMemento().compareTo(memento) == 0) {
								return;
							}
						}
					}
				}
			}
			fRunConfigs.add(new RunConfiguration(
					configuration.getName(),
					"LaunchConfiguration", configuration));
		} catch (Exception e) {		
		}
	}
	
	
}
