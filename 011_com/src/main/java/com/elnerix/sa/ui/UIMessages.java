/*
 * Loads the user-interface texts from a properties bundle into public static String fields when
 * the class is initialized, using the Eclipse NLS mechanism. Each field receives the value of the
 * bundle key that has exactly its name. Callers read the fields directly, and getInstance offers
 * one shared object of the class to code that wants an instance. No string field is assigned
 * anywhere else in this class, so the bundle is the single source of these texts.
 */
package com.elnerix.sa.ui;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills only fields declared public and static and not final. A new message must therefore be
 * declared like the ones below, with type String, or it will never receive a value.
 */
public class UIMessages extends NLS {
	/**
	 * The private constructor keeps other code from creating instances. The only instance is the
	 * one getInstance makes, and it carries no state of its own because every message is static.
	 */
	private UIMessages() { }
	
	/**
	 * Because it is private, NLS skips this field when it fills the public message fields. It
	 * stays null until the first getInstance call.
	 */
	static private UIMessages instance;
	static {
		// Runs once, during class initialization. The JVM performs that step before any static
		// field is read or getInstance runs, so no caller can see a field before the bundle is
		// loaded. getCanonicalName yields com.elnerix.sa.ui.UIMessages, so NLS looks for
		// com/elnerix/sa/ui/UIMessages.properties through this class's loader. It prefers
		// locale-specific variants of that file for the current locale and falls back to the base
		// file.
		NLS.initializeMessages(UIMessages.class.getCanonicalName(), UIMessages.class);
	}
	/**
	 * The first call creates the instance, and every later call returns that same object. Messages
	 * can also be read without it, straight from the static fields.
	 */
	static public UIMessages getInstance() {
		if (instance == null) {
			instance = new UIMessages();
		}
		return instance;
	}
	
	/**
	 * Like every other field here, this one carries no explicit initializer, so the value loaded
	 * from the bundle is kept.
	 */
	public static String Editor_CallTree_Error;
	/**
	 * NLS matches each field to the key of the same name, case and underscores included. Renaming
	 * a field therefore means renaming its key in the base file and in every locale file. A field
	 * whose key is absent from the bundle gets a placeholder text naming that key and the bundle,
	 * not null.
	 */
	public static String SectionDescriptor_Section_Error;
	public static String Section_DefaultSection_Text;
	public static String PreferencesPage_Do_Not_Locate_File;
	public static String Editor_PartInit_Error;
	public static String Editor_NotSupportingArchitectureX_Error;
	public static String Editor_PartDefault_Name;
	public static String Editor_Part_DataVisualization_Name;
	public static String Editor_TraceForm_Caption;
	public static String Editor_NullInput_Name;
	public static String Editor_NullInput_Tooltip;
	public static String Editor_Input_Tooltip;
	public static String Editor_FileInput_Tooltip;
	public static String Editor_OpenAction_Name;
	public static String Editor_OpenAction_Tooltip;
	public static String Editor_OpenFileAction_Name;
	public static String Editor_OpenFileAction_Tooltip;
	public static String Editor_OpenFileDialog_Name;
	public static String Dialog_SelectFile_Title;
	public static String Editor_OpenFileDialog_Error1;
	public static String Editor_OpenFileDialog_Error2;
	/**
	 * Numeric suffixes are only part of the key names. OpenTraceEditorAction_1 and
	 * OpenTraceEditorAction_2 are unrelated entries, the numbering implies no order or count, and
	 * gaps in it affect nothing.
	 */
	public static String OpenTraceEditorAction_1;
	public static String OpenTraceEditorAction_2;
	public static String OpenTraceEditorAction_3;
	public static String OpenTraceEditorAction_4;
	public static String OpenTraceFileAction_0;
	public static String OpenTraceFileAction_1;
	public static String OpenTraceFileAction_5;
	public static String OpenTraceFileAction_7;
	public static String OpenTraceFileAction_8;
	public static String TraceEditor_2;
	public static String TraceEditor_5;
	public static String TraceTimelineEditor_0;
	public static String TraceTimelineEditor_1;
	public static String TraceTimelineEditor_2;
	public static String TraceTimelineEditor_4;
	public static String TraceTimelineEditor_6;
	public static String TraceTimelineEditor_7;
	public static String TraceTimelineEditor_8;
	public static String TraceTimelineEditor_9;
	public static String TraceTimelinePlot_0;
	public static String TraceTimelinePlot_1;
	public static String TraceTimelinePlot_2;
	public static String TraceTimelinePlot_3;
	public static String TraceTimelinePlot_4;
	public static String TraceTimelinePlot_5;
	public static String TraceTimelinePlot_6;
	public static String TraceTimelinePlot_7;
	public static String EditTimelineGroupsDialog_0;
	public static String EditTimelineGroupsDialog_1;
	public static String EditTimelineGroupsDialog_2;
	public static String EditTimelineGroupsDialog_8;
	public static String EditTimelineGroupsDialog_11;
	public static String EditTimelineGroupsDialog_12;
	public static String EditTimelineGroupsDialog_13;
	public static String EditTimelineGroupsDialog_14;
	public static String EditTimelineGroupsDialog_15;
	public static String EditTimelineGroupsDialog_16;
	public static String EditTimelineGroupsDialog_17;
	public static String EditTimelineGroupsDialog_18;
	public static String EditTimelineGroupsDialog_19;
	public static String EditTimelineGroupsDialog_20;
	public static String EditTimelineGroupsDialog_error_0;
	public static String EditTimelineGroupsDialog_error_1;
	public static String EditTimelineGroupsDialog_error_2;
	public static String EditTimelineGroupsDialog_error_3;
	public static String EditTimelineGroupsDialog_error_4;
	public static String EditTimelineGroupsDialog_error_5;
	/**
	 * Each value is the raw string from the file. Any placeholder inside it is substituted only
	 * where a caller passes the field to NLS.bind, not in this class.
	 */
	public static String PopulatingTimelineEditor;
	public static String TraceTimeline_Short_Notation_Cycles;
	public static String TraceTimeline_Short_Notation_Milliseconds;
	public static String TraceTimeline_Short_Notation_Nanoseconds;
	public static String TraceTimeline_Short_Notation_Microseconds;
	public static String TraceEventModelInitializer_0;
	public static String TraceEventModelInitializer_1;
	public static String TraceEventModelInitializer_10;
	public static String TraceEventModelInitializer_11;
	public static String TraceEventModelInitializer_12;
	public static String TraceEventModelInitializer_2;
	public static String TraceEventModelInitializer_3;
	public static String TraceEventModelInitializer_4;
	public static String TraceEventModelInitializer_5;
	public static String TraceEventModelInitializer_6;
	public static String TraceEventModelInitializer_7;
	public static String TraceEventModelInitializer_8;
	public static String TraceEventModelInitializer_9;
	public static String DataVisualizationTitle;
	public static String DataVisualizationXAxisTitle;
	public static String DataVisualizationYAxisTitle;
	public static String CritialCode_DecodeJob_Name;
	public static String CriticalCode_DecodeJob_Percent;
	public static String NoResults;
	public static String RawTrace_DecodeFail;
	public static String CriticalCode_SaveJob_Name;
	public static String CriticalCode_SaveFail;
	public static String Wait2OpenEditor_Message;
	public static String Wait2OpenEditor_Title;
	public static String Wait2StoreTrace_Message;
	public static String Wait2StoreTrace_Title;
	public static String CriticalCode_Function_Column;
	public static String CriticalCode_StartAddress_Column;
	public static String CriticalCode_Summary_Coverage_Column;
	public static String CriticalCode_Details_Coverage_Column;
	public static String CriticalCode_Count_Column;
	public static String CriticalCode_Time_Column;
	public static String CriticalCode_Configurable_Time_Column;
	public static String CriticalCode_Time_Column_Cycles;
	public static String CriticalCode_Size_Column;
	public static String CriticalCode_Instruction_Column;
	public static String CriticalCode_AddressLine_Column;
	public static String CriticalCode_Configure_DragAndDrop;
	public static String CriticalCode_Configure_SelectAll;
	public static String CriticalCode_Configure_DeselectAll;
	public static String CriticalCode_Configure_RestoreDefaults;
	public static String CriticalCode_Covered_Text;
	public static String CriticalCode_NotCovered_Text;
	public static String CriticalCode_Asm_Decision_Coverage;
	public static String CriticalCode_Branch_Taken;
	public static String CriticalCode_Branch_Not_Taken;
	public static String CriticalCode_Branch_Taken_And_Not_Taken;
	public static String CriticalCode_Copy_Cell_Menu;
	public static String CriticalCode_Copy_Line_Menu;
	public static String CriticalCode_Configure_Table;
	public static String CriticalCode_Configure_Table_Above;
	public static String CriticalCode_Configure_Table_Below;
	/**
	 * These fields are static and not final. A value assigned at runtime by any caller would
	 * change the text for every other user of this class for the rest of the session.
	 */
	public static String DataVisualizationImport_0;
	public static String DataVisualizationImport_1;
	public static String DataVisualizationImport_2;
	public static String DataVisualizationImport_3;
	public static String DataVisualizationImport_4;
	public static String DataVisualizationImport_5;
	public static String DataVisualizationImport_6;
	public static String DataVisualizationImport_7;
	public static String DataVisualization_ConnError_0;
	public static String DataVisualization_ConnError_1;
	public static String DataVisualization_ConnError_2;
	public static String DataVisualization_ImportDlg_0;
	public static String DataVisualization_ImportDlg_00;
	public static String DataVisualization_ImportDlg_1;
	public static String DataVisualization_ImportDlg_2;
	public static String DataVisualization_ImportDlg_3;
	public static String DataVisualization_ImportDlg_4;
	public static String DataVisualization_ImportDlg_5;
	public static String DataVisualization_ImportDlg_6;
	public static String DataVisualization_ImportDlg_7;
	public static String TraceDataExporter_1;
	public static String TraceDataExporter_2;
	public static String TraceDataExporter_3;
	public static String TraceDataExporter_OverwriteDialogTitle;
	public static String TraceDataExporter_4;
	public static String TraceDataExporter_5;
	public static String TraceDataExporter_6;
	public static String TraceDataExporter_7;
	public static String TraceDataExporter_8;
	public static String TraceDataExporter_JobName;
	public static String BaseCollectThread_Title;
	public static String BaseCollectThread_ErrorMessage;
	public static String TraceTableSection_0;
	public static String TraceTableSection_1;
	public static String TraceTableSection_3;
	public static String TraceTableSection_9;
	public static String TraceTableSection_10;
	public static String TraceTableSection_11;
	public static String TraceTableSection_12;
	public static String TraceTableSection_13;
	public static String TraceTableSection_14;
	public static String TraceTableSection_15;
	/**
	 * A key that is present in the properties file but has no field here is not used. Only
	 * declared fields receive values.
	 */
	public static String ConfigTimeUnit;
	public static String ConfigTimeUnit_Cycles;
	public static String ConfigTimeUnit_NanoSec;
	public static String ConfigTimeUnit_MicroSec;
	public static String ConfigTimeUnit_MilliSec;
	public static String ConfigTimeUnit_CpuFreq;
	/**
	 * Declaration order need not follow the numbering. FlatProfilerInput_27 sits between
	 * FlatProfilerInput_2 and FlatProfilerInput_3, and each still gets its own value, because
	 * lookup is by name rather than position.
	 */
	public static String FlatProfilerInput_0;
	public static String FlatProfilerInput_1;
	public static String FlatProfilerInput_2;
	public static String FlatProfilerInput_27;
	public static String FlatProfilerInput_3;
	public static String FlatProfilerInput_30;
	public static String FlatProfilerInput_31;
	public static String FlatProfilerInput_4;
	public static String FlatProfilerInput_5;
	public static String FlatProfilerInput_50;
	public static String FlatProfilerInput_54;
	public static String FlatProfilerInput_55;
	public static String FlatProfilerInput_6;
	public static String FlatProfilerInput_7;
	public static String FlatProfilerInput_8;
	public static String FlatProfilerInput_9;
	public static String FrequencyDialog_Title;
	public static String FrequencyDialog_NewFreq;
	public static String FrequencyDialog_CrtFreq;
	public static String TraceNatTable_UpdateTraceDisplayJobName;
	/**
	 * All of these fields are set once, during class initialization. Nothing in this class rereads
	 * the properties file if it is edited afterwards.
	 */
	public static String TraceTable_Column_Index;
	public static String TraceTable_Column_Source;
	public static String TraceTable_Column_CallBr_Group;
	public static String TraceTable_Column_CallBr_Source;
	public static String TraceTable_Column_CallBr_Target;
	public static String TraceTable_Column_Type;
	public static String TraceTable_Column_Descr;
	public static String TraceTable_Column_Tstamp;
	public static String TraceTableSection_ExpandAll;
	public static String TraceTableSection_CollapseAll;
	public static String TraceTableSection_ExportCsv;
	public static String TraceTableSection_GoStart;
	public static String TraceTableSection_GoEnd;
	public static String TraceTableSection_GoNext;
	public static String TraceTableSection_GoPrev;
	public static String Data_TraceLoad_Error;
	public static String TraceTableSection_Search;
	public static String SearchDialog_Find;
	public static String SearchDialog_Filter;
	public static String CellMenu_Copy_Cell;
	public static String CellMenu_Copy_Line;
	public static String CellMenuConfiguration_0;
	public static String RawTraceEventModel_TraceViewer;
	public static String RawTraceEventModel_Error;
	public static String RawNatTableDecode_Error;
	public static String RawPopulatingTrace;
	public static String RawNatTablePaint_Interrupted;
	public static String PreferencesPage_Save_Sources;
	public static String StartStopTraceError;
	public static String SearchJobName;
	public static String SelectingSearchResultJobName;
	public static String UpdateTimelineDisplayJobName;
	public static String TimelinePaint_Interrupted;
	public static String TimelineProcessEvent_Interrupted;
	public static String Performance_Inclusive;
	public static String Performance_Min_Inclusive;
	public static String Performance_Max_Inclusive;
	public static String Performance_Avg_Inclusive;
	public static String Performance_Exclusive;	
	public static String Performance_Min_Exclusive;
	public static String Performance_Max_Exclusive;
	public static String Performance_Avg_Exclusive;
	public static String CallTreeEditor_0;
	public static String CallTreeEditor_1;
	public static String CallTreeEditor_10;
	public static String CallTreeEditor_11;
	public static String CallTreeEditor_12;
	public static String CallTreeEditor_2;
	public static String CallTreeEditor_3;
	public static String CallTreeEditor_4;
	public static String CallTreeEditor_5;
	public static String CallTreeEditor_6;
	public static String CallTreeEditor_7;
	public static String CallTreeEditor_8;
	public static String CallTreeEditor_9;
	public static String CallTreeEditor_13;
	/**
	 * A new message can be declared anywhere in the class, since NLS finds fields by name. It also
	 * needs a key in the base properties file, so that locales without their own entry fall back
	 * to that text rather than to the placeholder.
	 */
	public static String TimelineTraceTooLargeTitle;
	public static String TimelineTraceTooLargeMessage;
	
}
