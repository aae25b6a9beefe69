package com.elnerix.sa;

/**
 * PREF_ values are the keys used in the plug-in's preference store, so renaming one loses values
 * users have already saved. The file extensions below have no leading dot and need a separator
 * when appended to a base name.
 */
public class SaConstants {

    /**
     * Interface name for debug engine services.
     */
    public static final String SCS_INTERFACE_NAME = "DebuggerEngineScs"; //$NON-NLS-1$

    /**
     * Preference key to indicate if sources should be saved.
     */
    public static final String PREF_SAVE_SOURCES = "pref_save_sources"; //$NON-NLS-1$

    /**
     * Preference key to indicate if the source browser locator dialog should be displayed.
     */
    public static final String PREF_DO_NOT_LOCATE_FILE = "pref_sourcebrowser_do_not_locate_file"; //$NON-NLS-1$

    /** Output group */
    public static final String storage_cb_output = "Output"; //$NON-NLS-1$
    /** Base filename attribute */
    public static final String storage_attr_output_base_filename = "Base File Name"; //$NON-NLS-1$
    
    /** Target images group */
    public static final String storage_cb_target_images = "Target Images"; //$NON-NLS-1$
    /** Target image only filename attribute */
    public static final String storage_attr_target_images_filename_only = "Filename Only"; //$NON-NLS-1$
    /** Target image group name */
    public static final String storage_attr_target_images_name = "Image"; //$NON-NLS-1$
    
    /** Path mappings group */
    public static final String storage_cb_path_mappings = "Path Mappings"; //$NON-NLS-1$
    /** Enable file mapping attribute */
    public static final String storage_attr_path_mappings_enabled = "Enabled"; //$NON-NLS-1$
    /** File mapping group name */
    public static final String storage_attr_path_mappings_name = "Mapping"; //$NON-NLS-1$
    /** File mapping source path attribute */
    public static final String storage_attr_path_mappings_source = "Source"; //$NON-NLS-1$
    /** File mapping destination path attribute */
    public static final String storage_attr_path_mappings_destination = "Destination"; //$NON-NLS-1$

    /** Extension for the decoded trace config */
    public static final String decoded_trace_config_extension = "config"; //$NON-NLS-1$
    /** Extension for the raw trace data */
    public static final String storage_raw_fifo_file_extension = "rawTrace"; //$NON-NLS-1$
    /** Extension for the decoded trace data */
    public static final String storage_trace_file_extension = "trace"; //$NON-NLS-1$
    /** Extension for the flat profiler data */
    public static final String storage_flat_profiler_file_extension = "flatprofiler"; //$NON-NLS-1$
    /** Extension for the timeline data */
    public static final String storage_timeline_file_extension = "timeline";
    /** Extension for the performance data */
    public static final String storage_performance_file_extension = "perf"; //$NON-NLS-1$
    /** Extension for the file coverage data */
    public static final String storage_file_coverage_extension = "fileCov"; //$NON-NLS-1$
    /** Extension for the binary executable file */
    public static final String storage_executable_file_extension = "elf";
    /** Extension for the call tree data */
    public static final String storage_call_tree_file_extension = "calltree"; //$NON-NLS-1$
    /** Extension for the debug log */
    public static final String debug_log_file_extension = "dbglog"; //$NON-NLS-1$
    /** Extension for the data visualization data */
    public static final String data_visualization_file_extension = "datavis"; //$NON-NLS-1$
    /** Extension for the trace target data producer runtime configuration */
    public static final String raw_trace_config_extension = "dpconfig"; //$NON-NLS-1$
    
    /** Directory that stores the analysis data. */
    public static final String analysis_results_directory = ".Analysis Data"; //$NON-NLS-1$
    /**
     * Unlike the extensions above, this one includes the leading dot, so it is appended without a
     * separator.
     */
    public static final String ZIP_EXTENSION = ".sa_sources"; //$NON-NLS-1$

    // Misc
    /**
     * Right click mouse button
     */
    public static final int RIGHT_CLICK_BUTTON = 3;
 
}
