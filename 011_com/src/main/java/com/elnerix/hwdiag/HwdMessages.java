/*
 * Holds the plug-in's localized user-interface strings as public static fields, which the static
 * initializer fills from a message bundle whose base name is this class's canonical name. NLS
 * matches fields to keys by name, so renaming a field without renaming its key leaves that field
 * holding a missing-message text instead of the translation.
 */
package com.elnerix.hwdiag;

import org.eclipse.osgi.util.NLS;

public final class HwdMessages extends NLS 
{
	/**
	 * Used as the name of new tasks and as the key for looking up the most recently executed task
	 * in history.
	 */
	public static String HWD_Target_Task_Name;

	public static String Mem_Read_Write;

	public static String Scope_Loop;

	public static String Memory_Test;

	public static String Read;

	public static String Write;

	public static String One_Byte;

	public static String Two_Bytes;

	public static String Four_Bytes;

	public static String Hardware_Diagnostic_Console;

	public static String Hardware_Diagnostics_Action;

	public static String Memory_Access;

	public static String Memory_Tests;

	public static String Memory_Start_Label;

	public static String Memory_Access_Description;

	public static String Memory_Tests_Description;

	public static String Access_Type;

	public static String Write_Options;

	public static String Verify_Writes;

	public static String Value_Label;

	public static String Access_Size;

	public static String Action_Type;

	public static String Target_Address_Label;

	public static String Loop_Speed;

	public static String Loop_Speed_Description;

	public static String Action_Type_Description;

	public static String Unexpected_Index;

	public static String Walking_Ones;

	public static String Bus_Noise;

	public static String Address;

	public static String TargetAddr_Message_0;

	public static String TargetAddr_Message_1;

	public static String TargetAddr_Message_Title;

	public static String Err_CannotExecuteTask;

	public static String Err_DeConnectError;

	public static String Err_E;

	public static String Err_ImportingTaskError;

	public static String Err_InternalError;

	public static String Err_Success;

	public static String Err_TaskCanceled;

	public static String Nr_Passes_Label;
	
	public static String Tests_To_Run;

	public static String Offset_Label;
	
	public static String Use_Target_CPU;

	//HW DIAG TASK HISTORY ACTION STRINGS
	public static String HWD_History_Action_Tool_Tip_Execute;

	public static String HWD_History_Action_Tool_Tip_Executed_None;

	/**
	 * Label of the import action placed at the bottom of the toolbar drop-down menu.
	 */
	public static String HWD_History_Action_Import_Title;

	public static String HWD_History_Action_Open_Title;

	/**
	 * Shown as a disabled menu item when the history adds no entries.
	 */
	public static String HWD_History_Empty_Title;

	static 
	{
		// Runs once, when the class is first loaded, so every field is filled before any caller
		// can read it.
		NLS.initializeMessages(HwdMessages.class.getCanonicalName(), HwdMessages.class);
	}
}
