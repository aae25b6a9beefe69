/*
 * Gathers in one interface the constants the analysis UI shares. These are preference keys,
 * attribute names and values for stored trace configurations, probe and decoder names, plug-in,
 * editor and working-set ids, relative icon paths, severity and event-request codes, and table
 * column titles. The only values computed at run time are the storage target names taken from
 * PlatformType.toString(); they are evaluated when the interface is first initialized. Every other
 * field is a literal compile-time constant, which the compiler copies into each class that reads
 * it, so those classes must be recompiled after a value here changes.
 */
package com.elnerix.sa.ui;

import com.elnerix.sa.model.PlatformType;

/**
 * Constants definition interface
 */
public interface UIConstants
{
	/**
	 * Ends with a dot, so a simple name appended to it gives a dotted key such as
	 * com.elnerix.sa.ui.name without adding a separator.
	 */
	public static final String PREFIX										= "com.elnerix.sa.ui."; //$NON-NLS-1$
	
	/**
	 * PROP_PAGE_COUNT is 0x1FF (511) and PROP_TRACE_DELTA_TIME is 0x200 (512); they are adjacent,
	 * so a new property id must avoid both values to stay distinct.
	 */
	public static final int PROP_PAGE_COUNT									= 0x1FF;
	public static final int PROP_TRACE_DELTA_TIME							= 0x200;

	/**
	 * These preference keys are plain strings without PREFIX. A value saved under one of them is
	 * found again only while the key text stays exactly the same, so renaming a key leaves earlier
	 * saved settings unread.
	 */
	public static final String PREF_PAGE_SETUP_PAPER_FORMAT					= "pref_page_setup_paper_format"; //$NON-NLS-1$
	public static final String PREF_PAGE_SETUP_MARGIN_STYLE					= "pref_page_setup_margin_style"; //$NON-NLS-1$
	public static final String PREF_PAGE_SETUP_ORIENTATION					= "pref_page_setup_orientation"; //$NON-NLS-1$
	public static final String PREF_PAGE_SETUP_SCALE						= "pref_page_setup_scale"; //$NON-NLS-1$
	public static final String PREF_RECENT_PROBE_HOSTNAMES					= "pref_recent_probe_hostnames"; //$NON-NLS-1$
	public static final String PREF_ANALYSISPOINTS_SHOW_FULL_PATHS			= "pref_analysispoints_show_full_paths";//$NON-NLS-1$
	/**
	 * The stored key is show_trace_warnings and does not contain the word in the constant name, so
	 * what a true or false value under this key means is set only by the code that writes and
	 * reads it.
	 */
	public static final String PREF_NOT_SHOW_TRACE_WARNINGS					= "show_trace_warnings"; //$NON-NLS-1$
	
	/**
	 * Names of the configuration blocks a stored trace configuration is split into; the qualified
	 * attribute keys further down put a block name before a colon.
	 */
	public static final String STORAGE_GENERAL_CONFIG_CB_NAME				= "General Config"; //$NON-NLS-1$
	public static final String STORAGE_DATA_TRACE_CB_NAME					= "Data Trace"; //$NON-NLS-1$
	public static final String STORAGE_PROGRAM_TRACE_CB_NAME				= "Program Trace"; //$NON-NLS-1$
	/**
	 * Attribute names used inside a block. TARGET_ATTR is General Config, a colon, and this name,
	 * which is STORAGE_GENERAL_CONFIG_CB_NAME + ":" + STORAGE_TARGET_NAME_ATTR_NAME.
	 */
	public static final String STORAGE_TARGET_NAME_ATTR_NAME				= "Target Name"; //$NON-NLS-1$
	public static final String STORAGE_ENABLED_ATTR_NAME					= "Enabled"; //$NON-NLS-1$
	public static final String STORAGE_TYPE_ATTR_NAME						= "Type"; //$NON-NLS-1$
	public static final String STORAGE_ANY_DECODED_TARGET					= "Any_Decoded"; //$NON-NLS-1$
	public static final String STORAGE_ANY_TARGET							= "Any"; //$NON-NLS-1$
	/**
	 * Taken from PlatformType.toString() rather than a literal, so this is not a compile-time
	 * constant. It is evaluated when UIConstants is initialized, follows whatever that toString()
	 * returns, and cannot serve as a switch case label.
	 */
	public static final String STORAGE_ARM_TARGET							= PlatformType.TYPE_ARM.toString();
	public static final String STORAGE_HCS08_TARGET							= PlatformType.TYPE_HCS08.toString();
	/**
	 * A literal, unlike the HCS08 name above it, so it keeps its text whatever PlatformType
	 * returns for HCS08.
	 */
	public static final String STORAGE_HCS08_DBGFX_TARGET					= "HCS08_DBGFX"; //$NON-NLS-1$
	public static final String STORAGE_CFV1_TARGET							= PlatformType.TYPE_CFv1.toString();
	public static final String STORAGE_CFV2_TARGET							= PlatformType.TYPE_CFv2.toString();
	public static final String STORAGE_CFV3_TARGET							= PlatformType.TYPE_CFv3.toString();
	public static final String STORAGE_CFV4_TARGET							= PlatformType.TYPE_CFv4.toString();
	public static final String STORAGE_56xx_TARGET							= PlatformType.TYPE_56xx.toString();
	/**
	 * DSC, PA, PA_916x and S12Z are literal strings rather than PlatformType text, so they stay
	 * fixed even when the model's names change.
	 */
	public static final String STORAGE_DSC_TARGET							= "DSC"; //$NON-NLS-1$
	public static final String STORAGE_PA_TARGET							= "PA"; //$NON-NLS-1$
	public static final String STORAGE_PA_916x_TARGET						= "PA_916x"; //$NON-NLS-1$
	public static final String STORAGE_S12Z_TARGET							= "S12Z"; //$NON-NLS-1$
	/**
	 * Collection modes kept as text. Any comparison against them is by exact string, so changing
	 * the spelling or case would stop earlier saved values from matching.
	 */
	public static final String STORAGE_CONTINUOUS_MODE						= "Continuous"; //$NON-NLS-1$
	public static final String STORAGE_OVERWRITE_MODE						= "Overwrite"; //$NON-NLS-1$
	public static final String STORAGE_SAMPLING_MODE						= "Sampling"; //$NON-NLS-1$
	/**
	 * Qualified attribute keys take the form block name, colon, attribute name; here the block is
	 * Input.
	 */
	public static final String STORAGE_INPUT_PATH							= "Input:Input Path"; //$NON-NLS-1$
	public static final String STORAGE_BASE_FILENAME						= "Input:Base File Name"; //$NON-NLS-1$
	/**
	 * Each of these three starts with General Config, the value of STORAGE_GENERAL_CONFIG_CB_NAME,
	 * followed by a colon and the attribute name.
	 */
	public static final String CPU_FREQ_ATTR								= "General Config:CPU clock frequency"; //$NON-NLS-1$
	public static final String TIME_UNIT_ATTR								= "General Config:Time Unit"; //$NON-NLS-1$
	public static final String TARGET_ATTR									= "General Config:Target Name"; //$NON-NLS-1$
	
	/**
	 * File probe keys use the same block:attribute form with the block Input File. The two format
	 * names that follow are the texts offered for Trace Format.
	 */
	public static final String FILE_PROBE_INPUT_FILE						= "Input File:Filename"; //$NON-NLS-1$
	public static final String FILE_PROBE_INPUT_FORMAT						= "Input File:Trace Format"; //$NON-NLS-1$
	public static final String FILE_PROBE_FORMAT_BINARY						= "Binary Raw Trace"; //$NON-NLS-1$
	public static final String FILE_PROBE_FORMAT_TEXT						= "Text Raw Trace"; //$NON-NLS-1$
	public static final String FILE_PROBE_NAME								= "Trace Probe File"; //$NON-NLS-1$
	
	/**
	 * STORAGE_DP_NAME and STORAGE_TARGET_TYPE_NAME hold equal literals, and Java interns equal
	 * string literals, so both refer to one String object and compare equal with == as well as
	 * equals.
	 */
	public static final String STORAGE_DP_NAME								= "Stored Trace File Binary"; //$NON-NLS-1$
	public static final String STORAGE_TARGET_TYPE_NAME						= "Stored Trace File Binary"; //$NON-NLS-1$
	public static final String STORAGE_DC_NAME								= "Trace Consumer Binary"; //$NON-NLS-1$
	public static final String STORAGE_TRACE_DECODER_NAME					= "Storage Trace Decoder"; //$NON-NLS-1$
	
	/**
	 * The data-provider and target-type names share one literal here as well, with the same
	 * interning result as the stored trace names.
	 */
	public static final String DATA_SAMPLING_DP_NAME						= "Data Sampling File Trace"; //$NON-NLS-1$
	public static final String DATA_SAMPLING_TARGET_TYPE_NAME				= "Data Sampling File Trace"; //$NON-NLS-1$
	public static final String DATA_SAMPLING_FILE_PROBE_NAME				= "Data Sampling Probe File"; //$NON-NLS-1$
	
	public static final String IMPORT_DATA_FROM_TXT_FILE_ACTION_NAME		= "importDataFromTxt";

	public static final String FLATDATA_PLUGIN_ID							= "com.elnerix.sa.flatdata";
	/**
	 * Editor id written as a fully qualified class name; it is only a string, so renaming or
	 * moving the class does not update it.
	 */
	public static final String FLATPROFILER_EDITOR_ID						= "com.elnerix.sa.ui.editor.flatprofiler.FlatProfilerEditor";

	/**
	 * Read as a java.text.SimpleDateFormat pattern, yyyy.MM.dd puts year, month and day between
	 * dots, hh is the 12-hour clock and aaa the AM/PM marker, so a time of 14:05:09 prints as
	 * 02:05:09 PM.
	 */
	public static final String DEFAULT_DATE_FORMAT							= "yyyy.MM.dd hh:mm:ss aaa";
	
	/**
	 * Column titles matched by text; the trace configuration title contains a space.
	 */
	public static final String TABLE_PROJECT_COLUMN_NAME					= "project";
	public static final String TABLE_RESULT_COLUMN_NAME						= "result";
	public static final String TABLE_TRACE_CFG_COLUMN_NAME					= "trace configuration";
	
	// codeC 
	public static final String CC_ASSEMBLY_LINE                             = "Assembly";
	public static final String CC_SOURCE_LINE                               = "Source";
	public static final String CC_FILE_LINE                                 = "File";
	public static final String CC_FUNCTION_LINE                             = "Function";
	/**
	 * Same text as flatdata_callPair_line and flatdata_call_pair, so the title Call Pair equals
	 * all three constants.
	 */
	public static final String CALL_PAIR                                    = "Call Pair";
	
	//error codes
	public static final int INTERNAL_ERROR                                  = 120;
	
	//analysispoints
	public static final String DEFAULT_ANALYSISPOINTS_PRESENTATION_MODEL    = "com.elnerix.sa.ui.AnalysisModelPresentation";
	public static final String ANALYSISPOINTS_WORKINGSET_ID					= "com.elnerix.analysis.analysispointWorkingSet";
	/**
	 * Keys under which a working set's name and id are recorded, paired with the analysis point
	 * working-set id above.
	 */
	public static final String WORKING_SET_NAME								= "workingset_name";
	public static final String WORKING_SET_ID								= "workingset_id";
	/**
	 * The text after com.elnerix.sa.ui has two dots, unlike PREFIX, so this key must be used
	 * exactly as defined here; rebuilding it from PREFIX gives a different string with one dot.
	 */
	public static final String MEMENTO_ANALYSISPOINT_WORKING_SET_NAME		= "com.elnerix.sa.ui..MEMENTO_ANALYSISPOINT_WORKING_SET_NAME";

	public static final String EXTENSION_POINT_ANALYSISPOINT_ORGANIZERS		= "analysispointOrganizers";
	public static final String ID_ANALYSIS_MODEL_PRESENTATION				= "analysisModelPresentations";
	/**
	 * NAVIGATION, ANALYSISPOINT and RENDER group ids each have an EMPTY_ variant with different
	 * text, so the empty and filled groups are distinct ids.
	 */
	public static final String EMPTY_NAVIGATION_GROUP						= "emptyNavigationGroup";
	public static final String NAVIGATION_GROUP								= "navigationGroup";
	public static final String EMPTY_ANALYSISPOINT_GROUP					= "emptyAnalysispointGroup";
	public static final String ANALYSISPOINT_GROUP							= "analysispointGroup";
	public static final String ANALYSISPOINT_GROUP_GROUP					= "analysispointGroupGroup";
	public static final String EMPTY_RENDER_GROUP							= "emptyRenderGroup";
	public static final String RENDER_GROUP									= "renderGroup";
	
	/**
	 * The stored key text says breakpoints while the constant names say analysis points; the text
	 * is what is saved, and it also carries the two dots after ui.
	 */
	public static final String PREF_PROMPT_REMOVE_ALL_ANALYSISPOINTS    	= "com.elnerix.sa.ui..remove_all_breakpoints_prompt"; //$NON-NLS-1$
	public static final String PREF_PROMPT_REMOVE_ANALYSISPOINTS_FROM_CONTAINER = "com.elnerix.sa.ui..remove_breakpoints_from_container_prompt"; //$NON-NLS-1$

	/*
	 * Images files
	 */
	public static final String analysis_datafile_iconfile					= "icons/datafile.gif"; //$NON-NLS-1$
	/**
	 * Icon paths are relative strings that nothing here checks, so a misspelled file name shows up
	 * only when the image is loaded.
	 */
	public static final String analysis_datasource_iconfile					= "icons/datasource.gif"; //$NON-NLS-1$
	public static final String analysis_project_iconfile					= "icons/project.gif"; //$NON-NLS-1$
	public static final String analysis_trace_iconfile						= "icons/trace.gif"; //$NON-NLS-1$
	public static final String analysis_performance_iconfile				= "icons/performance.gif"; //$NON-NLS-1$
	public static final String analysis_calltree_iconfile					= "icons/calltree.gif"; //$NON-NLS-1$
	public static final String analysis_memory_iconfile						= "icons/memory.gif"; //$NON-NLS-1$
	public static final String analysis_coverage_iconfile					= "icons/coverage.gif"; //$NON-NLS-1$
	public static final String analysis_memoryerror_iconfile				= "icons/memerr.gif"; //$NON-NLS-1$
	public static final String analysis_task_iconfile						= "icons/task.gif"; //$NON-NLS-1$
	public static final String analysis_abtimer_iconfile					= "icons/abtimer.gif"; //$NON-NLS-1$
	public static final String analysis_console_iconfile					= "icons/console.gif"; //$NON-NLS-1$
	public static final String analysis_graph_iconfile						= "icons/execHistory16.gif"; //$NON-NLS-1$
	
	/**
	 * Data-source action icons come in disabled and enabled pairs that point at separate files;
	 * each disabled file name ends in _disabled.
	 */
	public static final String datasource_applytgtcfg_disabled_iconfile     = "icons/applytgtcfg_disabled.gif"; //$NON-NLS-1$
	public static final String datasource_applytgtcfg_enabled_iconfile      = "icons/applytgtcfg.gif"; //$NON-NLS-1$
	public static final String datasource_connect_disabled_iconfile			= "icons/connect_disabled.gif"; //$NON-NLS-1$
	public static final String datasource_connect_enabled_iconfile			= "icons/connect.gif"; //$NON-NLS-1$
	public static final String datasource_disconnect_disabled_iconfile		= "icons/disconnect_disabled.gif"; //$NON-NLS-1$
	public static final String datasource_disconnect_enabled_iconfile		= "icons/disconnect.gif"; //$NON-NLS-1$
	public static final String datasource_collection_start_disabled_iconfile = "icons/record_disabled.gif"; //$NON-NLS-1$
	public static final String datasource_collection_start_enabled_iconfile = "icons/record.gif"; //$NON-NLS-1$
	public static final String datasource_collection_continue_disabled_iconfile = "icons/continue_disabled.gif"; //$NON-NLS-1$
	public static final String datasource_collection_continue_enabled_iconfile = "icons/continue.gif"; //$NON-NLS-1$
	public static final String datasource_collection_stop_disabled_iconfile    = "icons/stop_disabled.gif"; //$NON-NLS-1$
	public static final String datasource_collection_stop_enabled_iconfile     = "icons/stop.gif"; //$NON-NLS-1$
	public static final String datasource_collection_cancel_disabled_iconfile  = "icons/cancel_disabled.gif"; //$NON-NLS-1$
	public static final String datasource_collection_cancel_enabled_iconfile   = "icons/cancel.gif"; //$NON-NLS-1$
	public static final String datasource_update_disabled_iconfile			= "icons/update_disabled.gif"; //$NON-NLS-1$
	public static final String datasource_update_enabled_iconfile			= "icons/update.gif"; //$NON-NLS-1$

	/**
	 * The diagnostics icon plus three status images whose file names end in 24.
	 */
	public static final String datasource_diagnostic_iconfile               = "icons/diagnostics.gif"; //$NON-NLS-1$
	public static final String datasource_diagnostic_success_iconfile       = "icons/passed24.gif"; //$NON-NLS-1$
	public static final String datasource_diagnostic_failed_iconfile        = "icons/failed24.gif"; //$NON-NLS-1$
	public static final String datasource_diagnostic_initial_iconfile       = "icons/initial24.gif"; //$NON-NLS-1$
	
	/**
	 * Every path from here through analysispoints_tracepoint_disabled_iconfile names
	 * icons/console.gif, so these enabled and disabled analysis point states show the same image.
	 */
	public static final String wizards_analysispoints_workingset_icon		= "icons/console.gif"; //$NON-NLS-1$
	public static final String analysispoints_view_iconfile					= "icons/console.gif"; //$NON-NLS-1$
	public static final String analysispoints_exportwizard_iconfile			= "icons/console.gif"; //$NON-NLS-1$
	public static final String analysispoints_importwizard_iconfile			= "icons/console.gif"; //$NON-NLS-1$
	public static final String analysispoints_enabled_iconfile				= "icons/console.gif"; //$NON-NLS-1$
	public static final String analysispoints_disabled_iconfile				= "icons/console.gif"; //$NON-NLS-1$
	public static final String analysispoints_tracepoint_enabled_iconfile	= "icons/console.gif"; //$NON-NLS-1$
	public static final String analysispoints_tracepoint_disabled_iconfile	= "icons/console.gif"; //$NON-NLS-1$
	/**
	 * The skip-all icon and its overlay are separate files.
	 */
	public static final String analysispoints_skipall_iconfile				= "icons/skip_analysispts.gif"; //$NON-NLS-1$
	public static final String analysispoints_skipall_overlay_iconfile		= "icons/skip_analysispts_overlay.gif"; //$NON-NLS-1$


	public static final String analysispoints_groupby0_iconfile				= "icons/analysispt.gif"; //$NON-NLS-1$
	public static final String analysispoints_groupbyadvanced_iconfile		= "icons/groupbyadvanced.gif";
	
	public static final String analysis_analysispoints_type_iconfile		= "icons/analysispt_type.gif"; //$NON-NLS-1$

	/**
	 * Filter has a separate _dis file for its disabled state, while find uses binocular16.gif for
	 * both states.
	 */
	public static final String common_filter_enabled_iconfile				= "icons/filter16.gif"; //$NON-NLS-1$
	public static final String common_filter_disabled_iconfile				= "icons/filter16_dis.gif"; //$NON-NLS-1$
	public static final String common_find_enabled_iconfile					= "icons/binocular16.gif"; //$NON-NLS-1$
	public static final String common_find_disabled_iconfile				= "icons/binocular16.gif"; //$NON-NLS-1$
	public static final String common_arrowup_iconfile						= "icons/arwup16.gif"; //$NON-NLS-1$
	public static final String common_arrowdown_iconfile					= "icons/arwdn16.gif"; //$NON-NLS-1$
	public static final String common_verticalview_iconfile					= "icons/th_vertical.gif"; //$NON-NLS-1$
	public static final String common_horizontalview_iconfile				= "icons/th_horizontal.gif"; //$NON-NLS-1$

	/**
	 * Trace navigation files use mixed case such as firstPage.gif, while the print preview paths
	 * below use firstpage.gif. On a case-sensitive file system these name different files.
	 */
	public static final String trace_firstpage_enabled_iconfile				= "icons/firstPage.gif"; //$NON-NLS-1$
	public static final String trace_firstpage_disabled_iconfile			= "icons/firstPage_disabled.gif"; //$NON-NLS-1$
	public static final String trace_prevpage_enabled_iconfile				= "icons/prevPage.gif"; //$NON-NLS-1$
	public static final String trace_prevpage_disabled_iconfile				= "icons/prevPage_disabled.gif"; //$NON-NLS-1$
	public static final String trace_nextpage_enabled_iconfile				= "icons/nextPage.gif"; //$NON-NLS-1$
	public static final String trace_nextpage_disabled_iconfile				= "icons/nextPage_disabled.gif"; //$NON-NLS-1$
	public static final String trace_lastpage_enabled_iconfile				= "icons/lastPage.gif"; //$NON-NLS-1$
	public static final String trace_lastpage_disabled_iconfile				= "icons/lastPage_disabled.gif"; //$NON-NLS-1$
	public static final String trace_stepbackcontext_enabled_iconfile		= "icons/stepBackContext.gif"; //$NON-NLS-1$
	public static final String trace_stepbackcontext_disabled_iconfile		= "icons/stepBackContext_disabled.gif"; //$NON-NLS-1$
	public static final String trace_stepbackevent_enabled_iconfile			= "icons/stepBackEvent.gif"; //$NON-NLS-1$
	public static final String trace_stepbackevent_disabled_iconfile		= "icons/stepBackEvent_disabled.gif"; //$NON-NLS-1$
	public static final String trace_stepcontext_enabled_iconfile			= "icons/stepContext.gif"; //$NON-NLS-1$
	public static final String trace_stepcontext_disabled_iconfile			= "icons/stepContext_disabled.gif"; //$NON-NLS-1$
	public static final String trace_stepevent_enabled_iconfile				= "icons/stepEvent.gif"; //$NON-NLS-1$
	public static final String trace_stepevent_disabled_iconfile			= "icons/stepEvent_disabled.gif"; //$NON-NLS-1$
	public static final String trace_stepout_enabled_iconfile				= "icons/stepOut.gif"; //$NON-NLS-1$
	public static final String trace_stepout_disabled_iconfile				= "icons/stepOut_disabled.gif"; //$NON-NLS-1$
	public static final String trace_stepoutback_enabled_iconfile			= "icons/stepOutBack.gif"; //$NON-NLS-1$
	public static final String trace_stepoutback_disabled_iconfile			= "icons/stepOutBack_disabled.gif"; //$NON-NLS-1$
	public static final String trace_stepover_enabled_iconfile				= "icons/stepOver.gif"; //$NON-NLS-1$
	public static final String trace_stepover_disabled_iconfile				= "icons/stepOver_disabled.gif"; //$NON-NLS-1$
	/**
	 * Synchronize has only an enabled icon; no disabled path is defined for it.
	 */
	public static final String trace_synchronize_enabled_iconfile			= "icons/synced.gif"; //$NON-NLS-1$
	public static final String trace_nextbookmark_enabled_iconfile			= "icons/nextBookmark.gif"; //$NON-NLS-1$
	public static final String trace_nextbookmark_disabled_iconfile			= "icons/nextBookmark_disabled.gif"; //$NON-NLS-1$
	public static final String trace_prevbookmark_enabled_iconfile			= "icons/prevBookmark.gif"; //$NON-NLS-1$
	public static final String trace_prevbookmark_disabled_iconfile			= "icons/prevBookmark_disabled.gif"; //$NON-NLS-1$
	public static final String trace_bookmark_iconfile			            = "icons/bookmark.gif"; //$NON-NLS-1$
	public static final String trace_triggerOut_iconfile                    = "icons/triggerOut.gif"; //$NON-NLS-1$
	
	/**
	 * The highlight-range dialog and the trace filter dialog share filter24.gif.
	 */
	public static final String highlightaddressrange_dialog_icon			= "icons/filter24.gif"; //$NON-NLS-1$

	public static final String tracefilter_dialog_icon						= "icons/filter24.gif"; //$NON-NLS-1$
	
	/**
	 * Add expression uses add16.gif for both enabled and disabled states.
	 */
	public static final String tracefilter_addexpression_enabled_iconfile	= "icons/add16.gif"; //$NON-NLS-1$
	public static final String tracefilter_addexpression_disabled_iconfile	= "icons/add16.gif"; //$NON-NLS-1$
	public static final String tracefilter_csh_iconfile						= "icons/contextualHelp16.gif"; //$NON-NLS-1$
	
	/**
	 * The trace search dialog and the grid find dialog share find24.gif.
	 */
	public static final String tracesearch_dialog_icon						= "icons/find24.gif"; //$NON-NLS-1$
	
	public static final String gridfind_dialog_icon							= "icons/find24.gif"; //$NON-NLS-1$

	/**
	 * Print preview page icons in lowercase file names, paired enabled and disabled like the trace
	 * navigation set.
	 */
	public static final String printpreview_firstpage_enabled_iconfile		= "icons/firstpage.gif"; //$NON-NLS-1$
	public static final String printpreview_firstpage_disabled_iconfile		= "icons/firstpage_disabled.gif"; //$NON-NLS-1$
	public static final String printpreview_nextpage_enabled_iconfile		= "icons/nextpage.gif"; //$NON-NLS-1$
	public static final String printpreview_nextpage_disabled_iconfile		= "icons/nextpage_disabled.gif"; //$NON-NLS-1$
	public static final String printpreview_prevpage_enabled_iconfile		= "icons/prevpage.gif"; //$NON-NLS-1$
	public static final String printpreview_prevpage_disabled_iconfile		= "icons/prevpage_disabled.gif"; //$NON-NLS-1$
	public static final String printpreview_lastpage_enabled_iconfile		= "icons/lastpage.gif"; //$NON-NLS-1$
	public static final String printpreview_lastpage_disabled_iconfile		= "icons/lastpage_disabled.gif"; //$NON-NLS-1$
	/**
	 * One more analysis point icon mapped to console.gif.
	 */
	public static final String analysispoints_showsupported_iconfile		= "icons/console.gif"; //$NON-NLS-1$
	public static final String common_print_enabled_iconfile				= "icons/print.gif"; //$NON-NLS-1$
	public static final String common_print_disabled_iconfile				= "icons/print_disabled.gif"; //$NON-NLS-1$
	/**
	 * Modify and delete expression icons are defined only in enabled form.
	 */
	public static final String tracefilter_modifyexpression_enabled_iconfile= "icons/edit16.gif"; //$NON-NLS-1$
	public static final String tracefilter_deleteexpression_enabled_iconfile= "icons/cut16.gif"; //$NON-NLS-1$

	/*
	 * Severity constants
	 */
	public static final int SEVERITY_INFO									= 10;
	/**
	 * Severity codes run from 10 for SEVERITY_INFO to 15 for SEVERITY_INVISIBLE in steps of one,
	 * with no gaps. A new code cannot go between two of them without renumbering.
	 */
	public static final int SEVERITY_UNKNOWN								= 11;
	public static final int SEVERITY_WARNING								= 12;
	public static final int SEVERITY_ERROR									= 13;
	public static final int SEVERITY_DISABLED								= 14;
	public static final int SEVERITY_INVISIBLE								= 15;
	
	/**
	 * EVENTS_REQ_COLLAPS is defined as EVENTS_REQ, so both are 50, while EVENTS_REQ_EXPAND is an
	 * independent 10. Changing EVENTS_REQ changes the collapse value too but leaves the expand
	 * value alone.
	 */
	public static final int EVENTS_REQ										= 50;
	public static final int EVENTS_REQ_COLLAPS								= EVENTS_REQ;
	public static final int EVENTS_REQ_EXPAND								= 10;
	

	/*
	 * Flat Data columns name
	 */
	
	public static final String flatdata_callPair_line                                  = "Call Pair";
	/**
	 * Flat data column titles; the call pair title has the same text as CALL_PAIR and
	 * flatdata_call_pair.
	 */
	public static final String flatdata_callee_name                                    = "Callee Name";
	public static final String flatdata_caller_name                                    = "Caller Name";
	public static final String flatdata_callee_ID                                      = "Callee ID";
	public static final String flatdata_caller_ID                                      = "Caller ID";
	public static final String flatdata_call_site                                      = "Call Site";
	public static final String flatdata_no_of_calls                                    = "Number of calls";
	public static final String flatdata_source_file_path                               = "Source File Path";
	public static final String flatdata_line_no                                        = "Line Number";
	public static final String flatdata_max_call_stack                                 = "Max Call Stack";
	public static final String flatdata_max_size_stack                                 = "Max Size Stack";
	/**
	 * These two titles contain %%. Passed as a format string to String.format, %% prints one
	 * percent sign, giving % Total calls of parent; shown as is, both signs appear.
	 */
	public static final String flatdata_total_calls_of_parent                          = "%% Total calls of parent";
	public static final String flatdata_total_time_it_was_called                       = "%% Total times it was called";
	public static final String flatdata_inclusive_time                                 = "Inclusive Time";

	//calltree constants
	public static final String CallTreeEditor_1						= "Function Name";
	
	public static final String PieChart_Others						= "Others";
	
	public static final String PieChart_Caller						= "Caller";
	public static final String PieChart_Callee						= "Callee";
	
	//performance analysis constants
	public static final String Performance_Inclusive				= "Inclusive";
	/**
	 * With Inclusive and Exclusive, the performance titles add Min, Max and Avg prefixes to each,
	 * eight titles in all.
	 */
	public static final String Performance_Min_Inclusive			= "Min Inclusive";
	public static final String Performance_Max_Inclusive			= "Max Inclusive";
	public static final String Performance_Avg_Inclusive			= "Avg Inclusive";
	public static final String Performance_Exclusive				= "Exclusive";
	public static final String Performance_Min_Exclusive			= "Min Exclusive";
	public static final String Performance_Max_Exclusive			= "Max Exclusive";
	public static final String Performance_Avg_Exclusive			= "Avg Exclusive";

	//critical code constants
	public static final String CriticalCode_Time_Column				= "Time";

	//performance analysis flat profiler constants
	
	public static final String flatdata_call_pair                                      = "Call Pair";
	/**
	 * Flat profiler titles; flatdata_name_column is Function, the same text as CC_FUNCTION_LINE.
	 */
	public static final String flatdata_name_column                                    = "Function";
	/**
	 * flatdata_start_address_column and flatdata_address_column are both Address, so any lookup of
	 * a column by its title cannot tell the two apart.
	 */
	public static final String flatdata_start_address_column                           = "Address";
	public static final String flatdata_size_column                                    = "Size";
	public static final String flatdata_address_column                                 = "Address";
	public static final String flatdata_assembly_column                                = "Instruction";
	

}
