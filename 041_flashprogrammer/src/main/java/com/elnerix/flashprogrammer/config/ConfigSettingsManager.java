/*
 * Declares only public string constants, with no state or methods, so other code can refer to each
 * setting's text through one shared name instead of repeating the literal.
 */
package com.elnerix.flashprogrammer.config;

/**
 * Suppresses unused-member warnings, since nothing in this class reads its own constants.
 */
@SuppressWarnings("unused")
public class ConfigSettingsManager {
	/** properties */
	public static final String CONFIG_BUFFER_ADDRESS = "Buffer_Address";
	public static final String CONFIG_BUFFER_SIZE = "Buffer_Size";
	public static final String CONFIG_VERIFY_MEMORY_WRITES = "Verify_Memory_Writes";
	public static final String CONFIG_FLASH_DEVICES_COUNT = "Flash_Devices_Count";
	public static final String CONFIG_FLASH_DEVICE_NAME = "Flash_Device_Name";
	public static final String CONFIG_FLASH_BASE_ADDRESS = "Flash_Base_Address";
	/**
	 * The name says END but the value says Top. Code that uses the constant sees only the name, so
	 * the value alone decides the text produced.
	 */
	public static final String CONFIG_FLASH_END_ADDRESS = "Flash_Top_Address";
	public static final String CONFIG_FLASH_DEVICE_ORGANIZATION = "Flash_Device_Organization";
	public static final String CONFIG_ACTIONS_COUNT = "Actions_Count";
	public static final String CONFIG_ACTION_SELECTED = "Action_Selected";
	public static final String CONFIG_ACTION_TYPE = "Action_Type";
	public static final String CONFIG_ACTION_FLASH_COUNT = "Action_Flash_Count";
	public static final String CONFIG_ACTION_FLASH_NAME = "Action_Flash_Name";
	public static final String CONFIG_ACTION_CHIP_ERASE = "Action_Chip_Erase";
	public static final String CONFIG_ACTION_ERASE_SECTORS = "Action_Sectors_To_Erase";
	public static final String CONFIG_ACTION_DESCRIPTION = "Action_Description";
	public static final String CONFIG_ACTION_USE_FILE_FROM_LC = "Use_File_From_LC";
	public static final String CONFIG_ACTION_FILE_PATH = "File_Path";
	public static final String CONFIG_ACTION_FILE_TYPE = "File_Type";

	
	public static final String CONFIG_ACTION_RESTRICT_ADDRESS_RANGE = "Restrict_Address_Range";
	public static final String CONFIG_ACTION_RESTRICT_ADDRESS_START = "Restrict_Adress_Start";
	public static final String CONFIG_ACTION_RESTRICT_ADDRESS_END = "Restrict_Address_End";
	public static final String CONFIG_ACTION_APPLY_ADDRESS_OFFSET = "Apply_Address_Offset";
	public static final String CONFIG_ACTION_ADDRESS_OFFSET = "Address_Offset";
	public static final String CONFIG_ACTION_CHECKSUM_OVER = "Checksum_Over";
	/**
	 * Unlike its neighbours, this value is a fixed word rather than a setting name, so it reads as
	 * a placeholder meaning no description.
	 */
	public static final String CONFIG_ACTION_NO_DESCRIPTION = "NONE";	
	public static final String CONFIG_ACTION_ERASE_BEFORE_PROGRAM = "Erase_First";
	public static final String CONFIG_ACTION_FULL_DIAGNOSTICS = "Action_Full_Diag";
	public static final String CONFIG_ACTION_PROTECT_DEVICE = "Action_Protect_Device";
	public static final String CONFIG_ADD_DEVICE_DIALOG_DEFAULT_PLATFORM = "Add_Device_Dialog_Default_Platform";
	public static final String CONFIG_ACTION_SECURE_DEVICE = "Action_Secure_Device";
	public static final String CONFIG_ACTION_SECURE_DEVICE_PASSWORD = "Action_Secure_Device_Password";
	public static final String CONFIG_ACTION_SECURE_DEVICE_PASSWORD_FORMAT = "Action_Secure_Device_Password_Format";
	/**
	 * A plain lowercase word rather than a setting name, kept beside the keys so callers share one
	 * spelling.
	 */
	public static final String HEX = "hex";
}
