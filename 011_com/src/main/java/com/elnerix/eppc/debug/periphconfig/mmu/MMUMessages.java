/*
 * Supplies the MMU configurator's user-visible text: labels, tooltips, combo values, error and
 * exception messages, and comment text for generated code. Eclipse's NLS support fills each public
 * static String field from a properties bundle when the class is first loaded. The static
 * initializer performs that binding once. After that, callers read the fields directly, with no
 * lookup call and no instance. Nothing here is computed: every value comes from the bundle entry
 * whose key equals the field's name.
 */
package com.elnerix.eppc.debug.periphconfig.mmu;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS gives the static initializer access to initializeMessages, which assigns the
 * fields by reflection. That is why they must stay public, static, non-final and of type String.
 */
public class MMUMessages extends NLS 
{	
	/**
	 * Base name of the bundle, resolved through the class loader as messages.properties in this
	 * package. A locale-specific variant such as messages_de.properties is preferred when it
	 * exists. If this name does not match the real file, no field receives its text.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.eppc.debug.periphconfig.mmu.messages";				

	/**
	 * Private because the class is only a holder of static text and is never instantiated.
	 */
	private MMUMessages() { }
	
	/**
	 * Java runs static initializers in textual order on first use of the class, so this block
	 * finishes before any caller can read a field. None of the fields below has an initializer.
	 * Giving one an initializer would run after this block and overwrite the text loaded for it.
	 */
	static
	{
		// Binds each field to the bundle key spelled exactly like the field name, case included.
		// Renaming a field without also renaming its key, or the reverse, leaves that field
		// without its bundle text. Declaration order and the grouping comments play no part in the
		// lookup.
		NLS.initializeMessages(BUNDLE_NAME, MMUMessages.class);
	}
	
	/* Generated MMU Code Tab */
	public static String MmuConfigurator_Write_Target_Registers_Dropdown;
	/**
	 * Each field in this file is one key. Adding a string means adding both a field here and a
	 * line with the same key in the bundle, plus any locale variants.
	 */
	public static String MmuConfigurator_Write_Target_Registers_Tooltip;
	public static String MmuConfigurator_Read_Target_Registers_Dropdown;
	public static String MmuConfigurator_Read_Target_Registers_Tooltip;
	public static String MmuConfigurator_Save_ASM_Dropdown;
	public static String MmuConfigurator_Save_State_Dropdown;
	public static String MmuConfigurator_Save_State_Tooltip;
	
	/* MMU Status View */
	public static String MmuConfigurator_General_Page_Name;
	/**
	 * Page names and tooltips are separate keys, so each can be translated without the other.
	 */
	public static String MmuConfigurator_General_Page_Tooltip;
	
	public static String MmuConfigurator_Reserved;
	public static String MmuConfigurator_Writing;
	public static String MmuConfigurator_Read_In_Progress;
	public static String MmuConfigurator_Read_Done;
	public static String MmuConfigurator_Groupbox_Mmu_Atributes_Label;
	/**
	 * The text that marks the group and the text of its checkbox are kept apart, so the two can be
	 * worded differently.
	 */
	public static String MmuConfigurator_Groupbox_Mmu_Atributes_Checkbox;
	
	//checkboxes
	public static String MmuConfigurator_Checkbox_Memory_Protection_Label;
	public static String MmuConfigurator_Checkbox_Memory_Protection_Tooltip;
	public static String MmuConfigurator_Checkbox_Address_Translation_Label;
	public static String MmuConfigurator_Checkbox_Address_Translation_Tooltip;
	public static String MmuConfigurator_Checkbox_Capture_Violation_Address_Label;
	public static String MmuConfigurator_Checkbox_Capture_Violation_Address_Tooltip;
	
	// MMU read status
	public static String MmuConfigurator_Groupbox_Status_Label;
	public static String MmuConfigurator_Groupbox_Status_Tooltip;
	
	//Memory Protection
	public static String MmuConfigurator_PMATT_List_Tooltip;
	
	/**
	 * Two distinct page names, so a translation can give the page and its table different titles.
	 */
	public static String MmuConfigurator_PMATT_Page_Name;
	public static String MmuConfigurator_PMATT_Table_Page_Name;
	//Memory protection combos
	public static String MmuConfigurator_On_Value;
	/**
	 * On/Off and Enabled/Disabled are four independent keys. A translation that uses the same
	 * words for both pairs still needs all four entries.
	 */
	public static String MmuConfigurator_Off_Value;
	public static String MmuConfigurator_Enabled;
	public static String MmuConfigurator_Disabled;
	public static String MmuConfigurator_PMATT_Combo_Units_Type_Label;
	public static String MmuConfigurator_PMATT_Combo_Units_Type_Tooltip;
	
	//edit field and address fields in Memory Protection
	public static String MmuConfigurator_PMATT_Edit_Next_Victim_Label;
	public static String MmuConfigurator_PMATT_Edit_Next_Victim_Tooltip;
	public static String MmuConfigurator_PMATT_Edit_Units_Number_Label;
	public static String MmuConfigurator_PMATT_Edit_Units_Number_Tooltip;
	
	//Groupboxes
	public static String MmuConfigurator_PMATT_Groupbox_Size_Label;
	public static String MmuConfigurator_PMATT_Groupbox_Size_Tooltip;
	public static String MmuConfigurator_PMATT_Groupbox_Address_Label;
	public static String MmuConfigurator_PMATT_Groupbox_Address_Tooltip;
	public static String MmuConfigurator_PMATT_Groupbox_Properties_Label;
	public static String MmuConfigurator_PMATT_Groupbox_Properties_Tooltip;
	
	//Address fields
	public static String MmuConfigurator_PMATT_Edit_Virtual_Start_Label;
	public static String MmuConfigurator_PMATT_Edit_Virtual_Start_Tooltip;
	public static String MmuConfigurator_PMATT_Edit_Physical_Start_Label;
	/**
	 * The key in the bundle must use this field's spelling exactly as written, or the label for
	 * that field has no text.
	 */
	public static String MmuConfigurator_PMATT_Edit_Physical_Start_Tootltip;	
	public static String MmuConfigurator_PMATT_Edit_Virtual_End_Label;
	public static String MmuConfigurator_PMATT_Edit_Virtual_End_Tooltip;
	public static String MmuConfigurator_PMATT_Edit_Physical_End_Label;
	public static String MmuConfigurator_PMATT_Edit_Physical_End_Tooltip;
	
	//Properties attributes
	public static String MmuConfigurator_PMATT_Combo_Range_Label;
	public static String MmuConfigurator_PMATT_Combo_Range_Tooltip;	
	public static String MmuConfigurator_PMATT_Combo_Permissions_Label;
	public static String MmuConfigurator_PMATT_Combo_Permissions_Tooltip;
	public static String MmuConfigurator_PMATT_Combo_User_Permissions_Label;
	public static String MmuConfigurator_PMATT_Combo_User_Permissions_Tooltip;
	public static String MmuConfigurator_PMATT_Combo_Supervisor_Permissions_Label;
	public static String MmuConfigurator_PMATT_Combo_Supervisor_Permissions_Tooltip;
	public static String MmuConfigurator_PMATT_Combo_Endianness_Label;
	public static String MmuConfigurator_PMATT_Combo_Endianness_Tooltip;
	public static String MmuConfigurator_PMATT_Combo_Translation_Address_Space_Label;
	public static String MmuConfigurator_PMATT_Combo_Translation_Address_Space_Tooltip;
	public static String MmuConfigurator_PMATT_Combo_Signals_Label;
	public static String MmuConfigurator_PMATT_Combo_Signals_Tooltip;
	public static String MmuConfigurator_PMATT_Edit_Translation_ID_Label;
	public static String MmuConfigurator_PMATT_Edit_Translation_ID_Tooltip;
	public static String MmuConfigurator_PMATT_Edit_User_Bits_Label;
	public static String MmuConfigurator_PMATT_Edit_User_Bits_Tooltip;
	
	//Attributes checkboxes
	public static String MmuConfigurator_PMATT_Checkbox_Paps_Label;
	public static String MmuConfigurator_PMATT_Checkbox_Paps_Tooltip;
	public static String MmuConfigurator_PMATT_Checkbox_Papu_Label;
	public static String MmuConfigurator_PMATT_Checkbox_Papu_Tooltip;
	public static String MmuConfigurator_PMATT_Checkbox_Cacheable_Label;
	public static String MmuConfigurator_PMATT_Checkbox_Cacheable_Tooltip;
	public static String MmuConfigurator_PMATT_Checkbox_Guarded_Label;
	public static String MmuConfigurator_PMATT_Checkbox_Guarded_Tooltip;
	public static String MmuConfigurator_PMATT_Checkbox_Invalidation_Protect_Label;
	public static String MmuConfigurator_PMATT_Checkbox_Invalidation_Protect_Tooltip;
	public static String MmuConfigurator_PMATT_Checkbox_MemoryCoherence_Label;
	public static String MmuConfigurator_PMATT_Checkbox_MemoryCoherence_Tooltip;
	public static String MmuConfigurator_PMATT_Checkbox_Valid_Label;
	public static String MmuConfigurator_PMATT_Checkbox_Valid_Tooltip;
	public static String MmuConfigurator_PMATT_Checkbox_Invalid_Label;
	public static String MmuConfigurator_PMATT_Checkbox_Invalid_Tooltip;	
	public static String MmuConfigurator_PMATT_Checkbox_Vle_Label;
	public static String MmuConfigurator_PMATT_Checkbox_Vle_Tooltip;
	public static String MmuConfigurator_PMATT_Checkbox_WriteThru_Label;
	public static String MmuConfigurator_PMATT_Checkbox_WriteThru_Tooltip;
	
	//Error messages

	public static String MmuConfigurator_Size_Exceeds_32_Bits;
	public static String MmuConfigurator_Entries_Overlap;
	public static String MmuConfigurator_Segment_Cannot_Be_Defined;
	public static String MmuConfigurator_Virtual_Address_Invalid;
	public static String MmuConfigurator_Virtual_Address_Aligned_To_Size;
	public static String MmuConfigurator_Virtual_Address_Exceeds_32_Bits;
	public static String MmuConfigurator_Physical_Address_Invalid;
	public static String MmuConfigurator_Physical_Address_Exceeds_32_Bits;
	public static String MmuConfigurator_Physical_Address_Aligned_To_Size;
	public static String MmuConfigurator_Invalid_Address_Value;
	public static String MmuConfigurator_User_Bits_Invalid;
	public static String MmuConfigurator_User_Bits_Exceeds_4_Bits;
	public static String MmuConfigurator_Translation_ID_Invalid;	
	public static String MmuConfigurator_Translation_ID_Exceeds_8_Bits;
	public static String MmuConfigurator_Next_Victim_Invalid;
	public static String MmuConfigurator_Next_Victim_Exceeds_6_Bits;
	
	//Messages
	public static String MmuConfigurator_Bytes;
	public static String MmuConfigurator_KiloBytes;
	public static String MmuConfigurator_MegaBytes;
	public static String MmuConfigurator_GigaBytes;
	public static String MmuConfigurator_PMATT_L2_Cacheable;
	public static String MmuConfigurator_PMATT_L2_Non_Cacheable;
	public static String MmuConfigurator_PMATT_L2_Reserved;
	
	/*PMATT*/
	//Dropdown values	
	public static String MmuConfigurator_Write_Through;
	public static String MmuConfigurator_Write_Back;
	public static String MmuConfigurator_Permissions_Shared;
	public static String MmuConfigurator_Permissions_Non_Shared;
	
	//View Configurator
	public static String MmuConfigurator_Configurator_Title_Error;
	public static String MmuConfigurator_Generated_MMU_Code_Tab_Tooltip;
	
	//Conversion
	public static String MmuConfigurator_Number_KiloBytes;
	public static String MmuConfigurator_Number_MegaBytes;
	public static String MmuConfigurator_Number_GigaBytes;
	public static String MmuConfigurator_Number_Bytes;	
	public static String MmuConfigurator_Units_Number_Field_Invalid;
	
	//Checkboxes labels description in code
	public static String MmuConfigurator_Code_Comment_Translation;		
	public static String MmuConfigurator_Code_Comment_Address_Translation;
	public static String MmuConfigurator_Code_Comment_Memory_Protection;
	public static String MmuConfigurator_Code_Comment_User_Bits;
	public static String MmuConfigurator_Code_Comment_Memory_Coherence;
	public static String MmuConfigurator_Code_Comment_Non_Shared;
	public static String MmuConfigurator_Code_Comment_Shared;

	public static String MmuConfigurator_Code_Comment_PAPS;
	public static String MmuConfigurator_Code_Comment_PAPU;
	public static String MmuConfigurator_Code_Comment_Cacheable;
	public static String MmuConfigurator_Code_Comment_WriteThru;
	public static String MmuConfigurator_Code_Comment_Guarded;
	public static String MmuConfigurator_Code_Comment_Endianness;
	public static String MmuConfigurator_Code_Comment_Translation_Address_Space;
	public static String MmuConfigurator_Code_Comment_Translation_ID;

	public static String MmuConfigurator_Code_Comment_Segment_Size;
	public static String MmuConfigurator_Code_Comment_Valid;
	public static String MmuConfigurator_Code_Comment_Vle;
	public static String MmuConfigurator_Code_Comment_Invalidation_Protect;
	public static String MmuConfigurator_Code_Comment_Signals;	
	
	//Buttons
	public static String MmuConfigurator_Button_Clear_Exception_Label;
	public static String MmuConfigurator_Button_Clear_Exception_Tooltip;
	
	//Process and data ID combos
	public static String MmuConfigurator_Combo_Process_ID_Label;
	public static String MmuConfigurator_Combo_Process_ID_Tooltip;
	public static String MmuConfigurator_Combo_Data_ID_Label;
	public static String MmuConfigurator_Combo_Data_ID_Tooltip;
	
	//Groupboxes
	public static String MmuConfigurator_Groupbox_Violation_Monitor_Label;
	/**
	 * Two separate keys for the process and data cases, so each can carry its own wording.
	 */
	public static String MmuConfigurator_Forbidden_Process_Id_0;
	public static String MmuConfigurator_Forbidden_Data_Id_0;
	
	//L2 cache checkboxes
	public static String MmuConfigurator_CheckBox_Branch_Flush_Label;
	public static String MmuConfigurator_CheckBox_Branch_Flush_Tooltip;
	public static String MmuConfigurator_CheckBox_Cancel_Cache_Commands_Label;
	public static String MmuConfigurator_CheckBox_Cancel_Cache_Commands_Tooltip;
	public static String MmuConfigurator_CheckBox_Cache_Command_Error_Label;
	public static String MmuConfigurator_CheckBox_Cache_Command_Error_Tooltip;
	
	//Exceptions
	public static String MmuConfigurator_Exception_No_Violation;
	public static String MmuConfigurator_Exception_Segment_Miss;
	public static String MmuConfigurator_Exception_Multiple_Hit;
	public static String MmuConfigurator_Exception_EDC_Error;
	public static String MmuConfigurator_Exception_Non_Mapped;
	public static String MmuConfigurator_Exception_Non_Aligned_Access;
	
	public static String MmuConfigurator_Exception_Privilege_Supervisor;
	public static String MmuConfigurator_Exception_Privilege_User;
	public static String MmuConfigurator_Exception_Same_Byte;
	public static String MmuConfigurator_Exception_Data_Segment_Programming;
	public static String MmuConfigurator_Exception_Program_Segment_Programming;
	public static String MmuConfigurator_Exception_Non_Permitted_Vles;
	public static String MmuConfigurator_Exception_Direction_Read;
	public static String MmuConfigurator_Exception_Direction_Write;
	public static String MmuConfigurator_Exception_Access_Type_Program;
	public static String MmuConfigurator_Exception_Access_Type_Data;
	
	/**
	 * The last keys bound by initializeMessages. Any field added after them is loaded the same
	 * way, as long as it stays public static String with no initializer.
	 */
	public static String MmuConfigurator_Exception_Access_Width;
	public static String MmuConfigurator_Exception_Violation_Address;
	public static String MmuConfigurator_Exception_Privilege_Violation;

	
	
	
}
