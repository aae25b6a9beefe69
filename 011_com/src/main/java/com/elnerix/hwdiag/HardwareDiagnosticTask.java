package com.elnerix.hwdiag;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWLaunchConfiguration;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.targettaskframework.model.BaseTargetTask;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.TaskConfiguration;
import com.elnerix.targettaskframework.model.TaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.propertySourceModel.ITaskPropertySourceStrategy;
import com.elnerix.targettaskframework.propertySourceModel.TaskPropertySource;

import hwdiag.AccessSettings;
import hwdiag.ActionType;
import hwdiag.ConfSettings;
import hwdiag.HardwareDiagnostics;
import hwdiag.LoopSpeed;
import hwdiag.MemoryTestSettings;
import hwdiag.eAccessSize;
import hwdiag.eAccessType;
import hwdiag.eActionType;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Task whose settings live as strings in a TaskConfiguration. On execute they are parsed into the
 * ConfigSettingsManager singleton and the diagnostics action is run.
 */
@SuppressWarnings("unchecked")
public class HardwareDiagnosticTask extends BaseTargetTask implements Cloneable, IAdaptable, ITaskPropertySourceStrategy  
{
	private TaskConfiguration m_ReadOnlyConfiguration = new TaskConfiguration();
	private TaskConfigurationWorkingCopy m_EditableConfiguration;
	private TaskPropertySource m_DisplayProperties;

	public HardwareDiagnosticTask(String name, ITaskProvider provider)
	{
		super(name, provider);

		/* ENSURE THAT THE READ-ONLY CONFIGURATION CONTAINS A REFERENCE TO THIS 
		 * TASK, SO IT CAN GET, E.G. THE TARGET NAME AND TARGET TYPE INDEPENDENT
		 * OF A CONFIGURATION
		 */
		m_ReadOnlyConfiguration.setTask(this);
		// The working copy must exist before initializeTask, which writes the defaults through it.
		m_EditableConfiguration = new TaskConfigurationWorkingCopy(m_ReadOnlyConfiguration);
		
		// Defaults are saved before the property source is built from this task.
		initializeTask();
		m_DisplayProperties = new TaskPropertySource(this);
	}
	
	/**
	*<p>
	* This method is invoked during the creation of this {@link HardwareDiagnosticTask} class. Here
	* the default values of the configuration properties are set and saved.
	* <br>For example the property {@value com.elnerix.hwdiag.ConfigSettingsManager#WALKING_ONES_TEST}
	* is set to true by default.</p>
	*/
	private void initializeTask() 
	{
		/* YOU MUST STILL ADD ANY PROPERTIES TO THE TaskConfiguration CONTAINED IN THIS
		 * TASK THAT SHOULD BE RETURNED BY getProperty()
		 */
		m_EditableConfiguration.setProperty(ConfigSettingsManager.ACCESS_SIZE, "0");
		m_EditableConfiguration.setProperty(ConfigSettingsManager.ACCESS_TYPE, "0");
		m_EditableConfiguration.setProperty(ConfigSettingsManager.ACTION_TYPE, "0");
		// Address values are hex strings parsed base 16 later, while LOOP_SPEED and NR_OF_PASSES
		// are decimal. The parse fallbacks in setLaunchProperties repeat these defaults.
		m_EditableConfiguration.setProperty(ConfigSettingsManager.ADDRESS_RANGE_OFFSET,"0000fff0");
		m_EditableConfiguration.setProperty(ConfigSettingsManager.ADDRESS_TEST, Boolean.TRUE.toString());
		m_EditableConfiguration.setProperty(ConfigSettingsManager.BUS_NOISE_TEST, Boolean.TRUE.toString());
		m_EditableConfiguration.setProperty(ConfigSettingsManager.LOOP_SPEED,"900");
		// MEMORY_END is added to MEMORY_START when settings are applied, so it acts as a length:
		// 0xFF + 0x10 gives an end of 0x10F.
		m_EditableConfiguration.setProperty(ConfigSettingsManager.MEMORY_END,"000000ff");
		m_EditableConfiguration.setProperty(ConfigSettingsManager.MEMORY_START,"00000010");
		m_EditableConfiguration.setProperty(ConfigSettingsManager.NR_OF_PASSES,"1");
		m_EditableConfiguration.setProperty(ConfigSettingsManager.TARGET_ADDRESS, "00100000");
		m_EditableConfiguration.setProperty(ConfigSettingsManager.USE_TARGET_CPU, Boolean.FALSE.toString());
		m_EditableConfiguration.setProperty(ConfigSettingsManager.VALUE_TO_WRITE, "67");
		m_EditableConfiguration.setProperty(ConfigSettingsManager.VERIFY_WRITES, Boolean.FALSE.toString());
		m_EditableConfiguration.setProperty(ConfigSettingsManager.WALKING_ONES_TEST, Boolean.TRUE.toString());

		// Saves the defaults so later getProperty calls on m_ReadOnlyConfiguration return them.
		m_EditableConfiguration.doSave();
	}

	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.model.BaseTargetTask#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter)
	{
		// Only exact class matches are served; any other adapter type gets null.
		if (adapter.equals(ITaskConfiguration.class))
			return getReadOnlyConfiguration();
		else if (adapter.equals(ITaskConfigurationWorkingCopy.class))
			return getEditableConfiguration();
		else if (adapter.equals(IPropertySource.class))
			return m_DisplayProperties;
		else
			return null;
	}
	
	/** {@inheritDoc}. */
	public ITaskConfiguration getReadOnlyConfiguration()
	{
		return m_ReadOnlyConfiguration;
	}
	
	/**
	 * Asks the read-only configuration for a working copy instead of returning
	 * m_EditableConfiguration.
	 */
	private ITaskConfigurationWorkingCopy getEditableConfiguration()
	{
		ITaskConfigurationWorkingCopy editable = 
			m_ReadOnlyConfiguration.getWorkingCopy();
		return editable;
	}
	
	public String getValue(String propertyName)
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.propertySourceModel.ITaskPropertySourceStrategy#canProvidePropertyValues()
	 */
	public boolean canProvidePropertyValues()
	{
		// Reports that this task does not provide property values; getValue returns null for every
		// name.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.propertySourceModel.ITaskPropertySourceStrategy#shouldUpdatePropertyNames()
	 */
	public boolean shouldUpdatePropertyNames()
	{
		return true;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.propertySourceModel.ITaskPropertySourceStrategy#shouldDisplayAllProperties()
	 */
	public boolean shouldDisplayAllProperties()
	{
		return false;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.propertySourceModel.ITaskPropertySourceStrategy#getDisplayName(java.lang.String)
	 */
	public String getDisplayName(String propertyName)
	{
		// For example, "Target_Address" is displayed as "Target Address".
		return propertyName.replace('_', ' ');
	}

	/**
	 * GUI calls this methods to get the property names. 
	 * The returned names depend on the selected access type and action type.
	 * @return Collection<String> containing all the property names.
	 */
	public Collection<String> getPropertyNames()
	{
		// The set has no order, and its contents follow the saved ACCESS_TYPE and ACTION_TYPE
		// values.
		Collection<String> propertyNames = new HashSet<String>();
		
		propertyNames.add(ConfigSettingsManager.ACTION_TYPE);
		propertyNames.add(ConfigSettingsManager.ACCESS_SIZE);
		propertyNames.add(ConfigSettingsManager.ACCESS_TYPE);
		propertyNames.add(ConfigSettingsManager.TARGET_ADDRESS);
		
		//add value to write
		int accessType = 0;
		// A missing or non-numeric value throws NumberFormatException and leaves 0, that is READ.
		try	{	accessType = Integer.parseInt(this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.ACCESS_TYPE));} 
		catch (NumberFormatException e) { /* do nothing */ }
		if (accessType == ConfigSettingsManager.WRITE) // only add value to write if we have a write
			propertyNames.add(ConfigSettingsManager.VALUE_TO_WRITE);
		
		//add settings that are dependent on action type
		int actionType = 0;
		// A missing or non-numeric value leaves MEM_READ_WRITE. Values outside 0 to 2 add no extra
		// names.
		try {actionType = Integer.parseInt(m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.ACTION_TYPE));}
		catch (NumberFormatException e) { /* do nothing */} 
		switch (actionType)
		{
			case ConfigSettingsManager.SCOPE_LOOP:
				//only add the Loop speed property
				propertyNames.add(ConfigSettingsManager.LOOP_SPEED);
			break;
			case ConfigSettingsManager.MEM_TEST: 
				// Add things to the Memory Test configuration which are for the memory test.
				propertyNames.add(ConfigSettingsManager.ADDRESS_TEST);
				propertyNames.add(ConfigSettingsManager.BUS_NOISE_TEST);
				propertyNames.add(ConfigSettingsManager.WALKING_ONES_TEST);
				propertyNames.add(ConfigSettingsManager.ADDRESS_RANGE_OFFSET);
				propertyNames.add(ConfigSettingsManager.USE_TARGET_CPU);
				propertyNames.add(ConfigSettingsManager.MEMORY_START);
				propertyNames.add(ConfigSettingsManager.MEMORY_END);
				propertyNames.add(ConfigSettingsManager.NR_OF_PASSES);
			break;
			default:
				//do nothing.
				break;
		}
		return propertyNames;
	}

	/**
	 * super.clone copies fields shallowly, so the configurations and m_DisplayProperties are
	 * replaced on the clone.
	 */
	@Override
	public Object clone() 
	{
		try
		{
			HardwareDiagnosticTask newTask = (HardwareDiagnosticTask) super.clone();
			// The clone gets its own configuration, pointed back at the new task instead of the
			// original.
			newTask.m_ReadOnlyConfiguration = (TaskConfiguration) m_ReadOnlyConfiguration.clone();
			newTask.m_ReadOnlyConfiguration.setTask(newTask);
			// The working copy is taken from the cloned configuration so edits stay with the
			// clone.
			newTask.m_EditableConfiguration = (TaskConfigurationWorkingCopy) newTask.m_ReadOnlyConfiguration.getWorkingCopy();
			newTask.m_EditableConfiguration.setTask(newTask);
			newTask.m_DisplayProperties = new TaskPropertySource(newTask);
			return newTask;
		} 
		catch (CloneNotSupportedException e)
		{
			// this should never happen, since we are Cloneable
			throw new InternalError(e.toString());
		}
	}
	
	/**
	 * Execute this task with a given {@link IProgressMonitor}.
	 * <br>For this task it will pass the configured settings to the {@link ConfigSettingsManager}
	 * and let the {@link HardwareDiagnostics} object execute the action.
	 *  
	 *  @return the Status of returns when the execution is cancelled, 
	 *  when an error is detected and when it is finished successfully.
	 */
	public IStatus execute(IProgressMonitor monitor)
	{
		// The plugin holds this monitor for the duration of the run.
		HwDiagPlugin.getDefault().setMonitor(monitor);
		
		// Out of the 100 units, only 10 are reported below, in two steps of 5.
		monitor.beginTask(getName(), 100);
		
		try 
		{
			/* GET LAUNCH CONFIGURATION ASSOCIATED WITH THIS TASK */
			IDebugTarget debugTarget = super.getDebugTarget();
		    ILaunchConfiguration launch = null;
		    if (debugTarget == null)
		    {	    	
		    	/* WE ARE NOT IN A DEBUGGING SESSION, BUT THE TASK IS NEVERTHELESS CONFIGURED 
		    	 * TO USE A PARTICULAR CONFIGURATION (INDEPENDENT OF THE GLOBAL "ActiveDebugContext"
		    	 * WHICH DOES NOT REALLY EXIST WHEN THERE IS NO DEBUG SESSION
		    	 */
		    	try {
			    	// The first launch configuration whose name equals the run configuration name
			    	// wins. If none matches, launch stays null and the error below is returned.
			    	for (ILaunchConfiguration current : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
			    	{
			    		if (current.getName().equals(super.getRunConfiguration().getName()))
			    		{	
			    			launch = current;
			    			break;
			    		}	
			    	}
		    	} catch (CoreException e) {
		    		CWExceptionLogger.log(e);
		    		return new Status(Status.ERROR, HwDiagPlugin.getPluginId(), e.getMessage());
				}
		    } 
		    else 
		    {	// Task is within a debugging session, so get active context (launch configuration)
		    	launch = debugTarget.getLaunch().getLaunchConfiguration();
		    }
		    
		    if (launch == null)
		    	return new Status(IStatus.ERROR, HwDiagPlugin.getPluginId(), HwdMessages.Err_E);
		    
			// check if the monitor is cancelled
		    if (monitor.isCanceled())
		    	return new Status(IStatus.CANCEL, HwDiagPlugin.getPluginId(), HwdMessages.Err_TaskCanceled);
		    
		    monitor.internalWorked(5);
			
			monitor.internalWorked(5);
			
			// check if the monitor is cancelled
		    if (monitor.isCanceled())
		    	return new Status(IStatus.CANCEL, HwDiagPlugin.getPluginId(), HwdMessages.Err_TaskCanceled);

			// Get the diagnostics object
		    ICorbaContext corbaContext = HwDiagPlugin.getDefault().getCorbaContext();
		    		    
		    if (corbaContext == null)
		    	return new Status(Status.ERROR, HwDiagPlugin.getPluginId(), HwdMessages.Err_DeConnectError);
		    
		    // Polls every 100 ms until checkIOR succeeds. Cancellation or an interrupt ends the
		    // wait and the task returns as cancelled.
		    while (!HwDiagPlugin.getDefault().checkIOR())
		    {
		    	if (monitor.isCanceled())
		    		return new Status(IStatus.CANCEL, HwDiagPlugin.getPluginId(), HwdMessages.Err_TaskCanceled);
		    	// Give debugger time to connect
		    	try {
					Thread.sleep(100);
				} catch (InterruptedException e) 
				{
					HwDiagPlugin.getDefault().getCallback().sendLogMessage(HwdMessages.Err_InternalError+e.getMessage());
					Thread.currentThread().interrupt();
					return new Status(IStatus.CANCEL, HwDiagPlugin.getPluginId(), HwdMessages.Err_TaskCanceled);
				}
		    }
		    		    
			HardwareDiagnostics diagn = HwDiagPlugin.getDefault().getDiagnosticObject();
			// Only checked when assertions are enabled.
			assert(diagn != null);
			
			// check if the monitor is cancelled
		    if (monitor.isCanceled())
		    	return new Status(IStatus.CANCEL, HwDiagPlugin.getPluginId(), HwdMessages.Err_TaskCanceled);

			// Let the diagnostic object execute the action
			synchronized(HardwareDiagnosticTask.class)
			{
				// Runs under a lock shared by all tasks, so no two executions overlap. The
				// settings it uses are placed in ConfigSettingsManager by setLaunchProperties.
				// Write correct properties to diagnostics
				setLaunchProperties(launch);
				diagn.executeGUIAction();
			}

			// check if the monitor is cancelled
		    if (monitor.isCanceled())
		    	return new Status(IStatus.CANCEL, HwDiagPlugin.getPluginId(), HwdMessages.Err_TaskCanceled);
			
			return new Status(IStatus.OK, HwDiagPlugin.getPluginId(), HwdMessages.Err_Success);
		}
		finally
		{
			// Runs on every return path, including the early error and cancel returns.
			monitor.done();
		}
	}

	/**
	 * Method used to get the launch properties from the launch configuration and put it into the {@link ConfigSettingsManager}.
	 * @param launch the current associated {@link ILaunchConfiguration}
	 */
	private void setLaunchProperties(ILaunchConfiguration launch)
	{
		// Each settings object is marked dirty and replaces the previous one in the singleton.
		ConfSettings prjset = new ConfSettings();
		prjset.m_dirty = true;
		prjset.m_useCustomSettings = true;
		prjset.m_connection = launch.getName();
		
		try 
		{
			String initFile = launch.getAttribute(BaseInitializationData.Target_Init_File, "");
			prjset.m_targetInitFile = CWLaunchConfiguration.substituteMacros(initFile, launch);
			
			prjset.m_targetProcessor = DebuggerCommonData.getProcessorName(launch);
			
			// Was "use target intialization file" selected?
			prjset.m_useTargetInitFile = launch.getAttribute(BaseInitializationData.Use_Target_Init, false);
			
		} catch (CoreException e) 
		{
			 // Fields set before the failure are kept, and prjset is still stored below.
			 CWExceptionLogger.log(e);
		}
		ConfigSettingsManager.getInstance().setProjectSettings(prjset);
		
		ActionType atype = new ActionType();
		atype.m_dirty = true;
		
		// Action type
		int actionType_index = 0;
		// A parse failure logs and falls back to 0. Values outside 0 to 2 leave m_actionType as
		// ActionType constructed it.
		try {actionType_index = Integer.parseInt(m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.ACTION_TYPE));}
		catch (NumberFormatException e) { CWExceptionLogger.log(e);}	
		switch(actionType_index)
		{

		case 0:
			atype.m_actionType = eActionType.memoryReadWrite;break;
		case 1:
			atype.m_actionType = eActionType.scopeLoop;break;
		case 2:
			atype.m_actionType = eActionType.memoryTest;break;
		default:
			break; // Do nothing
		}
		
		ConfigSettingsManager.getInstance().setActionType(atype);
		
		AccessSettings access = new AccessSettings();
		access.m_dirty = true;
		
		// Access type
		eAccessType accesstype = null;
		int accessTypeSelected = 0;
		try	{	accessTypeSelected = Integer.parseInt(this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.ACCESS_TYPE));} 
		catch (NumberFormatException e) { CWExceptionLogger.log(e); }	
		// Values other than READ or WRITE leave accesstype null, and that null is stored.
		if (accessTypeSelected == ConfigSettingsManager.READ)	
			accesstype = eAccessType.read;
		if (accessTypeSelected == ConfigSettingsManager.WRITE)	
			accesstype = eAccessType.write;
		
		access.m_accessType = accesstype;
		
		// Access size
		eAccessSize asize = null;
		int accessSizeSelected = 0;
		try	{ accessSizeSelected = Integer.parseInt(this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.ACCESS_SIZE));} 
		catch (NumberFormatException e) { CWExceptionLogger.log(e); }	
		
		// Values other than 0 to 2 leave asize null, and that null is stored.
		if (accessSizeSelected == ConfigSettingsManager.BYTE)	
			asize = eAccessSize._byte;
		if (accessSizeSelected == ConfigSettingsManager.WORD)	
			asize = eAccessSize.word;
		if (accessSizeSelected == ConfigSettingsManager.LONGWORD)	
			asize = eAccessSize.longword;
		
		access.m_accessSize = asize; 
		
		// Target address and value to write
		String targetAddress = this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.TARGET_ADDRESS);
		String value = this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.VALUE_TO_WRITE);
		// Hex parse; a null or malformed value falls back to 0x100000, matching the "00100000"
		// default.
		try {access.m_targetAddress = Long.parseLong(targetAddress, 16);} 
		catch (NumberFormatException e) {access.m_targetAddress = 0x100000;CWExceptionLogger.log(e);}
		
		try {access.m_valueToWrite = Long.parseLong(value, 16);} 
		catch (NumberFormatException e) {access.m_valueToWrite = 0x67; CWExceptionLogger.log(e);}
		
		String verifyWrites = this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.VERIFY_WRITES);
		// Only "true", ignoring case, gives true; null or anything else gives false.
		access.m_verifyWrites = Boolean.parseBoolean(verifyWrites);
		
		ConfigSettingsManager.getInstance().setAccessSettings(access);

		LoopSpeed ls= new LoopSpeed();
		ls.m_dirty = true;

		String speed = this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.LOOP_SPEED);
		// Decimal parse, falling back to the default of 900.
		try{ls.m_speed = Integer.parseInt(speed);}catch (NumberFormatException e) { ls.m_speed=900;CWExceptionLogger.log(e);}
		ConfigSettingsManager.getInstance().setLoopSpeed(ls);
		
		// Set the memorytest settings (do the conversions)
		MemoryTestSettings memtest = new MemoryTestSettings();
		memtest.m_dirty = true;
		memtest.m_runWalkingOnes 	= Boolean.parseBoolean(this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.WALKING_ONES_TEST));
		memtest.m_runBusNoise 		= Boolean.parseBoolean(this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.BUS_NOISE_TEST));
		memtest.m_runAddress 		= Boolean.parseBoolean(this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.ADDRESS_TEST));
		memtest.m_useTargetCPU 		= Boolean.parseBoolean(this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.USE_TARGET_CPU));
		String memStart 			= this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.MEMORY_START);
		String memEnd 				= this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.MEMORY_END);
		String offsetAddress		= this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.ADDRESS_RANGE_OFFSET);
		try
		{
			memtest.m_targetScratchMemStart = Long.parseLong(memStart, 16);
		}
		catch (NumberFormatException e)
		{
			memtest.m_targetScratchMemStart = 0x10L;CWExceptionLogger.log(e);
		}
		
		try
		{
			// The end is stored as length plus start, so the start must be set first. For example,
			// "000000ff" with start 0x10 gives 0x10F.
			memtest.m_targetScratchMemEnd = Long.parseLong(memEnd, 16)+memtest.m_targetScratchMemStart;
		}
		catch (NumberFormatException e)
		{
			memtest.m_targetScratchMemEnd = 0xFFL+memtest.m_targetScratchMemStart;CWExceptionLogger.log(e);
		}
		
		try
		{
			memtest.m_addressOffset = Long.parseLong(offsetAddress, 16);
		}
		catch (NumberFormatException e)
		{
			// Same value as the "0000fff0" default.
			memtest.m_addressOffset = 0x0000FFF0;CWExceptionLogger.log(e);
		}
		try
		{
			memtest.m_passes = Integer.parseInt(this.m_ReadOnlyConfiguration.getProperty(ConfigSettingsManager.NR_OF_PASSES));
		}
		catch (NumberFormatException e)
		{
			memtest.m_passes = 1;
			CWExceptionLogger.log(e);
		}
		
		ConfigSettingsManager.getInstance().setMemoryTestSettings(memtest);
		
	}
	
	/**
	 * Method checks if you can execute the {@link HardwareDiagnosticTask} at this moment
	 * In the active debug context it sets the {@link IRunConfiguration} context
	 * to the current {@link IDebugTarget}.
	 * @return false if not allowed to execute, true when allowed.
	 */
	public boolean canExecute()
	{
		try
		{
			IRunConfiguration context = this.getRunConfiguration();
			if (context == null)
				return false;
			
			// For the active debug context, the target comes from the current debug selection. It
			// must have threads, and the context is then pointed at it. A "LaunchConfiguration"
			// type passes without checks, and any other type is refused.
			if (context.getType().equals("ActiveDebugContext"))
			{
				IAdaptable object = DebugUITools.getDebugContext();
				IDebugTarget target = null;
				if (object instanceof IDebugElement)
				{
					target = ((IDebugElement) object).getDebugTarget();
				} 
				else if (object instanceof ILaunch)
				{
					target = ((ILaunch) object).getDebugTarget();
				} 
				else
					return false;

				if (target != null && target.hasThreads())
				{
					context.setContext(target);
				} 
				else
					return false;
			}
			else if (!context.getType().equals("LaunchConfiguration"))
				return false;
		}
		catch (DebugException e)
		{
			// Failure while asking the target for threads is logged, and the task is reported as
			// not executable.
			HwDiagPlugin.getDefault().getCallback().sendLogMessage(MessageFormat.format(HwdMessages.Err_CannotExecuteTask, getName()));
			return false;
		}
		return true;
	}
}
