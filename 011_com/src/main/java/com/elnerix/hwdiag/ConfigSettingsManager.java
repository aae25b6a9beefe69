package com.elnerix.hwdiag;

import hwdiag.AccessSettings;
import hwdiag.ActionType;
import hwdiag.ConfSettings;
import hwdiag.LoopSpeed;
import hwdiag.MemoryTestSettings;
import hwdiag.UIConfigSettings;

/**
 * Singleton holding one UIConfigSettings. Each setter replaces a whole settings object, and
 * getSettings hands out that same live instance rather than a copy.
 */
public class ConfigSettingsManager	
{
	/**
	 * Data structure containing settings that will be accessed by the UI 
	 */
	private UIConfigSettings m_Settings = new UIConfigSettings();
	
	/**
	 * Instance of the singleton  
	 */
	private static ConfigSettingsManager s_Instance = null;
	
	/**
	 * READ and WRITE are indexes into accessTypeLabels. They are also the integers stored as text
	 * under ACCESS_TYPE.
	 */
	public static final int READ = 0;
	public static final int WRITE = 1;
	
	/**
	 * These index accessSizeLabels and accessSizeDigits, and are the integers stored as text under
	 * ACCESS_SIZE.
	 */
	public static final int BYTE = 0;
	public static final int WORD = 1;
	public static final int LONGWORD = 2;

	// actionTypes
	public static final int MEM_READ_WRITE = 0;	
	/**
	 * Action types index actionLabels and are stored under ACTION_TYPE. HardwareDiagnosticTask
	 * maps 0, 1 and 2 to memoryReadWrite, scopeLoop and memoryTest.
	 */
	public static final int SCOPE_LOOP 	= 1;
	public static final int MEM_TEST 	= 2;
	
	
	// CONSTANTS
	/** Lables for actionTypes */
	public final static String[] actionLabels = {HwdMessages.Mem_Read_Write, HwdMessages.Scope_Loop, HwdMessages.Memory_Test};
	public final static String[] accessTypeLabels = {HwdMessages.Read, HwdMessages.Write};
	public final static String[] accessSizeLabels = {HwdMessages.One_Byte, HwdMessages.Two_Bytes, HwdMessages.Four_Bytes};
	/**
	 * Hex digits needed per access size: 1 byte is 2 digits, 2 bytes are 4, 4 bytes are 8.
	 */
	public final static int[] accessSizeDigits = {2,4,8};
	
	// PROPERTY NAMES
	public static final String ACTION_TYPE = "Action_Type";
	/**
	 * Each string, not the constant name, is the key stored in the task configuration. With '_'
	 * replaced by spaces it is also the name the property view shows.
	 */
	public static final String ACCESS_SIZE = "Access_Size";
	public static final String ACCESS_TYPE = "Access_Type";
	public static final String TARGET_ADDRESS = "Target_Address";
	public static final String VALUE_TO_WRITE = "Value_To_Write";

	public static final String LOOP_SPEED = "Loop_Speed";
	
	public static final String WALKING_ONES_TEST = "Walking_Ones_Test";
	public static final String BUS_NOISE_TEST = "Buss_Noise_Test";
	public static final String ADDRESS_TEST = "Address_Test";
	public static final String USE_TARGET_CPU = "Use_Target_CPU";
	public static final String MEMORY_START = "Memory_Start";
	public static final String MEMORY_END = "Memory_End";
	public static final String ADDRESS_RANGE_OFFSET = "Address_Range_Offset";
	
	public static final String NR_OF_PASSES = "Number_Of_Passes";
	
	public static final String VERIFY_WRITES = "Verify_writes";
	
	
	
	/**
	 * Returns an instance of this singleton
	 * 
	 * @return instance of ConfigSettingManager
	 */
	public static ConfigSettingsManager getInstance()
	{
		// Created on the first call and reused afterwards; no locking is done here.
		if (s_Instance == null)
			s_Instance = new ConfigSettingsManager();
		
		return s_Instance;
	}
	
	/**
	 * Replaces all settings at once
	 * 
	 * @param actionType - action type / test type to run
	 * @param projectSettings - debugger settings used to connect to the target
	 * @param accessSettings - access type and size, address to be read/written, value to be written
	 * @param loopSpeed - loop speed
	 * @param memoryTestSettings - parameters for memory tests (type of test, range to be tested, etc)
	 */
	public void setSettings (ActionType actionType, ConfSettings projectSettings, AccessSettings accessSettings, LoopSpeed loopSpeed, MemoryTestSettings memoryTestSettings)
	{
		// The given references are stored as they are, without copying or null checks.
		m_Settings.m_actionType = actionType;
		m_Settings.m_confSettings = projectSettings; 
		m_Settings.m_accessSettings = accessSettings;
		m_Settings.m_loopSpeed = loopSpeed;
		m_Settings.m_memoryTestSettings = memoryTestSettings;
	}
	
	/**
	 * Retrieves all settings at once 
	 * 
	 * @return settings accessible to the UI
	 */
	public UIConfigSettings getSettings()
	{
		// Changes made through the returned object are visible to every later caller.
		return m_Settings;
	}
	
	/** 
	 * Updates settings for action type 
	 * 
	 * @param actionType 
	 */
	public void setActionType(ActionType actionType)
	{
		m_Settings.m_actionType = actionType;
	}
	
	/**
	 * Updates project settings
	 * 
	 * @param projectSettings
	 */
	public void setProjectSettings(ConfSettings projectSettings)
	{
		m_Settings.m_confSettings = projectSettings;
	}
	
	/**
	 * Updates access settings (access type/size, address, value to be written)
	 * 
	 * @param accessSettings
	 */
	public void setAccessSettings(AccessSettings accessSettings)
	{
		m_Settings.m_accessSettings = accessSettings;
	}
	
	/**
	 * Updates loop speed
	 */
	public void setLoopSpeed(LoopSpeed loopSpeed)
	{
		m_Settings.m_loopSpeed = loopSpeed;
	}
	
	/**
	 * Updates settings for memory tests
	 * 
	 * @param memoryTestSettings
	 */
	public void setMemoryTestSettings(MemoryTestSettings memoryTestSettings)
	{
		m_Settings.m_memoryTestSettings = memoryTestSettings;
	}
	
}
