/*
 * Holds this plug-in's localized strings as public static fields that the Eclipse NLS class fills
 * when this class is first loaded. The static initializer passes BUNDLE_NAME and this class to
 * NLS.initializeMessages. That call reads the properties bundle and assigns each value to the
 * field whose name equals its key. Code reads the fields directly, for example to build the label
 * arrays of MemoryTaskConfigurationAdapter.
 */
package com.elnerix.importexportmemory;

import org.eclipse.osgi.util.NLS;

/**
 * String messages.
 */
public class TaskMessages extends NLS {
	/**
	 * Base name of the properties bundle, resolved on the classpath together with its locale
	 * variants.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.importexportmemory.taskmessages";  //$NON-NLS-1$

	/**
	 * NLS sets these fields by reflection, so they must stay public, static and non-final, and
	 * renaming a field means renaming its key in the bundle too.
	 */
	public static String DataFormatterProxy_ErrExpectingTextFormatter;
	public static String DataFormatterProxy_ErrInvalidFormatter0;
	public static String Err_ImportError;
	public static String IEM_History_Action_Import_Title;
	public static String ImportExportFillMemory_Target_Task_Name;
	public static String ImportExportFillMemoryTask_Name;
	public static String ImportExportFillMemoryTask_Action;
	public static String ImportExportFillMemoryTask_1;
	public static String ImportExportFillMemoryTask_2;
	public static String ImportExportFillMemoryTask_ErrExportingMemory;
	public static String ImportExportFillMemoryTask_ErrFailedReadingMemory;
	public static String ImportExportFillMemoryTask_ErrFailedWritingMemory;
	public static String ImportExportFillMemoryTask_ErrFillingMemory;
	public static String ImportExportFillMemoryTask_ErrImportingMemory;
	public static String ImportExportFillMemoryTask_ErrInvalidAddressExpression;
	public static String ImportExportFillMemoryTask_ErrInvalidExpression;
	public static String ImportExportFillMemoryTask_ErrInvalidFile;
	public static String ImportExportFillMemoryTask_ErrNoCurrentDebugTarget;
	public static String ImportExportFillMemoryTask_ErrNoFormatter;
	public static String ImportExportFillMemoryTask_ErrNoStackFrameContext;
	public static String ImportExportFillMemoryTask_ErrVerifyFailed;
	public static String ImportExportFillMemoryTask_ErrWritingMemory;
	public static String ImportExportFillMemoryTask_MsgPrepareToImport;
	public static String ImportExportFillMemoryTask_MsgFilteredOut;
	public static String ImportExportFillMemoryTask_ActionType;
	public static String ImportExportFillMemoryTask_ActionTypeDescription;
	public static String ImportExportFillMemoryTask_Unexpected_Index;
	/**
	 * These three fill actionLabels in import, export, fill order, so that order lines up with the
	 * IMPORT, EXPORT and FILL indices.
	 */
	public static String ImportExportFillMemoryTask_ImportMemory;
	public static String ImportExportFillMemoryTask_ExportMemory;
	public static String ImportExportFillMemoryTask_FillMemory;
	public static String ImportExportFillMemoryTask_MemoryInfo;
	public static String ImportExportFillMemoryTask_MemoryInfoDescription;
	/**
	 * Used for accessSizeLabels in one, two, four byte order, matching accessSizeValues.
	 */
	public static String ImportExportFillMemoryTask_One_Byte;
	public static String ImportExportFillMemoryTask_Two_Bytes;
	public static String ImportExportFillMemoryTask_Four_Bytes;
	public static String ImportExportFillMemoryTask_AcessSize;
	public static String ImportExportFillMemoryTask_AddressGroup;
	public static String ImportExportFillMemoryTask_MemorySpaceGroup;
	public static String ImportExportFillMemoryTask_ExpressionLabel;
	public static String ImportExportFillMemoryTask_InputOutput;
	public static String ImportExportFillMemoryTask_InputOutputDescription;
	public static String ImportExportFillMemoryTask_SelectFile;
	public static String ImportExportFillMemoryTask_FileType;
	public static String ImportExportFillMemoryTask_FileSelection;
	public static String ImportExportFillMemoryTask_FillPattern;
	public static String ImportExportFillMemoryTask_NumberOfElements;
	public static String ImportExportFillMemoryTask_VerifyMemoryWrites;
	public static String ImportExportFillMemoryTask_ToolTip_NumberOfElements;
	public static String ImportExportFillMemoryTask_ToolTip_Expression;
	public static String ImportExportFillMemoryTask_ToolTip_MemorySpace;
	public static String IEM_History_Action_Tool_Tip_Execute;
	public static String IEM_History_Action_Tool_Tip_Executed_None;
	public static String IEM_History_Action_Open_Title;
	public static String IEM_History_Empty_Title;
	public static String ImportExportFillMemoryTask_TargetAddr_Message_0;
	public static String ImportExportFillMemoryTask_TargetAddr_Message_1;
	public static String ImportExportFillMemoryTask_TargetAddr_Message_Title;
	public static String ImportExportFillMemoryTask_Workspace;
	public static String ImportExportFillMemoryTask_System;
	public static String ImportExportFillMemoryTask_Variables;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, TaskMessages.class);
	}

	/**
	 * Private so the class is never instantiated; only its static fields are used.
	 */
	private TaskMessages() {
	}
}
