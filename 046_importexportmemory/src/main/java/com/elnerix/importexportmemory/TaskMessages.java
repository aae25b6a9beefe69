/*
 * Supplies translated text for this plugin as public static String fields that other classes read
 * directly, such as task names, menu labels and error messages. The static initializer runs once,
 * when the class is first used, and lets NLS fill each field from the bundle property whose key
 * matches the field name.
 */
package com.elnerix.importexportmemory;

import org.eclipse.osgi.util.NLS;

public class TaskMessages extends NLS
{
	/**
	 * Base name of the properties bundle that NLS loads for the current locale.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.importexportmemory.taskmessages"; //$NON-NLS-1$
	
	/**
	 * Binding is by name, so renaming a field here means renaming the same key in the bundle.
	 */
	public static String ImportExportFillMemoryTask_ErrNoCurrentDebugTarget;
	public static String ImportExportFillMemoryTask_ErrInvalidExpression;
	public static String ImportExportFillMemoryTask_ErrFailedReadingMemory;
	public static String ImportExportFillMemoryTask_ErrInvalidAddressExpression;
	public static String ImportExportFillMemoryTask_1;
	public static String ImportExportFillMemoryTask_MsgPrepareToImport;
	public static String ImportExportFillMemoryTask_ErrExportingMemory;
	public static String ImportExportFillMemoryTask_ErrImportingMemory;
	public static String ImportExportFillMemoryTask_ErrFillingMemory;
	public static String ImportExportFillMemoryTask_2;
	public static String ImportExportFillMemoryTask_ErrVerifyFailed;
	public static String ImportExportFillMemory_Target_Task_Name;
	public static String ImportExportFillMemoryTask_ErrNoStackFrameContext;
	public static String ImportExportFillMemoryTask_ErrWritingMemory;
	public static String ImportExportFillMemoryTask_MsgFilteredOut;
	public static String IEM_History_Action_Import_Title;
	
	public static  String Err_ImportError;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, TaskMessages.class);
	}

	/**
	 * Private because the class is used only through its static fields.
	 */
	private TaskMessages() {}

}
