/*
 * Supplies translated user-interface strings through the Eclipse NLS mechanism. When the class is
 * first loaded, its static initializer calls NLS.initializeMessages with the bundle name. That
 * call reads the matching properties file and assigns each public static String field the value of
 * the key with the same name. Callers then read the fields directly; there are no methods to call
 * and no order to keep beyond class loading, which the JVM does on first access.
 */
package com.elnerix.sa.flatdata.resources;

import org.eclipse.osgi.util.NLS;

public final class UIResourceBundle extends NLS {
	/**
	 * Base name of the properties file, written in dotted package form; NLS resolves it to a UI
	 * properties file (and its locale variants) in the resources package, so moving or renaming
	 * that file means changing this value.
	 */
	public static final String BUNDLE_NAME = "com.elnerix.sa.flatdata.resources.UI"; //$NON-NLS-1$

	/**
	 * Each field name is a lookup key: renaming a field without renaming its key in the properties
	 * file leaves the field without its text. The fields must stay public static and non-final so
	 * NLS can assign them by reflection.
	 */
	public static String FlatDataEditor_0;
	public static String FlatDataFormDrawer_0;
	public static String FlatDataFormDrawer_11;
	public static String FlatDataFormDrawer_12;
	public static String FlatDataFormDrawer_13;
	public static String FlatDataFormDrawer_14;
	public static String FlatDataFormDrawer_15;
	public static String FlatDataFormDrawer_17;
	public static String FlatDataFormDrawer_18;
	public static String FlatDataFormDrawer_21;
	public static String FlatDataFormDrawer_22;
	public static String FlatDataFormDrawer_23;
	public static String FlatDataFormDrawer_25;
	public static String FlatDataFormDrawer_26;
	public static String FlatDataFormDrawer_29;
	public static String FlatDataFormDrawer_33;
	public static String FlatDataFormDrawer_34;
	public static String FlatDataFormDrawer_38;
	public static String FlatDataFormDrawer_39;
	public static String FlatDataFormDrawer_44;
	public static String FlatDataFormDrawer_45;
	public static String FlatDataFormDrawer_46;
	public static String FlatDataFormDrawer_48;
	public static String FlatDataFormDrawer_49;
	public static String FlatDataFormDrawer_55;
	public static String FlatDataFormDrawer_56;
	public static String FlatDataFormDrawer_9;
	public static String ProfileResultsInput_CriticalCode;
	public static String ProfileResultsInput_Trace;
	public static String ProfileResultsInput_Timeline;
	public static String ProfileResultsInput_21;
	public static String ProfileResultsInput_3;
	public static String ProfileResultsInput_4;
	public static String ProfileResultsInput_Log;
	public static String ProfileResultsInput_CallTree;
	public static String ProfileResultsInput_Performance;
	public static String ProfileResultsInput_DataVis;
	public static String results_name;
	public static String results_trace;
	public static String results_time_line;
	public static String results_flat_profile;
	public static String results_time;
	public static String results_performance;
	public static String StorageUtils_1;
	public static String StorageUtils_12;
	public static String StorageUtils_16;
	public static String StorageUtils_2;
	public static String StorageUtils_24;
	public static String StorageUtils_26;
	public static String StorageUtils_DeleteResultsFailed;
	public static String flatdata_callPair_line;
	public static String flatdata_callee_name;
	public static String flatdata_caller_name;
	public static String flatdata_callee_ID;
	public static String flatdata_caller_ID;
	public static String flatdata_call_site;
	public static String flatdata_no_of_calls;
	public static String flatdata_source_file_path;
	public static String flatdata_line_no;
	public static String results_call_tree;
	public static String flatdata_max_call_stack;
	public static String flatdata_max_size_stack;
	public static String flatdata_total_calls_of_parent;
	public static String flatdata_total_time_it_was_called;
	public static String flatdata_inclusive_time;
	public static String flatdata_name_column;
	public static String flatdata_start_address_column;
	public static String flatdata_size_column;
	public static String flatdata_address_column;
	public static String flatdata_assembly_column;
	/**
	 * The short and long forms of the start and stop trace texts are kept as separate keys.
	 */
	public static String StartStopTrace_start;
	public static String StartStopTrace_stop;
	public static String ResetTrace;
	public static String StartStopTrace_start_long;
	public static String StartStopTrace_stop_long;
	
    static {
        // Initialize resources
        NLS.initializeMessages(BUNDLE_NAME, UIResourceBundle.class);
    }

    /**
     * Private constructor, so the class is never instantiated; all use goes through its static
     * fields.
     */
    private UIResourceBundle() {}
}
