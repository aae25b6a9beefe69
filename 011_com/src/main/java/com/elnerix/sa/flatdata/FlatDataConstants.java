/*
 * Holds shared string constants for the flat data views: relative paths of icon files in an icons
 * folder, one label text for the timeline and the name of the directory that holds trace results.
 * The class has only public static final fields, so each value is a compile-time constant.
 */
package com.elnerix.sa.flatdata;

public class FlatDataConstants {
	public static final String results_datafile_iconfile = "icons/datafile.gif";
	public static final String results_datasource_iconfile = "icons/datasource.gif";
	public static final String results_project_iconfile = "icons/project.gif";

	public static final String results_trace_iconfile = "icons/trace.gif";
	public static final String results_performance_iconfile = "icons/performance.gif";
	public static final String results_performance_iconfile2 = "icons/waiting.gif";
	public static final String results_coverage_iconfile = "icons/coverage.gif";
	public static final String results_flatdata_iconfile = "icons/flatdata.gif";
	public static final String results_calltree_iconfile = "icons/calltree.gif";
	public static final String results_log_iconfile = "icons/log.gif";
	public static final String results_timeline_iconfile = "icons/timeline.gif";
	public static final String results_datavisualization_iconfile = "icons/bar-chart-icon.png";

	/**
	 * Despite the drawer-style names, these two hold icon paths, not messages.
	 */
	public static final String FlatDataFormDrawer_20 = "icons/refresh.gif";
	public static final String FlatDataFormDrawer_16 = "icons/disabled.gif";

	/**
	 * These three point at .ico files, while the other icons use .gif or .png.
	 */
	public static final String results_start_trace_iconfile = "icons/traceStart.ico";
	public static final String results_stop_trace_iconfile = "icons/traceStop.ico";
	public static final String results_reset_iconfile = "icons/traceReset.ico";

	public static final String results_traceconfig_iconfile = "icons/TraceConfigData.gif";

	public static final String results_timeline_label = "Timeline";

	public static final String trace_results_directory = "Trace Data"; //$NON-NLS-1$
}
