package com.elnerix.sa.config;

/**
 * Interface fields are implicitly public, static and final, so implementing classes can use these
 * names unqualified.
 */
public interface UIConstants
{
	final public static String PREFIX = "com.elnerix.sa.config.";
	
	final public static int PROP_PAGE_COUNT = 511;
	final public static int PROP_TRACE_DELTA_TIME = 512;

	//preference indices for all the stored global UI preferences
	final public static String PREF_PAGE_SETUP_PAPER_FORMAT = "pref_page_setup_paper_format";
	final public static String PREF_PAGE_SETUP_MARGIN_STYLE = "pref_page_setup_margin_style";
	final public static String PREF_PAGE_SETUP_ORIENTATION = "pref_page_setup_orientation";
	final public static String PREF_PAGE_SETUP_SCALE = "pref_page_setup_scale";
	
	final public static String PREF_RECENT_PROBE_HOSTNAMES = "pref_recent_probe_hostnames";
	
	final public static String PREF_ANALYSISPOINTS_SHOW_FULL_PATHS = "pref_analysispoints_show_full_paths";
	
	//exception handling related
	/** critical internal error*/
	final public static int INTERNAL_ERROR = 120;
    final public static String DEFAULT_ANALYSISPOINTS_PRESENTATION_MODEL
    	= "com.elnerix.sa.config.AnalysisModelPresentation";
    /**
     * This id uses the com.elnerix.analysis namespace, not PREFIX.
     */
    final public static String ANALYSISPOINTS_WORKINGSET_ID 
    	= "com.elnerix.analysis.analysispointWorkingSet";
    
    final public static String WORKING_SET_NAME = "workingset_name";
    final public static String WORKING_SET_ID = "workingset_id";
    final public static String MEMENTO_ANALYSISPOINT_WORKING_SET_NAME 
    	= PREFIX+".MEMENTO_ANALYSISPOINT_WORKING_SET_NAME";
    
    /**
     * Plain names, not built from PREFIX, unlike the memento and prompt keys.
     */
    final public static String EXTENSION_POINT_ANALYSISPOINT_ORGANIZERS 
    	= "analysispointOrganizers";
    final public static String ID_ANALYSIS_MODEL_PRESENTATION 
    	= "analysisModelPresentations";

    /** navigation tree root */
    final public static String EMPTY_NAVIGATION_GROUP = "emptyNavigationGroup";
    /** navigation tree subnode */
    final public static String NAVIGATION_GROUP = "navigationGroup";
    /** breakpoint for navigation or implicit group (or any group not explicitly specified)*/
    final public static String EMPTY_ANALYSISPOINT_GROUP = "emptyAnalysispointGroup";
    /** breakpoint for navigation */
    final public static String ANALYSISPOINT_GROUP = "analysispointGroup";
    
    /** group node for group group */
    final public static String ANALYSISPOINT_GROUP_GROUP = "analysispointGroupGroup";
    /** empty rendering group except for undefined group attributes in Management view */
    final public static String EMPTY_RENDER_GROUP = "emptyRenderGroup";
    /** rendering group in Management view */
    final public static String RENDER_GROUP ="renderGroup";
    
    final public static String PREF_PROMPT_REMOVE_ALL_ANALYSISPOINTS = PREFIX+".remove_all_breakpoints_prompt";
    final public static String PREF_PROMPT_REMOVE_ANALYSISPOINTS_FROM_CONTAINER = 
		PREFIX+".remove_breakpoints_from_container_prompt";

	
	/**
	 * The values are dotted keys ending in "iconfile", not image paths themselves.
	 */
	final public static String IMG_OBJS_ANALYSISPOINT = "analysispoints.enabled.iconfile";
	final public static String IMG_OBJS_ANALYSISPOINT_DISABLED = "analysispoints.disabled.iconfile";
	final public static String IMG_OBJS_TRACEPOINT = "analysispoints.tracepoint.enabled.iconfile";
	final public static String IMG_OBJS_TRACEPOINT_DISABLED = "analysispoints.tracepoint.disabled.iconfile";
}
