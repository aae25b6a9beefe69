/*
 * Runs a flash-programming task against a debug launch configuration. execute loads the stored
 * task configuration once and finds a launch configuration. executeActions then sends three groups
 * of init commands (launch configuration, memory buffer, target connection), then the commands for
 * each selected action, and finally a disconnect command, each as a CommandLineCommunication job.
 * Job output is echoed to a FlashConsole, and lines carrying <e> tags become the error text of the
 * returned status. The task owns a read-only configuration and a working copy built from it, both
 * exposed through getAdapter; restore writes property defaults into the working copy before
 * overlaying saved values. exportTaskToCldeScript writes the same command sequence, without the
 * disconnect, to a file instead of running it.
 */
package com.elnerix.flashprogrammer;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWLaunchConfiguration;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashCommandGenerator;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.config.FlashTaskConfiguration;
import com.elnerix.flashprogrammer.config.FlashTaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.model.BaseTargetTask;
import com.elnerix.targettaskframework.model.ICldeTargetTask;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.propertySourceModel.ITaskPropertySourceStrategy;
import com.elnerix.targettaskframework.propertySourceModel.TaskPropertySource;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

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
import org.eclipse.debug.core.model.ITerminate;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Besides running the task, the class serves as its own adapter source, property-source strategy
 * and holder of the platform id and display-name lists.
 */
public class FlashTask extends BaseTargetTask 
                       implements Cloneable, IAdaptable, ITaskPropertySourceStrategy, ICldeTargetTask
{
	/**
	 * Default for text properties and the init-file result when no init file is used or reading
	 * the launch configuration fails.
	 */
	private final static String EMPTY_VALUE			= "";
	/**
	 * Joins the action index and the flash index in keys such as Action_Flash_Name_1_2.
	 */
	private final static char UNDERSCORE			= '_';
	/**
	 * Default written for numeric properties, addresses and sizes when restoring.
	 */
	private final static String ZERO_VALUE			= "0";
	/**
	 * The only platform id that setPlatforms adds, so the platform list starts with one entry.
	 */
	private final static String PLATFORM_DDD_GENERIC       = "FP";
	
    /**
     * Source of the buffer settings and the actions table used while running or exporting; clone
     * gives each copy its own.
     */
    protected FlashTaskConfiguration fReadOnlyConfiguration;
    /**
     * Edited by restore and loaded by execute and export; built from the read-only configuration.
     */
    protected FlashTaskConfigurationWorkingCopy fWorkingCopyConfiguration;
    protected TaskPropertySource fDisplayProperties;
    /**
     * Set by execute; executeTaskInitCommands, executeActions and executeCommandSet read it, so
     * they need execute to have run first.
     */
    protected IProgressMonitor fMonitor;
    /**
     * Filled by readLaunchConfig or exportTaskToCldeScript; execute fails with an error status
     * while it is null.
     */
    protected ILaunchConfiguration fLaunchConfig;
    /**
     * True when the launch configuration was found by name rather than through a live debug
     * target; executeActions resets it to false.
     */
    private boolean fLaunchedByFp = false;
    /**
     * True once loadTaskConfiguration has run, so execute and export load the configuration only
     * the first time.
     */
    protected boolean fLoadedConfiguration;
    /**
     * Created on the first addListener; null means nobody is notified.
     */
    protected ArrayList<IFlashTaskListener> fListeners;
    /**
     * Set by exportTaskToCldeScript and used by readLaunchConfig as the last name to try.
     */
    protected String fLaunchConfigName = EMPTY_VALUE;
    /**
     * Both platform lists are created lazily by the add and insert methods.
     */
    protected List<String> fPlatformsDatabase = null;
    protected List<String> fPlatformsDisplayName = null;
    
    /**
     * Constructor
     * @param name - task name (a label)
     * @param provider - task provider that created this instance
     */
    public FlashTask(String name, ITaskProvider provider)
    {
        super(name, provider);
        // Configurations are built first, then the platform lists, so each list holds one default
        // entry once construction ends.
        createFlashTaskConfigurations();

        setPlatforms();
        setPlatformNames();
        // Listeners start absent; addListener creates the list when needed.
        fListeners = null;
    }

    /**
     * Creates the working copy and the readOnly configurations that are part of this task
     */
    protected void createFlashTaskConfigurations()
    {
        // Create the configuration
        fReadOnlyConfiguration = createFlashTaskConfiguration();
        // The back-reference lets the configuration reach this task; clone repeats this step for
        // the copy.
        fReadOnlyConfiguration.setTask(this);
        // The working copy is built from the read-only configuration, so that one must exist
        // first.
        fWorkingCopyConfiguration = createFlashTaskConfigurationWorkingCopy(fReadOnlyConfiguration);
        // The configuration contents are not loaded yet; execute and export load them on first
        // use.
        fLoadedConfiguration = false;
        // Create the properties that will be displayed in the Properties view
        fDisplayProperties = new TaskPropertySource(this);
    }
    
    /**
     * Create a working copy of the task configuration
     * @param configuration - root task configuration 
     * @return FlashTaskConfigurationWorkingCopy - working copy of root task configuration
     */
    public FlashTaskConfigurationWorkingCopy createFlashTaskConfigurationWorkingCopy(FlashTaskConfiguration configuration)
    {
        // Factory used by createFlashTaskConfigurations; a subclass can override it to supply its
        // own working-copy type.
        return new FlashTaskConfigurationWorkingCopy(configuration);
    }
    
    /**
     * Factory mehtod for the task configuration
     * @return an instance of the task configuration
     */
    public FlashTaskConfiguration createFlashTaskConfiguration()
    {
        // Factory used by createFlashTaskConfigurations; an override changes the type that both
        // the task and its clones use.
        return new FlashTaskConfiguration();
    }

    protected void setPlatforms(){
        // The id here and the display name added by setPlatformNames sit at index 0 of their
        // lists, so they line up by position.
        addPlatform(PLATFORM_DDD_GENERIC);
	}

	/**
	 * This no-argument overload fills the default display name; setPlatformNames(List) replaces
	 * the whole list.
	 */
	protected void setPlatformNames(){
	    addPlatformName(FlashProgrammerMessages.FP_Add_Device_Dialog_Platform_Generic);
	}

    /**
     * Executes this task in the background
     * @param mon - progress monitor
     * @return status describing the result of executing the task
     */
    public IStatus execute(IProgressMonitor mon)
    {
    	//load task configuration
        if(!fLoadedConfiguration)
        {
            // getAdapter returns fWorkingCopyConfiguration for this class, so the cast holds
            // unless a subclass changes that mapping. Loading happens once per task until
            // setLoadedConfiguration(false) is called.
            FlashTaskConfigurationWorkingCopy taskConfiguration = (FlashTaskConfigurationWorkingCopy)getAdapter(ITaskConfigurationWorkingCopy.class);
            taskConfiguration.loadTaskConfiguration();
            fLoadedConfiguration = true;
        }
        
        //check if there are any actions defined
       	if (fReadOnlyConfiguration.getActionsTableProvider().getSelectedActionsCount() == 0){
       		FlashConsole console = new FlashConsole();
       		console.sendLogMessage(FlashProgrammerMessages.FP_Log_No_Actions_Defined + '\n');
       		return Status.OK_STATUS;
       	}
       		
    	//set monitor
        fMonitor = mon;
        // The plugin receives the same monitor, so cancellation requested there is seen here.
        FlashProgrammerPlugin.getDefault().setMonitor(fMonitor);
        // The 100 work units are spent as 5 after reading the launch configuration, 10 after the
        // connection checks, 5 after the init commands and up to 80 across the actions.
        fMonitor.beginTask(getName(), 100);
        
        //get the launch configuration for this task
        IStatus status = readLaunchConfig();
        
    	//check if the user canceled
    	if(fMonitor.isCanceled())
        {
            // The status from readLaunchConfig is not inspected; execution goes on to the context
            // and launch-configuration null checks below.
            fMonitor.done();
            return new Status(IStatus.CANCEL, FlashProgrammerPlugin.getPluginId(),
                              IStatus.CANCEL, FlashProgrammerMessages.FP_FlashTask_Err_TaskCanceled, null);
        }
        fMonitor.internalWorked(5);
        //get the connection to CodeWarrior IDE
        ICorbaContext corbaContext = FlashProgrammerPlugin.getDefault().getCorbaContext();
        // This error return and the next one leave the monitor open and do not call the taskDone
        // listeners.
        if(corbaContext == null)
        {
            return new Status(IStatus.ERROR, FlashProgrammerPlugin.getPluginId(),
                              IStatus.ERROR, FlashProgrammerMessages.FP_FlashTask_Err_CCannotConnectToDE, null);
        }
        
        // Null here means readLaunchConfig found neither a debug target nor a launch configuration
        // with a matching name.
        if(fLaunchConfig == null)
        {
            return new Status(IStatus.ERROR, FlashProgrammerPlugin.getPluginId(),
                              IStatus.ERROR, FlashProgrammerMessages.FP_FlashTask_Err_NoActiveDebugContext, null);
        }
        fMonitor.internalWorked(10);
        //check if the user canceled
        if(fMonitor.isCanceled())
        {
            fMonitor.done();
            return new Status(IStatus.CANCEL, FlashProgrammerPlugin.getPluginId(),
                              IStatus.CANCEL, FlashProgrammerMessages.FP_FlashTask_Err_TaskCanceled, null);
        }
        // programm the flash 
        status = executeActions(fLaunchConfig);
        // Listeners hear taskDone only for runs that reach executeActions; each earlier return
        // skips them.
        callTaskDoneListeners(status);
        return status;
    }

    /**
     * 
     * @return read only configuration for this task instance
     */
    public FlashTaskConfiguration getReadOnlyConfiguration() 
    {
        return fReadOnlyConfiguration;
    }

    /**
     * 
     * @return working copy configuration for this task instance
     */
    public FlashTaskConfigurationWorkingCopy getWorkingCopyConfiguration()
    {
        return fWorkingCopyConfiguration;
    }

    /**
     * Sets a new working copy configuration for this task instance
     * @param copy
     */
    public void setFlashTaskWorkingCopyConfiguration(FlashTaskConfigurationWorkingCopy copy)
    {
        // Only the reference is replaced; the read-only configuration, its back-reference and
        // fLoadedConfiguration are left as they are.
        fWorkingCopyConfiguration = copy;
    }
    
    /**
     * Sets a new read only configuration for this task instance
     * @param config
     */
    public void setFlashTaskConfiguration(FlashTaskConfiguration config)
    {
        // Only the field changes; the working copy built from the previous configuration stays in
        // place.
        fReadOnlyConfiguration = config;
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
     */
    public Object getAdapter(Class adapter) 
    {
        // Matching uses Class.equals, so only these exact types are answered; asking for
        // FlashTaskConfiguration.class, for example, returns null.
        if(adapter.equals(ITaskConfiguration.class))
        {
            return getReadOnlyConfiguration();
        }
        else if(adapter.equals(ITaskConfigurationWorkingCopy.class))
        {
            return getWorkingCopyConfiguration();
        }
        else if(adapter.equals(IPropertySource.class))
        {
            return fDisplayProperties;
        }
        else if(adapter.equals(ICldeTargetTask.class))
        {
            return this;
        }
        return null;
    }
    
    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    public Object clone()
    {
        FlashTask newTask;
        try
        {
            newTask = (FlashTask) super.clone();
            // The configurations are copied, unlike the shallow field copy from super.clone().
            // Their task back-reference is pointed at the clone, and the clone gets its own display
            // properties. Listeners and the platform lists stay shared with the original.
            newTask.fReadOnlyConfiguration = (FlashTaskConfiguration)fReadOnlyConfiguration.clone();
            newTask.fReadOnlyConfiguration.setTask(newTask);
            newTask.fWorkingCopyConfiguration = (FlashTaskConfigurationWorkingCopy)newTask.fReadOnlyConfiguration.getWorkingCopy();
            newTask.fWorkingCopyConfiguration.setTask(newTask);
            newTask.fDisplayProperties = new TaskPropertySource(newTask);
        }
        catch (CloneNotSupportedException e)
        {
            // this should never happen 
            throw new InternalError(e.toString());
        }
        // The shallow copy also carries over fLoadedConfiguration, fLaunchConfig,
        // fLaunchConfigName and fMonitor with their current values.
        return newTask;
    }

    /*
     * $ (non-Javadoc)
     * @see com.elnerix.targettaskframework.propertySourceModel.ITaskPropertySourceStrategy#shouldDisplayAllProperties()
     */
    public boolean shouldDisplayAllProperties()
    {
        // The strategy answers are constants: false here and from canProvidePropertyValues, true
        // from shouldUpdatePropertyNames, and null from the value and display-name queries.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.targettaskframework.propertySourceModel.ITaskPropertySourceStrategy#getPropertyNames()
     */
    public Collection<String> getPropertyNames()
    {
        Collection<String> propertyNames = new HashSet<String>();
        propertyNames.add("Buffer_Address");
       
        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.targettaskframework.propertySourceModel.ITaskPropertySourceStrategy#getDisplayName(java.lang.String)
     */
    public String getDisplayName(String propertyName)
    {
      
        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.targettaskframework.propertySourceModel.ITaskPropertySourceStrategy#getValue(java.lang.String)
     */
    public String getValue(String propertyName)
    {

        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.targettaskframework.propertySourceModel.ITaskPropertySourceStrategy#canProvidePropertyValues()
     */
    public boolean canProvidePropertyValues()
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.targettaskframework.propertySourceModel.ITaskPropertySourceStrategy#shouldUpdatePropertyNames()
     */
    public boolean shouldUpdatePropertyNames()
    {
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.targettaskframework.model.BaseTargetTask#restore(org.eclipse.ui.IMemento)
     */
    public void restore(IMemento data)
    {
        // IMemento.getString yields null for a missing key, and that value goes to setName
        // unchanged.
        String taskName = data.getString("TaskName");
        setName(taskName);
        // All edits go to the working copy; doSave at the end is called once after every property
        // is set.
        ITaskConfigurationWorkingCopy taskConfiguration = (ITaskConfigurationWorkingCopy)getAdapter(ITaskConfigurationWorkingCopy.class);
        IMemento taskData = data.getChild("TaskConfiguration");
        // Without a TaskConfiguration child, only the name is restored and the working copy is
        // neither changed nor saved.
        if(taskData == null)
        {
            return;
        }
        // Defaults are written first. The loop then overwrites each name from getPropertyNames
        // that has a value in the memento, so keys missing from the memento keep their default.
        generatePropertyNames(taskData, taskConfiguration);
        Collection<String> propertyNames = taskConfiguration.getPropertyNames();
        if(propertyNames != null)
        {
            for(String propertyName : propertyNames)
            {
                String propertyValue = taskData.getString(propertyName);
                if(propertyValue != null)
                {
                    taskConfiguration.setProperty(propertyName, propertyValue);
                }
            }
        }
        taskConfiguration.doSave();
    }

    /**
     * Sets default values for the task properties described by the memento
     * @param taskData
     * @param taskConfiguration
     */
    public void generatePropertyNames(IMemento taskData, ITaskConfigurationWorkingCopy taskConfiguration)
    {
        // Counts stay 0 when the memento lacks them. Integer.parseInt throws NumberFormatException
        // on non-numeric text, and that exception is not caught here.
        int deviceCount = 0;
        int actionsCount = 0;
        int flashesInAction = 0;
        String propValue = taskData.getString("Flash_Devices_Count");
        if(propValue != null)
        {
            deviceCount = Integer.parseInt(propValue);
        }
        propValue = taskData.getString("Actions_Count");
        if(propValue != null)
        {
            actionsCount = Integer.parseInt(propValue);
        }
        
        //General
        taskConfiguration.setProperty("Flash_Devices_Count", String.valueOf(deviceCount));
        taskConfiguration.setProperty("Actions_Count", String.valueOf(actionsCount));
        taskConfiguration.setProperty("Buffer_Address", ZERO_VALUE);
        taskConfiguration.setProperty("Buffer_Size", ZERO_VALUE);
        taskConfiguration.setProperty("Verify_Memory_Writes", Boolean.FALSE.toString());
        // Per-device keys carry the device index; a count of 2 produces Flash_Device_Name_0 and
        // Flash_Device_Name_1 with matching address and organization keys.
        for (int i = 0; i < deviceCount; i++){
            taskConfiguration.setProperty("Flash_Device_Name_" + String.valueOf(i), "flash device");
            taskConfiguration.setProperty("Flash_Base_Address_" + String.valueOf(i), ZERO_VALUE);
            taskConfiguration.setProperty("Flash_Top_Address_" + String.valueOf(i), ZERO_VALUE);
            taskConfiguration.setProperty("Flash_Device_Organization_" + String.valueOf(i), "0");
        }
        //Actions
        for (int i = 0; i < actionsCount; i++){
            //general
            taskConfiguration.setProperty("Action_Selected_" + i, Boolean.TRUE.toString());
            // Each restored action starts selected, with type 0 and flash-programming defaults;
            // the real values come from the memento overlay in restore.
            taskConfiguration.setProperty("Action_Type_" + i, ZERO_VALUE);
            // This key has no default: a missing Action_Flash_Count_<i> gives parseInt a null and
            // throws, so the memento must hold it for every index below Actions_Count.
            flashesInAction = Integer.parseInt(taskData.getString("Action_Flash_Count_" + i));
            taskConfiguration.setProperty("Action_Flash_Count_" + i, String.valueOf(flashesInAction));
            for (int j = 0; j < flashesInAction; j++){
                // The key mixes a String, an int, the char and an int. Because the left operand is
                // a String, action 1 and flash 2 give "Action_Flash_Name_1_2".
                taskConfiguration.setProperty("Action_Flash_Name_" + i + UNDERSCORE + j, "flash");
            }
            taskConfiguration.setProperty("Action_Chip_Erase_" + i, Boolean.FALSE.toString());
            taskConfiguration.setProperty("Action_Sectors_To_Erase_" + i, ZERO_VALUE);
            //from LC
            taskConfiguration.setProperty("Use_File_From_LC_" + i, Boolean.TRUE.toString());
            //Custom File
            taskConfiguration.setProperty("File_Path_" + i, EMPTY_VALUE);
            taskConfiguration.setProperty("File_Type_" + i, ZERO_VALUE);
            //advanced
            taskConfiguration.setProperty("Restrict_Address_Range_" + i, Boolean.FALSE.toString());
            taskConfiguration.setProperty("Restrict_Adress_Start_" + i, ZERO_VALUE);
            taskConfiguration.setProperty("Restrict_Address_End_" + i, ZERO_VALUE);
            taskConfiguration.setProperty("Apply_Address_Offset_" + i, Boolean.FALSE.toString());
            taskConfiguration.setProperty("Address_Offset_" + i, ZERO_VALUE);
            taskConfiguration.setProperty("Checksum_Over_" + i, ZERO_VALUE);
            //log message
            taskConfiguration.setProperty("Action_Description_" + i, EMPTY_VALUE);
            // The remaining option flags default to false and the password text to empty.
            taskConfiguration.setProperty("Erase_First_" + i, Boolean.FALSE.toString());
            taskConfiguration.setProperty("Action_Full_Diag_" + i, Boolean.FALSE.toString());
            taskConfiguration.setProperty("Action_Protect_Device_" + i, Boolean.FALSE.toString());
            taskConfiguration.setProperty("Action_Secure_Device_" + i, Boolean.FALSE.toString());
            taskConfiguration.setProperty("Action_Secure_Device_Password_" + i, EMPTY_VALUE);
            taskConfiguration.setProperty("Action_Secure_Device_Password_Format_" + i, EMPTY_VALUE);
        }
        
        //Default Device
        taskConfiguration.setProperty("Add_Device_Dialog_Default_Platform", ZERO_VALUE);
    }
    
    /**
     * Determines if the task can be executed in the current debug context
     * @return <code>true</code> if the task is allowed to run in the current debug context
     */
    public boolean canExecute()
    {
        // Only the ActiveDebugContext run-configuration type is checked against live debug state;
        // every other type returns true. The run configuration is assumed to be non-null.
        IRunConfiguration runConfig = getRunConfiguration();
        
        if(runConfig.getType().equals("ActiveDebugContext"))
        {
            // A null debug context from the UI means nothing is selected to run against.
            IAdaptable object = DebugUITools.getDebugContext();
            if(object == null)
            {
                return false;
            }
        
            try
            {
                // A debug element or a launch needs a debug target that has threads. Other
                // terminable objects must still be running, and any other kind of object is
                // refused.
                if(object instanceof IDebugElement) 
                {
                    IDebugTarget debugTarget = ((IDebugElement) object).getDebugTarget();
                    if(debugTarget != null && debugTarget.hasThreads())
                    {
                        return true;
                    }
                    return false;
                }
                else
                if(object instanceof ILaunch) 
                {
                    IDebugTarget debugTarget = ((ILaunch) object).getDebugTarget();
                    if(debugTarget != null && debugTarget.hasThreads())
                    {
                        return true;
                    }
                    return false;
                }
                else if(object instanceof ITerminate)
                {
                    if(!((ITerminate)object).isTerminated())
                    {
                        return true;
                    }
                    return false;
                }
                return false;
             }
             catch(DebugException e)
             {
                 // A DebugException from hasThreads or isTerminated is logged, and control falls
                 // through to the final true.
                 CWExceptionLogger.log(e);
                 //allow the action to run anyway
             }
        }
        return true;
    }

    /**
     * Executes commands that are not related to flash programming...loading library, etc.
     * @param launch - launch configuration
     * @return IStatus - result of executing the commands
     */
    protected IStatus executeTaskInitCommands(ILaunchConfiguration launch){
    	// The three command groups run in a fixed order, and each must succeed before the next
    	// starts. Cancellation is checked between groups, and each group's failure status is
    	// returned as is.
    	IStatus status = Status.OK_STATUS;
    	FlashConsole console = new FlashConsole();
    	FlashCommandGenerator commandGenerator = createCommandGenerator(launch);
    	// The launch-configuration commands are generated from the launch configuration's name.
    	String[] commands = commandGenerator.getLaunchConfigCommands(launch.getName());
    	status = executeCommandSet(commands, console);
    	if(!status.isOK()){
    		//library not loaded
    		return status;
    	}

    	//check if the user canceled
    	if(fMonitor.isCanceled()){
           fMonitor.done();
           return new Status(IStatus.CANCEL, FlashProgrammerPlugin.getPluginId(),
                             IStatus.CANCEL, FlashProgrammerMessages.FP_FlashTask_Err_TaskCanceled, null);
        } 
    	//set the memory buffer
    	commands = commandGenerator.getMemoryBufferCommands(fReadOnlyConfiguration.getBufferAddress(), fReadOnlyConfiguration.getBufferSize());
    	// Buffer address and size come from the read-only configuration.
    	status = executeCommandSet(commands, console);
    	if(!status.isOK()){
    		//memory buffer not set
    		return status;
    	}

    	//check if the user canceled
    	if(fMonitor.isCanceled()){
           fMonitor.done();
           return new Status(IStatus.CANCEL, FlashProgrammerPlugin.getPluginId(),
                             IStatus.CANCEL, FlashProgrammerMessages.FP_FlashTask_Err_TaskCanceled, null);
        } 

    	//connect to the target
    	try{
    		// The init file path is empty when the launch configuration has no target init file.
    		// The processor name and the verify-writes flag also shape the connect commands.
    		commands = commandGenerator.getTargetCommands(
    				getInitFile(launch), DebuggerCommonData.getProcessorName(launch), 
    				fReadOnlyConfiguration.hasVerifyMemoryWrites());
    	} catch (CoreException e){
    		CWExceptionLogger.log(e);
    	}
    	status = executeCommandSet(commands, console);
    	if(!status.isOK()){
    		//not able to connect to target
    		return status;
    	}

    	//check if the user canceled
    	if(fMonitor.isCanceled()){
           fMonitor.done();
           return new Status(IStatus.CANCEL, FlashProgrammerPlugin.getPluginId(),
                             IStatus.CANCEL, FlashProgrammerMessages.FP_FlashTask_Err_TaskCanceled, null);
        } 
    	// These are the 5 init units of the 100 that execute starts with.
    	fMonitor.internalWorked(5);

    	return status;
    }
    
    /**
     * Gets the init file used in launch configuration
     * @param launch - launch configuration
     */
    public String getInitFile(ILaunchConfiguration launch){
    	// For example, with Use_Target_Init false the result is empty. Otherwise the stored path
    	// is returned after CWLaunchConfiguration macro substitution, and any CoreException also
    	// gives empty.
    	String initFile = EMPTY_VALUE;
    	try{
			boolean useInitFile = launch.getAttribute( BaseInitializationData.Use_Target_Init, false );
			if( useInitFile ) {
				initFile = launch.getAttribute( BaseInitializationData.Target_Init_File, EMPTY_VALUE );
				// substitute macros
				initFile = CWLaunchConfiguration.substituteMacros( initFile, launch );
			}
    	}catch (CoreException e){
    		CWExceptionLogger.log(e);
    		return EMPTY_VALUE;
    	}
    	return initFile;
    }
    
    /**
     * @param launch - launch configuration used
     * Executes the commands to program the flash
     */
    protected IStatus executeActions(ILaunchConfiguration launch) 
    {
        // If the init commands fail, the method returns before any action runs and before the
        // disconnect command is sent.
        IStatus status = Status.OK_STATUS;
    	//execute init commands
    	status = executeTaskInitCommands(launch);
    	if (!status.isOK()){
    		//init commands failed
    		return status;
    	}

    	// A fresh generator and console are used here, so console state from the init phase is not
    	// shared.
    	FlashCommandGenerator commandGenerator = createCommandGenerator(launch);
        String[] commandList = null;
        FlashConsole console = new FlashConsole();
        int actionsCount = fReadOnlyConfiguration.getActionsTableProvider().getSelectedActionsCount();
        // Each selected action gets an equal share of 80 work units; 3 actions give 80/3 = 26
        // each. The zero guard matters only for callers other than execute, which already stops
        // when no action is selected.
        int time = 5;
        if(actionsCount!=0) //avoid divide by zero
        	time = 80/actionsCount; //compute the maximum time for executing a single action
        
        //Iterate through actions
        try
        {
            for(ActionItem action: fReadOnlyConfiguration.getActionsTableProvider().getActions())
            {
                if(!action.isSelected())
                {
                    continue;
                }
                // The generator reports a failure through getLastCommandStatus. A nonzero code
                // logs its message in <e> tags, tells the listeners the action failed and ends the
                // loop without running the commands.
                commandList = commandGenerator.getFlashActionCommand(action);
                if(commandGenerator.getLastCommandStatus().getCode() != 0){
                	console.sendLogMessage("<e>"+commandGenerator.getLastCommandStatus().getMessage()+"</e>");
                	status = new Status(IStatus.ERROR, FlashProgrammerPlugin.getPluginId(),
            			IStatus.ERROR, FlashProgrammerMessages.FP_FlashTask_Err_MissingFileToProgram, null);
                	callActionDoneListeners(status,action.getActionID());
                	break;
                }
                // Listeners hear every executed action, whatever its outcome; the first status
                // that is not OK, including CANCEL, ends the loop.
                status = executeCommandSet(commandList, console);
                callActionDoneListeners(status,action.getActionID());
                if(!status.isOK()){
                	//action failed
                	break;
                }
                // Progress advances only for actions that succeeded.
                fMonitor.internalWorked(time);
            }
        }
        catch(Exception e)
        {
            // An exception during the loop is logged; status keeps its last value, and the
            // disconnect below still runs.
            CWExceptionLogger.log(e);
        }
        
        if (fLaunchedByFp == true){
            fLaunchedByFp = false;
        }
        //disconnect from target
        commandList = commandGenerator.getDisconnectCommand();
        // Only the first disconnect command is sent. It runs whether the actions succeeded, failed
        // or were canceled, and its outcome does not change the returned status.
        executeDisconnect(commandList[0],console);
        return status;
	}

    /**
     * Executes the disconnect command
     * */
    protected void executeDisconnect(String command, FlashConsole console){
    	// Unlike executeCommandSet, this waits with join and then echoes all output at once,
    	// without checking for error tags. Every exception is logged, so disconnecting never
    	// throws to the caller.
    	try{
	    	console.sendLogMessage(command + '\n');
            ArrayList<String> results = new ArrayList<String>();
            CommandLineCommunication cmd = new CommandLineCommunication(FlashProgrammerMessages.FP_FlashTask_CommandLineJob, command, results);
            cmd.schedule();
            try{
                cmd.join();
                for(int i = 0; i < results.size(); i++)
                {
                    console.sendLogMessage(results.get(i));
                }
            } catch (InterruptedException e1) 
            {
            	CWExceptionLogger.log(e1);
            }
		} catch (Exception e){
    		CWExceptionLogger.log(e);
    	}
    }

    /**
     * Executes a set of commands
     * @param commands - list of commands to execute
     * @param console - console
     * 
     */
    protected IStatus executeCommandSet(String[] commands, FlashConsole console) {

    	// Commands run one at a time: each one gets its own job, a results list shared with that
    	// job, and a listener that reports completion. An empty array yields an OK status.
    	Status status = null;
        StringBuilder errorMessage = null;
    	for (String command : commands){
            // Once the console reports an error, the remaining commands are not sent.
            if(console.hasError())
            {
                break;
            }
            //send the command to the console to be displayed
            console.sendLogMessage(command + '\n');
            ArrayList<String> results = new ArrayList<String>();
            CommandLineCommunication cmd = new CommandLineCommunication(FlashProgrammerMessages.FP_FlashTask_CommandLineJob, command, results);
            // The listener is attached before schedule, so the completion event cannot be missed.
            ActionJobListener listener = new ActionJobListener();
            cmd.addJobChangeListener(listener);
            cmd.schedule();
            //job is started. Wait until it's done
            while (!listener.isJobDone()){
            	//wait for results info or for notify() message
            	try
            	{
            		synchronized(results)
            		{
            			// wait needs the list's monitor. The loop wakes on a notify or after 200
            			// ms, then drains whatever output has arrived.
            			results.wait(200);
            			for(int i = 0; i < results.size(); i++){
            				//send results to console
            				console.sendLogMessage(results.get(i));
                            // A line counts as an error only when console.hasError() is true and
                            // the line contains "<e>".
                            String message = results.get(i);
                            // check for errors
                            if(!console.hasError() || message.indexOf("<e>") == -1)
                            {
                                continue;
                            }
                            // Remove <e> and </e> tags
                            message = message.substring(3).trim();
                            // The first three characters are dropped as "<e>", then four more from
                            // the end as "</e>" when there are enough; "<e>Erase failed</e>"
                            // becomes "Erase failed".
                            if(message.length() >= (3+1))
                            {
                                message = message.substring(0,message.length()-(3+1)).trim();
                            }
                            // Several error lines are joined with newlines into one status
                            // message.
                            if(errorMessage == null)
                            {
                                errorMessage = new StringBuilder(message);
                            }
                            else
                            {
                                errorMessage.append('\n'+message);
                            }
            			}
            			//clear the results
            			results.clear();
            		}//synchronized
            	} catch (InterruptedException e1) 
            	{
            		CWExceptionLogger.log(e1);
            	}
            	//check if the user canceled
            	if(fMonitor.isCanceled())
            	{
            		// On cancel the job is asked to stop. With no error collected yet, CANCEL is
            		// returned at once; otherwise the wait ends and the collected errors are
            		// reported as an ERROR status.
            		cmd.doCancel();
            		console.sendLogMessage(FlashProgrammerMessages.FP_FlashTask_Log_Canceled);
            		if(errorMessage == null)
            		{
            			status = new Status(IStatus.CANCEL, FlashProgrammerPlugin.getPluginId(),
            					IStatus.CANCEL, FlashProgrammerMessages.FP_FlashTask_Err_TaskCanceled, null);
            			return status;
            		}
            		break;
            	} 
            }
            // display the remaining results
            for(int i = 0; i < results.size(); i++)
            {
            	//send results to console
            	console.sendLogMessage(results.get(i));
                // Output that arrived between the last drain and the end of the job is handled by
                // the same error rules as inside the wait loop.
                String message = results.get(i);
                // check for errors
                if(!console.hasError() || message.indexOf("<e>") == -1)
                {
                    continue;
                }
                // Remove <e> and </e> tags
                message = message.substring(3).trim();
                if(message.length() >= (3+1))
                {
                    message = message.substring(0,message.length()-(3+1)).trim();
                }
                if(errorMessage == null)
                {
                    errorMessage = new StringBuilder(message);
                }
                else
                {
                    errorMessage.append('\n' + message);
                }
            }
    	}
    	
        // Any collected error text outranks success; an OK status carries an empty message.
        if(errorMessage != null)
        {
            status =  new Status(IStatus.ERROR, FlashProgrammerPlugin.getPluginId(),
                              IStatus.ERROR, errorMessage.toString(), null);
        }
        else
        {
            status = new Status(IStatus.OK, FlashProgrammerPlugin.getPluginId(),
                    IStatus.OK, "", null);
        }
        return status;
    }

    /**
     * Generates flash programming commands for this target based on the launch configuration
     * @param launch - launch configuration for this task instance
     */
    protected FlashCommandGenerator createCommandGenerator(ILaunchConfiguration launch)
    {
        // Override point for the command generator; init, actions and export each call it, so
        // every phase works with its own instance.
        return new FlashCommandGenerator(launch);
    }

    public boolean isLoadedConfiguration() 
    {
        return fLoadedConfiguration;
    }

    public void setLoadedConfiguration(boolean loadedConfiguration) 
    {
        // Setting this to false makes the next execute or export load the configuration again.
        this.fLoadedConfiguration = loadedConfiguration;
    }
    
    public IStatus readLaunchConfig()
    {
        // A launch configuration is looked up in three steps: the launch of the base class's debug
        // target, then one named like the run configuration, then one named by fLaunchConfigName.
        IDebugTarget debugTarget = super.getDebugTarget();
        if(debugTarget != null)
        {
            fLaunchConfig = debugTarget.getLaunch().getLaunchConfiguration();
        }
        else
        {
            try 
            {
            		// The first configuration whose name matches wins; a name match also marks the
            		// task as launched by name.
            		for(ILaunchConfiguration current : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
                {
                    if(current.getName().equals(super.getRunConfiguration().getName()))
                    {
                        fLaunchConfig = current;
                        fLaunchedByFp = true;
                        break;
                    }
                }
            } catch (CoreException e) {
                CWExceptionLogger.log(e);
                // A CoreException from the launch manager is logged and returned as an ERROR
                // carrying its message.
                return new Status(IStatus.ERROR, FlashProgrammerPlugin.getPluginId(), IStatus.ERROR, e.getMessage(), null);
            }
        
            // The stored export name is tried only when the first name search left fLaunchConfig
            // null.
            if(fLaunchConfig == null){
	        	//if no launch config matched the run configuration, try using the stored launch config name
	            try 
	            {
	                for(ILaunchConfiguration current : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
	                {
	                    if(current.getName().equals(fLaunchConfigName))
	                    {
	                        fLaunchConfig = current;
	                        fLaunchedByFp = true;
	                        break;
	                    }
	                }
	            } catch (CoreException e) {
	                CWExceptionLogger.log(e);
	                return new Status(IStatus.ERROR, FlashProgrammerPlugin.getPluginId(), IStatus.ERROR, e.getMessage(), null);
	            }
        }
        }
        // OK is returned even when no name matched; callers detect that case through a null
        // fLaunchConfig.
        return Status.OK_STATUS;
    }

    public ILaunchConfiguration getLaunchConfig(){
        return fLaunchConfig;
    }

    /**
     * Adds an IFlashTaskListener
     * @param listener the IFlashTaskListener
     */
    public void addListener(IFlashTaskListener listener)
    {
        // The list is created on first use. Duplicates are allowed, and a listener added twice is
        // notified twice.
        if(fListeners == null)
        {
            fListeners = new ArrayList<IFlashTaskListener>();
        }
        fListeners.add(listener);
    }
    
    /**
     * Removes an IFlashTaskListener
     * @param listener the IFlashTaskListener
     */
    public void removeListener(IFlashTaskListener listener)
    {
        if(fListeners == null)
        {
            return;
        }
        // ArrayList.remove drops only the first equal entry.
        fListeners.remove(listener);
    }
    
    /**
     * Calls the taskDone method for all listeners
     * @param status - Status describing result of executing the task
     */
    protected void callTaskDoneListeners(IStatus status)
    {
        // Listeners are called in the order they were added.
        if(fListeners != null)
        {
            for (IFlashTaskListener listener : fListeners)
            {
                listener.taskDone(status);
            }
        }
    }
    
    /**
     * Calls the actionDone method for all listeners
     * @param status - Status describing result of executing the task
     */
    protected void callActionDoneListeners(IStatus status, int id)
    {
        if(fListeners != null)
        {
            for (IFlashTaskListener listener : fListeners)
            {
                // The id passed on is the action's getActionID, so listeners can tell which table
                // entry finished.
                listener.actionDone(status, id);
            }
        }
    }

    /**
     * Exports flash task and associated launch configuration as a file
     * @param path - Path to script 
     * @param launchName - name of launch configuration
     */
	public boolean exportTaskToCldeScript(String path, String launchName) {
		//set the launch configuration name
		fLaunchConfigName = launchName;
		//get the launch configuration
		try 
		{
			// The name is stored for readLaunchConfig even if no configuration matches. Without a
			// match fLaunchConfig keeps its earlier value; a null there raises an exception inside
			// the writing block, which ends in false.
			for(ILaunchConfiguration current : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
			{
				if(current.getName().equals(launchName))
				{
					fLaunchConfig = current;
					fLaunchedByFp = false;
					break;
				}
			}
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
			return false;
		}
		// The same one-time configuration load as in execute.
		if(!fLoadedConfiguration)
		{
			FlashTaskConfigurationWorkingCopy taskConfiguration = (FlashTaskConfigurationWorkingCopy)getAdapter(ITaskConfigurationWorkingCopy.class);
			taskConfiguration.loadTaskConfiguration();
			fLoadedConfiguration = true;
		}
		FileWriter fStream = null;
		BufferedWriter fWriter = null;
		try {
			//create output stream for the file given by the 'path' parameter
			fStream = new FileWriter(path);
			fWriter = new BufferedWriter(fStream);
			
			FlashCommandGenerator commandGenerator = createCommandGenerator(fLaunchConfig);
			//write the commands
	    	String[] commands = commandGenerator.getLaunchConfigCommands(fLaunchConfig.getName());
	    	// Commands go one per line in the order execute sends them: launch configuration,
	    	// buffer, target, then the selected actions. No disconnect command is written.
	    	for (String cmd: commands){
	    		fWriter.write(cmd + "\n");
	    	}
	    	commands = commandGenerator.getMemoryBufferCommands(fReadOnlyConfiguration.getBufferAddress(), fReadOnlyConfiguration.getBufferSize());
	    	for (String cmd: commands){
	    		fWriter.write(cmd + "\n");
	    	}
	    	commands = commandGenerator.getTargetCommands(
	    			getInitFile(fLaunchConfig), DebuggerCommonData.getProcessorName(fLaunchConfig), 
	    			fReadOnlyConfiguration.hasVerifyMemoryWrites());
	    	for (String cmd: commands){
	    		fWriter.write(cmd + "\n");
	    	}
	        for(ActionItem action: fReadOnlyConfiguration.getActionsTableProvider().getActions())
	        {
	            if(!action.isSelected())
	            {
	                continue;
	            }
	            commands = commandGenerator.getFlashActionCommand(action);
	            for (String cmd: commands){
		    		fWriter.write(cmd + "\n");
	            }
                // An action's commands are written before its status is checked, so a failing
                // action ends the export with false and leaves the partly written file on disk.
                if(commandGenerator.getLastCommandStatus().getCode() != 0){
                	fWriter.close();
                	return false;
                }
	        }
		} catch (Exception e){
			// Any exception closes the writer when it exists and returns false; what was already
			// flushed stays in the file.
			CWExceptionLogger.log(e);
			try {
				if (fWriter != null)
					fWriter.close();
			} catch (IOException ex){
				CWExceptionLogger.log(ex);
			}
			return false;
		}
		try {
			// Closing flushes the buffered commands, so a close failure also returns false.
			fWriter.close();
		} catch (IOException ex){
			CWExceptionLogger.log(ex);
			return false;
		}
		return true;
	}

	@Override
	public List<String> getPlatforms() {
		// The live list is returned, so callers share this task's entries.
		return fPlatformsDatabase;
	}

	@Override
	public void addPlatform(String platform) {
		if (fPlatformsDatabase == null){
			fPlatformsDatabase = new ArrayList<String>();
		}
		
		fPlatformsDatabase.add(platform);
	}

	@Override
	public void addPlatformName(String name) {
		if (fPlatformsDisplayName == null){
			fPlatformsDisplayName = new ArrayList<String>();
		}
		
		// Null display names are ignored, though the list is still created.
		if (name != null)
			fPlatformsDisplayName.add(name);
	}

	@Override
	public boolean insertPlatformName(String name, int index) {
		if (fPlatformsDisplayName == null){
			fPlatformsDisplayName = new ArrayList<String>();
		}
		// Valid indexes run from 0 to size inclusive; with one entry, index 1 appends and index 2
		// returns false.
		if (index >= 0 && index <= fPlatformsDisplayName.size() && name != null){
			fPlatformsDisplayName.add(index, name);
			return true;
		}
		return false;
	}

	@Override
	public boolean removePlatformName(String name) {
		if (fPlatformsDisplayName == null || name == null)
			return false;
		// Removes the first equal name and reports whether one was found.
		return fPlatformsDisplayName.remove(name);
	}

	@Override
	public void setPlatformNames(List<String> platformNames) {
		// The caller's list is kept by reference, so later add, insert and remove calls change it;
		// passing null makes the next add or insert start a new list.
		fPlatformsDisplayName = platformNames;
		
	}

	@Override
	public List<String> getPlatformNames() {
		// Non-null after the constructor's own setup unless setPlatformNames(null) was called
		// since.
		return fPlatformsDisplayName;
	}
}
