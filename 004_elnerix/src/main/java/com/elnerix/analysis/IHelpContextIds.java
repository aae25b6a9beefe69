/*
 * Holds the fixed identifier strings that the program's screens, dialogs and actions use for
 * context help. Each value is built the same way: PLUGIN_ID, a dot, then a topic suffix. Nothing
 * here runs, and every value is a compile-time constant that callers read directly. A changed
 * value therefore reaches only the classes compiled against the new version. The constants are
 * grouped by the wizard pages, editor forms, viewers, dialogs and probe and map file actions they
 * serve.
 */
package com.elnerix.analysis;

/**
 * An interface with only fields makes each field implicitly public, static and final, whether or
 * not the modifiers are written. Callers can implement it to use the names unqualified, or write
 * IHelpContextIds.NAME. Every value is a constant expression, so javac copies the literal into
 * each class that reads it, and the names are legal as case labels in a switch on strings.
 * Constant strings are interned, so two names with the same literal are equal under both == and
 * String.equals.
 */
public interface IHelpContextIds {

    // The ID of the help plugin
    public final static String PLUGIN_ID = "com.elnerix.doc.analysis.help";

    // The prefix for all documentation contexts in this book
    public final static String PREFIX = PLUGIN_ID + ".";

    // Datasource connection wizard "wizard_datasource_connectionpage_contexthelp"
    public final static String DATASOURCE_WIZARD_CONNECTION_PAGE = PREFIX + "wizard_datasource_connectionpage_contexthelp";
    //	 "wizard_datasource_connectionpage_servertype_contexthelp"
    public final static String DATASOURCE_WIZARD_CONNECTION_PAGE_SERVER_TYPE = PREFIX + "wizard_datasource_connectionpage_servertype_contexthelp";
    //	 "wizard_datasource_connectionpage_serverhostname_contexthelp"
    public final static String DATASOURCE_WIZARD_CONNECTION_PAGE_SERVER_HOSTNAME = PREFIX + "wizard_datasource_connectionpage_serverhostname_contexthelp";
    //	 "wizard_datasource_connectionpage_serverport_contexthelp"
    public final static String DATASOURCE_WIZARD_CONNECTION_PAGE_SERVER_PORT = PREFIX + "wizard_datasource_connectionpage_serverport_contexthelp";
    // Datasource collection wizard "wizard_datasource_collectionpage_contexthelp"
    public final static String DATASOURCE_WIZARD_COLLECTION_PAGE = PREFIX + "wizard_datasource_collectionpage_contexthelp";
    //  "wizard_datasource_collectionpage_idbfilename_contexthelp"
    public final static String DATASOURCE_WIZARD_COLLECTION_PAGE_IDB_FILENAME = PREFIX + "wizard_datasource_collectionpage_idbfilename_contexthelp";
    //  "wizard_datasource_collectionpage_idbbrowse_contexthelp"
    public final static String DATASOURCE_WIZARD_COLLECTION_PAGE_IDB_BROWSE = PREFIX + "wizard_datasource_collectionpage_idbbrowse_contexthelp";
    //  "wizard_datasource_collectionpage_elffilename_contexthelp"
    public final static String DATASOURCE_WIZARD_COLLECTION_PAGE_ELF_FILENAME = PREFIX + "wizard_datasource_collectionpage_elffilename_contexthelp";
    //  "wizard_datasource_collectionpage_elfbrowse_contexthelp"
    public final static String DATASOURCE_WIZARD_COLLECTION_PAGE_ELF_BROWSE = PREFIX + "wizard_datasource_collectionpage_elfbrowse_contexthelp";
    //  "wizard_datasource_collectionpage_collectperformance_contexthelp"
    public final static String DATASOURCE_WIZARD_COLLECTION_PAGE_COLLECT_PERFORMANCE = PREFIX + "wizard_datasource_collectionpage_collectperformance_contexthelp";
    //  "wizard_datasource_collectionpage_collectcoverage_contexthelp"
    public final static String DATASOURCE_WIZARD_COLLECTION_PAGE_COLLECT_COVERAGE = PREFIX + "wizard_datasource_collectionpage_collectcoverage_contexthelp";
    //  "wizard_datasource_collectionpage_collectmemory_contexthelp"
    public final static String DATASOURCE_WIZARD_CONNECTION_PAGE_COLLECT_MEMORY = PREFIX + "wizard_datasource_collectionpage_collectmemory_contexthelp";
    //  "wizard_datasource_collectionpage_collecttask_contexthelp"
    public final static String DATASOURCE_WIZARD_CONNECTION_PAGE_COLLECT_TASK = PREFIX + "wizard_datasource_collectionpage_collecttask_contexthelp";
    //  "wizard_datasource_collectionpage_collecttrace_contexthelp"
    public final static String DATASOURCE_WIZARD_CONNECTION_PAGE_COLLECT_TRACE = PREFIX + "wizard_datasource_collectionpage_collecttrace_contexthelp";

    // Datasource wizard "wizard_datasource_probeconfigpage_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CONFIG_PAGE = PREFIX + "wizard_datasource_probeconfigpage_contexthelp";
    //  "wizard_datasource_probeconfigpage_useprobeconfig_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CONFIG_PAGE_USE_PROBE_CONFIG = PREFIX + "wizard_datasource_probeconfigpage_useprobeconfig_contexthelp";
    //  "wizard_datasource_probeconfigpage_useprobetemplate_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CONFIG_PAGE_USE_PROBE_TEMPLATE = PREFIX + "wizard_datasource_probeconfigpage_useprobetemplate_contexthelp";
    //  "wizard_datasource_probeconfigpage_probeconfigs_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CONFIG_PAGE_PROBE_CONFIGS = PREFIX + "wizard_datasource_probeconfigpage_probeconfigs_contexthelp";
    //  "wizard_datasource_probeconfigpage_probetemplates_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CONFIG_PAGE_PROBE_TEMPLATES = PREFIX + "wizard_datasource_probeconfigpage_probetemplates_contexthelp";
    //  "wizard_datasource_probeconfigpage_basic_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CONFIG_PAGE_BASIC = PREFIX + "wizard_datasource_probeconfigpage_basic_contexthelp";
    //  "wizard_datasource_probeconfigpage_advanced_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CONFIG_PAGE_ADVANCED = PREFIX + "wizard_datasource_probeconfigpage_advanced_contexthelp";
    // Datasource wizard "wizard_datasource_probebasicpage_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BASIC_PAGE = PREFIX + "wizard_datasource_probebasicpage_contexthelp";
    //  "wizard_datasource_probebasicpage_bustype_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BASIC_PAGE_BUS_TYPE = PREFIX + "wizard_datasource_probebasicpage_bustype_contexthelp";
    //  "wizard_datasource_probebasicpage_frequencyrange_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BASIC_PAGE_FREQUENCY_RANGE = PREFIX + "wizard_datasource_probebasicpage_frequencyrange_contexthelp";
    //  "wizard_datasource_probebasicpage_strobeconfig_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BASIC_PAGE_STROBE_CONFIG = PREFIX + "wizard_datasource_probebasicpage_strobeconfig_contexthelp";
    //  "wizard_datasource_probebasicpage_portsize_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BASIC_PAGE_PORT_SIZE = PREFIX + "wizard_datasource_probebasicpage_portsize_contexthelp";
    //  "wizard_datasource_probebasicpage_portaddress_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BASIC_PAGE_PORT_ADDRESS = PREFIX + "wizard_datasource_probebasicpage_portaddress_contexthelp";
    //  "wizard_datasource_probebasicpage_portaddressmask_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BASIC_PAGE_PORT_ADDRESS_MASK = PREFIX + "wizard_datasource_probebasicpage_portaddressmask_contexthelp";
    //  "wizard_datasource_probebasicpage_routerimage_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BASIC_PAGE_ROUTER_IMAGE = PREFIX + "wizard_datasource_probebasicpage_routerimage_contexthelp";
    // Datasource wizard "wizard_datasource_probebuspage_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BUS_PAGE = PREFIX + "wizard_datasource_probebuspage_contexthelp";
    //  "wizard_datasource_probebuspage_bustype_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BUS_PAGE_BUS_TYPE = PREFIX + "wizard_datasource_probebuspage_bustype_contexthelp";
    //  "wizard_datasource_probebuspage_portsize_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BUS_PAGE_PORT_SIZE = PREFIX + "wizard_datasource_probebuspage_portsize_contexthelp";
    //  "wizard_datasource_probebuspage_resetconfig_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BUS_PAGE_RESET_CONFIG = PREFIX + "wizard_datasource_probebuspage_resetconfig_contexthelp";
    //  "wizard_datasource_probebuspage_strobeconfig_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BUS_PAGE_STROBE_CONFIG = PREFIX + "wizard_datasource_probebuspage_strobeconfig_contexthelp";
    //  "wizard_datasource_probebuspage_endianess_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BUS_ENDIANESS = PREFIX + "wizard_datasource_probebuspage_endianess_contexthelp";
    //  "wizard_datasource_probebuspage_wordswap_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_BUS_PAGE_WORD_SWAP = PREFIX + "wizard_datasource_probebuspage_wordswap_contexthelp";
    // Datasource wizard "wizard_datasource_probetagportpage_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_TAGPORT_PAGE = PREFIX + "wizard_datasource_probetagportpage_contexthelp";
    //  "wizard_datasource_probetagportpage_portaddress_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_TAGPORT_PAGE_PORT_ADDRESS = PREFIX + "wizard_datasource_probetagportpage_portaddress_contexthelp";
    //  "wizard_datasource_probetagportpage_portaddressmask_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_TAGPORT_PAGE_PORT_ADDRESS_MASK = PREFIX + "wizard_datasource_probetagportpage_portaddressmask_contexthelp";
    //  "wizard_datasource_probetagportpage_extendedbus_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_TAGPORT_PAGE_EXTENDED_BUS = PREFIX + "wizard_datasource_probetagportpage_extendedbus_contexthelp";
    //  "wizard_datasource_probetagportpage_extendedbusmask_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_TAGPORT_PAGE_EXTENDED_BUS_MASK = PREFIX + "wizard_datasource_probetagportpage_extendedbusmask_contexthelp";
    // Datasource wizard "wizard_datasource_probeclockpage_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CLOCK_PAGE = PREFIX + "wizard_datasource_probeclockpage_contexthelp";
    //  "wizard_datasource_probeclockpage_frequencyrange_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CLOCK_PAGE_FREQUENCY_RANGE = PREFIX + "wizard_datasource_probeclockpage_frequencyrange_contexthelp";
    //  "wizard_datasource_probeclockpage_phaseshift_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CLOCK_PAGE_PHASE_SHIFT = PREFIX + "wizard_datasource_probeclockpage_phaseshift_contexthelp";
    //  "wizard_datasource_probeclockpage_invertclock_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CLOCK_PAGE_INVERT_CLOCK = PREFIX + "wizard_datasource_probeclockpage_invertclock_contexthelp";
    // Datasource wizard "wizard_datasource_probecontrolsignal_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CONTROLSIGNAL_PAGE = PREFIX + "wizard_datasource_probecontrolsignal_contexthelp";
    //  "wizard_datasource_probecontrolsignal_addressstrobepolarity_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CONTROLSIGNAL_PAGE_ADDRESS_STROBE_POLARITY = PREFIX + "wizard_datasource_probecontrolsignal_addressstrobepolarity_contexthelp";
    //  "wizard_datasource_probecontrolsignal_writestrobepolarity_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CONTROLSIGNAL_PAGE_WRITE_STROBE_POLARITY = PREFIX + "wizard_datasource_probecontrolsignal_writestrobepolarity_contexthelp";
    //  "wizard_datasource_probecontrolsignal_busarbitrationpolarity_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_CONTROLSIGNAL_PAGE_BUS_ARBITRATION_POLARITY = PREFIX + "wizard_datasource_probecontrolsignal_busarbitrationpolarity_contexthelp";
    // Datasource wizard "wizard_datasource_probetrigger_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_TRIGGER_PAGE = PREFIX + "wizard_datasource_probetrigger_contexthelp";
    //  "wizard_datasource_probetrigger_triggerinedge_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_TRIGGER_PAGE_TRIGGER_IN_EDGE = PREFIX + "wizard_datasource_probetrigger_triggerinedge_contexthelp";
    // Datasource wizard "wizard_datasource_probedownloadableimages_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_DOWNLOADABLEIMAGES_PAGE = PREFIX + "wizard_datasource_probedownloadableimages_contexthelp";
    //  "wizard_datasource_probedownloadableimages_lcaimage_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_DOWNLOADABLEIMAGES_PAGE_LCA_IMAGE = PREFIX + "wizard_datasource_probedownloadableimages_lcaimage_contexthelp";
    //  "wizard_datasource_probedownloadableimages_routerimage_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_DOWNLOADABLEIMAGES_PAGE_ROUTER_IMAGE = PREFIX + "wizard_datasource_probedownloadableimages_routerimage_contexthelp";
    //  "wizard_datasource_probedownloadableimages_elfimage_contexthelp"
    public final static String DATASOURCE_WIZARD_PROBE_DOWNLOADABLEIMAGES_PAGE_ELF_IMAGE = PREFIX + "wizard_datasource_probedownloadableimages_elfimage_contexthelp";
    // datasource explorer view view_datasource_explorer_contexthelp
    public final static String DATASOURCE_EXPLORER_VIEW = PREFIX + "view_datasource_explorer_contexthelp";
    // pyanalysis command line view
    public final static String PYCODETEST_COMMAND_LINE_VIEW = PREFIX + "view_pyanalysis_command_line_contexthelp";

    // wizard_export_probeconfig_contexthelp
    public final static String PROBECONFIG_EXPORT_WIZARD = PREFIX + "wizard_export_probeconfig_contexthelp";
    // wizard_export_probeconfig_datasource_contexthelp
    public final static String PROBECONFIG_EXPORT_WIZARD_DATASOURCE = PREFIX + "wizard_export_probeconfig_datasource_contexthelp";
    // wizard_export_probeconfig_displayname_contexthelp
    public final static String PROBECONFIG_EXPORT_WIZARD_DISPLAYNAME = PREFIX + "wizard_export_probeconfig_displayname_contexthelp";
    // wizard_export_probeconfig_filename_contexthelp
    public final static String PROBECONFIG_EXPORT_WIZARD_FILENAME = PREFIX + "wizard_export_probeconfig_filename_contexthelp";

    // Datasource configuration "editor_datasource_config_homeform_contexthelp"
    public final static String DATASOURCE_CONFIG_HOME_FORM = PREFIX + "editor_datasource_config_homeform_contexthelp";
    // "editor_datasource_config_homeform__connectionlink_contexthelp"
    public final static String DATASOURCE_CONFIG_HOME_FORM_CONNECTION_LINK = PREFIX + "editor_datasource_config_homeform__connectionlink_contexthelp";
    // "editor_datasource_config_homeform_probesettingslink_contexthelp"
    public final static String DATASOURCE_CONFIG_HOME_FORM_PROBE_SETTINGS_LINK = PREFIX + "editor_datasource_config_homeform_probesettingslink_contexthelp";
    // "editor_datasource_config_homeform_symbolandsourcepathlink_contexthelp"
    public final static String DATASOURCE_CONFIG_HOME_FORM_SYMBOL_AND_SOURCE_PATH_LINK = PREFIX + "editor_datasource_config_homeform_symbolandsourcepathlink_contexthelp";
    // "editor_datasource_config_homeform_mapfileslink_contexthelp"
    public final static String DATASOURCE_CONFIG_HOME_FORM_MAP_FILES_LINK = PREFIX + "editor_datasource_config_homeform_mapfileslink_contexthelp";
    // "editor_datasource_config_homeform_datacollectionlink_contexthelp"
    public final static String DATASOURCE_CONFIG_HOME_FORM_DATA_COLLECTION_LINK = PREFIX + "editor_datasource_config_homeform_datacollectionlink_contexthelp";
    // "editor_datasource_config_homeform_eventsyslevel1link_contexthelp"
    public final static String DATASOURCE_CONFIG_HOME_FORM_EVENTSYS_LEVEL1_LINK = PREFIX + "editor_datasource_config_homeform_eventsyslevel1link_contexthelp";
    // "editor_datasource_config_homeform_eventsyslevel2link_contexthelp"
    public final static String DATASOURCE_CONFIG_HOME_FORM_EVENTSYS_LEVEL2_LINK = PREFIX + "editor_datasource_config_homeform_eventsyslevel2link_contexthelp";
    // "editor_datasource_config_homeform_memorysettingslink_contexthelp"
    public final static String DATASOURCE_CONFIG_HOME_FORM_MEMORY_SETTINGS_LINK = PREFIX + "editor_datasource_config_homeform_memorysettingslink_contexthelp";

    // Datasource configuration "editor_datasource_config_connectionform_contexthelp"
    public final static String DATASOURCE_CONFIG_CONNECTION_FORM = PREFIX + "editor_datasource_config_connectionform_contexthelp";
    // "editor_.._connectionform_datasource_serverhostname_contexthelp"
    public final static String DATASOURCE_CONFIG_CONNECTION_FORM_DATASOURCE_SERVER_HOSTNAME = PREFIX + "editor_datasource_config_connectionform_datasource_serverhostname_contexthelp";
    // "editor_.._connectionform_datasource_serverport_contexthelp"
    public final static String DATASOURCE_CONFIG_CONNECTION_FORM_DATASOURCE_SERVER_PORT = PREFIX + "editor_datasource_config_connectionform_datasource_serverport_contexthelp";
    // "editor_.._connectionform_datasource_timeout_contexthelp"
    public final static String DATASOURCE_CONFIG_CONNECTION_FORM_DATASOURCE_TIMEOUT = PREFIX + "editor_datasource_config_connectionform_datasource_timeout_contexthelp";
    // "editor_.._connectionform_engine_serverhostname_contexthelp"
    public final static String DATASOURCE_CONFIG_CONNECTION_FORM_ENGINE_SERVER_HOSTNAME = PREFIX + "editor_datasource_config_connectionform_engine_serverhostname_contexthelp";
    // "editor_.._connectionform_engine_startedby_contexthelp"
    public final static String DATASOURCE_CONFIG_CONNECTION_FORM_ENGINE_STARTED_BY = PREFIX + "editor_datasource_config_connectionform_engine_startedby_contexthelp";

    // Datasource configuration "editor_datasource_config_probeform_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM = PREFIX + "editor_datasource_config_probeform_contexthelp";
    // "editor_.._probeform_probeconfig_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_PROBE_CONFIG = PREFIX + "editor_datasource_config_probeform_probeconfig_contexthelp";
    // "editor_.._probeform_probetemplate_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_PROBE_TEMPLATE = PREFIX + "editor_datasource_config_probeform_probetemplate_contexthelp";
    // "editor_.._probeform_bustype_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_BUS_TYPE = PREFIX + "editor_datasource_config_probeform_bustype_contexthelp";
    // "editor_.._probeform_portsize_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_PORT_SIZE = PREFIX + "editor_datasource_config_probeform_portsize_contexthelp";
    // "editor_.._probeform_resetconfig_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_RESET_CONFIG = PREFIX + "editor_datasource_config_probeform_resetconfig_contexthelp";
    // "editor_.._probeform_strobeconfig_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_STROBE_CONFIG = PREFIX + "editor_datasource_config_probeform_strobeconfig_contexthelp";
    // "editor_.._probeform_endianess_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_ENDIANESS = PREFIX + "editor_datasource_config_probeform_endianess_contexthelp";
    // "editor_.._probeform_wordswap_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_WORD_SWAP = PREFIX + "editor_datasource_config_probeform_wordswap_contexthelp";
    // "editor_.._probeform_portaddress_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_PORT_ADDRESS = PREFIX + "editor_datasource_config_probeform_portaddress_contexthelp";
    // "editor_.._probeform_portaddressmask_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_PORT_ADDRESS_MASK = PREFIX + "editor_datasource_config_probeform_portaddressmask_contexthelp";
    // "editor_.._probeform_extendedbus_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_EXTENDED_BUS = PREFIX + "editor_datasource_config_probeform_extendedbus_contexthelp";
    // "editor_.._probeform_extendedbusmask_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_EXTENDED_BUS_MASK = PREFIX + "editor_datasource_config_probeform_extendedbusmask_contexthelp";
    // "editor_.._probeform_frequencyrange_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_FREQUENCY_RANGE = PREFIX + "editor_datasource_config_probeform_frequencyrange_contexthelp";
    // "editor_.._probeform_phaseshift_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_PHASE_SHIFT = PREFIX + "editor_datasource_config_probeform_phaseshift_contexthelp";
    // "editor_.._probeform_invertclock_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_INVERT_CLOCK = PREFIX + "editor_datasource_config_probeform_invertclock_contexthelp";
    // "editor_.._probeform_addressstrobepolarity_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_ADDRESS_STROBE_POLARITY = PREFIX + "editor_datasource_config_probeform_addressstrobepolarity_contexthelp";
    // "editor_.._probeform_writestrobepolarity_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_WRITE_STROBE_POLARITY = PREFIX + "editor_datasource_config_probeform_writestrobepolarity_contexthelp";
    // "editor_.._probeform_busarbitrationpolarity_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_BUS_ARBITRATION_POLARITY = PREFIX + "editor_datasource_config_probeform_busarbitrationpolarity_contexthelp";
    // "editor_.._probeform_triggerinedge_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_TRIGGER_IN_EDGE = PREFIX + "editor_datasource_config_probeform_triggerinedge_contexthelp";
    // "editor_.._probeform_lcaimage_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_LCA_IMAGE = PREFIX + "editor_datasource_config_probeform_lcaimage_contexthelp";
    // "editor_.._probeform_routerimage_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_ROUTER_IMAGE = PREFIX + "editor_datasource_config_probeform_routerimage_contexthelp";
    // "editor_.._probeform_elfimage_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_ELF_IMAGE = PREFIX + "editor_datasource_config_probeform_elfimage_contexthelp";
    // "editor_.._probeform_comments_contexthelp"
    public final static String DATASOURCE_CONFIG_PROBE_FORM_COMMENTS = PREFIX + "editor_datasource_config_probeform_comments_contexthelp";

    // Datasource configuration "editor_datasource_config_datacollectionform_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM = PREFIX + "editor_datasource_config_datacollectionform_contexthelp";
    // "editor_.._datacollectionform_functionperformance_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_FUNCTION_PERFORMANCE = PREFIX + "editor_datasource_config_datacollectionform_functionperformance_contexthelp";
    // "editor_.._datacollectionform_abtimer_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_ABTIMER = PREFIX + "editor_datasource_config_datacollectionform_abtimer_contexthelp";
    // "editor_.._datacollectionform_callpairs_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_CALL_PAIRS = PREFIX + "editor_datasource_config_datacollectionform_callpairs_contexthelp";
    // "editor_.._datacollectionform_task_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_TASK = PREFIX + "editor_datasource_config_datacollectionform_task_contexthelp";
    // "editor_.._datacollectionform_nexusperformance_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_NEXUS_PERFORMANCE = PREFIX + "editor_datasource_config_datacollectionform_nexusperformance_contexthelp";
    // "editor_.._datacollectionform_memorycalls_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_MEMORY_CALLS = PREFIX + "editor_datasource_config_datacollectionform_memorycalls_contexthelp";
    // "editor_.._datacollectionform_virtualmemory_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_VIRTUAL_MEMORY = PREFIX + "editor_datasource_config_datacollectionform_virtualmemory_contexthelp";
    // "editor_.._datacollectionform_memoryerrors_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_MEMORY_ERRORS = PREFIX + "editor_datasource_config_datacollectionform_memoryerrors_contexthelp";
    // "editor_.._datacollectionform_coverage_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_COVERAGE = PREFIX + "editor_datasource_config_datacollectionform_coverage_contexthelp";
    // "editor_.._datacollectionform_nexuscoverage_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_NEXUS_COVERAGE = PREFIX + "editor_datasource_config_datacollectionform_nexuscoverage_contexthelp";
    // "editor_.._datacollectionform_trace_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_TRACE = PREFIX + "editor_datasource_config_datacollectionform_trace_contexthelp";
    // "editor_.._datacollectionform_eventsystem_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_EVENT_SYSTEM = PREFIX + "editor_datasource_config_datacollectionform_eventsystem_contexthelp";
    // "editor_.._datacollectionform_userdefinedevents_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_USER_DEFINED_EVENTS = PREFIX + "editor_datasource_config_datacollectionform_userdefinedevents_contexthelp";
    // "editor_.._datacollectionform_autoupdate_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_AUTO_UPDATE = PREFIX + "editor_datasource_config_datacollectionform_autoupdate_contexthelp";
    // "editor_.._datacollectionform_updateinterval_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_UPDATE_INTERVAL = PREFIX + "editor_datasource_config_datacollectionform_updateinterval_contexthelp";
    // "editor_.._datacollectionform_storage_context_combo_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_STORAGE_CONTEXT_COMBO = PREFIX + "editor_datasource_config_datacollectionform_storage_context_combo_contexthelp";
    // "editor_.._datacollectionform_storage_context_task_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_STORAGE_CONTEXT_TASK = PREFIX + "editor_datasource_config_datacollectionform_storage_context_task_contexthelp";
    // "editor_.._datacollectionform_storage_context_function_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_STORAGE_CONTEXT_FUNCTION = PREFIX + "editor_datasource_config_datacollectionform_storage_context_function_contexthelp";
    // "editor_.._datacollectionform_storage_context_callDepth_contexthelp"
    public final static String DATASOURCE_CONFIG_DATA_COLLECTION_FORM_STORAGE_CONTEXT_CALL_DEPTH = PREFIX + "editor_datasource_config_datacollectionform_storage_context_callDepth_contexthelp";

    // Datasource configuration "editor_datasource_config_mapfileform_contexthelp"
    public final static String DATASOURCE_CONFIG_MAP_FILE_FORM = PREFIX + "editor_datasource_config_mapfileform_contexthelp";
    // "editor_.._mapfileform_isrmapfile_contexthelp"
    public final static String DATASOURCE_CONFIG_MAP_FILE_FORM_ISR_MAP_FILE = PREFIX + "editor_datasource_config_mapfileform_isrmapfile_contexthelp";
    // "editor_.._mapfileform_rtosmapfile_contexthelp"
    public final static String DATASOURCE_CONFIG_MAP_FILE_FORM_RTOS_MAP_FILE = PREFIX + "editor_datasource_config_mapfileform_rtosmapfile_contexthelp";
    // "editor_.._mapfileform_usertagmapfile_contexthelp"
    public final static String DATASOURCE_CONFIG_MAP_FILE_FORM_USER_TAG_MAP_FILE = PREFIX + "editor_datasource_config_mapfileform_usertagmapfile_contexthelp";
    // "editor_.._mapfileform_memorycallmapfile_contexthelp"
    public final static String DATASOURCE_CONFIG_MAP_FILE_FORM_MEMORY_CALL_MAP_FILE = PREFIX + "editor_datasource_config_mapfileform_memorycallmapfile_contexthelp";
    // "editor_.._mapfileform_memoryerrormapfile_contexthelp"
    public final static String DATASOURCE_CONFIG_MAP_FILE_FORM_MEMORY_ERROR_MAP_FILE = PREFIX + "editor_datasource_config_mapfileform_memoryerrormapfile_contexthelp";

    // Datasource configuration "editor_datasource_config_symbolsourceform_contexthelp"
    public final static String DATASOURCE_CONFIG_SYMBOL_SOURCE_FORM = PREFIX + "editor_datasource_config_symbolsourceform_contexthelp";
    // "editor_.._symbolsourceform_idbfilename_contexthelp"
    public final static String DATASOURCE_CONFIG_SYMBOL_SOURCE_FORM_IDB_FILENAME = PREFIX + "editor_datasource_config_symbolsourceform_idbfilename_contexthelp";
    // "editor_.._symbolsourceform_elffilename_contexthelp"
    public final static String DATASOURCE_CONFIG_SYMBOL_SOURCE_FORM_ELF_FILENAME = PREFIX + "editor_datasource_config_symbolsourceform_elffilename_contexthelp";
    // "editor_.._symbolsourceform_autoreloadidb_contexthelp"
    public final static String DATASOURCE_CONFIG_SYMBOL_SOURCE_FORM_AUTO_RELOAD_IDB = PREFIX + "editor_datasource_config_symbolsourceform_autoreloadidb_contexthelp";
    // "editor_.._symbolsourceform_sourcesearchlist_contexthelp"
    public final static String DATASOURCE_CONFIG_SYMBOL_SOURCE_FORM_SOURCE_SEARCH_LIST = PREFIX + "editor_datasource_config_symbolsourceform_sourcesearchlist_contexthelp";

    // Datasource configuration "editor_datasource_config_eventsystemform_level1_contexthelp"
    public final static String DATASOURCE_CONFIG_EVENT_SYSTEM_FORM_LEVEL1 = PREFIX + "editor_datasource_config_eventsystemform_level1_contexthelp";
    // "editor_.._eventsystemform_level1_dataflow_contexthelp"
    public final static String DATASOURCE_CONFIG_EVENT_SYSTEM_FORM_LEVEL1_DATA_FLOW = PREFIX + "editor_datasource_config_eventsystemform_level1_dataflow_contexthelp";
    // "editor_.._eventsystemform_level1_trigevent_contexthelp"
    public final static String DATASOURCE_CONFIG_EVENT_SYSTEM_FORM_LEVEL1_TRIGGER_EVENT = PREFIX + "editor_datasource_config_eventsystemform_level1_trigevent_contexthelp";
    // "editor_.._eventsystemform_level1_trigOut_contexthelp"
    public final static String DATASOURCE_CONFIG_EVENT_SYSTEM_FORM_LEVEL1_TRIGGER_OUT = PREFIX + "editor_datasource_config_eventsystemform_level1_trigOut_contexthelp";
    // "editor_.._eventsystemform_level2_trigPos_contexthelp"
    public final static String DATASOURCE_CONFIG_EVENT_SYSTEM_FORM_LEVEL2_TRIGGER_POSITION = PREFIX + "editor_datasource_config_eventsystemform_level2_trigPos_contexthelp";
    // "editor_.._eventsystemform_level2_trigEvent_contexthelp"
    public final static String DATASOURCE_CONFIG_EVENT_SYSTEM_FORM_LEVEL2_TRIGGER_EVENT = PREFIX + "editor_datasource_config_eventsystemform_level2_trigEvent_contexthelp";
    // "editor_.._eventsystemform_level2_trigOnInactivity_contexthelp"
    public final static String DATASOURCE_CONFIG_EVENT_SYSTEM_FORM_LEVEL2_TRIGGER_ON_INACTIVITY = PREFIX + "editor_datasource_config_eventsystemform_level2_trigOnInactivity_contexthelp";
    // "editor_.._eventsystemform_trigger_context_combo_contexthelp"
    public final static String DATASOURCE_CONFIG_EVENT_SYSTEM_FORM_TRIGGER_CONTEXT_COMBO = PREFIX + "editor_datasource_config_eventsystemform_trigger_context_combo_contexthelp";
    // "editor_.._eventsystemform_trigger_context_task_contexthelp"
    public final static String DATASOURCE_CONFIG_EVENT_SYSTEM_FORM_TRIGGER_CONTEXT_TASK = PREFIX + "editor_datasource_config_eventsystemform_trigger_context_task_contexthelp";
    // "editor_.._eventsystemform_trigger_context_function_contexthelp"
    public final static String DATASOURCE_CONFIG_EVENT_SYSTEM_FORM_TRIGGER_CONTEXT_FUNCTION = PREFIX + "editor_datasource_config_eventsystemform_trigger_context_function_contexthelp";

    // Datasource configuration "editor_datasource_config_memoryform_contexthelp"
    public final static String DATASOURCE_CONFIG_MEMORY_FORM = PREFIX + "editor_datasource_config_memoryform_contexthelp";

    // Datafile editor "editor_datafile_performance_viewer_contexthelp"
    public final static String DATAFILE_PERFORMANCE_VIEWER = PREFIX + "editor_datafile_performance_viewer_contexthelp";
    // Coverage viewer "editor_datafile_coverage_viewer_contexthelp"
    public final static String DATAFILE_COVERAGE_VIEWER = PREFIX + "editor_datafile_coverage_viewer_contexthelp";
    // AB Timer viewer "editor_datafile_abtimer_viewer_contexthelp"
    public final static String DATAFILE_ABTIMER_VIEWER = PREFIX + "editor_datafile_abtimer_viewer_contexthelp";
    // Call Pair viewer "editor_datafile_callpair_viewer_contexthelp"
    public final static String DATAFILE_CALLPAIR_VIEWER = PREFIX + "editor_datafile_callpair_viewer_contexthelp";
    // Task viewer "editor_datafile_task_viewer_contexthelp"
    public final static String DATAFILE_TASK_VIEWER = PREFIX + "editor_datafile_task_viewer_contexthelp";
    // Memory Call viewer "editor_datafile_memorycall_viewer_contexthelp"
    public final static String DATAFILE_MEMORYCALL_VIEWER = PREFIX + "editor_datafile_memorycall_viewer_contexthelp";
    // Memory Error viewer "editor_datafile_memoryerror_viewer_contexthelp"
    public final static String DATAFILE_MEMORYERROR_VIEWER = PREFIX + "editor_datafile_memoryerror_viewer_contexthelp";
    // Trace viewer "editor_datafile_trace_viewer_contexthelp"
    public final static String DATAFILE_TRACE_VIEWER = PREFIX + "editor_datafile_trace_viewer_contexthelp";

    // Datafile configuration "editor_datafile_home_contexthelp"
    public final static String DATAFILE_CONFIG_HOME_FORM = PREFIX + "editor_datafile_home_contexthelp";
    // "editor_.._home_generalsettingslink_contexthelp"
    public final static String DATAFILE_CONFIG_HOME_FORM_GENERAL_LINK = PREFIX + "editor_datafile_home_generalsettingslink_contexthelp";
    // "editor_.._home_mapfileslink_contexthelp"
    public final static String DATAFILE_CONFIG_HOME_FORM_MAP_FILES_LINK = PREFIX + "editor_datafile_home_mapfileslink_contexthelp";
    // "editor_.._home_commentslink_contexthelp"
    public final static String DATAFILE_CONFIG_HOME_COMMENTS_LINK = PREFIX + "editor_datafile_home_commentslink_contexthelp";

    // Datafile configuration "editor_datafile_symbol_source_contexthelp"
    public final static String DATAFILE_CONFIG_SYMBOL_SOURCE_FORM = PREFIX + "editor_datafile_symbol_source_contexthelp";
    // "editor_.._symbol_source_idb_filename_contexthelp"
    public final static String DATAFILE_CONFIG_SYMBOL_SOURCE_FORM_IDB_FILENAME = PREFIX + "editor_datafile_symbol_source_idb_filename_contexthelp";
    // "editor_.._symbol_source_search_list_contexthelp"
    public final static String DATAFILE_CONFIG_SYMBOL_SOURCE_FORM_SOURCE_SEARCH_LIST = PREFIX + "editor_datafile_symbol_source_search_list_contexthelp";

    // Datafile configuration "editor_datafile_map_file_contexthelp"
    public final static String DATAFILE_CONFIG_MAP_FILE_FORM = PREFIX + "editor_datafile_map_file_contexthelp";
    // "editor_.._map_file_isr_contexthelp"
    public final static String DATAFILE_CONFIG_MAP_FILE_FORM_ISR_MAP_FILE = PREFIX + "editor_datafile_map_file_isr_contexthelp";
    // "editor_.._map_file_rtos_contexthelp"
    public final static String DATAFILE_CONFIG_MAP_FILE_FORM_RTOS_MAP_FILE = PREFIX + "editor_datafile_map_file_rtos_contexthelp";
    // "editor_.._map_file_ude_contexthelp"
    public final static String DATAFILE_CONFIG_MAP_FILE_FORM_USER_TAG_MAP_FILE = PREFIX + "editor_datafile_map_file_ude_contexthelp";
    // "editor_.._map_file_memory_contexthelp"
    public final static String DATAFILE_CONFIG_MAP_FILE_FORM_MEMORY_CALL_MAP_FILE = PREFIX + "editor_datafile_map_file_memory_contexthelp";
    // "editor_.._map_file_memory_error_contexthelp"
    public final static String DATAFILE_CONFIG_MAP_FILE_FORM_MEMORY_ERROR_MAP_FILE = PREFIX + "editor_datafile_map_file_memory_error_contexthelp";

    //Datafile configuration "editor_datafile_comments_contexthelp"
    public final static String DATAFILE_CONFIG_COMMENTS_FORM = PREFIX + "editor_datafile_comments_contexthelp";
    // "editor_.._comments_trace_contexthelp"
    public final static String DATAFILE_CONFIG_COMMENTS_TRACE = PREFIX + "editor_datafile_comments_trace_contexthelp";
    // "editor_.._comments_task_contexthelp"
    public final static String DATAFILE_CONFIG_COMMENTS_TASK = PREFIX + "editor_datafile_comments_task_contexthelp";
    // "editor_.._comments_memory_contexthelp"
    public final static String DATAFILE_CONFIG_COMMENTS_MEMORY = PREFIX + "editor_datafile_comments_memory_contexthelp";
    // "editor_.._comments_memory_errors_contexthelp"
    public final static String DATAFILE_CONFIG_COMMENTS_MEMORY_ERRORS = PREFIX + "editor_datafile_comments_memory_errors_contexthelp";
    // "editor_.._comments_coverage_contexthelp"
    public final static String DATAFILE_CONFIG_COMMENTS_COVERAGE = PREFIX + "editor_datafile_comments_coverage_contexthelp";
    // "editor_.._comments_performance_contexthelp"
    public final static String DATAFILE_CONFIG_COMMENTS_PERFORMANCE = PREFIX + "editor_datafile_comments_performance_contexthelp";
    // "editor_.._comments_abtimer_contexthelp"
    public final static String DATAFILE_CONFIG_COMMENTS_ABTIMER = PREFIX + "editor_datafile_comments_abtimer_contexthelp";
    // "editor_.._comments_call_pairs_contexthelp"
    public final static String DATAFILE_CONFIG_COMMENTS_CALL_PAIRS = PREFIX + "editor_datafile_comments_call_pairs_contexthelp";

    // Datasource diagnostic page
    public final static String DATASOURCE_DIAGNOSTIC_PAGE = PREFIX + "datasource_diagnosticpage_contexthelp";
    //	 "datasource_diagnosticpage_outputfile_contexthelp"
    public final static String DATASOURCE_DIAGNOSTIC_PAGE_OUTPUTFILE = PREFIX + "datasource_diagnosticpage_outputfile_contexthelp";
    //	 "datasource_diagnosticpage_outputfile_browsebutton_contexthelp"
    public final static String DATASOURCE_DIAGNOSTIC_PAGE_OUTPUTFILE_BROWSEBUTTON = PREFIX + "datasource_diagnosticpage_outputfile_browsebutton_contexthelp";
    //	 "datasource_diagnosticpage_startdiagnostic_contexthelp"
    public final static String DATASOURCE_DIAGNOSTIC_PAGE_START_DIAGNOSTIC = PREFIX + "datasource_diagnosticpage_startdiagnostic_contexthelp";
    //	 "datasource_diagnosticpage_canceldiagnostic_contexthelp"
    public final static String DATASOURCE_DIAGNOSTIC_PAGE_CANCEL_DIAGNOSTIC = PREFIX + "datasource_diagnosticpage_canceldiagnostic_contexthelp";
    //	 "datasource_diagnosticpage_abortdiagnostic_contexthelp"
    public final static String DATASOURCE_DIAGNOSTIC_PAGE_ABORT_DIAGNOSTIC = PREFIX + "datasource_diagnosticpage_abortdiagnostic_contexthelp";


    // trace search dialog context sensitive help IDs
    public final static String TRACE_SEARCH_DIALOG = PREFIX + "tracesearch_dialog_contexthelp";
    /**
     * PLUGIN_ID has 29 characters and the dot makes PREFIX 30. This value is therefore those 30
     * characters followed by tracesearch_eventconfig_contexthelp. The three event fields below
     * extend the same tracesearch_eventconfig_ stem by one segment each.
     */
    public final static String TRACE_SEARCH_EVENT_CONFIG_TAB = PREFIX + "tracesearch_eventconfig_contexthelp";
    /**
     * Resolves to com.elnerix.doc.analysis.help.tracesearch_eventconfig_eventsource_contexthelp.
     * The trace filter's event source entry leaves out the eventconfig_ segment, so the two
     * strings never match.
     */
    public final static String TRACE_SEARCH_EVENT_SOURCE = PREFIX + "tracesearch_eventconfig_eventsource_contexthelp";
    /**
     * Parallels TRACE_FILTER_EVENT_TYPE. That constant uses the tracefilter_ stem with no
     * eventconfig_ segment, so the search and filter dialogs never share this topic.
     */
    public final static String TRACE_SEARCH_EVENT_TYPE = PREFIX + "tracesearch_eventconfig_eventtype_contexthelp";
    /**
     * Last of the three event config fields. Its string differs from the trace filter counterpart
     * in both stem and segment, so renaming one dialog's topics leaves the other's untouched.
     */
    public final static String TRACE_SEARCH_EVENT_DATA = PREFIX + "tracesearch_eventconfig_eventdata_contexthelp";
    /**
     * Holds the same literal as TRACE_SEARCH_DATASET_CONFIG below,
     * tracesearch_dataset_contexthelp. Both names resolve to one topic and compare equal, and
     * editing either literal alone would split them into two topics.
     */
    public final static String TRACE_SEARCH_DATASET_TAB = PREFIX + "tracesearch_dataset_contexthelp";
    /**
     * The suffix sits directly under tracesearch_ with no tab segment. The previous, next, find,
     * stop and cancel entries that follow do the same.
     */
    public final static String TRACE_SEARCH_BOOKMARKS = PREFIX + "tracesearch_bookmarks_contexthelp";
    /**
     * Paired with TRACE_SEARCH_NEXT_ACTION. The two are separate strings, so each navigation entry
     * can point to its own topic.
     */
    public final static String TRACE_SEARCH_PREVIOUS_ACTION = PREFIX + "tracesearch_previous_contexthelp";
    /**
     * Resolves to com.elnerix.doc.analysis.help.tracesearch_next_contexthelp. The ACTION word in
     * the constant name does not appear anywhere in the string.
     */
    public final static String TRACE_SEARCH_NEXT_ACTION = PREFIX + "tracesearch_next_contexthelp";
    /**
     * Find and stop below hold distinct strings, so a caller that assigns them to two buttons gets
     * two separate topics.
     */
    public final static String TRACE_SEARCH_FIND_BUTTON = PREFIX + "tracesearch_find_contexthelp";
    /**
     * The suffix tracesearch_stop_contexthelp differs from the cancel button's, so stop and cancel
     * stay separate help entries.
     */
    public final static String TRACE_SEARCH_STOP_BUTTON = PREFIX + "tracesearch_stop_contexthelp";
    /**
     * The trace filter dialog has its own TRACE_FILTER_CANCEL under the tracefilter_ stem. The two
     * cancel topics are different strings.
     */
    public final static String TRACE_SEARCH_CANCEL_BUTTON = PREFIX + "tracesearch_cancel_contexthelp";
    /**
     * Equal in value to TRACE_SEARCH_DATASET_TAB. The start, end, direction and max-matches
     * entries below each extend its tracesearch_dataset_ stem by one segment.
     */
    public final static String TRACE_SEARCH_DATASET_CONFIG = PREFIX + "tracesearch_dataset_contexthelp";
    /**
     * Start and end of the dataset range have separate topics. This value is PREFIX plus
     * tracesearch_dataset_start_contexthelp.
     */
    public final static String TRACE_SEARCH_DATASET_CONFIG_START = PREFIX + "tracesearch_dataset_start_contexthelp";
    /**
     * Replacing tracesearch with tracefilter in this suffix gives
     * TRACE_FILTER_DATASET_CONFIG_END's suffix exactly. The two sets therefore mirror each other
     * without colliding.
     */
    public final static String TRACE_SEARCH_DATASET_CONFIG_END = PREFIX + "tracesearch_dataset_end_contexthelp";
    /**
     * The three direction entries share the tracesearch_dataset_direction_ stem and differ only in
     * the last word, here forward.
     */
    public final static String TRACE_SEARCH_DATASET_CONFIG_DIRECTION_FORWARD = PREFIX + "tracesearch_dataset_direction_forward_contexthelp";
    /**
     * Backward counterpart of the entry above. Each direction needs its own constant, because
     * strings are compared whole and not by their shared stem.
     */
    public final static String TRACE_SEARCH_DATASET_CONFIG_DIRECTION_BACKWARD = PREFIX + "tracesearch_dataset_direction_backward_contexthelp";
    /**
     * Wrap is the third direction topic. The continuous find dialog's direction topics use a
     * shorter contfind_dir_ stem and have no wrap entry.
     */
    public final static String TRACE_SEARCH_DATASET_CONFIG_DIRECTION_WRAP = PREFIX + "tracesearch_dataset_direction_wrap_contexthelp";
    /**
     * Last of the trace search set. The suffix joins the two words into maxmatches, so when
     * matching a topic, go by the literal and not the constant's name.
     */
    public final static String TRACE_SEARCH_DATASET_CONFIG_MAX_MATCHES = PREFIX + "tracesearch_dataset_maxmatches_contexthelp";

    // trace filter dialog context sensitive help IDs
    public final static String TRACE_FILTER_DIALOG = PREFIX + "tracefilter_dialog_contexthelp";
    /**
     * Add, delete and modify each carry a distinct tracefilter_ suffix, so the three entries
     * resolve to three separate topics.
     */
    public final static String TRACE_FILTER_ADD = PREFIX + "tracefilter_add_contexthelp";
    /**
     * The extra space after the equals sign has no effect on the value, which is still PREFIX plus
     * tracefilter_delete_contexthelp.
     */
    public final static String TRACE_FILTER_DELETE =  PREFIX + "tracefilter_delete_contexthelp";
    /**
     * Resolves to com.elnerix.doc.analysis.help.tracefilter_modify_contexthelp, that is, the 30
     * prefix characters followed by the suffix.
     */
    public final static String TRACE_FILTER_MODIFY =  PREFIX + "tracefilter_modify_contexthelp";
    /**
     * Paired with TRACE_FILTER_CURRENT below. All and current are separate strings, so each choice
     * keeps its own topic.
     */
    public final static String TRACE_FILTER_ALL = PREFIX + "tracefilter_all_contexthelp";
    /**
     * Like delete and modify, this is written with extra spaces before PREFIX, which the compiler
     * ignores.
     */
    public final static String TRACE_FILTER_CURRENT =  PREFIX + "tracefilter_current_contexthelp";
    /**
     * Tab-level topic. Unlike in trace search, the event source, type and data entries below do
     * not extend this tracefilter_eventconfig_ stem; they sit directly under tracefilter_.
     */
    public final static String TRACE_FILTER_EVENT_CONFIG_TAB = PREFIX + "tracefilter_eventconfig_contexthelp";
    /**
     * Holds the same literal as TRACE_FILTER_DATASET_CONFIG, tracefilter_dataset_contexthelp, so
     * both names resolve to one topic and compare equal.
     */
    public final static String TRACE_FILTER_DATASET_TAB = PREFIX + "tracefilter_dataset_contexthelp";
    /**
     * The table search dialog's filter expression entry is
     * tablesearch_dialog_filterexpression_contexthelp under its own stem, so it never shares this
     * topic.
     */
    public final static String TRACE_FILTER_EXPRESSION = PREFIX + "tracefilter_expression_contexthelp";
    /**
     * Resolves to PREFIX plus tracefilter_eventsource_contexthelp. Compare
     * tracesearch_eventconfig_eventsource_contexthelp, which adds the eventconfig_ segment.
     */
    public final static String TRACE_FILTER_EVENT_SOURCE = PREFIX + "tracefilter_eventsource_contexthelp";
    /**
     * Second of the three event fields. Each field has its own literal, so adding a fourth field
     * means adding a fourth constant.
     */
    public final static String TRACE_FILTER_EVENT_TYPE = PREFIX + "tracefilter_eventtype_contexthelp";
    /**
     * The suffix tracefilter_eventdata_contexthelp has 33 characters, so after the 30-character
     * PREFIX the full string has 63.
     */
    public final static String TRACE_FILTER_EVENT_DATA = PREFIX + "tracefilter_eventdata_contexthelp";
    /**
     * A symbols topic exists only in the trace filter set; the trace search set has no matching
     * constant.
     */
    public final static String TRACE_FILTER_SYMBOLS = PREFIX + "tracefilter_symbols_contexthelp";
    /**
     * Apply, cancel and reset are three separate strings under tracefilter_. The continuous filter
     * dialog uses its own contfilter_apply_ and contfilter_cancel_ topics.
     */
    public final static String TRACE_FILTER_APPLY = PREFIX + "tracefilter_apply_contexthelp";
    /**
     * Resolves to com.elnerix.doc.analysis.help.tracefilter_cancel_contexthelp, which is distinct
     * from TRACE_SEARCH_CANCEL_BUTTON's tracesearch_cancel_contexthelp.
     */
    public final static String TRACE_FILTER_CANCEL = PREFIX + "tracefilter_cancel_contexthelp";
    /**
     * TABLESEARCH_DIALOG_RESET and MF_RESET_ACTION hold different strings, so the three reset
     * entries resolve to three topics.
     */
    public final static String TRACE_FILTER_RESET = PREFIX + "tracefilter_reset_contexthelp";
    /**
     * Equal in value to TRACE_FILTER_DATASET_TAB. The entries below extend its
     * tracefilter_dataset_ stem and mirror the trace search dataset set segment for segment.
     */
    public final static String TRACE_FILTER_DATASET_CONFIG = PREFIX + "tracefilter_dataset_contexthelp";
    /**
     * Start of the range; the value is PREFIX plus tracefilter_dataset_start_contexthelp.
     */
    public final static String TRACE_FILTER_DATASET_CONFIG_START = PREFIX + "tracefilter_dataset_start_contexthelp";
    /**
     * Replacing tracefilter with tracesearch in this suffix gives
     * TRACE_SEARCH_DATASET_CONFIG_END's suffix exactly.
     */
    public final static String TRACE_FILTER_DATASET_CONFIG_END = PREFIX + "tracefilter_dataset_end_contexthelp";
    /**
     * The direction topics copy the trace search ones under the tracefilter_ stem; forward is the
     * first of three.
     */
    public final static String TRACE_FILTER_DATASET_CONFIG_DIRECTION_FORWARD = PREFIX + "tracefilter_dataset_direction_forward_contexthelp";
    /**
     * Strings compare whole, so this entry and the forward one never match each other, even though
     * they share the tracefilter_dataset_direction_ stem.
     */
    public final static String TRACE_FILTER_DATASET_CONFIG_DIRECTION_BACKWARD = PREFIX + "tracefilter_dataset_direction_backward_contexthelp";
    /**
     * Wrap completes the three direction topics for the filter dataset.
     */
    public final static String TRACE_FILTER_DATASET_CONFIG_DIRECTION_WRAP = PREFIX + "tracefilter_dataset_direction_wrap_contexthelp";
    /**
     * Last trace filter entry; its suffix is tracefilter_dataset_maxmatches_contexthelp.
     */
    public final static String TRACE_FILTER_DATASET_CONFIG_MAX_MATCHES = PREFIX + "tracefilter_dataset_maxmatches_contexthelp";

    // continuous filter dialog context sensitive help IDs
    public final static String CONTINUOUS_FILTER_DIALOG = PREFIX + "contfilter_dialog_contexthelp";
    /**
     * AND and OR get separate topics under contfilter_logop_. The continuous find dialog repeats
     * the same pair under contfind_logop_.
     */
    public final static String CONTINUOUS_FILTER_LOGOP_AND = PREFIX + "contfilter_logop_and_contexthelp";
    /**
     * Resolves to com.elnerix.doc.analysis.help.contfilter_logop_or_contexthelp.
     */
    public final static String CONTINUOUS_FILTER_LOGOP_OR = PREFIX + "contfilter_logop_or_contexthelp";
    /**
     * The extra spaces before PREFIX do not change the value. The continuous filter set has an OK
     * topic, but the continuous find set has none.
     */
    public final static String CONTINUOUS_FILTER_OK =  PREFIX + "contfilter_ok_contexthelp";
    /**
     * Apply has its own string, distinct from OK, so the two entries can open different topics.
     */
    public final static String CONTINUOUS_FILTER_APPLY = PREFIX + "contfilter_apply_contexthelp";
    /**
     * The suffix is contfilter_clearall_contexthelp; CONTINUOUS_FIND_CLEARALL uses the same ending
     * under contfind_.
     */
    public final static String CONTINUOUS_FILTER_CLEARALL = PREFIX + "contfilter_clearall_contexthelp";
    /**
     * Cancel appears in both continuous sets, under the contfilter_ and contfind_ stems
     * respectively.
     */
    public final static String CONTINUOUS_FILTER_CANCEL = PREFIX + "contfilter_cancel_contexthelp";
    /**
     * The three qualifier entries share the contfilter_qualif_ stem, and column, operator and
     * value each add one segment.
     */
    public final static String CONTINUOUS_FILTER_QUALIF_COLUMN = PREFIX + "contfilter_qualif_column_contexthelp";
    /**
     * Middle qualifier topic: PREFIX plus contfilter_qualif_operator_contexthelp.
     */
    public final static String CONTINUOUS_FILTER_QUALIF_OPERATOR = PREFIX + "contfilter_qualif_operator_contexthelp";
    /**
     * Last of the continuous filter set. The find dialog repeats column, operator and value under
     * contfind_qualif_.
     */
    public final static String CONTINUOUS_FILTER_QUALIF_VALUE = PREFIX + "contfilter_qualif_value_contexthelp";

    // continuous find dialog context sensitive help IDs
    public final static String CONTINUOUS_FIND_DIALOG = PREFIX + "contfind_dialog_contexthelp";
    /**
     * The same logical operator pair as in the continuous filter, but under contfind_logop_, so
     * the two dialogs' AND topics are different strings.
     */
    public final static String CONTINUOUS_FIND_LOGOP_AND = PREFIX + "contfind_logop_and_contexthelp";
    /**
     * Resolves to com.elnerix.doc.analysis.help.contfind_logop_or_contexthelp.
     */
    public final static String CONTINUOUS_FIND_LOGOP_OR = PREFIX + "contfind_logop_or_contexthelp";
    /**
     * Direction uses the short contfind_dir_ stem instead of the dataset_direction_ form of the
     * trace dialogs, and it offers only forward and backward.
     */
    public final static String CONTINUOUS_FIND_DIR_FORWARD = PREFIX + "contfind_dir_forward_contexthelp";
    /**
     * Backward counterpart; the suffix is contfind_dir_backward_contexthelp.
     */
    public final static String CONTINUOUS_FIND_DIR_BACKWARD = PREFIX + "contfind_dir_backward_contexthelp";
    /**
     * Find and find next hold separate whole strings, contfind_find_contexthelp and
     * contfind_findnext_contexthelp.
     */
    public final static String CONTINUOUS_FIND_FIND = PREFIX + "contfind_find_contexthelp";
    /**
     * This value begins with the same contfind_find characters as the entry above. Under
     * String.equals the two still differ, because the whole strings are compared.
     */
    public final static String CONTINUOUS_FIND_FINDNEXT = PREFIX + "contfind_findnext_contexthelp";
    /**
     * Clear-all topic, parallel to CONTINUOUS_FILTER_CLEARALL under the contfind_ stem.
     */
    public final static String CONTINUOUS_FIND_CLEARALL = PREFIX + "contfind_clearall_contexthelp";
    /**
     * The suffix is contfind_cancel_contexthelp. The find set has no OK or apply constant beside
     * it.
     */
    public final static String CONTINUOUS_FIND_CANCEL = PREFIX + "contfind_cancel_contexthelp";
    /**
     * Qualifier topics follow, each under contfind_qualif_, matching the continuous filter's
     * column, operator and value.
     */
    public final static String CONTINUOUS_FIND_QUALIF_COLUMN = PREFIX + "contfind_qualif_column_contexthelp";
    /**
     * Middle qualifier topic: PREFIX plus contfind_qualif_operator_contexthelp.
     */
    public final static String CONTINUOUS_FIND_QUALIF_OPERATOR = PREFIX + "contfind_qualif_operator_contexthelp";
    /**
     * Last continuous find entry; resolves to
     * com.elnerix.doc.analysis.help.contfind_qualif_value_contexthelp.
     */
    public final static String CONTINUOUS_FIND_QUALIF_VALUE = PREFIX + "contfind_qualif_value_contexthelp";

    // table search dialog context sensitive help IDs
    public final static String TABLESEARCH_DIALOG = PREFIX + "tablesearch_dialog_contexthelp";
    // "tablesearch_dialog_filterexpression_contexthelp"
    public final static String TABLESEARCH_DIALOG_FILTER_EXPRESSION = PREFIX + "tablesearch_dialog_filterexpression_contexthelp";
    // "tablesearch_dialog_column_contexthelp"
    public final static String TABLESEARCH_DIALOG_COLUMN_USED = PREFIX + "tablesearch_dialog_column_contexthelp";
    // "tablesearch_dialog_find_contexthelp"
    public final static String TABLESEARCH_DIALOG_FIND = PREFIX + "tablesearch_dialog_find_contexthelp";
    // "tablesearch_dialog_next_contexthelp"
    public final static String TABLESEARCH_DIALOG_NEXT = PREFIX + "tablesearch_dialog_next_contexthelp";
    // "tablesearch_dialog_previous_contexthelp"
    public final static String TABLESEARCH_DIALOG_PREVIOUS = PREFIX + "tablesearch_dialog_previous_contexthelp";
    // "tablesearch_dialog_ok_contexthelp"
    public final static String TABLESEARCH_DIALOG_OK = PREFIX + "tablesearch_dialog_ok_contexthelp";
    // "tablesearch_dialog_cancel_contexthelp"
    public final static String TABLESEARCH_DIALOG_CANCEL = PREFIX + "tablesearch_dialog_cancel_contexthelp";
    // "tablesearch_dialog_apply_contexthelp"
    public final static String TABLESEARCH_DIALOG_APPLY = PREFIX + "tablesearch_dialog_apply_contexthelp";
    // "tablesearch_dialog_reset_contexthelp"
    public final static String TABLESEARCH_DIALOG_RESET = PREFIX + "tablesearch_dialog_reset_contexthelp";

    // probe settings and map file action help IDs
    public final static String TAG_PORT_ADDRESSING_ACTION = PREFIX + "TagPortAddressingCIdHelp";
    /**
     * From here on, suffixes take a CamelCase form ending in CIdHelp instead of the snake_case
     * contexthelp form used above. These topics are therefore separate strings from, for example,
     * DATASOURCE_CONFIG_PROBE_FORM_PORT_ADDRESS.
     */
    public final static String PORT_ADDRESS_ACTION = PREFIX + "PortAddressCIdHelp";
    /**
     * Resolves to com.elnerix.doc.analysis.help.PortAddressMaskCIdHelp. Case is part of the
     * string, so a String.equals comparison with a differently cased name fails.
     */
    public final static String PORT_ADDRESS_MASK_ACTION = PREFIX + "PortAddressMaskCIdHelp";
    /**
     * Extended bus and its mask below come as a pair with distinct strings, like port address and
     * its mask above.
     */
    public final static String EXTENDED_BUS_ACTION = PREFIX + "ExtendedBusCIdHelp";
    /**
     * The suffix is ExtendedBusMaskCIdHelp. The probe form's entry is the separate
     * editor_datasource_config_probeform_extendedbusmask_contexthelp.
     */
    public final static String EXTENDED_BUS_MASK_ACTION = PREFIX + "ExtendedBusMaskCIdHelp";
    /**
     * Clock topic. The frequency range, phase shift and invert clock entries below are independent
     * literals and are not built from this one.
     */
    public final static String CLOCK_ACTION = PREFIX + "ClockCIdHelp";
    /**
     * PREFIX plus FrequencyRangeCIdHelp. The wizard's probe basic and probe clock pages and the
     * probe form each have their own frequency range constant, each a different string.
     */
    public final static String FREQUENCY_RANGE_ACTION = PREFIX + "FrequencyRangeCIdHelp";
    /**
     * Resolves to com.elnerix.doc.analysis.help.PhaseShiftCIdHelp.
     */
    public final static String PHASE_SHIFT_ACTION = PREFIX + "PhaseShiftCIdHelp";
    /**
     * Last of the clock entries; the suffix is InvertClockCIdHelp.
     */
    public final static String INVERT_CLOCK_ACTION = PREFIX + "InvertClockCIdHelp";
    /**
     * Bus topic, placed ahead of the bus type, port size, reset, strobe, endianess and word swap
     * entries.
     */
    public final static String BUS_ACTION = PREFIX + "BusCIdHelp";
    /**
     * The suffix BusTypeCIdHelp is distinct from the two wizard bus type constants and the probe
     * form's, all of which use snake_case suffixes.
     */
    public final static String BUS_TYPE_ACTION = PREFIX + "BusTypeCIdHelp";
    /**
     * PREFIX plus PortSizeCIdHelp, separate from the port size constants of the wizard pages and
     * probe form.
     */
    public final static String PORT_SIZE_ACTION = PREFIX + "PortSizeCIdHelp";
    /**
     * Resolves to com.elnerix.doc.analysis.help.ResetConfigCIdHelp.
     */
    public final static String RESET_CONFIG_ACTION = PREFIX + "ResetConfigCIdHelp";
    /**
     * The suffix is StrobeConfigCIdHelp. Strobe configuration also appears as separate snake_case
     * topics on two wizard pages and on the probe form.
     */
    public final static String STROBE_CONFIG_ACTION = PREFIX + "StrobeConfigCIdHelp";
    /**
     * The suffix EndianessCIdHelp uses the same spelling as the other endianess constants in this
     * interface, and lookups must use that spelling exactly.
     */
    public final static String ENDIANESS_ACTION = PREFIX + "EndianessCIdHelp";
    /**
     * PREFIX plus WordSwapCIdHelp, which ends the bus entries.
     */
    public final static String WORD_SWAP_ACTION = PREFIX + "WordSwapCIdHelp";
    /**
     * Group topic ahead of the address strobe, write strobe and bus arbitration polarity entries
     * that follow.
     */
    public final static String CONTROL_SIGNAL_POLARITY_ACTION = PREFIX + "ControlSignalPolariryCIdHelp";
    /**
     * Resolves to com.elnerix.doc.analysis.help.AddressStrobePolarityCIdHelp.
     */
    public final static String ADDRESS_STROBE_POLARITY_ACTION = PREFIX + "AddressStrobePolarityCIdHelp";
    /**
     * The suffix is WriteStrobePolarityCIdHelp. The probe form and the control signal wizard page
     * use separate snake_case strings for their write strobe polarity entries.
     */
    public final static String WRITE_STROBE_POLARITY_ACTION = PREFIX + "WriteStrobePolarityCIdHelp";
    /**
     * Last polarity entry: PREFIX plus BusArbitrationPolarityCIdHelp.
     */
    public final static String BUS_ARBITRATION_POLARITY_ACTION = PREFIX + "BusArbitrationPolarityCIdHelp";
    /**
     * Trigger topic; the trigger-in edge entry below is the only one that follows under it.
     */
    public final static String TRIGGER_ACTION = PREFIX + "TriggerCIdHelp";
    /**
     * Resolves to com.elnerix.doc.analysis.help.TriggerInEdgeCIdHelp.
     */
    public final static String TRIGGER_IN_EDGE_ACTION = PREFIX + "TriggerInEdgeCIdHelp";
    /**
     * Group topic for the router, LCA and ELF image entries that follow.
     */
    public final static String DOWNLOADABLE_IMAGES_ACTION = PREFIX + "DownloadableImagesCIdHelp";
    /**
     * The suffix is RouterImageCIdHelp. Router image also has snake_case constants on the wizard's
     * probe basic and downloadable images pages and on the probe form.
     */
    public final static String ROUTER_IMAGE_ACTION = PREFIX + "RouterImageCIdHelp";
    /**
     * LCA is capitalised in this string, LCAImageCIdHelp, unlike the lowercase lcaimage in the
     * snake_case constants.
     */
    public final static String LCA_IMAGE_ACTION = PREFIX + "LCAImageCIdHelp";
    /**
     * PREFIX plus ElfImageCIdHelp. Elf is in mixed case here while LCA above is all capitals, and
     * both must be matched exactly as written.
     */
    public final static String ELF_IMAGE_ACTION = PREFIX + "ElfImageCIdHelp";
    /**
     * The suffix is ProbeConfigCIdHelp: the constant name says Configuration, but the string says
     * Config.
     */
    public final static String PROBE_CONFIGURATION_ACTION = PREFIX + "ProbeConfigCIdHelp";
    /**
     * Resolves to com.elnerix.doc.analysis.help.CommentsCIdHelp, separate from the comments topics
     * of the probe form and the data file home form.
     */
    public final static String COMMENTS_ACTION = PREFIX + "CommentsCIdHelp";
    /**
     * Map file entries start here. Each map file has a file topic here and a browse topic further
     * down; for this one it is ISR_BROWSE_ACTION.
     */
    public final static String ISR_MF_ACTION = PREFIX + "ISRFileCIdHelp";
    /**
     * The suffix is RTOSFileCIdHelp, paired with RTOS_BROWSE_ACTION.
     */
    public final static String RTOS_MF_ACTION = PREFIX + "RTOSFileCIdHelp";
    /**
     * Unlike its neighbours, this suffix starts in lowercase, tagFileCIdHelp. It is paired with
     * UDT_BROWSE_ACTION.
     */
    public final static String UD_TF_ACTION = PREFIX + "tagFileCIdHelp";
    /**
     * Lowercase memFileCIdHelp, paired with MEM_BROWSE_ACTION.
     */
    public final static String MEM_MF_ACTION = PREFIX + "memFileCIdHelp";
    /**
     * The suffix is memErrFileCIdHelp, paired with MEM_ERR_BROWSE_ACTION; it is the last of the
     * five map file topics.
     */
    public final static String MEM_ERR_MF_ACTION = PREFIX + "memErrFileCIdHelp";
    /**
     * The browse topics cover the same five map files in the same order, each inserting Browse
     * before File in its suffix.
     */
    public final static String ISR_BROWSE_ACTION = PREFIX + "ISRBrowseFileCIdHelp";
    /**
     * RTOSFileCIdHelp with Browse inserted gives this value, RTOSBrowseFileCIdHelp.
     */
    public final static String RTOS_BROWSE_ACTION = PREFIX + "RTOSBrowseFileCIdHelp";
    /**
     * Keeps the lowercase tag start of UD_TF_ACTION's suffix; the value is tagBrowseFileCIdHelp
     * after PREFIX.
     */
    public final static String UDT_BROWSE_ACTION = PREFIX + "tagBrowseFileCIdHelp";
    /**
     * Resolves to com.elnerix.doc.analysis.help.memBrowseFileCIdHelp.
     */
    public final static String MEM_BROWSE_ACTION = PREFIX + "memBrowseFileCIdHelp";
    /**
     * Last browse topic; the suffix is memErrBrowseFileCIdHelp.
     */
    public final static String MEM_ERR_BROWSE_ACTION = PREFIX + "memErrBrowseFileCIdHelp";
    /**
     * Apply and reset for the map files use suffixes that start with the verb,
     * applyMapFilesCIdHelp here, unlike the file and browse entries above.
     */
    public final static String MF_APPLY_ACTION = PREFIX + "applyMapFilesCIdHelp";
    /**
     * The suffix resetMapFilesCIdHelp is distinct from TRACE_FILTER_RESET and
     * TABLESEARCH_DIALOG_RESET.
     */
    public final static String MF_RESET_ACTION = PREFIX + "resetMapFilesCIdHelp";

    /**
     * Map files topic with the value mapFilesCIdHelp after PREFIX. It differs in both case and
     * wording from the map files link topics on the datasource and data file home forms.
     */
    public final static String MAP_FILES_ACTION = PREFIX + "mapFilesCIdHelp";
}
