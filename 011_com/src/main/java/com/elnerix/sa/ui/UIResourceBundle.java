/*
 * Supplies the program's user-interface texts as public static String fields, which Eclipse's NLS
 * class fills from a properties bundle when the class is initialized. Callers can read a field
 * directly, which the compiler checks, or pass a key string to getString. getString turns dots
 * into underscores and finds the field of that name by reflection. All text lives in the static
 * fields, so the single instance kept by getInstance has no state of its own and only receives
 * getString calls. Java runs the static initializer before the first read of a message field or
 * call of a method, so the fields already hold text by then.
 */
package com.elnerix.sa.ui;

import java.lang.reflect.Field;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS so that NLS.initializeMessages can fill this class's fields. Each message is a
 * public, static, non-final String whose name must match a key in the properties bundle exactly.
 * The class adds getString for code that holds keys as text rather than as field references.
 * Adding a message takes both a field here and an entry of the same name in the properties files.
 * Renaming a field breaks every entry and every getString key that still uses the old name.
 */
public final class UIResourceBundle extends NLS // NO_UCD
{
    /**
     * Base name of the message files, resolved as com/elnerix/sa/ui/resources/UI.properties plus
     * locale variants such as UI_de.properties beside it. Being package-private, this field is not
     * visible to getField, so getString("BUNDLE_NAME") returns null.
     */
    static final String BUNDLE_NAME = "com.elnerix.sa.ui.resources.UI"; //$NON-NLS-1$

    /**
     * Instance that getInstance creates lazily and then hands out. It carries no message data,
     * because every text is in a static field. Any instance, including one built with the public
     * constructor, therefore answers getString in the same way.
     */
    private static UIResourceBundle instance;



    /**
     * Filled by NLS from the properties entry named analysis_errordialog_title. A call to
     * getString("analysis.errordialog.title") reaches the same value, because the dots become
     * underscores and getField then finds this field by that name.
     */
    public static String analysis_errordialog_title;

    /**
     * The label and tooltip of an action are two separate keys. If the properties files lack one
     * of them, only that field stays without its text; its partner is filled as usual.
     */
    public static String datasource_properties_action_label;
    public static String datasource_probediagnostic_action_label;
    public static String datasource_applytgtcfg_action_label;
    public static String datasource_applytgtcfg_tooltip;
    public static String datasource_connect_action_label;
    public static String datasource_connect_tooltip;
    public static String datasource_disconnect_action_label;
    public static String datasource_disconnect_tooltip;
    public static String datasource_collection_start_action_label;
    public static String datasource_collection_start_tooltip;
    public static String datasource_collection_continue_action_label;
    public static String datasource_collection_continue_tooltip;
    public static String datasource_collection_stop_action_label;
    public static String datasource_collection_stop_tooltip;
    public static String datasource_collection_cancel_action_label;
    public static String datasource_collection_cancel_tooltip;
    public static String datasource_update_action_label;
    public static String datasource_update_tooltip;

    /**
     * Several names here use capitals, as in datasource_diagnostic_StartButton. getField matches
     * names case-sensitively, so getString("datasource.diagnostic.startbutton") finds no field. It
     * prints "key: 'datasource_diagnostic_startbutton' missing" and returns null; only the exact
     * casing "datasource.diagnostic.StartButton" works.
     */
    public static String datasource_diagnostic_pageTitle;
    public static String datasource_diagnostic_outFileLabel;
    public static String datasource_diagnostic_outFileBrowseButton;
    public static String datasource_diagnostic_diagnosticResultLabel;
    public static String datasource_diagnostic_StartButton;
    public static String datasource_diagnostic_AbortButton;
    public static String datasource_diagnostic_CancelButton;
    public static String datasource_diagnostic_diagnosticTextLabel_successTxt;
    public static String datasource_diagnostic_diagnosticTextLabel_failedTxt;

    /**
     * Blank lines and the order of declarations mean nothing to NLS or to getField. Fields can be
     * regrouped or reordered freely, as long as each name stays the same.
     */
    public static String datasource_wizard_title;

    /**
     * getString replaces every dot but leaves existing underscores alone. As a result,
     * "wizards.newdatasource_filepage.title", "wizards_newdatasource_filepage_title" and the
     * all-dot form all reach this same field.
     */
    public static String wizards_newdatasource_filepage_title;
    public static String wizards_newdatasource_filepage_description;
    public static String wizards_newdatasource_filepage_nodatasource;
    public static String wizards_newdatasource_filepage_duplicatedatasource;
    public static String wizards_newdatasource_filepage_nodatasourcepath;
    public static String wizards_newdatasource_filepage_invaliddatasourcepath;
    public static String wizards_newdatasource_filepage_noproject;
    public static String wizards_newdatasource_filepage_datasourcefolder_label;
    public static String wizards_newdatasource_filepage_datasourcename_label;
    public static String wizards_newdatasource_filepage_datasourcename_tooltip;
    public static String wizards_newdatasource_filepage_datasourcename_warning;
    public static String wizards_newdatasource_filepage_projectfolder_tooltip;
    public static String wizards_newdatasource_filepage_target_description;
    public static String wizards_newdatasource_filepage_target_label;
    public static String wizards_newdatasource_filepage_selecttarget_text;
    public static String wizards_newdatasource_filepage_notargetsavailable_text;
    public static String wizards_newdatasource_filepage_core_description;
    public static String wizards_newdatasource_filepage_core_label;
    public static String wizards_newdatasource_filepage_selectcore_text;
    public static String wizards_newdatasource_filepage_selectcore_warning;
    public static String wizards_newdatasource_filepage_nocoresavailable_text;
    public static String wizards_newdatasource_filepage_collectionsource_description;
    public static String wizards_newdatasource_filepage_collectionsource_label;
    public static String wizards_newdatasource_filepage_selectcollectionsource_text;
    public static String wizards_newdatasource_filepage_nocollectionsourcesavailable_text;
    /**
     * Code that reads a field directly fails to compile once the field is removed. Code that
     * reaches it only through a getString key fails only at run time: it gets null and a "missing"
     * line on standard error. Search for both forms before deleting or renaming a field.
     */
    public static String wizards_newdatasource_selectbaseconfigpage_title;
    public static String wizards_newdatasource_selectbaseconfigpage_description;
    public static String wizards_newdatasource_selectbaseconfigpage_availableconfigs_label;
    public static String wizards_newdatasource_selectbaseconfigpage_configurations_tooltip;
    public static String wizards_newdatasource_selectbaseconfigpage_asis_label;
    public static String wizards_newdatasource_selectbaseconfigpage_asis_tooltip;
    public static String wizards_newdatasource_selectbaseconfigpage_modify_label;
    public static String wizards_newdatasource_selectbaseconfigpage_modify_tooltip;
    public static String wizards_newdatasource_selectbaseconfigpage_probe_hostname_label;
    public static String wizards_newdatasource_selectbaseconfigpage_probe_hostname_tooltip;
    /**
     * Tooltips for list entries and for the add, change, remove and browse buttons each have their
     * own key. None of them derives its text from another field, so each one needs its own
     * properties entry.
     */
    public static String wizards_newdatasource_collectionpage_title;
    public static String wizards_newdatasource_collectionpage_description;
    public static String wizards_newdatasource_collectionpage_imagefilename_description;
    public static String wizards_newdatasource_collectionpage_imagefilename_label;
    public static String wizards_newdatasource_collectionpage_imagefilename_tooltip;
    public static String wizards_newdatasource_collectionpage_imagefilenamelist_tooltip;
    public static String wizards_newdatasource_collectionpage_imagefilenameadd_label;
    public static String wizards_newdatasource_collectionpage_imagefilenameadd_tooltip;
    public static String wizards_newdatasource_collectionpage_imagefilenamechange_label;
    public static String wizards_newdatasource_collectionpage_imagefilenamechange_tooltip;
    public static String wizards_newdatasource_collectionpage_imagefilenameremove_label;
    public static String wizards_newdatasource_collectionpage_imagefilenameremove_tooltip;
    public static String wizards_newdatasource_collectionpage_imagefilenamebrowse_label;
    public static String wizards_newdatasource_collectionpage_imagefilenamebrowse_tooltip;
    public static String wizards_newdatasource_collectionpage_datatocollect_description;
    public static String wizards_newdatasource_collectionpage_collectperformance_label;
    public static String wizards_newdatasource_collectionpage_collectperformance_tooltip;
    public static String wizards_newdatasource_collectionpage_collectcoverage_label;
    public static String wizards_newdatasource_collectionpage_collectcoverage_tooltip;
    public static String wizards_newdatasource_collectionpage_collecteventtrace_label;
    public static String wizards_newdatasource_collectionpage_collecteventtrace_tooltip;
    public static String wizards_newdatasource_collectionpage_collecttask_label;
    public static String wizards_newdatasource_collectionpage_collecttask_tooltip;
    public static String wizards_newdatasource_collectionpage_tracebuffersize_description;
    public static String wizards_newdatasource_collectionpage_tracebuffersize_label;
    public static String wizards_newdatasource_collectionpage_tracebuffersize_tooltip;
    public static String wizards_newdatasource_collectionpage_triggerpos_description;
    public static String wizards_newdatasource_collectionpage_triggerpos_label;
    public static String wizards_newdatasource_collectionpage_stopcond_description;
    public static String wizards_newdatasource_collectionpage_stopcond_label;
    public static String wizards_newdatasource_collectionpage_elfimage_description;
    public static String wizards_newdatasource_collectionpage_elfimage_label;
    public static String wizards_newdatasource_collectionpage_elfimage_tooltip;
    public static String wizards_newdatasource_collectionpage_elfbrowsebutton_label;
    public static String wizards_newdatasource_collectionpage_elfbrowsebutton_tooltip;
    /**
     * The dcuconnectionpage keys cover a host name, a server port and a timeout. Each has its own
     * description, label, tooltip and default value.
     */
    public static String wizards_newdatasource_dcuconnectionpage_title;
    public static String wizards_newdatasource_dcuconnectionpage_description;
    public static String wizards_newdatasource_dcuconnectionpage_dcuhostname_description;
    public static String wizards_newdatasource_dcuconnectionpage_dcuhostname_label;
    public static String wizards_newdatasource_dcuconnectionpage_dcuhostname_tooltip;
    /**
     * A default value is held as text like every other message. A locale variant of the properties
     * file can give it a different value than the base file does.
     */
    public static String wizards_newdatasource_dcuconnectionpage_dcuhostname_defaultvalue;
    public static String wizards_newdatasource_dcuconnectionpage_serverport_description;
    public static String wizards_newdatasource_dcuconnectionpage_serverport_label;
    public static String wizards_newdatasource_dcuconnectionpage_serverport_tooltip;
    /**
     * The port default is a String field. Any caller that needs a number has to parse it and
     * handle text that is not numeric.
     */
    public static String wizards_newdatasource_dcuconnectionpage_serverport_defaultvalue;
    public static String wizards_newdatasource_dcuconnectionpage_timeout_label;
    public static String wizards_newdatasource_dcuconnectionpage_timeout_description;
    public static String wizards_newdatasource_dcuconnectionpage_timeout_tooltip;
    /**
     * The timeout default is also plain text from the bundle. A change to the properties entry
     * changes the default that callers read, with no recompilation.
     */
    public static String wizards_newdatasource_dcuconnectionpage_timeout_defaultvalue;

    /**
     * Java's properties loader drops leading blanks from a value but keeps trailing ones. If an
     * entry here ends in spaces, the field keeps them, while getString returns the trimmed text.
     * The two ways of reading the same key can therefore give different strings.
     */
    public static String datasource_wizard_probeconfigpage_probeconfigs_directory;
    public static String datasource_wizard_probeconfigpage_probetemplates_directory;

    /**
     * Working-set page keys come first, followed by the export keys and then the import keys. All
     * three groups share the wizards_analysispoints_ prefix, which is part of every field name and
     * has no special meaning.
     */
    public static String wizards_analysispoints_workingsetpage_title;
    public static String wizards_analysispoints_workingsetpage_description;
    public static String wizards_analysispoints_workingsetpage_workingsetname_label;
    public static String wizards_analysispoints_workingsetpage_workingsets_label;
    public static String wizards_analysispoints_workingsetpage_selectall_label;
    public static String wizards_analysispoints_workingsetpage_selectall_tooltip;
    public static String wizards_analysispoints_workingsetpage_deselectall_label;
    public static String wizards_analysispoints_workingsetpage_deselectall_tooltip;
    /**
     * The taskname and title keys are separate fields even where their texts may match. Editing
     * one entry in the properties file leaves the other unchanged.
     */
    public static String wizards_analysispoints_export_taskname;
    public static String wizards_analysispoints_export_title;
    public static String wizards_analysispoints_export_tab_label;
    public static String wizards_analysispoints_export_saveas_title;
    public static String wizards_analysispoints_export_selectall_label;
    public static String wizards_analysispoints_export_deselectall_label;
    public static String wizards_analysispoints_export_optionsgroup_label;
    public static String wizards_analysispoints_export_overwriteexisting_label;
    public static String wizards_analysispoints_export_destination_label;
    public static String wizards_analysispoints_export_destination_browse_label;
    public static String wizards_analysispoints_export_overwritedialog_title;
    /**
     * The import keys mirror the export keys above but form a separate set. A key that exists only
     * on one side, such as removeduplicates, resolves only under the import prefix.
     */
    public static String wizards_analysispoints_import_taskname;
    public static String wizards_analysispoints_import_title;
    public static String wizards_analysispoints_import_tab_label;
    public static String wizards_analysispoints_import_optionsgroup_label;
    public static String wizards_analysispoints_import_removeduplicates_label;
    public static String wizards_analysispoints_import_autocreateworkingsets_label;
    public static String wizards_analysispoints_import_destination_label;
    public static String wizards_analysispoints_import_destination_browse_label;

    /**
     * The datasource_config keys here and the datafile_config keys further down form parallel but
     * independent sets. A text changed under one prefix does not affect the other.
     */
    public static String datasource_config_home_label;
    public static String datasource_config_home_tooltip;
    public static String datasource_config_back_label;
    public static String datasource_config_back_tooltip;
    public static String datasource_config_forward_label;
    public static String datasource_config_forward_tooltip;
    public static String datasource_config_apply_label;
    public static String datasource_config_apply_tooltip;
    public static String datasource_config_saveall_label;
    public static String datasource_config_saveall_tooltip;
    public static String datasource_config_reset_label;
    public static String datasource_config_reset_tooltip;
    public static String datasource_config_applychanges_title;
    public static String datasource_config_homeform_title;
    /**
     * Dozens of datacollectionform keys follow. Each is an ordinary public static field, filled by
     * NLS and reachable through getString under its dotted form.
     */
    public static String datasource_datacollectionform_title;
    public static String datasource_datacollectionform_description;
    public static String datasource_datacollectionform_datafilelocsection_title;
    public static String datasource_datacollectionform_datafilelocsection_description;
    public static String datasource_datacollectionform_datafileloc_label;
    public static String datasource_datacollectionform_datafileloc_tooltip;
    public static String datasource_datacollectionform_datafileloctext_tooltip;
    public static String datasource_datacollectionform_datafilelocbrowse_label;
    public static String datasource_datacollectionform_datafilelocbrowse_tooltip;
    public static String datasource_datacollectionform_targetimagesection_title;
    public static String datasource_datacollectionform_targetimagesection_description;
    public static String datasource_datacollectionform_imagefilename_label;
    public static String datasource_datacollectionform_imagefilename_tooltip;
    public static String datasource_datacollectionform_imagefilenamelist_tooltip;
    public static String datasource_datacollectionform_imagefilenameadd_label;
    public static String datasource_datacollectionform_imagefilenameadd_tooltip;
    public static String datasource_datacollectionform_imagefilenamechange_label;
    public static String datasource_datacollectionform_imagefilenamechange_tooltip;
    public static String datasource_datacollectionform_imagefilenameremove_label;
    public static String datasource_datacollectionform_imagefilenameremove_tooltip;
    public static String datasource_datacollectionform_imagefilenamebrowse_label;
    public static String datasource_datacollectionform_imagefilenamebrowse_tooltip;
    public static String datasource_datacollectionform_tracecollectionsection_title;
    public static String datasource_datacollectionform_tracecollectionsection_description;
    /**
     * Digits attached to a segment stay part of the name.
     * getString("datasource.datacollectionform.tracecollectionsection3.title") becomes
     * datasource_datacollectionform_tracecollectionsection3_title and finds this field.
     */
    public static String datasource_datacollectionform_tracecollectionsection3_title;
    public static String datasource_datacollectionform_tracecollectionsection3_description;
    public static String datasource_datacollectionform_tracebuffersizesection_title;
    public static String datasource_datacollectionform_tracebuffersizesection_description;
    public static String datasource_datacollectionform_tracebuffersize_label;
    public static String datasource_datacollectionform_tracebuffersize_tooltip;
    public static String datasource_datacollectionform_syncidsection_title;
    public static String datasource_datacollectionform_syncidsection_description;
    public static String datasource_datacollectionform_includesyncid_label;
    public static String datasource_datacollectionform_includesyncid_tooltip;
    /**
     * The section2 keys are declared after section3. Because order has no effect, nothing has to
     * be moved when sections are renumbered, only renamed consistently in the properties files.
     */
    public static String datasource_datacollectionform_tracecollectionsection2_title;
    public static String datasource_datacollectionform_tracecollectionsection2_description;
    public static String datasource_datacollectionform_tracestartaddr_label;
    public static String datasource_datacollectionform_tracestartaddr_tooltip;
    public static String datasource_datacollectionform_traceendaddr_label;
    public static String datasource_datacollectionform_traceendaddr_tooltip;
    public static String datasource_datacollectionform_profilingcollectionsection_title;
    public static String datasource_datacollectionform_profilingcollectionsection_description;
    public static String datasource_datacollectionform_collectperformance_label;
    public static String datasource_datacollectionform_collectperformance_tooltip;
    public static String datasource_datacollectionform_collecttask_label;
    public static String datasource_datacollectionform_collecttask_tooltip;
    public static String datasource_datacollectionform_collectcoverage_label;
    public static String datasource_datacollectionform_collectcoverage_tooltip;
    public static String datasource_datacollectionform_collecteventtrace_label;
    public static String datasource_datacollectionform_collecteventtrace_tooltip;
    public static String datasource_datacollectionform_triggerpositionsection_title;
    public static String datasource_datacollectionform_triggerpositionsection_description;
    public static String datasource_datacollectionform_triggerposition_label;
    public static String datasource_datacollectionform_triggerposition_tooltip;
    public static String datasource_datacollectionform_stopconditionsection_title;
    public static String datasource_datacollectionform_stopconditionsection_description;
    public static String datasource_datacollectionform_stopcondition_label;
    public static String datasource_datacollectionform_stopcondition_tooltip;
    /**
     * The source path mapping keys match the sourcepathsection keys under datafile_config later
     * on, but they are separate fields with separate properties entries.
     */
    public static String datasource_sourcepathmappingform_title;
    public static String datasource_sourcepathmappingform_sourcepathsection_title;
    public static String datasource_sourcepathmappingform_sourcepathsection_description;
    public static String datasource_sourcepathmappingform_sourcepathsection_dirlist_tooltip;
    public static String datasource_sourcepathmappingform_sourcepathsection_dirlist_dirup_label;
    public static String datasource_sourcepathmappingform_sourcepathsection_dirlist_dirup_tooltip;
    public static String datasource_sourcepathmappingform_sourcepathsection_dirlist_dirdown_label;
    public static String datasource_sourcepathmappingform_sourcepathsection_dirlist_dirdown_tooltip;
    public static String datasource_sourcepathmappingform_sourcepathsection_dirlist_adddir_label;
    public static String datasource_sourcepathmappingform_sourcepathsection_dirlist_adddir_tooltip;
    public static String datasource_sourcepathmappingform_sourcepathsection_dirlist_removedir_label;
    public static String datasource_sourcepathmappingform_sourcepathsection_dirlist_removedir_tooltip;
    public static String datasource_sourcepathmappingform_fileerror_title;

    /**
     * Job name texts are loaded like the labels. NLS puts no format arguments in place; a caller
     * that wants values inside a text must bind them itself.
     */
    public static String analysispoints_enable_jobname;
    public static String analysispoints_disable_jobname;
    public static String analysispoints_openmarker_error_title;
    public static String analysispoints_enable_error_title;
    public static String analysispoints_disable_error_title;
    public static String analysispoints_removeall_jobname;
    public static String analysispoints_remove_jobname;
    public static String analysispoints_marker_text;
    public static String analysispoints_sourceline_label;
    public static String analysispoints_workingset_default_label;
    public static String analysispoints_workingset_select_title;
    public static String analysispoints_workingset_select_label;
    public static String analysispoints_workingset_msgdialog_delete_workingset_label;
    public static String analysispoints_workingset_msgdialog_delete_analysispoints_label;
    public static String analysispoints_otherAnalysispoint_label;
    public static String analysispoints_dialog_copy_title;
    public static String analysispoints_dialog_remove_title;
    public static String analysispoints_dialog_error_remove_title;
    public static String analysispoints_dialog_remove_button1_label;
    public static String analysispoints_dialog_remove_button2_label;
    public static String analysispoints_dialog_removeall_toggle_label;
    public static String analysispoints_dialog_removefromcontainer_title;
    public static String analysispoints_dialog_removefromcontainer_toggle_label;
    /**
     * The dialogs_ prefix differs from the analysispoints_ keys around it. A getString call must
     * use the exact prefix, since no lookup falls back between prefixes.
     */
    public static String dialogs_analysispoints_groupby_title;
    public static String dialogs_analysispoints_groupby_nestedgroupings_label;
    public static String dialogs_analysispoints_groupby_availablegroups_label;
    public static String dialogs_analysispoints_groupby_selectedgroups_label;
    public static String dialogs_analysispoints_groupby_add_label;
    public static String dialogs_analysispoints_groupby_remove_label;
    public static String dialogs_analysispoints_groupby_moveup_label;
    public static String dialogs_analysispoints_groupby_movedown_label;
    public static String analysispoints_openmarker_gotofile_action_label;
    public static String analysispoints_openmarker_gotofile_action_tooltip;
    public static String analysispoints_skipall_action_label;
    public static String analysispoints_skipall_action_description;
    public static String analysispoints_skipall_tooltip;
    public static String analysispoints_showsupported_action_label;
    public static String analysispoints_showsupported_tooltip;
    public static String analysispoints_copy_action_label;
    public static String analysispoints_copy_tooltip;
    public static String analysispoints_paste_action_label;
    public static String analysispoints_paste_tooltip;
    public static String analysispoints_workingset_removefrom_action_label;
    public static String analysispoints_groupby0_action_label;
    public static String analysispoints_groupbyadvanced_action_label;
    /**
     * Console color labels are text only. Nothing here stores or reads a color value.
     */
    public static String console_consolecolorsettings_label;
    public static String console_errorcolor_label;
    public static String console_infocolor_label;
    public static String console_warningcolor_label;
    public static String console_debugcolor_label;
    public static String console_showonerror_label;
    /**
     * The common_ keys are not tied to any single screen. Changing one of their entries changes
     * the text wherever the field or its key is used.
     */
    public static String common_browse_label;
    public static String common_ok_label;
    public static String common_apply_label;
    public static String common_cancel_label;
    public static String common_clearall_label;
    public static String common_reset_label;
    public static String common_print_label;
    public static String common_print_tooltip;
    public static String common_printpreview_label;
    public static String common_printpreview_tooltip;
    public static String common_filter_label;
    public static String common_filter_tooltip;
    public static String common_find_label;
    public static String common_find_tooltip;
    public static String common_menu_columns_label;
    public static String common_menu_functionname_label;
    public static String common_functionname_short_label;
    public static String common_functionname_short_tooltip;
    public static String common_functionname_long_label;
    public static String common_functionname_long_tooltip;
    public static String common_activemetric_label;
    public static String common_activemetric_tooltip;
    public static String common_unknown_label;
    /**
     * Underscores inside a segment survive the conversion. Both getString("common.n.a.label") and
     * getString("common.n_a.label") end up as common_n_a_label and find this field.
     */
    public static String common_n_a_label;
    public static String common_type_short;
    public static String common_type_int;
    public static String common_type_string;

    /**
     * The utils_ find, previous and next labels are separate from the viewgen_, tracesearch_ and
     * gridfind_ keys with similar names.
     */
    public static String utils_find_label;
    public static String utils_previous_label;
    public static String utils_next_label;

    /**
     * The viewgen_ keys mix label and tooltip names. viewgen_whichcolumn has neither suffix and is
     * looked up exactly as written.
     */
    public static String viewgen_failed_label;
    public static String viewgen_applyfilter_label;
    public static String viewgen_resetfilter_label;
    public static String viewgen_filterexpr_label;
    public static String viewgen_whichcolumn;
    public static String viewgen_filterexpr_tooltip;
    public static String viewgen_column_combo_tooltip;
    public static String viewgen_previous_tooltip;
    public static String viewgen_next_tooltip;
    public static String viewgen_find_tooltip;
    public static String viewgen_ok_tooltip;
    public static String viewgen_cancel_tooltip;
    public static String viewgen_apply_tooltip;
    public static String viewgen_reset_tooltip;

    /**
     * Coverage mode and level keys each come as a label and tooltip pair. A level such as
     * mcdcwithmasking is one segment, so its dotted key has no dot inside that word.
     */
    public static String coverage_menu_label;
    public static String coverage_menu_mode_label;
    public static String coverage_menu_level_label;
    public static String coverage_covmode_function_label;
    public static String coverage_covmode_function_tooltip;
    public static String coverage_covmode_file_label;
    public static String coverage_covmode_file_tooltip;
    public static String coverage_covlevel_statement_label;
    public static String coverage_covlevel_statement_tooltip;
    public static String coverage_covlevel_block_label;
    public static String coverage_covlevel_block_tooltip;
    public static String coverage_covlevel_dc_label;
    public static String coverage_covlevel_dc_tooltip;
    public static String coverage_covlevel_mcdc_label;
    public static String coverage_covlevel_mcdc_tooltip;
    public static String coverage_covlevel_mcdcwithmasking_label;
    public static String coverage_covlevel_mcdcwithmasking_tooltip;

    /**
     * Each of the following one-field groups can be extended by declaring a new field under the
     * same prefix and adding the matching properties entry. Nothing else has to be registered.
     */
    public static String performance_menu_label;
    public static String performance_showunknownfunction_label;

    /**
     * A single key under its own prefix, filled like all the others.
     */
    public static String memory_menu_label;

    /**
     * A single key under its own prefix, filled like all the others.
     */
    public static String callpair_menu_label;

    /**
     * A single key under its own prefix, filled like all the others.
     */
    public static String task_menu_label;

    /**
     * Long context-menu keys follow the same dot-to-underscore rule.
     * getString("hierarchicalperf.functionperf.contextmenu.showsource.label") resolves to this
     * field.
     */
    public static String hierarchicalperf_functionperf_contextmenu_showsource_label;
    public static String hierarchicalperf_callpair_contextmenu_showcallsitesource_label;

    /**
     * A single key under its own prefix, filled like all the others.
     */
    public static String abtimer_menu_label;

    /**
     * The trace_ group is the largest block. Its step, page and bookmark keys each pair a label
     * with a tooltip, and each half is loaded on its own.
     */
    public static String trace_menu_label;
    public static String trace_menu_descmode_label;
    public static String trace_eventindex_label;
    public static String trace_eventsource_label;
    public static String trace_eventdesc_label;
    public static String trace_eventdatadesc_label;
    public static String trace_eventdeltatime_label;
    public static String trace_eventelapsedtime_label;
    public static String trace_eventtype_label;
    public static String trace_eventdeltacycles_label;
    public static String trace_eventcycles_label;
    public static String trace_firstpage_label;
    public static String trace_firstpage_tooltip;
    public static String trace_prevpage_label;
    public static String trace_prevpage_tooltip;
    public static String trace_nextpage_label;
    public static String trace_nextpage_tooltip;
    public static String trace_lastpage_label;
    public static String trace_lastpage_tooltip;
    public static String trace_stepbackcontext_label;
    public static String trace_stepbackcontext_tooltip;
    public static String trace_stepbackevent_label;
    public static String trace_stepbackevent_tooltip;
    public static String trace_stepcontext_label;
    public static String trace_stepcontext_tooltip;
    public static String trace_stepevent_label;
    public static String trace_stepevent_tooltip;
    public static String trace_stepout_label;
    public static String trace_stepout_tooltip;
    public static String trace_stepoutback_label;
    public static String trace_stepoutback_tooltip;
    public static String trace_stepover_label;
    public static String trace_stepover_tooltip;
    public static String trace_synchronize_label;
    public static String trace_synchronize_tooltip;
    public static String trace_nextbookmark_label;
    public static String trace_nextbookmark_tooltip;
    public static String trace_prevbookmark_label;
    public static String trace_prevbookmark_tooltip;
    public static String trace_any_label;
    public static String trace_noTrigger_label;
    public static String trace_highlight_addressrange_label;
    public static String trace_highlight_addressrange_tooltip;
    public static String trace_descmode_formatted_label;
    public static String trace_descmode_formatted_tooltip;
    public static String trace_descmode_unformatted_label;
    public static String trace_descmode_unformatted_tooltip;
    /**
     * This key has no trace_ prefix although it sits among trace keys. getString must be called
     * with "highlightaddressrange.dialog.title" exactly.
     */
    public static String highlightaddressrange_dialog_title;
    /**
     * Each time unit has its own context-menu key, and the eventdeltatime keys below have another
     * set. Both sets need entries in the properties files.
     */
    public static String trace_contextmenu_timeincycles_label;
    public static String trace_contextmenu_timeinns_label;
    public static String trace_contextmenu_timeinmillisec_label;
    public static String trace_contextmenu_timeinmicrosec_label;
    public static String trace_contextmenu_timeinsec_label;
    public static String trace_contextmenu_intvalues_label;
    public static String trace_eventsource_int_label;
    public static String trace_eventsource_hex_label;
    public static String trace_eventdestination_int_label;
    public static String trace_eventdestination_hex_label;
    public static String trace_eventdeltatime_timeincycles_label;
    public static String trace_eventdeltatime_timeinns_label;
    public static String trace_eventdeltatime_timeinmillisec_label;
    public static String trace_eventdeltatime_timeinmicrosec_label;
    public static String trace_eventdeltatime_timeinsec_label;
    public static String trace_nexuseventsource_int_label;
    public static String trace_nexuseventsource_hex_label;
    /**
     * syncID and msgType keep their capitals. A key passed to getString must match that casing,
     * for example "trace.gpio.syncID.label".
     */
    public static String trace_gpio_eventid_label;
    public static String trace_gpio_syncID_label;
    public static String trace_gpio_msgType_label;
    public static String trace_gpio_dialog_showhidecolumns_label;
    public static String trace_gpio_dialog_signalsandgroups_label;
    public static String trace_gpio_dialog_apply_label;
    public static String trace_gpio_dialog_cancel_label;
    public static String trace_gpio_dialog_viewsignals_label;
    public static String trace_gpio_dialog_selectall_label;
    public static String trace_gpio_dialog_deselectall_label;

    /**
     * tracefilter_menu_fileExit and similar names join words in camel case inside one segment.
     * Only dots between segments are turned into underscores; letter case is never changed.
     */
    public static String tracefilter_title;
    public static String tracefilter_menu_file;
    public static String tracefilter_menu_fileExit;
    public static String tracefilter_menu_view;
    public static String tracefilter_menu_viewHorizontal;
    public static String tracefilter_menu_viewVertical;
    public static String tracefilter_menu_viewSymTable;
    public static String tracefilter_menu_help;
    public static String tracefilter_menu_helpAbout;
    public static String tracefilter_addexpression_tooltip;
    public static String tracefilter_addexpression_label;
    public static String tracefilter_modifyexpression_tooltip;
    public static String tracefilter_modifyexpression_label;
    public static String tracefilter_deleteexpression_tooltip;
    public static String tracefilter_deleteexpression_label;
    /**
     * The evenset names are used as they stand. A key spelled any other way finds no field.
     */
    public static String tracefilter_evenset_all_text;
    public static String tracefilter_evenset_all_tooltip;
    public static String tracefilter_evenset_curr_text;
    public static String tracefilter_evenset_curr_tooltip;

    /**
     * The tracefilter tab and error keys continue the prefix above. The blank line before them has
     * no effect on loading.
     */
    public static String tracefilter_eventtab_label;
    public static String tracefilter_datasettab_label;
    public static String tracefilter_exprfield_tip;
    public static String tracefilter_failed_title;
    public static String tracefilter_moderr_title;
    public static String tracefilter_mod_label;
    public static String tracefilter_delerr_title;
    public static String tracefilter_delerr_label;
    public static String tracefilter_dataset_grpset_label;
    public static String tracefilter_dataset_btnall_label;
    public static String tracefilter_dataset_btncurrent_label;
    public static String tracefilter_expr_label;
    public static String tracefilter_exprall_label;
    public static String tracefilter_name_label;
    public static String tracefilter_desc_label;
    public static String tracefilter_src_label;
    public static String tracefilter_src_tooltip;
    public static String tracefilter_type_label;
    public static String tracefilter_type_tooltip;
    public static String tracefilter_field_label;
    public static String tracefilter_adderr_title;
    public static String tracefilter_setvalue_label;
    public static String tracefilter_srcerr_label;
    public static String tracefilter_typeerr_label;
    public static String tracefilter_verify_label;

    /**
     * The tracesearch_ labels repeat ideas from gridfind_ and expressionbuilder_, but each is an
     * independent field with its own entry.
     */
    public static String tracesearch_title;
    public static String tracesearch_begin_label;
    public static String tracesearch_end_label;
    public static String tracesearch_cur_label;
    public static String tracesearch_start_pos_label;
    public static String tracesearch_end_pos_label;
    public static String tracesearch_dir_label;
    public static String tracesearch_maxmatch_label;
    public static String tracesearch_dir_forward_label;
    public static String tracesearch_dir_backward_label;
    public static String tracesearch_dir_wrap_label;
    public static String tracesearch_failed_title;
    public static String tracesearch_bookmark_label;
    public static String tracesearch_previous_label;
    public static String tracesearch_next_label;
    public static String tracesearch_find_label;
    public static String tracesearch_stop_label;
    public static String tracesearch_cancel_label;

    /**
     * The findandfilter keys carry an extra segment.
     * getString("tracesearch.findandfilter.and.label") becomes
     * tracesearch_findandfilter_and_label.
     */
    public static String tracesearch_eventtab_label;
    public static String tracesearch_datasettab_label;
    public static String tracesearch_src_label;
    public static String tracesearch_type_label;
    public static String tracesearch_findandfilter_and_label;
    public static String tracesearch_findandfilter_or_label;
    public static String tracesearch_findandfilter_insert_label;
    public static String tracesearch_find_searchexpression_label;
    public static String tracesearch_findagain_label;
    public static String tracesearch_findandfilter_close_label;
    public static String tracesearch_findandfilter_genexpression_label;
    public static String tracesearch_filter_apply_label;

    /**
     * The gridfind_ and gridfilter_ groups share operator and direction keys by pattern only. Each
     * must be present under both prefixes in the properties files.
     */
    public static String gridfind_title;
    public static String gridfind_qualifiers_label;
    public static String gridfind_options_label;
    public static String gridfind_find_label;
    public static String gridfind_findnext_label;
    public static String gridfind_clearall_label;
    public static String gridfind_cancel_label;
    public static String gridfind_logicaloperator_label;
    public static String gridfind_direction_label;
    public static String gridfind_logicaloperator_and;
    public static String gridfind_logicaloperator_or;
    public static String gridfind_direction_forward;
    public static String gridfind_direction_backward;

    /**
     * Only the qualifier, option and logical operator keys exist for grid filtering. A direction
     * key under this prefix finds no field.
     */
    public static String gridfilter_title;
    public static String gridfilter_qualifiers_label;
    public static String gridfilter_options_label;
    public static String gridfilter_logicaloperator_label;
    public static String gridfilter_logicaloperator_and;
    public static String gridfilter_logicaloperator_or;

    /**
     * Home, back, forward, apply and reset each take a label and a tooltip here. Unlike the
     * datasource_config set, there is no saveall pair under this prefix.
     */
    public static String datafile_config_home_label;
    public static String datafile_config_home_tooltip;
    public static String datafile_config_back_label;
    public static String datafile_config_back_tooltip;
    public static String datafile_config_forward_label;
    public static String datafile_config_forward_tooltip;
    public static String datafile_config_apply_label;
    public static String datafile_config_apply_tooltip;
    public static String datafile_config_reset_label;
    public static String datafile_config_reset_tooltip;
    public static String datafile_applychanges_title;
    public static String datafile_config_homeform_title;
    /**
     * Each home form link has both a description and a label key, loaded independently.
     */
    public static String datafile_config_homeform_generalsettingslink_description;
    public static String datafile_config_homeform_generalsettingslink_label;
    public static String datafile_config_homeform_mapfilesettingslink_description;
    public static String datafile_config_homeform_mapfilesettingslink_label;
    public static String datafile_config_homeform_objectssettingslink_description;
    public static String datafile_config_homeform_objectssettingslink_label;
    /**
     * The sourcepathsection keys repeat the structure of the source path mapping keys, under a
     * different prefix.
     */
    public static String datafile_config_generalsettingsform_title;
    public static String datafile_config_generalsettingsform_idbsection_title;
    public static String datafile_config_generalsettingsform_idbsection_description;
    public static String datafile_config_generalsettingsform_idbsection_filename_label;
    public static String datafile_config_generalsettingsform_idbsection_filename_tooltip;
    public static String datafile_config_generalsettingsform_idbsection_filenamebrowse_label;
    public static String datafile_config_generalsettingsform_idbsection_filenamebrowse_tooltip;
    public static String datafile_config_generalsettingsform_sourcepathsection_title;
    public static String datafile_config_generalsettingsform_sourcepathsection_description;
    public static String datafile_config_generalsettingsform_sourcepathsection_dirlist_tooltip;
    public static String datafile_config_generalsettingsform_sourcepathsection_dirlist_dirup_label;
    public static String datafile_config_generalsettingsform_sourcepathsection_dirlist_dirup_tooltip;
    public static String datafile_config_generalsettingsform_sourcepathsection_dirlist_dirdown_label;
    public static String datafile_config_generalsettingsform_sourcepathsection_dirlist_dirdown_tooltip;
    public static String datafile_config_generalsettingsform_sourcepathsection_dirlist_adddir_label;
    public static String datafile_config_generalsettingsform_sourcepathsection_dirlist_adddir_tooltip;
    public static String datafile_config_generalsettingsform_sourcepathsection_dirlist_removedir_label;
    public static String datafile_config_generalsettingsform_sourcepathsection_dirlist_removedir_tooltip;
    /**
     * The mapfilesettingsform names are long, but Java field names and properties keys are matched
     * in full. A single misspelled segment in the properties file leaves the field without its
     * text.
     */
    public static String datafile_config_mapfilesettingsform_title;
    public static String datafile_config_mapfilesettingsform_isrsection_title;
    public static String datafile_config_mapfilesettingsform_isrsection_description;
    public static String datafile_config_mapfilesettingsform_isrsection_isrmapfile_label;
    public static String datafile_config_mapfilesettingsform_isrsection_isrmapfile_tooltip;
    public static String datafile_config_mapfilesettingsform_isrsection_isrmapfilebrowse_label;
    public static String datafile_config_mapfilesettingsform_isrsection_isrmapfilebrowse_tooltip;
    public static String datafile_config_mapfilesettingsform_rtossection_title;
    public static String datafile_config_mapfilesettingsform_rtossection_description;
    public static String datafile_config_mapfilesettingsform_rtossection_rtosmapfile_label;
    public static String datafile_config_mapfilesettingsform_rtossection_rtosmapfile_tooltip;
    public static String datafile_config_mapfilesettingsform_rtossection_rtosmapfilebrowse_label;
    public static String datafile_config_mapfilesettingsform_rtossection_rtosmapfilebrowse_tooltip;
    public static String datafile_config_mapfilesettingsform_usertagsection_title;
    public static String datafile_config_mapfilesettingsform_usertagsection_description;
    public static String datafile_config_mapfilesettingsform_usertagsection_usertagmapfile_label;
    public static String datafile_config_mapfilesettingsform_usertagsection_usertagmapfile_tooltip;
    public static String datafile_config_mapfilesettingsform_usertagsection_usertagmapfilebrowse_label;
    public static String datafile_config_mapfilesettingsform_usertagsection_usertagmapfilebrowse_tooltip;
    public static String datafile_config_mapfilesettingsform_memorycallsection_title;
    public static String datafile_config_mapfilesettingsform_memorycallsection_description;
    /**
     * The memorycall and memoryerror sections each repeat the title, description, mapfile and
     * browse key pattern. Each of these names must be matched exactly.
     */
    public static String datafile_config_mapfilesettingsform_memorycallsection_memorycallmapfile_label;
    public static String datafile_config_mapfilesettingsform_memorycallsection_memorycallmapfile_tooltip;
    public static String datafile_config_mapfilesettingsform_memorycallsection_memorycallmapfilebrowse_label;
    public static String datafile_config_mapfilesettingsform_memorycallsection_memorycallmapfilebrowse_tooltip;
    public static String datafile_config_mapfilesettingsform_memoryerrorsection_title;
    public static String datafile_config_mapfilesettingsform_memoryerrorsection_description;
    public static String datafile_config_mapfilesettingsform_memoryerrorsection_memoryerrormapfile_label;
    public static String datafile_config_mapfilesettingsform_memoryerrorsection_memoryerrormapfile_tooltip;
    public static String datafile_config_mapfilesettingsform_memoryerrorsection_memoryerrormapfilebrowse_label;
    public static String datafile_config_mapfilesettingsform_memoryerrorsection_memoryerrormapfilebrowse_tooltip;
    /**
     * Each dataobjectssettingsform section has only a title and a description key.
     */
    public static String datafile_config_dataobjectssettingsform_title;
    public static String datafile_config_dataobjectssettingsform_tasksection_title;
    public static String datafile_config_dataobjectssettingsform_tasksection_description;
    public static String datafile_config_dataobjectssettingsform_memorysection_title;
    public static String datafile_config_dataobjectssettingsform_memorysection_description;
    public static String datafile_config_dataobjectssettingsform_memoryerrorssection_title;
    public static String datafile_config_dataobjectssettingsform_memoryerrorssection_description;
    public static String datafile_config_dataobjectssettingsform_tracesection_title;
    public static String datafile_config_dataobjectssettingsform_tracesection_description;
    public static String datafile_config_dataobjectssettingsform_perfsection_title;
    public static String datafile_config_dataobjectssettingsform_perfsection_description;
    public static String datafile_config_dataobjectssettingsform_covsection_title;
    public static String datafile_config_dataobjectssettingsform_covsection_description;
    public static String datafile_config_dataobjectssettingsform_abtimersection_title;
    public static String datafile_config_dataobjectssettingsform_abtimersection_description;
    public static String datafile_config_dataobjectssettingsform_callpairssection_title;
    public static String datafile_config_dataobjectssettingsform_callpairssection_description;

    /**
     * The print preview keys include a page label and an "of" label. Any joining of these into one
     * text is done by their callers, not here.
     */
    public static String printpreview_title;
    public static String printpreview_firstpage_tooltip;
    public static String printpreview_nextpage_tooltip;
    public static String printpreview_prevpage_tooltip;
    public static String printpreview_lastpage_tooltip;
    public static String printpreview_currentpage_tooltip;
    public static String printpreview_zoom_tooltip;
    public static String printpreview_close_label;
    public static String printpreview_close_tooltip;
    public static String printpreview_page_label;
    public static String printpreview_of_label;

    /**
     * The page setup labels are a small group and are loaded like every other field.
     */
    public static String pagesetup_paperformat_label;
    public static String pagesetup_marginstyle_label;
    public static String pagesetup_orientation_label;
    public static String pagesetup_scale_label;

    /**
     * A single key under its own prefix, filled like all the others.
     */
    public static String viewsourcemessagedialog_title;

    /**
     * The expressionbuilder names put capitals after underscores, as in
     * DataExpressionDialog_Title. getString("expressionbuilder.DataExpressionDialog.Title") finds
     * this field, while an all-lowercase key does not.
     */
    public static String expressionbuilder_DataExpressionDialog_Title;
    public static String expressionbuilder_DataExpressionDialog_addButton;
    public static String expressionbuilder_DataExpressionDialog_addGroupButton;
    public static String expressionbuilder_DataExpressionDialog_insertGroupButton;
    public static String expressionbuilder_DataExpressionDialog_editButton;
    public static String expressionbuilder_DataExpressionDialog_removeButton;
    public static String expressionbuilder_DataExpressionDialog_addButtonHelp;
    public static String expressionbuilder_DataExpressionDialog_addGroupButtonHelp;
    public static String expressionbuilder_DataExpressionDialog_insertGroupButtonHelp;
    public static String expressionbuilder_DataExpressionDialog_editButtonHelp;
    public static String expressionbuilder_DataExpressionDialog_removeButtonHelp;
    public static String expressionbuilder_LogicalExpressionDialog_Title;
    public static String expressionbuilder_LogicalExpressionDialog_OpLabel;
    public static String expressionbuilder_LogicalExpressionDialog_OperatorHelp;
    public static String expressionbuilder_CompareExpressionDialog_Title;
    public static String expressionbuilder_CompareExpressionDialog_FieldLabel;
    public static String expressionbuilder_CompareExpressionDialog_OperatorLabel;
    public static String expressionbuilder_CompareExpressionDialog_ValueLabel;
    public static String expressionbuilder_CompareExpressionDialog_FieldHelp;
    public static String expressionbuilder_CompareExpressionDialog_OperatorHelp;
    public static String expressionbuilder_CompareExpressionDialog_ValueHelp;
    public static String expressionbuilder_FindDialog_Title;
    public static String expressionbuilder_FindDialog_Direction;
    public static String expressionbuilder_FindDialog_Forward;
    public static String expressionbuilder_FindDialog_Backward;
    public static String expressionbuilder_FindDialog_NotFound;
    public static String expressionbuilder_FindDialog_FindButton;
    public static String expressionbuilder_FindDialog_CloseButton;

    /**
     * Numbered names work through getString too. "FindDialog.1" becomes FindDialog_1.
     */
    public static String FindDialog_1;
    public static String FindDialog_2;
    public static String FindDialog_3;
    public static String FindDialog_4;
    public static String FindDialog_5;
    public static String FindDialog_6;
    public static String FindDialog_7;
    public static String FindDialog_8;
    /**
     * A single key with a numeric suffix, filled like the others.
     */
    public static String TraceSourceBrowser_0;
    /**
     * The PieChart keys are text only and carry no chart settings.
     */
    public static String PieChart_Others;
    public static String PieChart_Caller;
    public static String PieChart_Callee;

    /**
     * The numbers are declared in string sort order, so 10 comes before 2. No field exists for 50
     * through 53, so getString("RegisterAnalyzerView.50") prints "key: 'RegisterAnalyzerView_50'
     * missing" and returns null.
     */
    public static String RegisterAnalyzerView_0;
    public static String RegisterAnalyzerView_1;
    public static String RegisterAnalyzerView_10;
    public static String RegisterAnalyzerView_11;
    public static String RegisterAnalyzerView_12;
    public static String RegisterAnalyzerView_13;
    public static String RegisterAnalyzerView_14;
    public static String RegisterAnalyzerView_15;
    public static String RegisterAnalyzerView_16;
    public static String RegisterAnalyzerView_17;
    public static String RegisterAnalyzerView_18;
    public static String RegisterAnalyzerView_19;
    public static String RegisterAnalyzerView_2;
    public static String RegisterAnalyzerView_20;
    public static String RegisterAnalyzerView_21;
    public static String RegisterAnalyzerView_22;
    public static String RegisterAnalyzerView_23;
    public static String RegisterAnalyzerView_24;
    public static String RegisterAnalyzerView_25;
    public static String RegisterAnalyzerView_26;
    public static String RegisterAnalyzerView_27;
    public static String RegisterAnalyzerView_28;
    public static String RegisterAnalyzerView_29;
    public static String RegisterAnalyzerView_3;
    public static String RegisterAnalyzerView_30;
    public static String RegisterAnalyzerView_31;
    public static String RegisterAnalyzerView_32;
    public static String RegisterAnalyzerView_33;
    public static String RegisterAnalyzerView_34;
    public static String RegisterAnalyzerView_35;
    public static String RegisterAnalyzerView_36;
    public static String RegisterAnalyzerView_37;
    public static String RegisterAnalyzerView_38;
    public static String RegisterAnalyzerView_39;
    public static String RegisterAnalyzerView_4;
    public static String RegisterAnalyzerView_40;
    public static String RegisterAnalyzerView_41;
    public static String RegisterAnalyzerView_42;
    public static String RegisterAnalyzerView_43;
    public static String RegisterAnalyzerView_44;
    public static String RegisterAnalyzerView_45;
    public static String RegisterAnalyzerView_46;
    public static String RegisterAnalyzerView_47;
    public static String RegisterAnalyzerView_48;
    public static String RegisterAnalyzerView_49;
    public static String RegisterAnalyzerView_5;
    /**
     * 54 follows 5 in the string sort order used here.
     */
    public static String RegisterAnalyzerView_54;
    public static String RegisterAnalyzerView_6;
    public static String RegisterAnalyzerView_7;
    public static String RegisterAnalyzerView_8;
    public static String RegisterAnalyzerView_9;
    /**
     * The name has no underscore. getString("DisposableInterfaceError") does no replacement and
     * looks the field up directly.
     */
    public static String DisposableInterfaceError;
    /**
     * The last message field. Fields declared after this point are filled the same way, since NLS
     * looks at the whole class and not at positions.
     */
    public static String timeline_lowpower_group_name;

    /**
     * Runs once, when the class is initialized: on the first read of a message field, the first
     * call of getInstance or the first instance created. Reading BUNDLE_NAME alone does not run
     * it, because a static final String constant is inlined into the reading class. Eclipse NLS
     * gives any field without a properties entry a "missing message" text instead of leaving it
     * null.
     */
    static
    {
        // Fills the public static fields from the properties bundle.
        NLS.initializeMessages(BUNDLE_NAME, UIResourceBundle.class);
    }

    /***************************************************************************************************************************************************
     * Constructor.
     **************************************************************************************************************************************************/
    private UIResourceBundle()
    {
        // Empty constructor.
    }

    /**
     * An instance over the bundle BUNDLE_NAME, whose texts the fields already hold.
     */
    public UIResourceBundle(ResourceBundle rb)
    {
    }

    /***************************************************************************************************************************************************
     * Method for getting instance of this bundle.
     **************************************************************************************************************************************************/
    public static UIResourceBundle getInstance()
    {
        // The check and assignment are not synchronized. The first caller creates the instance,
        // and later callers receive that same object.
        if (instance == null)
        {
            // Uses the private constructor, which does nothing. Every message is already in static
            // fields by the time this runs, because the class was initialized.
            instance = new UIResourceBundle();
        }

        // Any instance would do, since getString reads only static fields.
        return instance;
    }

    /**
     * Looks up a message by key text. It returns the trimmed field value, or null when the key is
     * null or no public field of that name holds a String. Fields that NLS marked as missing
     * return their marker text instead of null.
     */
    public String getString( String key )
    {
        // A null key returns null at once and prints nothing, unlike the unknown-key case below.
        if (key == null)
            return null;

        // These locals hold the separators used in the conversion.
        String DOT = ".";
        String UNDERLLINE = "_";
        // The initial value is never returned. Every path below replaces it with the field's value
        // or with null.
        String value = "";

        try
        {
            // The key is turned into a Java field name, for example "trace.menu.label" becomes
            // "trace_menu_label". Keys without dots are used as they are.
            if (key.contains(DOT))
                key = key.replace(DOT, UNDERLLINE);

            // getField finds only public fields and throws NoSuchFieldException for any other
            // name. It also throws for package-private BUNDLE_NAME, so such keys fall through to
            // the catch.
            Field strValue = getClass().getField(key);
            // The field is static, so the instance passed to get has no effect on the result. The
            // cast works because the message fields are Strings.
            value = (String)strValue.get(this);
            
            // Trimming removes trailing blanks that the properties loader keeps. For example, an
            // entry "OK  " comes back as "OK", while the field itself still holds the blanks.
            if (value != null)
                value = value.trim();
        }
        catch (Exception e)
        {
            // Any failure, such as an unknown name or a failed cast, ends as null instead of an
            // exception. Callers must therefore be ready for null.
            value = null;
        }
        
        // The message prints the key after the dots were replaced. For example,
        // getString("no.such.key") prints "key: 'no_such_key' missing", so search for the
        // underscore form when tracing it.
        if (value == null)
            System.err.println("key: '" + key + "' missing");
        
        // The result is null, a trimmed String, or the NLS marker text for a field that has no
        // properties entry.
        return value;
    }

    
}
