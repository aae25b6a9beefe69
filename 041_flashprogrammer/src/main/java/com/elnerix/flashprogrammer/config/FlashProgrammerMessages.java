package com.elnerix.flashprogrammer.config;

import org.eclipse.osgi.util.NLS;

/**
 * Bundle  class for all messages and strings 
 *
 */
public class FlashProgrammerMessages extends NLS {
	
	/**
	 * The bundle name is this class's own qualified name, so NLS looks for
	 * FlashProgrammerMessages.properties and its locale variants in this package. Moving or
	 * renaming the class means moving the properties file with it. The NON-NLS markers keep
	 * Eclipse's externalization check from flagging the literal.
	 */
	private static final String BUNDLE_NAME = //$NON-NLS-1$
		"com.elnerix.flashprogrammer.config.FlashProgrammerMessages"; //$NON-NLS-1$

	/**
	 * Description text for range flashes
	 */
	public static String FP_Description_All_DevicesWithSectorRange; 

	/**
	 * Description text for diags
	 */
	public static String FP_Description_All_Diagnostics; 

	/**
	 * Description text for dump
	 */
	public static String FP_Description_All_Dump; 
	
	/**
	 * Description text for diags(Full)
	 */
	public static String FP_Description_All_FullDiagnostics; 

	/**
	 * Description text for program + verify
	 */
	public static String FP_Description_All_ProgramVerify; 

	/**
	 * Description text for checksum file (from file)
	 */
	public static String FP_Description_AllCheckSumOverFile_FromFile; 

	/**
	 * Description text for checksum file (from LC)
	 */
	public static String FP_Description_AllCheckSumOverFile_FromLC; 
	
	/**
	 * Description text for address offset
	 */
	public static String FP_Description_AndOffset; 

	/**
	 * Description text for binary files
	 */
	public static String FP_Description_BinaryFile; 

	/**
	 * Description text for a device list using chip erase
	 */
	public static String FP_Description_DeviceListUsingChipErase; 

	/**
	 * Description text for entire flash
	 */
	public static String FP_Description_EntireFlash; 
	
	/**
	 * Description text for file from LC(HEADER)
	 */
	public static String FP_Description_Header_FileFromLC; 

	/**
	 * Description text for from given file HEADER
	 */
	public static String FP_Description_Header_FileIn; 
	
	/**
	 * Description text use this flash
	 */
	public static String FP_Description_InFlash; 

	/**
	 * Description text use this flashes
	 */
	public static String FP_Description_InFlashes; 
	
	/**
	 * Description text use a range in this flashes
	 */
	public static String FP_Description_InFlashesWithRange; 
	
	/**
	 * Description text on host files
	 */
	public static String FP_Description_OnHost; 

	/**
	 * Text used to build a description for protecting a device
	 */
	public static String FP_Description_ProtectDevice; 

	/**
	 * text used to build a description for protecting multiple devices
	 */
	public static String FP_Description_ProtectDevices; 
	
	/**
	 * Text used to build a description for securing a device
	 */
	public static String FP_Description_SecureDevice; 
	
	/**
	 * text used to build a description for securing multiple devices
	 */
	public static String FP_Description_SecureDevices; 
	
	/**
	 * Format used for describing an address range
	 */
	public static String FP_Description_RangeFormat; 
	
	/**
	 * Description text  for s-records 
	 */
	public static String FP_Description_SRecFile; 
	
	/**
	 *  Description text  for using an address offset
	 */
	public static String FP_Description_UsingOffset; 

	/**
	 * Description text using a restricted range
	 */
	public static String FP_Description_UsingRestrictedRange; 

	/**
	 * Error posted when parsing the source 
	 */
	public static String FP_Error_ParsingSource;
	
	/**
	 * Error Description usually used for composing an error when
	 * a task cannot be imported to the flash options dialog
	 */
	public static String FP_Error_ImportingTask;
		
	/**
	 * File filter for all files 
	 */
	public static String FP_FileFilter_AllFiles; 

	/**
	 * File filter for flash configuration files
	 */
	public static String FP_FileFilter_FlashConfig; 
	
	/**
	 * List field label used for writing the flash ID on the flash list
	 */
	public static String FP_FlashListLabels_FlashColumnFalue; 
	
	/**
	 * Name of the target task created when creating a flash task from a command line 
	 */
	public static String FP_FlashTask_CommandLineJob; 
	
	/**
	 * Hihg level error raise by this plugin
	 */
	public static String FP_FlashTask_Err_CCannotConnectToDE;
	
	/**
	 * Error message used for specifying that no file for programing has been 
	 * provided or it is empty (file from LC is used)
	 */
	public static String FP_FlashTask_Err_MissingFileToProgram;
	
	/**
	 * Error message used when this job cannot run because no active debug context was found
	 */
	public static String FP_FlashTask_Err_NoActiveDebugContext;
	
	/**
	 * Error message used for specifying that the task has been canceled
	 */
	public static String FP_FlashTask_Err_TaskCanceled;
	
	/**
	 * Message used when the job is canceled
	 */
	public static String FP_FlashTask_Log_Canceled;
	
	// common 
	/**
	 * Name of the default (used) task 
	 */
	public static String FP_Common_Task_Name;
	/**
	 * Name of the flash programmer console
	 */
	public static String FP_Common_Flash_Programmer_Console;
	/**
	 * Name of the flash programmer CW Log
	 */
	public static String FP_Common_Flash_Programmer_CodeWarriorLog;

	/**
	 * label for the done button
	 */
	public static String FP_Common_Button_Done; 

	/**
	 * label for the cancel button
	 */
	public static String FP_Common_Button_Cancel;

	/**
	 * label for the close button 
	 */
	public static String FP_Common_Button_Close; 

	/**
	 * LC Browse action label
	 */
	public static String FP_Common_Button_Browse_For_file; 
	
	/**
	 * Saving dialog label  
	 */
	public static String FP_Common_Group_Save_As; 
	
	/**
	 * Saving dialog object name 
	 */
	public static String FP_Common_Save_As_Dialog_Bin_Name; 

	/**
	 * Saving dialog default binary extension names
	 */
	public static String FP_Common_Save_As_Dialog_Bin_Extension; 

	/**
	 * Saving dialog object name 
	 */
	public static String FP_Common_Save_As_Dialog_Srec_Name; 

	/**
	 * Saving dialog default S-Record extension names
	 */
	public static String FP_Common_Save_As_Dialog_Srec_Extension; 
	
	/**
	 * Message displayed on the checkbox label
	 */
	public static String FP_Common_Checkbox_Use_File_From_LC; 
	
	/**
	 * File name label
	 */
	public static String FP_Common_File_To_Use_Name; 
	
	/**
	 * Browse button label
	 */
	public static String FP_Common_File_To_Use_Button_Browse; 
	
	/**
	 * Restrict address start label
	 */
	public static String FP_Common_Restrict_Address_Start; 
	
	/**
	 * Restrict address end labe
	 */
	public static String FP_Common_Restrict_Address_End; 
	
	/**
	 * Range restrict title label
	 */
	public static String FP_Common_Restrict_Title; 
	
	/**
	 * Title used on the device selection table
	 */
	public static String FP_Common_Table_Devices_Title; 
	
	/**
	 * Column name for flash table
	 */
	public static String FP_Common_Table_Devices_Column_Name; 
	
	/**
	 * Column address for flash table
	 */
	public static String FP_Common_Table_Devices_Column_Base_Address; 
	
	/**
	 * Flash operation alias for erase
	 */
	public static String FP_Common_Flash_Operation_Erase; 
	
	/**
	 * Flash operation alias for blank check
	 */
	public static String FP_Common_Flash_Operation_Blank_Check; 
	
	/**
	 * Flash operation alias for program
	 */
	public static String FP_Common_Flash_Operation_Program; 
	
	/**
	 * Flash operation alias for verify
	 */
	public static String FP_Common_Flash_Operation_Verify; 
	
	/**
	 * Flash operation alias for checksum
	 */
	public static String FP_Common_Flash_Operation_Checksum; 
	
	/**
	 * Flash operation alias for diagnostics
	 */
	public static String FP_Common_Flash_Operation_Diagnose;
	
	/**
	 * Flash operation alias for flash dump
	 */
	public static String FP_Common_Flash_Operation_DumpFlash;
	
	/**
	 * Flash operation alias for protection
	 */
	public static String FP_Common_Flash_Operation_Protect;
	
	/**
	 * Flash operation alias for unprotection
	 */
	public static String FP_Common_Flash_Operation_UnProtect;
	
	/**
	 * Flash operation alias for secure
	 */
	public static String FP_Common_Flash_Operation_Secure;
	
	/**
	 * Flash operation alias for UnSecure
	 */
	public static String FP_Common_Flash_Operation_UnSecure;
	
	/**
	 * Flash operation alias for Erase all of the flash
	 */
	public static String FP_Common_Flash_Operation_Erase_All;

	/**
	 * Flash operation alias for Program with Erase
	 */
	public static String FP_Common_Flash_Operation_Program_With_Erase;

	/**
	 * label for auto file type
	 */
	public static String FP_Common_File_Type_Auto; 

	/**
	 * label for ELF file type
	 */
	public static String FP_Common_File_Type_Elf; 

	/**
	 * label for SREC file type
	 */
	public static String FP_Common_File_Type_Srec; 

	/**
	 * label for binary file type
	 */
	public static String FP_Common_File_Type_Binary; 
	
	// error messages 
	/**
	 * Error message displayed when no chip or sector has been selected
	 */
	public static String FP_Error_Dialog_No_Chip_Or_Sector_Selected; 
	
	/**
	 * Error message displayed when there is no selection in the table
	 */
	public static String FP_Error_Dialog_Nothing_Selected; 
	
	/**
	 * Error message displayed when no flash has been selected
	 */
	public static String FP_Error_Dialog_No_Flash_Selected; 
	
	/**
	 * Error message displayed when the verify page is used and no file has been selected
	 */
	public static String FP_Error_Dialog_No_File_Selected; 
	
	/**
	 * Error message displayed when the restricted address range is invalid
	 */
	public static String FP_Error_Dialog_Restrict_Address_Invalid_Range; 
	
	/**
	 * Description message used when an invalid start address has been provided
	 */
	public static String FP_Error_Dialog_Restict_Adress_Start_Invalid; 
	
	/**
	 * Description message informing the user of an invalid end address
	 */
	public static String FP_Error_Dialog_Restict_Adress_End_Invalid; 
	
	/**
	 * Description message for invalid Address Offset
	 */
	public static String FP_Error_Dialog_Address_Offset_Invalid; 

	/**
	 * Error message displayed when the no device is available to be added
	 */
	public static String FP_Error_Dialog_No_Device_To_Be_added; 

	/**
	 * Error message displayed when the used device does not have sector unprotect
	 */
	public static String FP_Error_Dialog_Device_Does_Not_Have_Sector_Unprotect;

	/**
	 * Error message displayed when there are no actions defined
	 */
	public static String FP_Log_No_Actions_Defined; 
		
	// alert messages 
	
	/**
	 * Tittle of a warning dialog
	 */
	public static String FP_Warning_Dialog_Title; 

	/**
	 * Warning message displayed when an user tries to modify a flash configuration 
	 * which is in use
	 */
	public static String FP_Warning_Dialog_Flash_Used; 

	/**
	 * Title for alert dialog
	 */
	public static String FP_Alert_Dialog_Title; 

	/**
	 * Title used when showing the feedback after an action has been added
	 */
	public static String FP_Action_Added_Tip_Title; 
	
	/**
	 * Message used when showing the feedback after an action has been added
	 */
	public static String FP_Action_Added_Tip_Message; 
	
	/**
	 * Message used when showing the feedback after an importing an action
	 */
	public static String FP_Action_ImportTask; 
	
	/**
	 * Title used when showing the feedback after a device has been added
	 */
	public static String FP_Device_Added_Tip_Title; 
	
	/**
	 * Message used when showing the feedback after a device has been added
	 */
	public static String FP_Device_Added_Tip_Message; 

	//flash page
	/**
	 * Button label used for adding a new device
	 */
	public static String FP_Flash_Page_Button_Action_Add_Device; 

	/**
	 * Button label used for removing a device 
	 */
	public static String FP_Flash_Page_Button_Action_Remove_Device; 

	/**
	 * Label for the Memory Buffer panel 
	 */
	public static String FP_Flash_Page_Panel_Memory_Buffer_Title; 
	
	/**
	 * Label for the memory buffer Address
	 */
	public static String FP_Flash_Page_Panel_Memory_Buffer_Adress; 
	
	/**
	 * Label for the memory buffer size
	 */
	public static String FP_Flash_Page_Panel_Memory_Buffer_Size; 
	
	
	/**
	 * Label for the Verify memory writes checkbox 
	 */
	public static String FP_Flash_Page_Panel_Verify_Memory_Writes; 
	
	/**
	 * Label for the action table 
	 */
	public static String FP_Flash_Page_Table_Actions_Title; 
	
	/**
	 * Label for the enabled column 
	 */
	public static String FP_Flash_Page_Table_Actions_Column_Enabled; 
	
	/**
	 * Label for the operation column 
	 */
	public static String FP_Flash_Page_Table_Actions_Column_Operation; 
	
	/**
	 * Label for the description column 
	 */
	public static String FP_Flash_Page_Table_Actions_Column_Description; 
	
	/**
	 * Button label for moving an action up the list
	 */
	public static String FP_Flash_Page_Button_Move_Action_Up; 
	
	/**
	 * Button label for moving an action down the list
	 */
	public static String FP_Flash_Page_Button_Move_Action_Down; 
	
	/**
	 *  Button label for adding an erase action
	 */
	public static String FP_Flash_Page_Button_Action_Erase_Blank; 
	
	/**
	 * Button label used for adding a program verify action to the list
	 */
	public static String FP_Flash_Page_Button_Action_Program_Verify; 

	/**
	 * Button label used for adding a checksum action to the list
	 */
	public static String FP_Flash_Page_Button_Action_Checksum; 
	
	/**
	 * Button label used for removing an action from the action list
	 */
	public static String FP_Flash_Page_Button_Action_Remove;

	/**
	 * Button label used for adding a diagnostics action to the action list
	 */
	public static String FP_Flash_Page_Button_Action_Diagnostics; 

	/**
	 * Button label used for adding a dump action to the action list
	 */
	public static String FP_Flash_Page_Button_Action_Dump; 
	
	/**
	 * Button label used for protecting and unprotecting a device
	 */
	public static String FP_Flash_Page_Button_Action_Protect_Unprotect; 
	
	/**
	 * Button label used for securing and unsecuring a device
	 */
	public static String FP_Flash_Page_Button_Action_Secure_Unsecure; 

	// erase/blank check page
	
	/**
	 *  Page title 
	 */
	public static String FP_Erase_Blank_Page_Title; 
	
	/**
	 * Erase all checkbox label
	 */
	public static String FP_Erase_Blank_Page_Checkbox_Erase_All; 
	
	/**
	 * Blank check all checkbox label
	 */
	public static String FP_Erase_Blank_Page_Checkbox_BC_All; 
	
	/**
	 * Title label of the sectors table
	 */
	public static String FP_Erase_Blank_Page_Table_Sectors_Title; 
	
	/**
	 * Label telling the user which column has the sectors name
	 */
	public static String FP_Erase_Blank_Page_Table_Sectors_Column_Name; 
	
	/**
	 * Column label for sector start address
	 */
	public static String FP_Erase_Blank_Page_Table_Sectors_Column_Start; 

	/**
	 * Column label for sector end address
	 */
	public static String FP_Erase_Blank_Page_Table_Sectors_Column_End;
	
	/**
	 * Button label specifying that erase should be used 
	 */
	public static String FP_Erase_Blank_Page_Button_Action_Erase;
	
	/**
	 * Button label specifying that blank check should be used 
	 */
	public static String FP_Erase_Blank_Page_Button_Action_Blank; 
	
	/**
	 * Button label specifying that an erase action should be updated 
	 */
	public static String FP_Erase_Blank_Page_Button_Action_Update_Erase;
	
	/**
	 * Button label specifying that a blank check action should be updated 
	 */
	public static String FP_Erase_Blank_Page_Button_Action_Update_Blank;
	
	// program/verify page
	
	/**
	 * Title used on the tab title
	 */
	public static String FP_Prog_Verify_Page_Title; 
	
	/**
	 * label for selecting a file type
	 */
	public static String FP_Prog_Verify_Page_File_Type_Name; 
	
	/**
	 * Checkbox label specifying that flash erase should be used
	 */
	public static String FP_Prog_Verify_Page_Button_Erase; 
	
	/**
	 * Label for the offset panel
	 */
	public static String FP_Prog_Verify_Page_Panel_Offset_Title; 
	
	/**
	 * Label for the offset address
	 */
	public static String FP_Prog_Verify_Page_Panel_Offset_Address; 
	
	/**
	 * Button label specifying that this is a program action
	 */
	public static String FP_Prog_Verify_Page_Button_Action_Program; 
	
	/**
	 * Button label specifying that this is a verify action
	 */
	public static String FP_Prog_Verify_Page_Button_Action_Verify; 
	
	/**
	 * Button label used for updating a program action
	 */
	public static String FP_Prog_Verify_Page_Button_Action_Update_Program;

	/**
	 * Button label used for updating a verify action
	 */
	public static String FP_Prog_Verify_Page_Button_Action_Update_Verify; 
	
	// checksum page
	
	/**
	 * Checksum page label
	 */
	public static String FP_Checksum_Page_Title; 
	
	/**
	 * Label used for choosing which checksum type should be used
	 */
	public static String FP_Checksum_Page_Panel_Checksum_Type_Title; 
	
	/**
	 * radiobutton used for specifying target memory
	 */
	public static String FP_Checksum_Page_Panel_Checksum_Type_Target; 
	
	/**
	 * radiobutton used for specifying host memory
	 */
	public static String FP_Checksum_Page_Panel_Checksum_Type_Host; 
	
	/**
	 * label for checksum range
	 */
	public static String FP_Checksum_Page_Panel_Checksum_Type_Range; 
	
	/**
	 * radiobutton label for targetting flash memory
	 */
	public static String FP_Checksum_Page_Panel_Checksum_Type_Flash; 
	
	/**
	 * button label used for adding a checksum action
	 */
	public static String FP_Checksum_Page_Button_Action_Checksum; 
	
	/**
	 * action label for updating a checksum option
	 */
	public static String FP_Checksum_Page_Button_Action_Update_Checksum; 
	
	// Diagnostics Page
	
	/**
	 * button label used for adding a diagnostics action
	 */
	public static String FP_Diagnostics_Page_Button_Action_Diagnostics; 
	
	/**
	 * button label used for updating a diagnostics action
	 */
	public static String FP_Diagnostics_Page_Button_Action_Update_Diagnostics; 
		
	/**
	 * button label used for adding a full diagnostic action
	 */
	public static String FP_Diagnostics_Page_Button_Full_Diagnostics; 
	
	// Dump Page

	/**
	 * Checkbox label specifying that a region should be dumped
	 */
	public static String FP_Dump_Page_Dump_Region; 
	
	/**
	 * Button label used to add a dump action
	 */
	public static String FP_Dump_Add_Dump_Action; 
	
	/**
	 * Button label used to update a dump action
	 */
	public static String FP_Dump_Add_Dump_Action_Update; 

	// Protect Page
	
	/**
	 * add checkbox label used for adding a protect action
	 */
	public static String FP_Protect_Page_Add_Protect_Action; 
	
	/**
	 * Update checkbox label used for adding a protect action
	 */
	public static String FP_Protect_Page_Add_Protect_Action_Update; 
	
	/**
	 * add checkbox label used for adding a unprotect action
	 */
	public static String FP_Protect_Page_Add_Unprotect_Action; 
	
	/**
	 * Update checkbox label used for adding a unprotect action
	 */
	public static String FP_Protect_Page_Add_Unprotect_Action_Update; 
	
	/**
	 * Bottom checkbox label used for specifying that a protect action for all devices has to 
	 * be added 
	 */
	public static String FP_Protect_Page_Protect_All_Device; 
	
	/**
	 * Protect page title
	 */
	public static String FP_Protect_Page_Title; 
	
	// Secure Page
	
	/**
	 * add checkbox label used for adding a secure action
	 */
	public static String FP_Secure_Page_Add_Secure_Action; 
	
	/**
	 * Update checkbox label used for adding a secure action
	 */
	public static String FP_Secure_Page_Add_Secure_Action_Update; 
	
	/**
	 * add checkbox label used for adding a unsecure action
	 */
	public static String FP_Secure_Page_Add_Unsecure_Action; 
	
	/**
	 * Update checkbox label used for adding a unsecure action
	 */
	public static String FP_Secure_Page_Add_Unsecure_Action_Update; 

	/**
	 * Secure page title
	 */
	public static String FP_Secure_Page_Title;
	
	// add device page 
	
	/**
	 * Filter page title
	 */
	public static String FP_Add_Device_Page_Title; 
	
	/**
	 * Name column label
	 */
	public static String FP_Add_Device_Page_Flash_Table_Column_Name; 

	/**
	 * Organization column label
	 */
	public static String FP_Add_Device_Page_Flash_Table_Column_Organization; 
	
	/**
	 * Button label used for adding a device to the action list
	 */
	public static String FP_Add_Device_Button_Add_Device; 
	
	/**
	 * Message displayed when the platform filter is set to null  
	 */
	public static String FP_Add_Device_Page_Default_Filter; 

	/**
	 * Default platform (to be used when no platform was selected
	 */
	public static String FP_Add_Device_Dialog_Platform_Generic; 
	
	// target task flash settings
	
	/**
	 * Name of the target task
	 */
	public static String FP_Target_Task_Name; 

	/**
	 * Editor ID for the target task
	 */
	public static String FP_Target_Task_Editor_ID; 

	/**
	 * Editor action label
	 */
	public static String FP_Target_Task_Action_Name; 

	// simple flash dialog
	
	/**
	 * Menu label for launching with...
	 */
	public static String FP_Simple_Flash_Menu_Text; 

	/**
	 * Title for the run configuration group 
	 */
	public static String FP_Simple_Flash_Dialog_Run_Configuration; 
	
	/**
	 * Label used for the flash configuration selection
	 */
	public static String FP_Simple_Flash_Dialog_Flash_Configuration; 
	
	/**
	 * Label used for the file options selection
	 */
	public static String FP_Simple_Flash_Dialog_File_Options; 
	
	/**
	 * Dialog title
	 */
	public static String FP_Simple_Flash_Dialog_Title; 
	
	/**
	 * Default dialog message
	 */
	public static String FP_Simple_Flash_Dialog_Default_Message; 

	/**
	 * Dialog explanation text
	 */
	public static String FP_Simple_Flash_Dialog_Explain; 
		
	/**
	 * Label displayed when there is no run configuration available 
	 * for the given description file or file from LC
	 */
	public static String FP_Simple_Flash_Dialog_Error_No_Run_Configuration; 
	
	/**
	 * Error message displayed when there is no run configuration selected
	 */
	public static String FP_Simple_Flash_Dialog_Error_No_Run_Configuration_Selected; 

	/**
	 * Label displayed when there is no flash configuration available
	 */
	public static String FP_Simple_Flash_Dialog_Error_No_Flash_Configuration; 
	
	/**
	 * Error message displayed when there is no flash configuration selected
	 */
	public static String FP_Simple_Flash_Dialog_Error_No_Flash_Configuration_Selected; 
	
	/**
	 * Error message displayed when no offset has been set with the description file approach
	 */
	public static String FP_Simple_Flash_Dialog_Error_No_Offset; 
	
	/** 
	 * Error message displayed when the processor has changed in the launch configuration
	 */
	public static String FP_Simple_Flash_Dialog_Error_New_Processor_In_LC; 

	/**
	 * Error message posted when no task could be imported 
	 */
	public static String FP_Simple_Flash_Dialog_Error_Could_Not_Import_Task;

	/**
	 * Error message posted when there is no file to program
	 */
	public static String FP_Simple_Flash_Dialog_Error_No_File_For_Program;

	// history view
	
	/**
	 * Execute with the current settings
	 */

	public static String FP_History_Action_Tool_Tip_Execute; 

	/**
	 * Informs the user that the last execution was unsuccessful
	 */
	public static String FP_History_Action_Tool_Tip_Executed_None; 

	/**
	 * Open selected file action name
	 */
	public static String FP_History_Action_Open_Title; 

	/**
	 * Label to be displayed when no file is opened in the view
	 */

	public static String FP_History_Empty_Title; 
	
	/**
	 * Fields without Javadoc are filled the same way as the rest, by matching their name to a key
	 * in the bundle.
	 */
	public static String SimpleFlashDialog_ActiveContextConfiguration;
	
	public static String SimpleFlashDialog_Lbl_Offset;
	
	public static String Status_OK;

	static {
		// Runs once when the class is first loaded, so every field holds its text before any
		// caller reads it. NLS assigns each public static String field whose name matches a key
		// exactly. A field with no key gets a missing-message placeholder instead of staying null.
		// The fields must stay public, static and non-final for NLS to assign them.
		NLS.initializeMessages(BUNDLE_NAME, FlashProgrammerMessages.class);
	}
	
}
