/*
 * Holds the component's user-facing message strings as static fields that are filled from a
 * properties bundle. Eclipse's NLS fills them when the class is first used. The static initializer
 * runs before any field can be read, so callers such as AnalysispointsPartListener can read a
 * field directly, e.g. when logging a failure. Each field is matched to the bundle key of exactly
 * the same name. Renaming a field without renaming its key leaves it unmatched. NLS reports the
 * mismatch and puts a missing-message placeholder in the field instead of the text.
 */
package com.elnerix.sa.analysispoints;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * Contains a central repository of all string resources used by this component.
 * </p>
 */
public final class MessageResourceBundle extends NLS
{
	/**
	 * Base name of the bundle, resolved as resources/Messages.properties inside this package, with
	 * locale-specific variants such as Messages_de.properties chosen by NLS for the current
	 * locale.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.sa.analysispoints.resources.Messages"; //$NON-NLS-1$

	/**
	 * The fields cannot be final because NLS assigns them by reflection during initializeMessages.
	 * Each one stays null until that call has run, and then holds the translated text for its key.
	 */
	public static String error_cantCreateInstance;
	public static String error_cantLoadSameWorkspace;
	public static String error_cantLoadSourceFile1;
	public static String error_cantLoadSourceFile2;
	public static String error_cantSaveSameWorkspace;
	public static String error_closeWorkspaceFails;
	public static String error_createGridWin_invalidDataType;
	public static String error_ctserverShutdownFailed;
	public static String error_dataTypeErro;
	public static String error_exportFails;
	public static String error_exportIDBFails;
	public static String error_fileNotExist;
	public static String error_initGridWin;
	public static String error_initGuiDebugFails;
	public static String error_invalidFile;
	public static String error_loadGuiConfigFileFails;
	public static String error_loadDatafileFails;
	public static String error_loadFileFails;
	public static String error_loadIconFileFails;
	public static String error_loadImageFileFails;
	public static String error_loadWorkspaceFails;
	public static String error_missingIORfile;
	public static String error_noDataFound;
	public static String error_noResource;
	public static String error_readFileFails;
	public static String error_saveDatafileFails;
	public static String error_saveDataObjProperties;
	public static String error_saveLogsFails;
	public static String error_saveWorkspaceFails;
	public static String error_setRedirectLogsToFile;
	public static String error_unknownOption;
	public static String error_invalidValue;

	// Disassembly pane
	public static String DisassemblyTraceSourcePointerAnnotation;

	// Disassembly document provider
	public static String DisassemblyDocumentProvider_Pending_1;

	// Disassembly editor input
	public static String DisassemblyEditorInput_source_line_is_not_available_1;

	public static String AnalysisDisassemblyAnnotationModel_0;
	public static String AnalysispointsExtension_missing_markerType;	
	public static String AnalysispointsExtension_missing_class;	
	/**
	 * AnalysispointsPartListener logs this message when registering the disassembly annotation
	 * model throws. In that case the exception's own message is not logged.
	 */
	public static String AnalysispointsPartListener_0;

	public static String AnalysispointsPlugin_0;
	public static String AnalysispointsPlugin_1;

	public static String AnalysispointsPlugin_21;

	public static String AnalysispointManager_Missing_analysispoint_definition;
	public static String AnalysispointManager_Missing_model_identifier;

	public static String Analysispoint_no_associated_marker;
	public static String AddressTracepoint_0;
	public static String LineTracepoint_0;
	public static String AddressCounterpoint_0;
	public static String LineCounterpoint_0;
	public static String Analysispoint_1;
	public static String Analysispoint_2;
	public static String UtilsAnalysispoint_0;
	public static String UtilsAnalysispoint_1;
	public static String UtilsAnalysispoint_2;
	public static String UtilsAnalysispoint_3;
	public static String UtilsAnalysispoint_4;
	public static String UtilsAnalysispoint_5;
	public static String UtilsAnalysispoint_6;
	public static String UtilsAnalysispoint_7;
	
	public static String ToggleTracepointRulerAction_Toggle_Tracepoint;
	public static String ToggleAnalysispointRulerAction_Error_1;
	public static String ToggleAnalysispointRulerAction_Operation_failed_1;

	public static String ToggleTracepointAdapter_Invalid_analysispoint_instance;
	public static String ToggleTracepointAdapter_Empty_editor_1;
	public static String ToggleTracepointAdapter_Missing_document_1;
	public static String ToggleTracepointAdapter_Missing_resource_1;
	public static String ToggleTracepointAdapter_Invalid_line_1;
	public static String ToggleTracepointAdapter_Operation_is_not_supported_1;

	public static String ToggleTraceStartPointRulerAction_Toggle_Trace_Start_Point;
	public static String ToggleTraceStopPointRulerAction_Toggle_Trace_Stop_Point;
	public static String ToggleSwTracePointRulerAction_Toggle_Trace_Point;
	public static String ToggleHwTracePointRulerAction_Toggle_Trace_Point;
	public static String EnableDisableTracepointRulerAction_Enable_Tracepoint_1;
	public static String EnableDisableTracepointRulerAction_Enabling_disabling_Tracepoints_1;
	public static String EnableDisableTracepointRulerAction_Exceptions_occurred_enabling_or_disabling_Tracepoint_1;
	public static String EnableDisableTracepointRulerAction_Disable_Tracepoint_1;

	public static String ToggleCounterPointRulerAction_Toggle_Counter_Point;
	public static String EnableDisableCounterpointRulerAction_Enable_Counterpoint_1;
	public static String EnableDisableCounterpointRulerAction_Disable_Counterpoint_1;
	public static String EnableDisableCounterpointRulerAction_Enabling_disabling_Counterpoints_1;
	public static String EnableDisableCounterpointRulerAction_Exceptions_occurred_enabling_or_disabling_Counterpoint_1;

	public static String AnalysispointsSettingsDialog_Select_tracepoints_projects_1;
	public static String AnalysispointsSettingsDialog_Select_counterpoints_projects_1;
	public static String AnalysispointsSettingsDialog_No_project_selected_1;
	public static String AnalysispointsSettingsDialog_project_selected_error_tracepoints_1;
	public static String AnalysispointsSettingsDialog_project_selected_error_title_tracepoints_1;
	public static String AnalysispointsSettingsDialog_project_selected_error_title_counterpoints_1;
	public static String AnalysispointsSettingsDialog_project_selected_error_counterpoints_1;
	public static String AnalysispointsSettingsDialog_Select_analysispoints_cores_1;
	
	public static String AnalysisImageDescriptorRegistry_0;
	public static String AnalysisModelPresentation_0;

	public static String ResourceManager_0;
	public static String ResourceManager_1;

	public static String ViewSourceFileMessageDialog_0;

	/**
	 * The working-set messages cover three separate checks on a name: invalid, blank and
	 * duplicate. Each check needs its own key in the bundle.
	 */
	public static String msg_error_invalidworkingsetname;
    public static String msg_error_blankworkingsetname;	
    public static String msg_error_duplicateworkingsetname;
    
	public static String msg_error_analysispoints_enable;
	public static String msg_error_analysispoints_disable;
	public static String msg_error_analysispoints_copy_retryquestion;

	public static String msg_warning_analysispoints_import_filenotfound;
	public static String msg_info_analysispoints_import_ready;

	public static String msg_error_analysispoints_enableexception;
	public static String msg_error_analysispoints_removeexception;
	public static String msg_error_analysispoints_enablefailed;

	public static String analysispoints_dialog_removeall_toggle_label;
	public static String msg_warning_analysispoints_removeallanalysispoints;
	public static String msg_warning_analysispoints_removeanalysispoints;
	public static String msg_warning_analysispoints_removefromcontainer;

	public static String msg_warning_analysispoints_export_blankfilename;
	public static String msg_error_analysispoints_export_noelements;
	public static String msg_info_analysispoints_export_ready;
	public static String msg_warning_analysispoints_export_overwrite;

	public static String msg_warning_analysispoints_import_blankfilename;
	
	public static String msg_error_localstorage_ioexception;

	public static String msg_error_analysispoints_openmarkerexception;

	public static String error_probe_numFormatErr;
	
	/**
	 * Runs once, when the class is initialized, so every field is set before its first read. It
	 * uses the fixed base name above, so moving the properties file requires changing BUNDLE_NAME
	 * as well.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessageResourceBundle.class);
	}

	/**
	 * The private constructor prevents instances. All access goes through the static fields, which
	 * NLS fills at class level.
	 */
	private MessageResourceBundle() { }
}
