package com.elnerix.sa.ui;

/**
 * This class is for holding the help context IDs that are used in Trace.
 */
public class UIHelp
{
  /**
   * Context IDs for the help system; FlatProfilerEditor attaches Editor_Flat_Profiler to its
   * control.
   */
  public static final String View_Profile_Results = "view_profile_results";
  public static final String Editor_Timeline = "editor_timeline";
  public static final String Editor_Flat_Profiler = "editor_flat_profiler";
}
