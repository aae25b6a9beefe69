package com.elnerix.sa.ui;

/**
 * Context help identifiers.
 */
public class UIHelp
{
	/**
	 * Every context id below is KEY, a dot, then its own suffix, such as
	 * com.elnerix.sa.ui.timeline_contexthelp. New ids follow the same form.
	 */
	public static final String		KEY										= "com.elnerix.sa.ui"; //$NON-NLS-1$

   //help constants
   public static final String       Profile_Results_Context_Id               = "com.elnerix.sa.ui.profile_results_contexthelp";
   public static final String       Trace_Editor_Context_Id                  = "com.elnerix.sa.ui.trace_editor_contexthelp";
   public static final String       Critical_Code_Context_Id                  = "com.elnerix.sa.ui.critical_code_contexthelp";
   public static final String       Timeline_Context_Id                      = "com.elnerix.sa.ui.timeline_contexthelp";
   public static final String       EditTimelineGroups_Context_Id            = "com.elnerix.sa.ui.edittimelinegroups_contexthelp";
   public static final String       Hierarchical_Context_Id                  = "com.elnerix.sa.ui.hierarchical_contexthelp";
   public static final String       CallTree_Context_Id                      = "com.elnerix.sa.ui.calltree_contexthelp";
   public static final String       Data_Visualization_Context_Id            = "com.elnerix.sa.ui.data_visualization_contexthelp";
}
