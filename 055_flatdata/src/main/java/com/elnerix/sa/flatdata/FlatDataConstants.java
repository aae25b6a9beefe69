package com.elnerix.sa.flatdata;

/**
 * Icon paths are relative. The storage names below are stored without a leading dot or separator,
 * so callers must add it themselves.
 */
public class FlatDataConstants {
	public final static String results_datafile_iconfile = "icons/datafile.gif"; //$NON-NLS-1$
	public final static String results_datasource_iconfile = "icons/datasource.gif"; //$NON-NLS-1$
	public final static String results_project_iconfile = "icons/project.gif"; //$NON-NLS-1$
	public final static String results_trace_iconfile = "icons/trace.gif"; //$NON-NLS-1$
	public final static String results_performance_iconfile = "icons/performance.gif"; //$NON-NLS-1$
	/**
	 * Second icon for performance results, kept apart from results_performance_iconfile.
	 */
	public final static String results_performance_iconfile2 = "icons/waiting.gif"; //$NON-NLS-1$
	public final static String results_coverage_iconfile = "icons/coverage.gif"; //$NON-NLS-1$
	public final static String results_flatdata_iconfile = "icons/flatdata.gif"; //$NON-NLS-1$
	public final static String results_timeline_iconfile = "icons/timeline.gif"; //$NON-NLS-1$

	/**
	 * These two are icon paths as well, in spite of their names.
	 */
	public final static String FlatDataFormDrawer_20 = "icons/refresh.gif"; //$NON-NLS-1$
	public final static String FlatDataFormDrawer_16 = "icons/disabled.gif"; //$NON-NLS-1$

	//
	// storage definitions
	//
	public final static String storage_results_directory = "Analysis Results"; //$NON-NLS-1$
	public final static String storage_file_extension = "xml"; // file extension of ASCII files //$NON-NLS-1$
	public final static String storage_raw_fifo_file_extension="rawTrace"; // file extension of ASCII raw fifo file //$NON-NLS-1$
	public final static String storage_flat_profiler_file_extension="flatprofiler"; // file extension of flat profiler file //$NON-NLS-1$

	/**
	 * Each storage_cb_ name is grouped with the storage_attr_ names declared after it.
	 */
	public final static String storage_cb_output = "Output"; //$NON-NLS-1$
	public final static String storage_attr_output_base_filename = "Base File Name"; //$NON-NLS-1$
	
	public final static String storage_cb_target_images = "Target Images"; //$NON-NLS-1$
	public final static String storage_attr_target_images_filename_only = "Filename Only"; //$NON-NLS-1$
	public final static String storage_attr_target_images_name = "Image"; //$NON-NLS-1$

	public final static String storage_cb_path_mappings = "Path Mappings"; //$NON-NLS-1$
	public final static String storage_attr_path_mappings_enabled = "Enabled"; //$NON-NLS-1$
	public final static String storage_attr_path_mappings_name = "Mapping"; //$NON-NLS-1$
	public final static String storage_attr_path_mappings_source = "Source"; //$NON-NLS-1$
	public final static String storage_attr_path_mappings_destination = "Destination"; //$NON-NLS-1$
}
