/*
 * Holds the string keys, ids and enums shared across the analysis points plug-in: preference keys,
 * working-set and memento attribute names, extension and group ids, image keys, and the analysis
 * and trace point kinds. Only the three keys that concatenate PREFIX are qualified by it; every
 * other key is a bare string.
 */
package com.elnerix.sa.analysispoints;

public class AnalysispointsConstants {
	/**
	 * Prefix used to qualify keys belonging to this plug-in.
	 */
	public static final String PREFIX = "com.elnerix.sa.analysispoints."; 
	/**
	 * Console colour, font and show-on-error preference keys carry no plug-in prefix, unlike the
	 * PREFIX-built keys further down.
	 */
	public static final String PREF_CONSOLE_INFO_COLOR = "pref_console_info_color";
	public static final String PREF_CONSOLE_WARNING_COLOR = "pref_console_warning_color";
	public static final String PREF_CONSOLE_ERROR_COLOR = "pref_console_error_color";
	public static final String PREF_CONSOLE_DEBUG_COLOR = "pref_console_debug_color";
	public static final String PREF_CONSOLE_FONT = "pref_console_font";
	public static final String PREF_CONSOLE_SHOW_ON_ERROR = "pref_console_show_on_error";
	/**
	 * Integer property identifiers rather than string keys.
	 */
	public static final int PROP_PAGE_COUNT = 511;
	public static final int PROP_TRACE_DELTA_TIME = 512;
	/**
	 * More unqualified preference keys: page setup values, recent probe host names and the
	 * full-path display flag.
	 */
	public static final String PREF_PAGE_SETUP_PAPER_FORMAT = "pref_page_setup_paper_format";
	public static final String PREF_PAGE_SETUP_MARGIN_STYLE = "pref_page_setup_margin_style";
	public static final String PREF_PAGE_SETUP_ORIENTATION = "pref_page_setup_orientation";
	public static final String PREF_PAGE_SETUP_SCALE = "pref_page_setup_scale";
	public static final String PREF_RECENT_PROBE_HOSTNAMES = "pref_recent_probe_hostnames";
	public static final String PREF_ANALYSISPOINTS_SHOW_FULL_PATHS = "pref_analysispoints_show_full_paths";
	public static final int INTERNAL_ERROR = 120;
	public static final String DEFAULT_ANALYSISPOINTS_PRESENTATION_MODEL = "com.elnerix.sa.analysispoints.AnalysisModelPresentation";
	/**
	 * Not built from PREFIX, and it sits in a different namespace from it.
	 */
	public static final String ANALYSISPOINTS_WORKINGSET_ID = "com.elnerix.analysis.analysispointWorkingSet";
	
	/** 
	 * Id of the attribute used to store the name of the current working set 
	 */
	public static final String WORKING_SET_NAME = "workingset_name";
	
	/** 
	 * Id of the attribute used to store the id of the current working set 
	 */
	public static final String WORKING_SET_ID = "workingset_id";

	/**
	 * Key for memento storage
	 */
	public static final String MEMENTO_ANALYSISPOINT_WORKING_SET_NAME = PREFIX + ".MEMENTO_ANALYSISPOINT_WORKING_SET_NAME";
	/**
	 * Plain ids for an extension point, a presentation-model id and group names; each group name
	 * except ANALYSISPOINT_GROUP_GROUP has an EMPTY_ counterpart.
	 */
	public static final String EXTENSION_POINT_ANALYSISPOINT_ORGANIZERS = "analysispointOrganizers";
	public static final String ID_ANALYSIS_MODEL_PRESENTATION = "analysisModelPresentations";
	public static final String EMPTY_NAVIGATION_GROUP = "emptyNavigationGroup";
	public static final String NAVIGATION_GROUP = "navigationGroup";
	public static final String EMPTY_ANALYSISPOINT_GROUP = "emptyAnalysispointGroup";
	public static final String ANALYSISPOINT_GROUP = "analysispointGroup";
	public static final String ANALYSISPOINT_GROUP_GROUP = "analysispointGroupGroup";
	public static final String EMPTY_RENDER_GROUP = "emptyRenderGroup";
	public static final String RENDER_GROUP = "renderGroup";
	/**
	 * PREFIX ends with a dot and the suffix starts with one, so the stored key is
	 * com.elnerix.sa.analysispoints..remove_all_breakpoints_prompt; changing either part changes
	 * which stored value is read.
	 */
	public static final String PREF_PROMPT_REMOVE_ALL_ANALYSISPOINTS = PREFIX + ".remove_all_breakpoints_prompt";
	public static final String PREF_PROMPT_REMOVE_ANALYSISPOINTS_FROM_CONTAINER = PREFIX + ".remove_breakpoints_from_container_prompt";
	/**
	 * Image keys in enabled/disabled pairs: one pair for analysis points and one for tracepoints.
	 */
	public static final String IMG_OBJS_ANALYSISPOINT = "analysispoints.enabled.iconfile";
	public static final String IMG_OBJS_ANALYSISPOINT_DISABLED = "analysispoints.disabled.iconfile";
	public static final String IMG_OBJS_TRACEPOINT = "analysispoints.tracepoint.enabled.iconfile";
	public static final String IMG_OBJS_TRACEPOINT_DISABLED = "analysispoints.tracepoint.disabled.iconfile";
	/**
	 * Has exactly one kind.
	 */
	public enum AnalysisPointType{ANALYSIS_POINT_TP};

	/**
	 * Four trace point kinds: a plain variant and an ADDR_ variant for each of SOFTWARE and
	 * HARDWARE.
	 */
	public enum TracePointType{
		SOFTWARE_TP, 
		HARDWARE_TP, 
		ADDR_SOFTWARE_TP, 
		ADDR_HARDWARE_TP, };
	
}
