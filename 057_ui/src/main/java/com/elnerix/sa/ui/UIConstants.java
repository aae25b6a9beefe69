package com.elnerix.sa.ui;

/**
 * This interface defines any constants that are used throughout the entire
 * client.
 *
 *
 */
public interface UIConstants
{

  /** The prefix used to make this plugins PluginProperties unique */
  String PREFIX = "com.elnerix.sa.ui.";

  /** This PluginProperty is used to get the page count from a trace form */
  public static final int PROP_PAGE_COUNT = 511;
  /**
   * Property IDs share one number space; keep this distinct from PROP_PAGE_COUNT.
   */
  public static final int PROP_TRACE_DELTA_TIME = 512;

  /**
   * The preference key for the print setup paper format
   */
  final String PREF_PAGE_SETUP_PAPER_FORMAT = "pref_page_setup_paper_format";

  /**
   * The preference key for the print setup margin style
   */
  final String PREF_PAGE_SETUP_MARGIN_STYLE = "pref_page_setup_margin_style";

  /**
   * The preference key for the print setup orientation
   */
  final String PREF_PAGE_SETUP_ORIENTATION = "pref_page_setup_orientation";

  /**
   * The preference key for the print setup scale
   */
  final String PREF_PAGE_SETUP_SCALE = "pref_page_setup_scale";

  /**
   * The preference key for recent probe host names
   */
  final String PREF_RECENT_PROBE_HOSTNAMES = "pref_recent_probe_hostnames";

  /**
   * The preference store key to show full paths for H/W analysispoints
   */
  final String PREF_ANALYSISPOINTS_SHOW_FULL_PATHS = "pref_analysispoints_show_full_paths";

  /**
   * This constant identifies the name of the configuration bean in which
   * any general (project-level) configuration data is stored.
   **/
  final String STORAGE_GENERAL_CONFIG_CB_NAME = "General Config";

  /**
   * This constant identifies the attribute name for that portion the general
   * configuration containing the target name.
   **/
  final String STORAGE_TARGET_NAME_ATTR_NAME = "Target Name";

  /**
   * This attribute value is used for the target name value when a "trace name"
   * does not match the trace to any specific project.
   **/
  final String STORAGE_ANY_TARGET = "ANY";

  /**
   * This attribute value is used for traces taken on ARM-based targets.
   **/
  final String STORAGE_ARM_TARGET = "ARM Generic";

  /**
   * This is the exit code for any internal error encountered by the client.
   **/
  final int INTERNAL_ERROR = 120;

  /**
   * Default analysispoints presentation model
   */
  public static final String DEFAULT_ANALYSISPOINTS_PRESENTATION_MODEL = "com.elnerix.sa.ui.AnalysisModelPresentation";

  /**
   * Working set ID
   */
  public static final String ANALYSISPOINTS_WORKINGSET_ID = "com.elnerix.analysis.analysispointWorkingSet";

  /**
   * Working set property keys
   */
  public static final String WORKING_SET_NAME = "workingset_name";
  /**
   * Keys for working set properties; values saved under them are found only by this exact text.
   */
  public static final String WORKING_SET_ID = "workingset_id";

  /**
   * Memento keys
   */
  public static final String MEMENTO_ANALYSISPOINT_WORKING_SET_NAME = SAUIPlugin.PLUGIN_ID + '.' + ".MEMENTO_ANALYSISPOINT_WORKING_SET_NAME"; //$NON-NLS-1$

  /**
   * Id for extension point.
   */
  public static final String EXTENSION_POINT_ANALYSISPOINT_ORGANIZERS = "analysispointOrganizers"; //$NON-NLS-1$

  /**
   * Id for presentation extension point id
   */
  public static final String ID_ANALYSIS_MODEL_PRESENTATION = "analysisModelPresentations"; //$NON-NLS-1$

  /**
   * Site (cascading context search menu) group IDs
   */
  public static final String EMPTY_NAVIGATION_GROUP = "emptyNavigationGroup";
  /**
   * Group IDs are matched by exact string, so renaming one moves or drops every item placed by
   * that ID.
   */
  public static final String NAVIGATION_GROUP = "navigationGroup";

  public static final String EMPTY_ANALYSISPOINT_GROUP = "emptyAnalysispointGroup";
  public static final String ANALYSISPOINT_GROUP = "analysispointGroup";
  public static final String ANALYSISPOINT_GROUP_GROUP = "analysispointGroupGroup";

  public static final String EMPTY_RENDER_GROUP = "emptyRenderGroup";
  public static final String RENDER_GROUP = "renderGroup";


  /**
   * Preferences keys for analysispoints views
   */
  public static final String PREF_PROMPT_REMOVE_ALL_ANALYSISPOINTS = SAUIPlugin.PLUGIN_ID + '.' + ".remove_all_breakpoints_prompt"; //$NON-NLS-1$
  /**
   * The extra dot yields keys like com.elnerix.sa.ui..remove_breakpoints_from_container_prompt;
   * the stored text says breakpoints, and changing it loses answers already saved.
   */
  public static final String PREF_PROMPT_REMOVE_ANALYSISPOINTS_FROM_CONTAINER = SAUIPlugin.PLUGIN_ID + '.' + ".remove_breakpoints_from_container_prompt";

  /**
   * Despite its text, this key stores the not-show flag: a value above zero hides trace warnings.
   * Renaming it drops the saved choice.
   */
  public static final String PREF_NOT_SHOW_TRACE_WARNINGS = "show_trace_warnings";
  /**
   * Zero means warnings are shown, matching the getter's result when the key has never been set.
   */
  public static final int NOT_SHOW_TRACE_WARNINGS_DEFAULT = 0;
  /**
   * Image Keys
   */
  public static final String IMG_OBJS_ANALYSISPOINT = "analysispoints.enabled.iconfile"; //$NON-NLS-1$
  /**
   * NON-NLS marks these strings as keys, not user-visible text to translate.
   */
  public static final String IMG_OBJS_ANALYSISPOINT_DISABLED = "analysispoints.disabled.iconfile"; //$NON-NLS-1$
  public static final String IMG_OBJS_TRACEPOINT = "analysispoints.tracepoint.enabled.iconfile"; //$NON-NLS-1$
  public static final String IMG_OBJS_TRACEPOINT_DISABLED = "analysispoints.tracepoint.disabled.iconfile"; //$NON-NLS-1$
}
