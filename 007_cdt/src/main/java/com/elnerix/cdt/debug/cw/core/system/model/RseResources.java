/*
 * Holds user-visible texts as public static strings that Eclipse NLS fills from a message bundle
 * when the class is first loaded. No field is assigned in code. The static block at the end hands
 * the class to NLS, which uses each field's name as a key in the properties file named by
 * BUNDLE_NAME and stores the matching text in that field. Adding a message therefore needs a new
 * field here plus a key of exactly the same name in the properties file.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS gives access to initializeMessages. All use is through the static fields, with no
 * instance state.
 */
public class RseResources extends NLS {
	/**
	 * Base name of the bundle: NLS resolves it to RseResources.properties in this package, plus
	 * locale variants such as RseResources_de.properties. Static initializers run in textual
	 * order, so this field must stay above the static block, or it would still be null when
	 * initializeMessages reads it.
	 */
	private static String BUNDLE_NAME = "com.elnerix.cdt.debug.cw.core.system.model.RseResources"; //$NON-NLS-1$

	/**
	 * NLS sets every public static, non-final field here to the text of the key with the same
	 * name. A field marked final would not be assigned. A field whose key is missing gets a
	 * placeholder text naming that key, not null.
	 */
	public static String BAREBOARD_SYSTEM_TYPE_DESCRIPTION;
	public static String BAREBOARD_SYSTEM_TYPE_NAME;
	public static String LINUXAPP_SYSTEM_TYPE_DESCRIPTION;
	public static String LINUXAPP_SYSTEM_TYPE_NAME;
	public static String DEBUGAGENT_SYSTEM_TYPE_DESCRIPTION;
	public static String DEBUGAGENT_SYSTEM_TYPE_NAME;
	public static String LOGGING_LABEL;
	public static String LOGGING_TIP;
	public static String TARGET_CONNECTION_LOST_SETTINGS_LABEL;
	public static String TARGET_CONNECTION_LOST_DESCRIPTION;
	public static String TARGET_CONNECTION_LOST_PROMPT_USER_ACTION;
	public static String TARGET_CONNECTION_LOST_PROMPT_USER_ACTION_TIP;
	public static String TARGET_CONNECTION_LOST_TERMINATE_CONNECTION;
	public static String TARGET_CONNECTION_LOST_TERMINATE_CONNECTION_TIP;
	public static String TARGET_CONNECTION_LOST_RETRY_CONNECTION;
	public static String TARGET_CONNECTION_LOST_RETRY_CONNECTION_TIP;
	public static String TARGET_CONNECTION_LOST_RETRY_WITH_TIMEOUT;
	public static String TARGET_CONNECTION_LOST_RETRY_WITH_TIMEOUT_TIP;
	/**
	 * Keys match the exact field name, so the keys for this pair end in TOOLTIP where most others
	 * end in TIP. Renaming a field without renaming its key leaves the placeholder text.
	 */
	public static String DEBUGAGENT_PHYSICAL_CONNECTION_LABEL;
	public static String DEBUGAGENT_PHYSICAL_CONNECTION_TOOLTIP;
	public static String DEBUGAGENT_SERIAL_PORT_LABEL;
	public static String DEBUGAGENT_SERIAL_PORT_TOOLTIP;
	public static String DEBUGAGENT_SERIAL_PARITY_LABEL;
	public static String DEBUGAGENT_SERIAL_PARITY_TOOLTIP;
	public static String DEBUGAGENT_SERIAL_RATE_LABEL;
	public static String DEBUGAGENT_SERIAL_RATE_TOOLTIP;
	public static String DEBUGAGENT_SERIAL_STOPBITS_LABEL;
	public static String DEBUGAGENT_SERIAL_STOPBITS_TOOLTIP;
	public static String DEBUGAGENT_SERIAL_DATABITS_LABEL;
	public static String DEBUGAGENT_SERIAL_DATABITS_TOOLTIP;
	public static String DEBUGAGENT_SERIAL_FLOW_CONTROL_LABEL;
	public static String DEBUGAGENT_SERIAL_FLOW_CONTROL_TOOLTIP;
	public static String DEBUGAGENT_PORT_LABEL;
	public static String DEBUGAGENT_PORT_TOOLTIP;
	public static String DEBUGAGENT_DIALOG_MESSAGE;
	public static String TAP_SUBSYSTEM_ID;
	public static String CONNECTION_TAB_LABEL;
	public static String CONNECTION_TAB_CONNECTION_HEADER_LABEL;
	public static String CONNECTION_TAB_CONNECTION_TIP;
	public static String CONNECTION_TAB_DEBUG_AGENT_TARGET_DIALOG_LABEL;
	public static String CONNECTION_TAB_CHANNEL_HEADER_LABEL;
	public static String CONNECTION_TAB_CHANNEL_HEADER_TIP;
	public static String CONNECTION_TAB_MUXER_PORT_HEADER_LABEL;
	public static String CONNECTION_TAB_MUXER_PORT_HEADER_TIP;
	public static String CONNECTION_TAB_MUXER_SEQUENCE_BUTTON_LABEL;
	public static String CONNECTION_TAB_MUXER_SEQUENCE_BUTTON_TIP;
	public static String CONNECTION_TAB_MUXER_SEQUENCE_DIALOG_TITLE;
	public static String CONNECTION_TAB_MUXER_SEQUENCE_DIALOG_MESSAGE;
	public static String CONNECTION_TAB_TIP;

	/**
	 * The blank lines between groups are layout only. NLS finds fields by reflection, so order and
	 * grouping have no effect on which text a field gets.
	 */
	public static String SYSTEM_TAB_LABEL;
	public static String SYSTEM_TAB_TIP;
	public static String JTAG_TAB_LABEL;
	public static String JTAG_TAB_TIP;
	public static String DTB_FILE_LABEL;
	public static String DTB_FILE_TIP;
	public static String JTAG_CONFIG_FILE_LABEL;
	public static String JTAG_CONFIG_FILE_TIP;
	public static String SYSTEM_TYPE_LABEL;
	public static String SYSTEM_TYPE_TIP;
	public static String SYSTEM_TYPE_IMPORT_BUTTON_LABEL;
	public static String SYSTEM_TYPE_IMPORT_BUTTON_TIP;
	public static String CONNECTION_TYPE_LABEL;
	public static String CONNECTION_TYPE_TIP;

	public static String INITIALIZATION_TAB_LABEL;
	public static String INITIALIZATION_TAB_RESET_LABEL;
	public static String INITIALIZATION_TAB_PROCESSOR_RESET_LABEL;
	public static String INITIALIZATION_TAB_RESET_LABEL_DBA;
	public static String INITIALIZATION_TAB_RESET_MULTICORE_LABEL;
	public static String INITIALIZATION_TAB_RESET_MULTICORE_SYSTEM_LABEL;
	public static String INITIALIZATION_TAB_ONDEMAND_RESET_MULTICORE_LABEL;
	public static String INITIALIZATION_TAB_SYSTEM_COLUMN_LABEL;
	public static String INITIALIZATION_TAB_PROCESSOR_RESET_COLUMN_LABEL;
	public static String INITIALIZATION_TAB_CORE_RESET_COLUMN_LABEL;
	public static String INITIALIZATION_TAB_CONN_RESET_COLUMN_LABEL;
	public static String INITIALIZATION_TAB_RUN_OUT_OF_RESET_LABEL;
	public static String INITIALIZATION_TAB_INITIALIZE_TARGET_LABEL;
	public static String INITIALIZATION_TAB_INITIALIZE_TARGET_SCRIPT_LABEL;
	public static String INITIALIZATION_TAB_MULTICORE_SYSTEM_RESET_INIT_TARGET_NOTE;
	public static String INITIALIZATION_TAB_MULTICORE_PER_CORE_INIT_TARGET_NOTE;
	public static String INITIALIZATION_TAB_TIP;
	public static String INITIALIZATION_TAB_RESET_TIP;
	public static String INITIALIZATION_TAB_PROCESSOR_RESET_TIP;
	public static String INITIALIZATION_TAB_RESET_MULTICORE_TIP;
	public static String INITIALIZATION_TAB_RESET_MULTICORE_SYSTEM_TIP;
	public static String INITIALIZATION_TAB_ONDEMAND_RESET_MULTICORE_TIP;
	public static String INITIALIZATION_TAB_SYSTEM_COLUMN_TIP;
	public static String INITIALIZATION_TAB_PROCESSOR_RESET_COLUMN_TIP;
	public static String INITIALIZATION_TAB_CORE_RESET_COLUMN_TIP;
	public static String INITIALIZATION_TAB_CONN_RESET_COLUMN_TIP;
	public static String INITIALIZATION_TAB_RUN_OUT_OF_RESET_TIP;
	public static String INITIALIZATION_TAB_RUN_OUT_OF_RESET_MULTICORE_TIP;
	public static String INITIALIZATION_TAB_INITIALIZE_TARGET_TIP;
	public static String INITIALIZATION_TAB_INITIALIZE_TARGET_SCRIPT_TIP;
	public static String INITIALIZATION_TAB_INITIALIZE_TARGET_DIALOG_LABEL;
	public static String ON_DEMAND_RESET_LABEL;
	public static String ON_DEMAND_RESET_WITH_CORE_RESET_LABEL;
	public static String ON_DEMAND_CONNECTION_RESET_LABEL;
	public static String ON_DEMAND_SYSTEM_RESET_LABEL;
	public static String ON_DEMAND_SYSTEM_RESET_TIP;
	public static String ON_DEMAND_PROCESSOR_RESET_LABEL;
	public static String ON_DEMAND_CORE_RESET_LABEL;
	public static String ON_DEMAND_PROCESSOR_RESET_TIP;
	public static String ON_DEMAND_CORE_RESET_TIP;
	public static String ON_DEMAND_TARGET_INIT_NOTE;

	public static String SYSTEM_TAB_MEM_CONFIG_LABEL;
	public static String SYSTEM_TAB_MEM_CONFIG_TIP;
	public static String SYSTEM_TAB_MEM_CONFIG_FILE_LABEL;
	public static String SYSTEM_TAB_MEM_CONFIG_FILE_TIP;
	public static String SYSTEM_TAB_SYSTEM_COLUMN_TIP;
	public static String SYSTEM_TAB_MEM_CONFIG_DIALOG_LABEL;
	public static String CCS_USB_SERIAL_LABEL;
	public static String CCS_USB_SERIAL_TIP;
	public static String CCS_HOSTNAME_LABEL;

	public static String CCS_HOSTNAME_TIP;
	public static String CCS_GTAP_DEBUG_CONNECTION_LABEL;
	public static String CCS_GTAP_DEBUG_CONNECTION_TIP;
	public static String CCS_GTAP_JTAG_OVER_JTAG_SELECTION;
	public static String CCS_GTAP_JTAG_OVER_AURORA_SELECTION;

	public static String CCS_GTAP_AURORA_SELECTION;
	public static String CCS_GTAP_AURORA_DATA_RATE_LABEL;
	public static String CCS_GTAP_AURORA_DATA_RATE_TIP;
	public static String CCS_GTAP_AURORA_TYPE_LABEL;
	public static String CCS_GTAP_AURORA_TYPE_TIP;

	public static String CCS_GTAP_AURORA_RXLANES_LABEL;
	public static String CCS_GTAP_AURORA_RXLANES_TIP;
	public static String CCS_GTAP_AURORA_TXLANES_LABEL;
	public static String CCS_GTAP_AURORA_TXLANES_TIP;
	/**
	 * The two note lines are separate keys, so each is looked up, and can be translated, on its
	 * own.
	 */
	public static String CCS_GTAP_AURORA_NOTE_LINE_1;

	public static String CCS_GTAP_AURORA_NOTE_LINE_2;
	public static String CCS_TAP_SETTINGS_LABEL;
	public static String CCS_ADVANCED_TAP_SETTINGS_LABEL;
	public static String CCS_SERVER_SETTINGS_LABEL;

	public static String CCS_ADVANCED_CCS_SETTINGS_LABEL;
	public static String CCS_TIMEOUT_SETTINGS_LABEL;
	public static String CCS_JTAG_CLOCK_LABEL;
	public static String CCS_JTAG_CLOCK_TIP;
	public static String CCS_HOSTNAME_VERIFY_LABEL;

	public static String CCS_HOSTNAME_VERIFY_TIP;
	public static String CCS_PALLADIUM_SETTINGS_LABEL;
	public static String CCS_PALLADIUM_SUPPORT_LABEL;
	public static String CCS_PALLADIUM_SUPPORT_TIP;
	public static String CCS_TIMEOUT_SETTINGS_TIP;

	public static String CCS_SERVER_AUTO_LABEL;
	public static String CCS_SERVER_AUTO_TIP;
	public static String CCS_SERVER_AUTO_PORT_LABEL;
	public static String CCS_SERVER_AUTO_PORT_TIP;
	public static String CCS_SERVER_AUTO_CCSEXE_LABEL;
 
	public static String CCS_SERVER_AUTO_CCSEXE_TIP;
	public static String CCS_SERVER_MANUAL_LABEL;
	public static String CCS_SERVER_MANUAL_TIP;
	public static String CCS_SERVER_MANUAL_HOSTNAME_LABEL;
	public static String CCS_SERVER_MANUAL_HOSTNAME_TIP;

	public static String CCS_SERVER_MANUAL_PORT_LABEL;
	public static String CCS_SERVER_MANUAL_PORT_TIP;
	public static String CCS_SERVER_MANUAL_TAP_SETTINGS_CONNECT_TO_TAP_LABEL;
	public static String CCS_SERVER_MANUAL_TAP_SETTINGS_CONNECT_TO_TAP_TIP;
	public static String CCS_SIMICS_MODEL_SCRIPT_LABEL;

	public static String CCS_SIMICS_MODEL_SCRIPT_TIP;
	public static String CCS_SIMICS_EXE_LABEL;
	public static String CCS_SIMICS_EXE_TIP;
	public static String CCS_SIMICS_ADDON_LABEL;
	public static String CCS_SIMICS_ADDON_TIP;

	public static String CCS_SIMICS_SHOW_CONSOLE_LABEL;
	public static String CCS_SIMICS_SHOW_CONSOLE_TIP;
	/**
	 * As with the other numbered note lines, each line here has its own key in the properties
	 * file.
	 */
	public static String CCS_SIMICS_PATH_NOTE_LINE_1;
	public static String CCS_SIMICS_PATH_NOTE_LINE_2;
	public static String CCS_TAP_JTAG_CLOCK_SPEED_LABEL;

	public static String CCS_TAP_JTAG_CLOCK_SPEED_TIP;
	public static String CCS_JTAG_CONFIG_FILE_LABEL;
	public static String CCS_JTAG_CONFIG_FILE_TIP;
	public static String CCS_JTAG_CONFIG_FILE_NONE;
	public static String CCS_TAP_BDM_CLOCK_SPEED_LABEL;

	public static String CCS_TAP_BDM_CLOCK_SPEED_TIP;
	public static String CCS_TAP_BDM_DISABLE_SYNC_CLOCK_LABEL;
	public static String CCS_TAP_BDM_DISABLE_SYNC_CLOCK_TIP;
	public static String CCS_TAP_SHELL_DOWNLOAD_LABEL;
	public static String CCS_TAP_SHELL_DOWNLOAD_TIP;

	public static String CCS_TAP_ASYNC_MULTICORE_LABEL;
	public static String CCS_TAP_ASYNC_MULTICORE_TIP;
	public static String CCS_TAP_DISABLE_FAST_DOWNLOAD_LABEL;
	public static String CCS_TAP_DISABLE_FAST_DOWNLOAD_TIP;
	public static String CCS_TAP_ENABLE_JTAG_DIAGS_LABEL;

	public static String CCS_TAP_ENABLE_JTAG_DIAGS_TIP;
	public static String CCS_TAP_BUFFER_LABEL;
	public static String CCS_TAP_BUFFER_TIP;
	public static String CCS_TAP_SECURE_DBG_KEY_LABEL;
	public static String CCS_TAP_SECURE_DBG_KEY_TIP;

	public static String CCS_TAP_MEMORY_READ_DELAY_LABEL;
	public static String CCS_TAP_MEMORY_READ_DELAY_TIP;
	public static String CCS_TAP_MEMORY_WRITE_DELAY_LABEL;
	public static String CCS_TAP_MEMORY_WRITE_DELAY_TIP;
	/**
	 * Key lookup is case-sensitive, so this mixed-case field needs a key spelled exactly
	 * ConnectionTypeBareboard_UnknownSystemType.
	 */
	public static String ConnectionTypeBareboard_UnknownSystemType;

	public static String ADVANCED_TAP_TAB_LABEL;

	public static String ADVANCED_TAP_TAB_TIP;
	public static String TAP_SETTINGS_LABEL;
	public static String JTAG_SETTINGS_LABEL;
	public static String AURORA_SETTINGS_LABEL;

	public static String SIMICS_SETTINGS_LABEL;
	public static String MUXER_USE_EXISTING_HOST_LABEL;
	public static String MUXER_USE_EXISTING_HOST_TIP;
	public static String MUXER_EXISTING_HOSTNAME_LABEL;

	public static String MUXER_EXISTING_HOSTNAME_TIP;
	public static String MUXER_TARGET_MUXER_HOSTNAME_LABEL;
	public static String MUXER_TARGET_MUXER_HOSTNAME_TIP;

	public static String MUXER_LAUNCH_HOST_MUXER_LABEL;
	public static String MUXER_LAUNCH_HOST_MUXER_TIP;

	public static String MUXER_LAUNCH_EXECUTABLE_LABEL;
	public static String MUXER_LAUNCH_EXECUTABLE_TIP;
	public static String MUXER_TARGET_MUXER_LABEL;
	public static String MUXER_TARGET_MUXER_TIP;

	public static String TRK_MUXER_PROCESS_GROUP;
	public static String TRK_MUXER_PORTS_GROUP;

	public static String RSE_SYSTEM_TYPE_LABEL;
	public static String PROPERTY_CONTROL_SHORT_BROWSE_LABEL;

	/**
	 * This tip and PROPERTY_CONTROL_SHORT_BROWSE_LABEL have differently shaped names, but each is
	 * still looked up under its own full name.
	 */
	public static String PROPERTY_CONTROL_BROWSE_TIP;
	public static String TCF_HOSTNAME_LABEL;
	public static String TCF_HOSTNAME_TIP;
	public static String TCF_PORT_LABEL;

	public static String TCF_PORT_TIP;
	public static String TCF_LOGGING_LABEL;
	public static String TCF_LOGGING_TIP;
	public static String TCF_TIMEOUT_LABEL;
	public static String TCF_TIMEOUT_TIP;

	public static String TCF_LAUNCH_AGENT_LABEL;
	public static String TCF_LAUNCH_AGENT_TIP;
	public static String TCF_LAUNCH_AGENT_PATH_LABEL;
	public static String TCF_LAUNCH_AGENT_PATH_TIP;

	public static String TCF_LAUNCH_AGENT_ARGUMENTS_LABEL;
	public static String TCF_LAUNCH_AGENT_ARGUMENTS_TIP;
	public static String TCF_LAUNCH_AGENT_REDIRECT_STDOUT_LABEL;
	public static String TCF_LAUNCH_AGENT_REDIRECT_STDOUT_TIP;
	public static String TCF_AGENT_TAB_LABEL;

	public static String TCF_AGENT_TAB_TIP;
	public static String IOMODEL_TAB_LABEL;
	public static String IOMODEL_TAB_TIP;
	public static String IOMODEL_TAB_NO_IO_LABEL;

	public static String IOMODEL_TAB_NO_IO_TIP;
	public static String IOMODEL_TAB_STOP_TRANSFER_LABEL;
	public static String IOMODEL_TAB_STOP_TRANSFER_TIP;
	public static String IOMODEL_TAB_HSST_LABEL;

	public static String IOMODEL_TAB_HSST_TIP;
	public static String IOMODEL_TAB_SERIAL_LABEL;
	public static String IOMODEL_TAB_SERIAL_TIP;
	public static String IOMODEL_TAB_NETWORK_LABEL;

	public static String IOMODEL_TAB_NETWORK_TIP;
	public static String IOMODEL_NETWORK_UEC_LABEL;
	public static String IOMODEL_NETWORK_UEC_TIP;
	public static String IOMODEL_NETWORK_MAC_ADDRESS_LABEL;

	public static String IOMODEL_NETWORK_MAC_ADDRESS_TIP;
	public static String IOMODEL_NETWORK_TARGET_ADDRESS_LABEL;
	public static String IOMODEL_NETWORK_TARGET_ADDRESS_TIP;

	public static String IOMODEL_NETWORK_NET_MASK_LABEL;
	public static String IOMODEL_NETWORK_NET_MASK_TIP;
	public static String IOMODEL_NETWORK_GATEWAY_LABEL;

	public static String IOMODEL_NETWORK_GATEWAY_TIP;
	public static String IOMODEL_NETWORK_DBG_ADDRESS_LABEL;
	public static String IOMODEL_NETWORK_DBG_ADDRESS_TIP;

	public static String IOMODEL_NETWORK_UDP_PORT_LABEL;

	public static String IOMODEL_NETWORK_UDP_PORT_TIP;

	/**
	 * The static block below runs once when the class is loaded, before outside code can read any
	 * field, and fills all the fields in one pass. A new field can go anywhere in the class, as
	 * long as it stays public static and non-final.
	 */
	public static String MULTICORE_SYSTEM_DIALOG_MESSAGE;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, RseResources.class);
	}

}
