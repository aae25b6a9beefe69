package com.elnerix.flashprogrammer;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helper methods for managing the flash task
 *
 */
public class FlashTaskManagement {

    /**
     * Every operation requires this to be a FlashTask. Otherwise the methods return false or null
     * and change nothing.
     */
    protected ITargetTask fTask;
    
    
    /**
     * Constructor
     * 
     * @param targetTask Contains the target task
     */
    public FlashTaskManagement(ITargetTask targetTask)
    {
        fTask = targetTask;
    }
    
    /**
     * Removes all actions from the actions list.
     * 
     * @return True if this method could execute correctly,
     * false otherwise
     */

    public boolean removeAllActions()
    {
        // Make sure we are in the proper class to continue, or
        // if we have been setup incorrectly, exit the function.
        // If no task was provided, or if the task is not a 
        // flash task, return false.
        
        if(!(fTask instanceof FlashTask))
            return false;
        
        // Get a reference to the configuration class for the flash task
        FlashTask flashTask = (FlashTask)fTask;
        // Clears the list returned by the provider directly, so the task's action table ends up
        // empty.
        flashTask.getReadOnlyConfiguration().getActionsTableProvider().getActions().clear();
        
        return true;
    }
    
    /**
     * Get a new run configuration from its name
     * The run configuration may not necessarily be attached
     * to the task.
     * @param runConfigName Name of run configuration to get
     * @return Reference to the run configuration, or null
     * if not found.
     */
    public static IRunConfiguration getRunConfigurationFromName(String runConfigName)
    {
        // Scans all execution contexts for a name match.
        RunConfigurationManager runConfigManager = RunConfigurationManager.getInstance();
        List<IRunConfiguration> execContexts = new ArrayList<IRunConfiguration>();
        runConfigManager.getExecutionContexts(execContexts);
        
        IRunConfiguration runConfig = null;
        
        // Go through all the run configurations and find the one with the same
        // name as was passed in to the function. 
        Iterator<IRunConfiguration> it = execContexts.iterator();
        while (it.hasNext())
        {
            IRunConfiguration runConfiguration = it.next();
            // The comparison is exact and case-sensitive. The first match wins, and null is
            // returned when nothing matches.
            if (runConfiguration.getName().equals(runConfigName))
            {
                runConfig = runConfiguration;
                break;
            }            
        }       
        
        return runConfig;
    }
    
    /**
     * Set the debug session the target task uses as its run configuration.
     * @param runConfigName Name of run configuration to use
     * @return True if the run configuration was succesfully set
     */
    public boolean setRunConfiguration(String runConfigName)
    {
        if(!(fTask instanceof FlashTask))
            return false;
                    
        // When no configuration has this name, the task keeps its run configuration and false is
        // returned.
        IRunConfiguration runConfig = getRunConfigurationFromName(runConfigName);
        if (runConfig == null)
            return false;
        fTask.setRunConfiguration(runConfig);
        return true;
    }
    
    /**
     * Allocate an action to perform a chip erase on all devices in the
     * project. 
     * @return An action item which can be added to the list of actions.
     * If no flash task is available, or no devices are found in the project,
     * null will be returned.
     */
    public ActionItem createChipEraseAction()
    {
        ActionItem action;
        // Make sure that a flash task is available.
        if(!(fTask instanceof FlashTask))
            return null;
        // Get a reference to this flash task
        FlashTask flTask = (FlashTask)fTask;
        // Retrieve all of the devices in the "flash devices" list of the project.
        List<FlashDevice> flashDevices = flTask.getReadOnlyConfiguration().getFlashTableProvider().getDeviceList();
        
        // Check to make sure that some flash devices exist
        if(flashDevices == null || flashDevices.isEmpty())
            return null;
       
        // Set the action properties
        action = new ActionItem(0);
        // One action covers every device in the table. Kind 0 is passed to both the constructor
        // and getDescriptionForEraseBlank so the description matches the action.
        action.setChipErase(true);
        for(FlashDevice device : flashDevices)
            action.addFlashDevice(device);
        action.setSelected(true);
        
        action.setDescription(action.getDescriptionForEraseBlank(0));
        return action;
    }
    
    /**
     * Allocate an action to perform a blank check on all devices in the
     * project.
     * 
     * @return An action item which can be added to the list of actions.
     * If no flash task is available, or no devices are found in the project,
     * null will be returned.
     */
    public ActionItem createBlankCheckAllAction()
    {
        ActionItem action;

        // Make sure that a flash task is available.
        if(!(fTask instanceof FlashTask))
            return null;
        
        // Get a reference to this flash task
        FlashTask flTask = (FlashTask)fTask;
        // Retrieve all of the devices in the "flash devices" list of the project.
        List<FlashDevice> flashDevices = flTask.getReadOnlyConfiguration().getFlashTableProvider().getDeviceList();

        // Check to see that there are some flash devices in the list
        if(flashDevices == null || flashDevices.isEmpty())
            return null;
        
        // Set the action properties
        action = new ActionItem(1);
        // The blank check uses kind 1 but is also flagged as chip erase, like the erase action.
        action.setChipErase(true);
        for(FlashDevice device : flashDevices)
            action.addFlashDevice(device);
        action.setSelected(true);
        
        action.setDescription(action.getDescriptionForEraseBlank(1));
        return action;
    }
    
    /**
     * Add a single action to the action list
     * 
     * @param actionItem Action to add to the action list
     * @return True if this method succeeded, false otherwise
     */
    public boolean addAction(ActionItem actionItem)
    {
        // Make sure we are in the proper class to continue, or
        // if we have been setup incorrectly, exit the function.
        // If no task was provided, or if the task is not a 
        // flash task, return false.
        if(!(fTask instanceof FlashTask) || actionItem == null)
            return false;

        // Get a reference to this flash task
        FlashTask flTask = (FlashTask)fTask;
        flTask.getReadOnlyConfiguration().getActionsTableProvider().addAction(actionItem);

        return true;
    }
    
    /**
     * Add an action list to the action list
     * 
     * @param actionList Action list to add to the master action list
     * @return True if this method succeeded, false otherwise
     */
    public boolean addActionList(ActionItem[] actionList)
    {
        if(actionList == null)
            return false;

        // Stops at the first action that cannot be added. Actions added before it stay in the
        // table, and a null entry counts as a failure.
        for(ActionItem action : actionList)
        {
            if(!addAction(action))
                return false;
        }
        
        return true;
    }
    
    /**
     * Add an action to do a chip erase on all of the chip's devices
     * 
     * @return True if this method succeeded, false otherwise
     */
    public boolean addChipEraseAction()
    {
        // When no action can be created, null reaches addAction, which returns false.
        return addAction(createChipEraseAction());
    }

    /**
     * Add an action to do a blank check on all of the chip's devices
     * 
     * @return True if this method succeeded, false otherwise
     */
    public boolean addBlankCheckAction()
    {
        return addAction(createBlankCheckAllAction());
    }

    
    /**
     * Creates a list of program actions, one for each device in the flash table.
     * 
     * @param file File to program on devices
     * @param fileType Type of file being programmed
     * @param offset Address offset to use when loading file on devices
     * @param eraseBeforeProgram If this operation will be performed before a program
     * @return Array of program actions, one per device in the table
     */
    public ActionItem[] createProgramActions(String file, int fileType, BigInteger offset, boolean eraseBeforeProgram)
    {
        ActionItem[] action;

        //  Make sure that a flash task is available.
        if(!(fTask instanceof FlashTask))
            return null;
        
        // Get a reference to this flash task
        FlashTask flTask = (FlashTask)fTask;        
        // Retrieve all of the devices in the "flash devices" list of the project.
        List<FlashDevice> flashDevices = flTask.getReadOnlyConfiguration().getFlashTableProvider().getDeviceList();
        
        // Verify that there are some flash devices in the list
        if(flashDevices == null || flashDevices.isEmpty())
            return null;
        
        // Set the action properties
        action = new ActionItem[flashDevices.size()];
        
        // One action per device, in the device table's order, each limited to that device's base
        // to end address range. For example, a device spanning 0x0 to 0xFFFF gets its own action
        // restricted to that range.
        for(int i = 0; i < action.length; i++)
        {
            action[i] = new ActionItem(2);
            action[i].setFilePath(file);
            action[i].setFileType(fileType);
            
            // hold onto a temporary variable which will hold the device list to assign
            List<FlashDevice> flashList = new ArrayList<FlashDevice>(1);
            FlashDevice device = flashDevices.get(i);
            flashList.add(device);
            action[i].setFlashDeviceList(flashList);
            action[i].setRestrictAddressRange(true);
            action[i].setRestrictAddressStart(device.getBaseAddress());
            action[i].setRestrictAddressEnd(device.getEndAddress());
            
            action[i].setSelected(true);
            action[i].setEraseBeforeProgram(eraseBeforeProgram);
            
            action[i].setAddressOffset(offset);
            
            // The offset is applied only when it is nonzero. For example, 0x1000 sets the flag and
            // 0 clears it, although the value is stored either way. A null offset throws here.
            if (!(offset.compareTo(BigInteger.ZERO) == 0) ) 
                action[i].setApplyAddressOffset(true);
            else
                action[i].setApplyAddressOffset(false);

            action[i].setDescription(action[i].getDescriptionForProgramVerify(2));
        }
        
        return action;
    }
    
    /**
     * Add an action to program a file to all of the devices in the chip.
     * 
     * @param file File to program on devices
     * @param fileType Type of file being programmed
     * @return True if this method succeeded, false otherwise
     */
    public boolean addProgramAction(String file, int fileType)
    {
        // Programs with no address offset and no erase first.
        return addActionList(createProgramActions(file, fileType, BigInteger.ZERO, false));
    }
    
    /**
     * Add an action to program a file to all of the devices in the chip.
     * 
     * @param file File to program on devices
     * @param fileType Type of file being programmed
     * @param eraseBeforeProgram If this action will be performed before a program action,
     * and if all of the device sectors should first be erased
     * @return True if this method succeeded, false otherwise
     */
    public boolean addProgramAction(String file, int fileType, boolean eraseBeforeProgram)
    {
        // Same as above, but chooses whether to erase first.
        return addActionList(createProgramActions(file, fileType, BigInteger.ZERO, eraseBeforeProgram));
    }
    
    /**
     * Add an action to program a file to all of the devices in the chip.
     * 
     * @param file File to program on devices
     * @param fileType Type of file being programmed
     * @param offset Address offset to use when programming the file on devices
     * @param eraseBeforeProgram If this action will be performed before a program action,
     * and if all of the device sectors should first be erased
     * @return True if this method succeeded, false otherwise
     */
    public boolean addProgramAction(String file, int fileType, BigInteger offset, boolean eraseBeforeProgram)
    {
        return addActionList(createProgramActions(file, fileType, offset, eraseBeforeProgram));
    }
    
    /**
     * Get the target task as a generic target task interface
     * @return Target task interface
     */
    public ITargetTask getTask()
    {
        return fTask;
    }
}
