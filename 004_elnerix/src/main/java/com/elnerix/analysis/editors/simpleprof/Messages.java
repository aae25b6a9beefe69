/*
 * Holds the profiler editor's localized strings as public static fields that the static
 * initializer fills through Eclipse NLS from the bundle named by BUNDLE_NAME. Each field is
 * matched by name to a key in that bundle, so renaming a field means renaming its key too. Loading
 * runs at class initialization, so the fields are set before any caller reads them.
 */
package com.elnerix.analysis.editors.simpleprof;

import org.eclipse.osgi.util.NLS;

/**
 * Messages strings for Simple Profiler Analysis and other messages
 */
public class Messages extends NLS {
    /**
     * Base name of the properties bundle, resolved on the class path; it must match the bundle's
     * package and file name.
     */
    private static final String BUNDLE_NAME = "com.elnerix.analysis.editors.simpleprof.Messages"; //$NON-NLS-1$

    // Miscellaneous strings
	public static String editor_display_name;
	/**
	 * Fields must stay public, static and non-final, because NLS assigns them reflectively.
	 */
	public static String open_file_dlg_name;
	public static String file_open_error_message;
	public static String file_read_error_message;
	public static String file_close_error_message;
	public static String profiler_data_editor_init_exception;
	
	// Actions
	public static String profiler_data_form_action_home;
	public static String profiler_data_form_action_home_tooltip;
	public static String profiler_data_form_action_export;
	public static String profiler_data_form_action_export_msg;
	public static String profiler_data_form_action_export_msg_tooltip;
	public static String profiler_data_form_action_export_file_overwrite_title;
	public static String profiler_data_form_action_export_file_overwrite_msg;		

	// Context menu strings
	public static String profiler_editor_context_menu_flat_title; 
	public static String profiler_editor_context_menu_detailed_title;
	public static String profiler_editor_context_menu_class_title;
	
	public static String profiler_editor_context_menu_expand_all;
	public static String profiler_editor_context_menu_collapse_all;
	
    // Caption for each column in a track viewer
	public static String profiler_editor_column_function;
	public static String profiler_editor_column_count;
	public static String profiler_editor_column_time;
	public static String profiler_editor_column_plus_children;
	public static String profiler_editor_column_average;
	public static String profiler_editor_column_maximum;
	public static String profiler_editor_column_minimum;
	public static String profiler_editor_column_stack_space;	
	
	public static String profiler_file_automatic_refresh_job_name;
	
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
