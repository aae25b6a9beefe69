/*
 * Supplies the display strings for the ETM, ITM, ETB and DWT preference pages, the advanced
 * resource settings, storage and low-power options. The static initializer runs once, when any
 * field is first read, and has NLS load the ui properties file and write each entry into the
 * public static String field of the same name. After that every field is plain shared data: code
 * reads it directly with no lookup call, and nothing in this class reloads or changes it.
 */
package com.elnerix.sa.arm.targetconfig.nls;

import org.eclipse.osgi.util.NLS;

/**
 * UI represents all strings used for UI bundle.
 */
public class UI extends NLS {
    /**
     * NLS turns this dotted name into a path by replacing dots with slashes and appending
     * .properties, trying locale-specific variants such as ui_fr.properties first; moving or
     * renaming the file without updating this string leaves every field below holding
     * missing-message text.
     */
    private static final String BUNDLE_NAME = "com.elnerix.sa.arm.targetconfig.nls.ui";

    static {
        // initialize resource bundles
        NLS.initializeMessages(BUNDLE_NAME, UI.class);
    }

    // ETM Preference Page
    public static String arm_etm_prefpage_title;

    /**
     * Field names are the lookup keys, so this field is filled only if the properties file
     * contains a key spelled exactly arm_etm_prefpage_generalsettings_title; renaming either side
     * alone breaks the link.
     */
    public static String arm_etm_prefpage_generalsettings_title;

    /**
     * NLS writes these fields by reflection and fills only those declared public static and not
     * final, so making a field final or private would leave it unset.
     */
    public static String arm_etm_prefpage_generalsettings_tooltip;

    public static String arm_etm_prefpage_traceid_label;

    public static String arm_etm_prefpage_traceid_tooltip;

    public static String arm_etm_prefpage_portselection_label;

    public static String arm_etm_prefpage_portselection_tooltip;

    public static String arm_etm_prefpage_stallprocessor_label;

    public static String arm_etm_prefpage_stallprocessor_tooltip;

    public static String arm_etm_prefpage_branchoutput_label;

    public static String arm_etm_prefpage_branchoutput_tooltip;

    public static String arm_etm_prefpage_timestamps_label;

    public static String arm_etm_prefpage_timestamps_tooltip;

    /**
     * Reading any field, even from a page that uses a single string, triggers the static
     * initializer and loads the whole ui file at once.
     */
    public static String arm_etm_prefpage_counter_label;

    public static String arm_etm_prefpage_counter_tooltip;

    public static String arm_etm_prefpage_fifofull_label;

    public static String arm_etm_prefpage_fifofull_tooltip;

    /**
     * A key absent from the properties file does not leave its field null: NLS stores text of the
     * form NLS missing message: key in: bundle, so the gap shows up on screen instead of as an
     * exception.
     */
    public static String arm_etm_prefpage_trace_conditions;

    public static String arm_etm_prefpage_edit_dwt_comparators;

    public static String arm_etm_prefpage_triggersettings_title;

    public static String arm_etm_prefpage_triggersettings_tooltip;

    public static String arm_etm_prefpage_traceensettings_title;

    public static String arm_etm_prefpage_traceensettings_tooltip;

    public static String arm_etm_prefpage_tstampevsettings_title;

    public static String arm_etm_prefpage_tstampevsettings_tooltip;

    public static String arm_etm_prefpage_startstop_enable_title;

    public static String arm_etm_prefpage_startstop_enable_tooltip;

    public static String arm_etm_prefpage_startstopsettings_title;

    public static String arm_etm_prefpage_startstopsettings_tooltip;

    public static String arm_etm_prefpage_icesettings_start_mask_label;

    public static String arm_etm_prefpage_icesettings_start_mask_tooltip;

    public static String arm_etm_prefpage_icesettings_stop_mask_label;

    public static String arm_etm_prefpage_icesettings_stop_mask_tooltip;

    public static String arm_etm_prefpage_icesettings_dwt_comp;

    /**
     * The order and grouping comments in this class are free to change, because NLS matches by
     * name and they need not follow the layout of the properties file.
     */
    public static String arm_etm_prefpage_ok;

    // ITM Preference Page
    public static String arm_itm_prefpage_title;

    public static String arm_itm_prefpage_enable_label;

    public static String arm_itm_prefpage_enable_tooltip;

    public static String arm_itm_prefpage_traceid_label;

    public static String arm_itm_prefpage_traceid_tooltip;

    public static String arm_itm_prefpage_no_timestamps_label;

    public static String arm_itm_prefpage_local_timestamps_label;

    public static String arm_itm_prefpage_global_timestamps_label;

    public static String arm_itm_prefpage_no_timestamps_tooltip;

    public static String arm_itm_prefpage_local_timestamps_tooltip;

    public static String arm_itm_prefpage_global_timestamps_tooltip;

    public static String arm_itm_prefpage_syncpackages_label;

    public static String arm_itm_prefpage_syncpackages_tooltip;

    public static String arm_itm_prefpage_traceenmask_label;

    public static String arm_itm_prefpage_traceenmask_tooltip;

    public static String arm_itm_prefpage_tsprescaler_label;

    public static String arm_itm_prefpage_tsprescaler_tooltip;

    /**
     * These four option strings are separate fields and keys; a further option needs both a new
     * field here and a matching entry in the properties file.
     */
    public static String arm_itm_prefpage_tsprescaler_1_tick;

    public static String arm_itm_prefpage_tsprescaler_4_ticks;

    public static String arm_itm_prefpage_tsprescaler_16_ticks;

    public static String arm_itm_prefpage_tsprescaler_64_ticks;

    public static String arm_itm_prefpage_global_tstamp_freq_label;

    public static String arm_itm_prefpage_global_tstamp_freq_tooltip;

    /**
     * The arm_itmp_ prefix on these four fields differs from the arm_itm_ fields around them;
     * lookup uses the name verbatim, so the properties file must use the same prefix.
     */
    public static String arm_itmp_prefpage_global_tstamp_freq_disabled;

    public static String arm_itmp_prefpage_global_tstamp_freq_every_128;

    public static String arm_itmp_prefpage_global_tstamp_freq_every_8192;

    public static String arm_itmp_prefpage_global_tstamp_freq_every_packet;

    /**
     * Values come from the locale in effect when the class is first initialized; since the static
     * block runs once per class load, a later locale change does not refresh them.
     */
    public static String arm_itm_low_power;
    
    // ETB Preference Page
    public static String arm_etb_prefpage_title;

    public static String arm_etb_prefpage_enable_label;

    public static String arm_etb_prefpage_enable_tooltip;

    public static String arm_etb_prefpage_etbfull_title;

    public static String arm_etb_prefpage_etbfull_tooltip;

    public static String arm_etb_prefpage_etbfull_counter_label;

    public static String arm_etb_prefpage_etbfull_counter_tooltip;

    public static String arm_etb_prefpage_etbfull_enable_title;

    public static String arm_etb_prefpage_etbfull_enable_tooltip;

    public static String arm_etb_prefpage_formattingsettings_title;

    public static String arm_etb_prefpage_formattingsettings_tooltip;

    public static String arm_etb_prefpage_triggersettings_title;

    public static String arm_etb_prefpage_triggersettings_tooltip;

    public static String arm_etb_prefpage_triggersettings_trigin_title;

    public static String arm_etb_prefpage_triggersettings_trigin_tooltip;

    public static String arm_etb_prefpage_triggersettings_trigevent_title;

    public static String arm_etb_prefpage_triggersettings_trigevent_tooltip;

    public static String arm_etb_prefpage_triggersettings_flush_title;

    public static String arm_etb_prefpage_triggersettings_flush_tooltip;

    public static String arm_etb_prefpage_flushsettings_title;

    public static String arm_etb_prefpage_flushsettings_tooltip;

    public static String arm_etb_prefpage_flushsettings_flushin_label;

    public static String arm_etb_prefpage_flushsettings_flushin_tooltip;

    public static String arm_etb_prefpage_flushsettings_trigev_label;

    public static String arm_etb_prefpage_flushsettings_trigev_tooltip;

    public static String arm_etb_prefpage_flushsettings_man_label;

    public static String arm_etb_prefpage_flushsettings_man_tooltip;

    public static String arm_etb_prefpage_formattingsettings_enable_title;

    public static String arm_etb_prefpage_formattingsettings_enable_tooltip;

    public static String arm_etb_prefpage_formattingsettings_continuous_title;

    public static String arm_etb_prefpage_formattingsettings_continuous_tooltip;

    /**
     * Values are stored as NLS loads them, and this class adds no processing of its own; any
     * argument substitution is up to the code that reads the field.
     */
    public static String arm_etb_prefpage_triggersettings_counter_label;

    public static String arm_etb_prefpage_triggersettings_counter_tooltip;

    public static String arm_etb_prefpage_formattingsettings_stoponflush_label;

    public static String arm_etb_prefpage_formattingsettings_stoponflush_tooltip;

    public static String arm_etb_prefpage_formattingsettings_stopontrigev_label;

    public static String arm_etb_prefpage_formattingsettings_stopontrigev_tooltip;

    // Stimulus registers
    public static String arm_itm_prefpage_stimulusreg_label;

    public static String arm_itm_prefpage_stimulusreg_selectall_label;

    public static String arm_itm_prefpage_stimulusreg_selectall_tooltip;

    public static String arm_itm_prefpage_stimulusreg_clearall_label;

    public static String arm_itm_prefpage_stimulusreg_clearall_tooltip;

    /**
     * Fields may sit under any heading here: these etb entries appear in the stimulus register
     * section yet load the same way as the ETB ones above.
     */
    public static String arm_etb_simpleconfig_etbfull_title;

    public static String arm_etb_simpleconfig_etbfull_tooltip;

    public static String arm_etb_low_power;
    
    /**
     * Unlike the prefpage entries, these two carry no page prefix; nothing in this class ties a
     * field to a particular page, so any page may read them.
     */
    public static String arm_dwt_basic_settings_group_title;

    public static String arm_dwt_basic_settings_group_tooltip;

    // DWT Preference Page
    public static String arm_dwt_prefpage_title;

    public static String arm_dwt_prefpage_enable_label;

    public static String arm_dwt_prefpage_enable_tooltip;

    public static String arm_dwt_prefpage_cycntsettings_title;

    public static String arm_dwt_prefpage_cycntsettings_tooltip;

    // --- Cycle count settings group ---
    public static String arm_dwt_prefpage_cycntsettings_enable_label;

    public static String arm_dwt_prefpage_cycntsettings_enable_tooltip;

    /**
     * Labels and tooltips are independent keys, so a missing tooltip entry leaves only that field
     * with placeholder text while its label still loads.
     */
    public static String arm_dwt_prefpage_cycntsettings_cyccntval_label;

    public static String arm_dwt_prefpage_cycntsettings_cyccntval_tooltip;

    public static String arm_dwt_prefpage_cycntsettings_extreloadval_label;

    public static String arm_dwt_prefpage_cycntsettings_extreloadval_tooltip;

    public static String arm_dwt_prefpage_cycntsettings_cyctap_label;

    public static String arm_dwt_prefpage_cycntsettings_cyctap_tooltip;

    public static String arm_dwt_prefpage_cycntsettings_synctap_label;

    public static String arm_dwt_prefpage_cycntsettings_synctap_tooltip;

    // --- Event generation settings group ---
    public static String arm_dwt_prefpage_evgensettings_title;

    /**
     * All fields share one namespace with the other pages' strings; two fields cannot have the
     * same name, so each key in the ui file maps to at most one field.
     */
    public static String arm_dwt_prefpage_evgensettings_tooltip;

    public static String arm_dwt_prefpage_evgensettings_pcsample_label;

    public static String arm_dwt_prefpage_evgensettings_pcsample_tooltip;

    public static String arm_dwt_prefpage_evgensettings_cycevten_label;

    public static String arm_dwt_prefpage_evgensettings_cycevten_tooltip;

    public static String arm_dwt_prefpage_evgensettings_excepttraceen_label;

    public static String arm_dwt_prefpage_evgensettings_excepttraceen_tooltip;

    public static String arm_dwt_prefpage_evgensettings_exceptoverheaden_label;

    public static String arm_dwt_prefpage_evgensettings_exceptoverheaden_tooltip;

    public static String arm_dwt_prefpage_evgensettings_cpicounten_label;

    public static String arm_dwt_prefpage_evgensettings_cpicounten_tooltip;

    public static String arm_dwt_prefpage_evgensettings_sleepcounten_label;

    public static String arm_dwt_prefpage_evgensettings_sleepcounten_tooltip;

    public static String arm_dwt_prefpage_evgensettings_lsucounten_label;

    public static String arm_dwt_prefpage_evgensettings_lsucounten_tooltip;

    public static String arm_dwt_prefpage_evgensettings_foldeden_label;

    public static String arm_dwt_prefpage_evgensettings_foldeden_tooltip;

    // --- Comparator settings group ---
    public static String arm_dwt_prefpage_comparatorsettings_title;

    public static String arm_dwt_prefpage_comparatorsettings_tooltip;

    public static String arm_dwt_prefpage_comparatorsettings_comp_label;

    public static String arm_dwt_prefpage_comparatorsettings_comp_tooltip;

    public static String arm_dwt_prefpage_comparatorsettings_value_label;

    public static String arm_dwt_prefpage_comparatorsettings_value_tooltip;

    public static String arm_dwt_prefpage_comparatorsettings_mask_label;

    public static String arm_dwt_prefpage_comparatorsettings_mask_tooltip;

    public static String arm_dwt_prefpage_comparatorsettings_mask_size_label;

    public static String arm_dwt_prefpage_comparatorsettings_mask_size_tooltip;

    public static String arm_dwt_prefpage_comparatorsettings_match_label;

    public static String arm_dwt_prefpage_comparatorsettings_match_tooltip;

    public static String arm_dwt_prefpage_comparatorsettings_function_label;

    public static String arm_dwt_prefpage_comparatorsettings_function_tooltip;

    /**
     * These are four fixed index entries; the class offers no indexed access, so a caller choosing
     * among them by number has to map the number to the field itself.
     */
    public static String arm_dwt_prefpage_comparatorsettings_index_1;

    public static String arm_dwt_prefpage_comparatorsettings_index_2;

    public static String arm_dwt_prefpage_comparatorsettings_index_3;

    public static String arm_dwt_prefpage_comparatorsettings_index_4;

    /**
     * The synckpacketrate part of these names is matched character for character against the
     * properties file, so it has to change in both places at once.
     */
    public static String arm_dwt_prefpage_synckpacketrate_tap_disabled;

    public static String arm_dwt_prefpage_synckpacketrate_tap_cycnt_b24;

    public static String arm_dwt_prefpage_synckpacketrate_tap_cycnt_b26;

    public static String arm_dwt_prefpage_synckpacketrate_tap_cycnt_b28;

    public static String arm_dwt_prefpage_compfunc_disabled;

    public static String arm_dwt_prefpage_compfunc_cmpmatch_iaddr;

    public static String arm_dwt_prefpage_compfunc_cmpmatch_daddr_ro;

    public static String arm_dwt_prefpage_compfunc_cmpmatch_daddr_wo;

    public static String arm_dwt_prefpage_compfunc_cmpmatch_daddr_rw;

    /**
     * These fields carry text only; no numeric size or enum is attached to them in this class.
     */
    public static String arm_dwt_prefpage_comparatorsettings_matchsize_byte;

    public static String arm_dwt_prefpage_comparatorsettings_matchsize_halfword;

    public static String arm_dwt_prefpage_comparatorsettings_matchsize_word;

    public static String arm_dwt_prefpage_cyc_tap_b6;

    /**
     * Being public and non-final, each field can be reassigned by any code that sees this class,
     * and every reader then gets the new text.
     */
    public static String arm_dwt_prefpage_cyc_tap_b10;

    // Advanced Config
    public static String arm_advanced_settings_resource_a_title;

    public static String arm_advanced_settings_resource_a_tooltip;

    public static String arm_advanced_settings_resource_b_title;

    public static String arm_advanced_settings_resource_b_tooltip;

    public static String arm_advanced_settings_function_title;

    public static String arm_advanced_settings_function_tooltip;

    public static String arm_advanced_settings_resource_index_label;

    public static String arm_advanced_settings_resource_index_tooltip;

    /**
     * The resource type and function type strings are separate fields too; the class holds no list
     * of them, so code that offers them as choices gathers the fields itself.
     */
    public static String arm_resource_type_watchpoint_comp;

    public static String arm_resource_type_counter_at_zero;

    public static String arm_resource_type_start_stop_comp;

    public static String arm_resource_type_hard_wired_input;

    public static String arm_resource_function_type_a;

    public static String arm_resource_function_type_not_a;

    public static String arm_resource_function_type_a_and_b;

    public static String arm_resource_function_type_not_a_and_b;

    public static String arm_resource_function_type_not_a_and_not_b;

    public static String arm_resource_function_type_a_or_b;

    public static String arm_resource_function_type_not_a_or_b;

    public static String arm_resource_function_type_not_a_or_not_b;
    
    // Storage
    public static String storage_results_directory;
    
    /**
     * To NLS, the storage entries are ordinary display strings; it applies no path or file-name
     * checks to their values.
     */
    public static String storage_base_file_name;
    
    /**
     * There are three low-power keys, this one and the itm and etb ones above, and each is loaded
     * separately with its own entry in the properties file.
     */
    public static String arm_low_power_enable_label;

    public static String arm_low_power_enable_tooltip;
}
