package com.elnerix.sa.analysispoints;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Central holder of preference keys, extension ids, icon paths, tracepoint type codes and trigger
 * labels. The trace action label registry below is the only state that changes at run time.
 */
public class AnalysispointsConstants {

	/**
	 * Ends with a dot so callers can append a segment directly. For example,
	 * ArmTracepointConstants appends "ui." to get "com.elnerix.sa.analysispoints.ui.".
	 */
	public static final String PREFIX = "com.elnerix.sa.analysispoints.";	//$NON-NLS-1$

	// console
	public static final String PREF_CONSOLE_INFO_COLOR = "pref_console_info_color";
	public static final String PREF_CONSOLE_WARNING_COLOR = "pref_console_warning_color";
	public static final String PREF_CONSOLE_ERROR_COLOR = "pref_console_error_color";
	public static final String PREF_CONSOLE_DEBUG_COLOR = "pref_console_debug_color";
	public static final String PREF_CONSOLE_FONT = "pref_console_font";
	public static final String PREF_CONSOLE_SHOW_ON_ERROR = "pref_console_show_on_error";

	//Analysis view default values
	public static final int PROP_PAGE_COUNT      = 511;
	public static final int PROP_TRACE_DELTA_TIME      = 512;

	// page setup
	public static final String PREF_PAGE_SETUP_PAPER_FORMAT = "pref_page_setup_paper_format";
	public static final String PREF_PAGE_SETUP_MARGIN_STYLE = "pref_page_setup_margin_style";
	public static final String PREF_PAGE_SETUP_ORIENTATION = "pref_page_setup_orientation";
	public static final String PREF_PAGE_SETUP_SCALE = "pref_page_setup_scale";

	public static final String PREF_RECENT_PROBE_HOSTNAMES = "pref_recent_probe_hostnames";

	public static final String PREF_ANALYSISPOINTS_SHOW_FULL_PATHS = "pref_analysispoints_show_full_paths";

	public static final int INTERNAL_ERROR = 120;
	public static final String DEFAULT_ANALYSISPOINTS_PRESENTATION_MODEL = "com.elnerix.sa.analysispoints.AnalysisModelPresentation";     //$NON-NLS-1$

	public static final String ANALYSISPOINTS_WORKINGSET_ID = "com.elnerix.sa.analysispoints.workingSet"; //$NON-NLS-1$
	public static final String WORKING_SET_NAME = "workingset_name"; //$NON-NLS-1$
	public static final String WORKING_SET_ID = "workingset_id"; //$NON-NLS-1$
	public static final String MEMENTO_ANALYSISPOINT_WORKING_SET_NAME  = "com.elnerix.sa.analysispoints..MEMENTO_ANALYSISPOINT_WORKING_SET_NAME";

	public static final String EXTENSION_POINT_ANALYSISPOINT_ORGANIZERS = "analysispointOrganizers"; //$NON-NLS-1$

	/** Analysis model presentation extension id */
	public static final String ID_ANALYSIS_MODEL_PRESENTATION = "analysisModelPresentations"; //$NON-NLS-1$

	/** Analysis tracepoint extension type */
	public static final String ID_DATA_TRACEPOINT = "dataAnalysispoints"; //$NON-NLS-1$
	public static final String MCU_DATA_TRACEPOINT_IDENTIFIER = "McuDataAnalysispoint"; //$NON-NLS-1$

	/** Navigation group for files and project */
	public static final String EMPTY_NAVIGATION_GROUP = "emptyNavigationGroup"; //$NON-NLS-1$
	public static final String NAVIGATION_GROUP = "navigationGroup"; //$NON-NLS-1$

	/** Grouping by analysispoint groups */
	public static final String EMPTY_ANALYSISPOINT_GROUP = "emptyAnalysispointGroup"; //$NON-NLS-1$
	public static final String ANALYSISPOINT_GROUP = "analysispointGroup"; //$NON-NLS-1$
	public static final String ANALYSISPOINT_GROUP_GROUP = "analysispointGroupGroup"; //$NON-NLS-1$

	public static final String EMPTY_RENDER_GROUP = "emptyRenderGroup"; //$NON-NLS-1$
	public static final String RENDER_GROUP = "renderGroup"; //$NON-NLS-1$

	// prompt labels
	public static final String PREF_PROMPT_REMOVE_ALL_ANALYSISPOINTS="com.elnerix.sa.analysispoints..remove_all_breakpoints_prompt";
	public static final String PREF_PROMPT_REMOVE_ANALYSISPOINTS_FROM_CONTAINER="com.elnerix.sa.analysispoints..remove_breakpoints_from_container_prompt";
	
	/**
	 * Public node and preference id for image file per analysispoint type
	 */
	public static final String IMG_OBJS_ANALYSISPOINT = "analysispoints.enabled.iconfile"; //$NON-NLS-1$
	public static final String IMG_OBJS_ANALYSISPOINT_DISABLED = "analysispoints.disabled.iconfile"; //$NON-NLS-1$
	public static final String IMG_OBJS_TRACEPOINT = "analysispoints.tracepoint.enabled.iconfile"; //$NON-NLS-1$
	public static final String IMG_OBJS_TRACEPOINT_DISABLED = "analysispoints.tracepoint.disabled.iconfile"; //$NON-NLS-1$

	/*
	 * Analysis point name per core
	 */
	public static final String PA_ANALYSISPOINTS_MANAGER_NAME = "TracepointsManager";  //$NON-NLS-1$
	public static final String ARM_ANALYSISPOINTS_MANAGER_NAME = "ARMTracepointsManager";  //$NON-NLS-1$
	public static final String HCS08_ANALYSISPOINTS_MANAGER_NAME = "Hcs08TracepointsManager";  //$NON-NLS-1$
	public static final String CFV1_ANALYSISPOINTS_MANAGER_NAME = "Cfv1TracepointsManager";  //$NON-NLS-1$
	public static final String DSC_ANALYSISPOINTS_MANAGER_NAME = "DscTracepointsManager";  //$NON-NLS-1$
	public static final String S12_ANALYSISPOINTS_MANAGER_NAME = "S12TracepointsManager";  //$NON-NLS-1$

	/**
	 * Lists every manager name constant above. A new manager constant belongs here too, or code
	 * walking this array will not see it.
	 */
	public static final String[] MANAGERS_NAME = {
		PA_ANALYSISPOINTS_MANAGER_NAME,
		ARM_ANALYSISPOINTS_MANAGER_NAME,
		HCS08_ANALYSISPOINTS_MANAGER_NAME,
		CFV1_ANALYSISPOINTS_MANAGER_NAME,
		DSC_ANALYSISPOINTS_MANAGER_NAME,
		S12_ANALYSISPOINTS_MANAGER_NAME,
	};

	/** Description of Memory analysis point type */
	public static String ANALYSISPOINT_DESCRIPTION_MEMORY = "Memory"; //$NON-NLS-1$

	/** Marker prefix of register names */
	public static String REGISTER_NAME_MARKER = "$"; //$NON-NLS-1$


	/**
	 * Path in the plugin to the image file for the given extension
	 */
	public static final String wizards_analysispoints_workingset_icon = "icons/console.gif"; //$NON-NLS-1$
	public static final String analysispoints_view_iconfile = "icons/console.gif"; //$NON-NLS-1$
	public static final String analysispoints_exportwizard_iconfile = "icons/console.gif"; //$NON-NLS-1$
	public static final String analysispoints_importwizard_iconfile = "icons/console.gif"; //$NON-NLS-1$

	public static final String analysispoints_enabled_iconfile = "icons/console.gif"; //$NON-NLS-1$
	public static final String analysispoints_disabled_iconfile = "icons/console.gif"; //$NON-NLS-1$

	/**
	 * Public icon file for tracepoints and counterpoints
	 */
	public static final String analysispoints_tracepoint_enabled_iconfile = "icons/console.gif"; //$NON-NLS-1$
	public static final String analysispoints_tracepoint_disabled_iconfile = "icons/console.gif"; //$NON-NLS-1$

	/**
	 * Public icon file for toggle all breakpoints in the analysispoints view.
	 */
	public static final String analysispoints_skipall_iconfile = "icons/skip_analysispts.gif"; //$NON-NLS-1$
	public static final String analysispoints_skipall_overlay_iconfile = "icons/skip_analysispts_overlay.gif"; //$NON-NLS-1$

	/**
	 * Public icon file for show supported breakpoint types in the analysispoints view.
	 */
	public static final String analysispoints_showsupported_iconfile = "icons/console.gif"; //$NON-NLS-1$

	/**
	 * Public icon files for groupby filters
	 */
	public static final String analysispoints_groupby0_iconfile = "icons/analysispt.gif"; //$NON-NLS-1$
	public static final String analysispoints_groupbyadvanced_iconfile = "icons/groupbyadvanced.gif"; //$NON-NLS-1$

	/**
	 * Public icon file for new analysispoint type filters
	 */
	public static final String analysis_analysispoints_type_iconfile = "icons/analysispt_type.gif"; //$NON-NLS-1$

	/**
	 * Public icon file for print action in various views.
	 */
	public static final String common_print_enabled_iconfile = "icons/print.gif"; //$NON-NLS-1$
	public static final String common_print_disabled_iconfile = "icons/print_disabled.gif"; //$NON-NLS-1$

	/**
	 * Public icon file for filter action in various views.
	 */
	public static final String common_filter_enabled_iconfile = "icons/filter16.gif"; //$NON-NLS-1$
	public static final String common_filter_disabled_iconfile = "icons/filter16_dis.gif"; //$NON-NLS-1$

	/**
	 * Public icon file for configure table view action in various views.
	 */
	public static final String common_configureTable_enabled_iconfile = "icons/configureTable.gif"; //$NON-NLS-1$
	public static final String common_configureTable_disabled_iconfile = "icons/configureTable_dis.gif"; //$NON-NLS-1$

	/**
	 * Public icon file for find action in various views.
	 */
	public static final String common_find_enabled_iconfile = "icons/binocular16.gif"; //$NON-NLS-1$
	public static final String common_find_disabled_iconfile = "icons/binocular16.gif"; //$NON-NLS-1$

	/**
	 * Public icon file for up and down action in various views.
	 */
	public static final String common_arrowup_iconfile = "icons/arwup16.gif"; //$NON-NLS-1$
	public static final String common_arrowdown_iconfile = "icons/arwdn16.gif"; //$NON-NLS-1$

	/**
	 * Public icon file for vertical and horizontal view action in various views.
	 */
	public static final String common_verticalview_iconfile = "icons/th_vertical.gif"; //$NON-NLS-1$
	public static final String common_horizontalview_iconfile = "icons/th_horizontal.gif"; //$NON-NLS-1$

	public static enum AnalysisPointType {
		ANALYSIS_POINT_TP,
	};

	/**
	 * The constant names are also map keys in TracePointTypeToInt, through toString(). Renaming a
	 * constant changes its key string, so any stored name text would no longer resolve.
	 */
	public static enum TracePointType {
		SOFTWARE_TP,
		HARDWARE_TP,
		DATA_TP,
		ADDR_SOFTWARE_TP,
		ADDR_HARDWARE_TP,
		REG_TP
	};

	/**
	 * Integer type codes. The generic TRACEPOINT is 0 and the specific kinds use 1, 2, 3, 5, 6 and
	 * 7, with 4 unassigned. Because of the gap, treat these as codes and not as dense array
	 * indices.
	 */
	public static final int TRACEPOINT = 0;
	public static final int SW_TRACEPOINT = 1;
	public static final int HW_TRACEPOINT = 2;
	public static final int DATA_TRACEPOINT = 3;
	public static final int ADDR_SW_TRACEPOINT = 5;
	public static final int ADDR_HW_TRACEPOINT = 6;
	public static final int REG_TRACEPOINT = 7;

	/**
	 * Maps enum names to the integer codes above. For example, "DATA_TP" gives 3. TRACEPOINT (0)
	 * has no entry, so a name outside the enum gives null; unboxing that null into an int throws.
	 * Any change here needs the matching change in IntToTracePointType.
	 */
	public static final HashMap<String, Integer> TracePointTypeToInt = new HashMap<String, Integer>() {{
		put(TracePointType.SOFTWARE_TP.toString(), SW_TRACEPOINT);
		put(TracePointType.HARDWARE_TP.toString(), HW_TRACEPOINT);
		put(TracePointType.DATA_TP.toString(), DATA_TRACEPOINT);
		put(TracePointType.ADDR_SOFTWARE_TP.toString(), ADDR_SW_TRACEPOINT);
		put(TracePointType.ADDR_HARDWARE_TP.toString(), ADDR_HW_TRACEPOINT);
		put(TracePointType.REG_TP.toString(), REG_TRACEPOINT);
	}};

	/**
	 * Inverse of TracePointTypeToInt. Code 0 and the unassigned 4 are absent and return null.
	 */
	public static final HashMap<Integer, TracePointType> IntToTracePointType = new HashMap<Integer, TracePointType>() {{
		put(SW_TRACEPOINT, TracePointType.SOFTWARE_TP);
		put(HW_TRACEPOINT, TracePointType.HARDWARE_TP);
		put(DATA_TRACEPOINT, TracePointType.DATA_TP);
		put(ADDR_SW_TRACEPOINT, TracePointType.ADDR_SOFTWARE_TP);
		put(ADDR_HW_TRACEPOINT, TracePointType.ADDR_HARDWARE_TP);
		put(REG_TRACEPOINT, TracePointType.REG_TP);
	}};

	/**
	 * Trace action indices. ArmTracepointConstants builds its label and icon vectors with stop at
	 * position 0 and start at position 1, so these values must keep that order.
	 */
	public static final int STOP = 0;
	public static final int START = 1;

	/**
	 * The values 0 to 5 match the positions in TRG_LABELS. For example, DV = 4 lines up with "Data
	 * Visualization" and RV = 5 with "Register Visualization".
	 */
	public static final int A = 0x000;
	public static final int B = 0x001;
	public static final int C = 0x002;
	public static final int D = 0x003;
	public static final int DV = 0x004;
	public static final int RV = 0x005;

	/*
	 * The triggers that may be involved in trace commands
	 */
	public static final String[] TRG_LABELS = new String[] {
		"A",
		"B",
		"C",
		"D",
		"Data Visualization",
		"Register Visualization"
	};

	/**
	 * Keyed by tracepoints manager name, such as ARM_ANALYSISPOINTS_MANAGER_NAME, and filled by
	 * each core's init(). A TreeMap does no locking of its own, so writes and reads from different
	 * threads are not coordinated here.
	 */
	private static Map<String, Vector<String>> traceActionLabels = new TreeMap<String, Vector<String>> ();

	/**
	 * Sets the trace action labels of a tracepoints manager
	 * @param manager name of the tracepoints manager
	 * @param labels labels indexed by trace action
	 */
	public static void setTraceActionLabels(String manager, Vector<String> labels){
		// Replaces any vector already stored for this manager. The caller's Vector is kept by
		// reference, so later edits to it show up in lookups.
		traceActionLabels.put(manager, labels);
	}
    
	/**
	 * Returns the label at position command, for example START (1) gives "start" for the ARM
	 * manager. It returns "" when the manager was never registered or when command is at or beyond
	 * the vector size. Command must be non-negative, because a negative index reaches Vector.get
	 * and throws.
	 */
	public static String getTraceActionLabel(String manager, int command){
		Vector<String>labels = traceActionLabels.get(manager);
		if ( (labels != null) && (command < labels.size())){
			return labels.get(command);
		}
		return "";
	}

}
