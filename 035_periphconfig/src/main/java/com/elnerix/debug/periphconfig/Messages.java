/*
 * Holds the localized texts of the peripheral configurator framework as static string fields. When
 * the class loads, NLS fills each field from the bundle entry whose key equals the field's name.
 */
package com.elnerix.debug.periphconfig;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the peripheral configurator framework (messages.properties beside this class).
 */
public class Messages extends NLS {
	/**
	 * This is a base name, not a path: it resolves to messages.properties in this package, and
	 * locale variants such as messages_de.properties take precedence when present.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.debug.periphconfig.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key in messages.properties exactly, so renaming a field means
	 * renaming its key too.
	 */
	public static String Editor_Err_CreateEditor;
	public static String Editor_Err_IOErrorMsg;
	public static String Editor_ErrorBoxTitle;
	public static String Editor_GenerateAsm;
	public static String Editor_GenerateC;
	public static String Editor_GenerateTcl;
	public static String Editor_SaveDialogTitle;
	public static String Err_Invalid_Delegate;
	public static String Err_Launch_Config_Query_Failed;
	public static String Err_Memory_Read_Failed;
	public static String Err_Memory_Write_Failed;
	public static String Err_Processor_Mismatch;
	public static String Err_RegisterNotFound;
	public static String Err_Register_Read_Failed;
	public static String Err_Register_Write_Failed;
	public static String Err_Target_Not_Available;
	public static String Msg_No_Process_Selection;
	public static String Msg_Process_Has_No_Configurator;
	public static String Msg_Process_Is_Running;
	public static String Msg_Process_Terminated;
	public static String PeripheralConfigurator_ChangeButton;
	public static String PeripheralConfigurator_ChangeButtonTooltip;
	public static String PeripheralConfigurator_EntryColumn;
	public static String PeripheralConfigurator_EntryColumnTooltip;
	public static String View_Err_Error;
	public static String View_Err_IOErrorMsg;
	public static String View_Msg_GenerateAsmText;
	public static String View_Msg_GenerateCText;
	public static String View_Msg_GenerateTclText;
	public static String View_Msg_GenerateText;
	public static String View_Save;

	static {
		// Runs once, on first use of the class, so every field is set before code reads it through
		// Messages.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only the static fields are used, so the class is never instantiated.
	 */
	private Messages() {
	}
}
