package com.elnerix.targettaskframework.control;

import com.elnerix.targettaskframework.TTFMessages;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.Sequence;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.IMemento;

/**
 * Run configuration is a wrapper  around an <code>ILaunchConfiguration</code>. A run
 * configuration is also the adapter of an <code>ITargetTask</code>, but not all, because
 * task object needs the IDebugElement to add more debug elements (like source line breakpoints,
 * memory blocks etc. ), which are not available for non-debug launch configuration.
 * If the RunConfiguration is adapted fromthe current active context of the debugger.
 * Also an object of the class Sequence is returned for associated tasks. If the adapter
 * does not understand the <code>ILaunchConfiguration</code> type, <code>IDebugElement</code>nor the
 *  Sequence type, then null object is returned
 */
class RunConfiguration implements IRunConfiguration, IAdaptable {

	private String 				fName;				// the name of the context
	private String 				fType; 				// the type of the context
	/**
	 * Only restoreState sets this. Instances built by the constructor keep null.
	 */
	private String				fMemento;			// the memento for the Launch Configuration
	/**
	 * For the active debug context this stays null until getAdapter(IDebugElement.class) sets it.
	 */
	private Object 				fContext;			// the underlying element (ILaunchConfiguration or IDebugElement)
	// each configuration keeps a list of tasks associated with it
	private Sequence<ITargetTask>	fAssociatedTasks = new Sequence<ITargetTask>();

	
	// persisted tag flags
	private static final String TAG_CONTEXT 			= "RunConfiguration";
	/**
	 * saveState and restoreState must use the same keys. Renaming any of them makes state saved
	 * under the old keys unreadable.
	 */
	private static final String TAG_CONTEXT_TYPE 		= "ExecutionContextType";
	private static final String TAG_CONTEXT_NAME 		= "ContextName";
	private static final String TAG_CONTEXT_DESCRIPTION = "ContextDescription";
	
	/**
	 * Creates a default context configuration with <code>null</code> name and type. This constructor is
	 * used during persistence restoration.
	 */
	
	RunConfiguration() {
		// Nothing
	}
	
	/**
	 * Creates a context flavour with the given name, context type, and optional 
	 * launch configuration
	 * 
	 * @param name the name of the run configuratiom
	 * @param type the type of the run configuration
	 * @param context the underlying element
	 */
	
	RunConfiguration(String name, String type, Object context) {
		fName 		= name;
		fType		= type;
		fContext	= context;
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.model.IRunConfiguration#getName()
	 */
	public String getName() {
		return fName;
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.model.IRunConfiguration#getType()
	 */
	public String getType() {
		return fType;
	}

	/**
	 * Returns the memento of the underlying launch configuration, if restored from persistence
	 */	
	public String getMemento() {
		return fMemento;
	}
	
	/**
	 * Sets the context
	 * 
	 * @param context the new context
	 */
	
	public void setContext(Object context) {
		fContext = context;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.model.IRunConfiguration#saveState(org.eclipse.ui.IMemento)
	 */
	
	public void saveState(IMemento memento) {
		// peresist this memento
		IMemento context = memento.createChild(TAG_CONTEXT);
	
		// The active debug context saves the localized message name, not getName(). A null type
		// fails here, so every saved entry must have a type.
		if (getType().equals("ActiveDebugContext")) {
			context.putString(TAG_CONTEXT_TYPE, getType());
			context.putString(TAG_CONTEXT_NAME, TTFMessages.ActiveDebugContextName);
		}
		else {
			context.putString(TAG_CONTEXT_TYPE, getType());
			context.putString(TAG_CONTEXT_NAME, getName());			
		
			ILaunchConfiguration config = (ILaunchConfiguration) fContext;
			
			try {
					// persist the memento of the launch configuration
					String lcDesc = config.getMemento();
					// This memento is the key restoreState looks up in the map from
					// createLaunchconfigMap, which is keyed by ILaunchConfiguration.getMemento().
					context.putString(TAG_CONTEXT_DESCRIPTION, lcDesc);
			} catch (Exception e) {
				TargettaskframeworkPlugin.getDefault().reportError(MessageFormat.format(TTFMessages.Err_SavingRunConfig,
						config.getName()));
			}
		}
	}
	
	/**
	 * Restores and reconstructs a context information from the given memento. In case 
	 * errors during reconstruction, null context is returned with an error message
	 * 
	 * @param laucheMap the launch configurations keyed by their mementos
	 * @param memento the memento with ccontext information
	 */
	
	public static IRunConfiguration restoreState (Map<String, ILaunchConfiguration> laucheMap, IMemento memento) {
		RunConfiguration newConfig = new RunConfiguration();
		
		newConfig.fName = memento.getString(TAG_CONTEXT_NAME);
		newConfig.fType = memento.getString(TAG_CONTEXT_TYPE);

		// Only launch configuration entries resolve a context here. Other types, such as the
		// active debug context, come back with a null context that getAdapter fills in later.
		if (newConfig.fType.equals("LaunchConfiguration")) {
			try {
				newConfig.fMemento = memento.getString(TAG_CONTEXT_DESCRIPTION);
				// A missing description means the launch memento was never saved, so the entry is
				// dropped.
				if (newConfig.fMemento == null) 
					return null;
				
				ILaunchConfiguration config = laucheMap.get(newConfig.fMemento);
				// The launch configuration no longer exists in the workspace, so the entry is
				// dropped. The caller skips null results.
				if (config == null)
					return null;
				
				newConfig.fContext = config;
			} catch (Exception e) {
				TargettaskframeworkPlugin.getDefault().reportError(MessageFormat.format(
						TTFMessages.Err_LoadingRunConfig,									   
						newConfig.getName()));
				return null;
			}
		}
		return newConfig;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	
	public Object getAdapter(Class adapter) {

		// The active debug context never holds a launch configuration, so it adapts to null here.
		if (adapter.equals(ILaunchConfiguration.class)) {
			if (fContext instanceof ILaunchConfiguration) {
				return fContext;
			}
			else {
				return null;
			}
		}
		
		if (adapter.equals(IDebugElement.class)) {
			Object o = null;

			// The active debug context is re-read on every call, and fContext is overwritten with
			// it. When the current context is not an IDebugElement, fContext becomes null.
			if (getType().equals("ActiveDebugContext")) {
				IAdaptable object= DebugUITools.getDebugContext();
				if (object instanceof IDebugElement)
					o = (IDebugElement)object;
				setContext(o);
				return o;
			} else {
				// find the launch of this configuration and return its debug target if it has threads
				ILaunchConfiguration lc = (ILaunchConfiguration)getAdapter(ILaunchConfiguration.class);
				ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
				ILaunch[] launches = launchMgr.getLaunches();
				ILaunch currLaunch = null;
				// The loop does not break, so the last matching launch in the array wins. When lc
				// is null, no launch matches and null is returned.
				for (int i = 0; i < launches.length; i++)
					if (launches[i].getLaunchConfiguration().equals(lc))
						currLaunch = launches[i];
				if (currLaunch == null)
					return null;
				IDebugTarget debugTarget = currLaunch.getDebugTarget();
				try {
					// A target with no threads, or one that throws while listing them, counts as
					// having no debug element.
					if (debugTarget != null && debugTarget.getThreads().length != 0)
						return debugTarget;
					else
						return null;
				} catch (DebugException e) {
					return null;
				}
			}
		}
		// This returns the live sequence, not a copy. Callers that change associations while
		// iterating should copy it first, as launchConfigurationRemoved does.
		if (adapter.equals( Sequence.class )) {
			return fAssociatedTasks;
		}
		
		return null;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.model.IRunConfiguration#associateTask(com.elnerix.targettaskframework.model.ITargetTask)
	 */
	public void associateTask(ITargetTask task) {
		// if the task already exists, then ignore this call
		if (!fAssociatedTasks.contains(task))
			fAssociatedTasks.add(task);
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.model.IRunConfiguration#dissociateTask(com.elnerix.targettaskframework.model.ITargetTask)
	 */
	public boolean dissociateTask(ITargetTask task) {
		return fAssociatedTasks.delete(task);
	}
	
	/**
	 * Appends in sequence order to the caller's list without clearing it first.
	 */
	public void getAssociatedTasks(List<ITargetTask> associatedTasks) {
		for (int i=0; i<fAssociatedTasks.size(); i++) {
			associatedTasks.add(fAssociatedTasks.get(i));
		}
	}
}
