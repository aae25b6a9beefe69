package com.elnerix.analysis;

/**
 * UIConstants - define Strings used for relating preferences, menus, and events
 * 
 *
 */
public interface UIConstants {

	/**
	 * Ends with a dot, so keys built as PREFIX + ".x" contain two dots, for example
	 * "com.elnerix.analysis..remove_all_breakpoints_prompt". Preferences are stored under these
	 * exact strings, so changing either part changes the key.
	 */
	static final String PREFIX = "com.elnerix.analysis.";

	/** Debug Console Preferences */
	static final String PREF_CONSOLE_INFO_COLOR = "pref_console_info_color";
	/**
	 * The string values are persisted preference keys, so renaming a value loses stored settings
	 * while renaming the constant does not.
	 */
	static final String PREF_CONSOLE_WARNING_COLOR = "pref_console_warning_color";
	static final String PREF_CONSOLE_ERROR_COLOR = "pref_console_error_color";
	static final String PREF_CONSOLE_DEBUG_COLOR = "pref_console_debug_color";
	
	static final String PREF_CONSOLE_FONT = "pref_console_font";
	static final String PREF_CONSOLE_SHOW_ON_ERROR = "pref_console_show_on_error";

	/** Properties Constants */
	static final int PROP_PAGE_COUNT = 511;
	/**
	 * Property ids must stay distinct from each other.
	 */
	static final int PROP_TRACE_DELTA_TIME = 512;
	
	/** Page Setup Preferences */	
	static final String PREF_PAGE_SETUP_PAPER_FORMAT = "pref_page_setup_paper_format";
	static final String PREF_PAGE_SETUP_MARGIN_STYLE = "pref_page_setup_margin_style";
	static final String PREF_PAGE_SETUP_ORIENTATION = "pref_page_setup_orientation";
	static final String PREF_PAGE_SETUP_SCALE = "pref_page_setup_scale";
	
	/** Preference that holds recently used Probe hostnames */
	static final String PREF_RECENT_PROBE_HOSTNAMES = "pref_recent_probe_hostnames";

	/** Preference for showing full paths in the Analysis Points View */
	static final String PREF_ANALYSISPOINTS_SHOW_FULL_PATHS = "pref_analysispoints_show_full_paths";
	
	/** Error code */
	static final int INTERNAL_ERROR = 120;

	/**
	 * Specification for mapping an internal model to a default presentation for
	 * the Analysis Points View
	 * 
	 */
	static final String DEFAULT_ANALYSISPOINTS_PRESENTATION_MODEL = "com.elnerix.analysis.AnalysisModelPresentation";
	static final String ANALYSISPOINTS_WORKINGSET_ID = "com.elnerix.analysis.analysispointWorkingSet";
	
	/**
	 * working set constants to define what the working sets is
	 *
	 */
	static final String WORKING_SET_NAME = "workingset_name";
    static final String WORKING_SET_ID = "workingset_id";
    
	/**
	 * Memento identification for the working set for the analysis points
	 *
	 */
    static final String MEMENTO_ANALYSISPOINT_WORKING_SET_NAME = PREFIX
            + ".MEMENTO_ANALYSISPOINT_WORKING_SET_NAME";

    /** Extension point for analysis point organizers */
	static final String EXTENSION_POINT_ANALYSISPOINT_ORGANIZERS = "analysispointOrganizers";
	/** Extension point Identification for analysis model presentations */
	static final String ID_ANALYSIS_MODEL_PRESENTATION = "analysisModelPresentations";

	/**
	 * Context menu constants for the AnalysisComposite
	 *
	 */
	static final String EMPTY_NAVIGATION_GROUP = "emptyNavigationGroup";
	static final String NAVIGATION_GROUP = "navigationGroup";
	static final String EMPTY_ANALYSISPOINT_GROUP = "emptyAnalysispointGroup";
	static final String ANALYSISPOINT_GROUP = "analysispointGroup";
	static final String ANALYSISPOINT_GROUP_GROUP = "analysispointGroupGroup";
	static final String EMPTY_RENDER_GROUP = "emptyRenderGroup";
	static final String RENDER_GROUP = "renderGroup";
	/**
	 * Options for the dialog and Preferences dialog to prompt the user before removing analysis points or groups of analysis point from the view
	 *
	 */
	static final String PREF_PROMPT_REMOVE_ALL_ANALYSISPOINTS = PREFIX
			+ ".remove_all_breakpoints_prompt";
    /**
     * The key string is stored, so it must stay unchanged for saved timeouts to be found. The
     * default below applies when nothing is stored.
     */
    static final String PREF_CONNECT_ENGINE_USING_IOR_TIMEOUT = PREFIX
    		+ ".connect_engine_using_ior_timeout";
    static final int CONNECT_ENGINE_USING_IOR_DEFAULT_TIMEOUT = 30;
    
	static final String PREF_PROMPT_REMOVE_ANALYSISPOINTS_FROM_CONTAINER = PREFIX
			+ ".remove_breakpoints_from_container_prompt";

	/**
	 * Icons and Images for the user interface definition in the plugin.properties file
	 *
	 */
    static final String IMG_OBJS_ANALYSISPOINT = "analysispoints.enabled.iconfile";
    /**
     * These are keys into the plugin's properties file, not file paths themselves.
     */
    static final String IMG_OBJS_ANALYSISPOINT_DISABLED = "analysispoints.disabled.iconfile";
    static final String IMG_OBJS_TRACEPOINT = "analysispoints.tracepoint.enabled.iconfile";
    static final String IMG_OBJS_TRACEPOINT_DISABLED = "analysispoints.tracepoint.disabled.iconfile";
}
