/*
 * Supplies display text as public static String fields that the Eclipse NLS class fills by
 * reflection when this class is first initialized. Callers read a field directly. There is no
 * lookup method, and reading a field after loading costs nothing extra. The static block partway
 * down runs once, loads the matching properties files and assigns each field whose name equals a
 * key, so the field list and every properties file must be kept in step. Fields declared above and
 * below that block are filled in the same pass.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Holds this plug-in's UI text. Each public static String field is filled from a properties bundle
 * in the static block further down. The bundle name is the class's canonical name, here
 * com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages, so the base file is
 * DebuggerUIMessages.properties in the same package. Locale files such as
 * DebuggerUIMessages_de_DE.properties and DebuggerUIMessages_de.properties are tried before the
 * base file. Renaming or moving the class changes where the bundle is looked for.
 */
public class DebuggerUIMessages extends NLS {

    /**
     * Each field name is also its properties key, matched exactly and with case. Renaming a field
     * without renaming the key in the base file and in every locale file leaves the field holding
     * NLS's missing-message text instead of the intended label.
     */
    public static String LaunchConfiguration_MainTab_SystemGroup_label;
    /**
     * Numeric suffixes are just part of the key, and NLS gives the number no meaning.
     * FractionalVariableFormatActionDelegate_0 and _1 are two unrelated entries, and each needs
     * its own line in the properties files.
     */
    public static String FractionalVariableFormatActionDelegate_0;
    public static String FractionalVariableFormatActionDelegate_1;
    /**
     * Grouping by prefix and the blank lines between groups are only layout. NLS assigns each
     * qualifying field on its own, and declaration order has no effect on what is loaded or on
     * which value a field receives.
     */
    public static String ForeignLaunchConfigAlert_ProjectSettingAlert;
    public static String ForeignLaunchConfigAlert_MoreOptions;
    public static String ForeignLaunchConfigAlert_Button_Change;
    public static String ForeignLaunchConfigAlert_Button_Dont_Change;
    
    /**
     * Every field here is null until the class is initialized. The first read of any field
     * triggers the static block, which fills all fields in one pass. Other threads reading a field
     * during that time wait for class initialization to finish, as the Java language requires.
     */
    public static String FlushingDataProgress;
    public static String DebugViewRefreshProgress;
    
    /**
     * The tab between type and name is insignificant. What matters to NLS is the modifier set: it
     * assigns only fields that are public, static and not final, so changing any of those
     * modifiers means the field is skipped and never receives text.
     */
    public static String 	ResetActionDlg_Title;
    public static String 	ResetActionDlg_OKButton;
    public static String 	ResetActionDlg_RestoreLabel;
    public static String 	ResetActionDlg_RestoreButtonText;
    public static String 	ResetActionDlg_RestoreButtonToolTip;
    
    /**
     * When a key is missing from every file that applies, NLS does not leave the field null. It
     * stores text of the form "NLS missing message: TargetConnectionLostDlg_Title in:
     * com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages", so a gap shows up as visible text
     * rather than as a NullPointerException in the caller.
     */
    public static String 	TargetConnectionLostDlg_Title;
    public static String 	TargetConnectionLostDlg_MainMsg;
    public static String 	TargetConnectionLostDlg_MainProcessMsg;
    /**
     * Lookup falls back key by key along the locale chain. With a de_DE locale, a key present in
     * the _de_DE file wins. A key found only in the _de file is used next, and one found only in
     * the base file fills in last, so a partial translation still yields text for every field.
     */
    public static String 	TargetConnectionLostDlg_ReconnectQst;
    public static String 	TargetConnectionLostDlg_ReconnectYes;
    public static String 	TargetConnectionLostDlg_ReconnectTimeout;
    public static String 	TargetConnectionLostDlg_Terminate;
    public static String 	TargetConnectionLostDlg_RememberChoice;
    
    /**
     * These fields carry no group prefix, and NLS treats a bare name exactly like a prefixed one.
     * Short names like these must therefore stay unique across the whole class and match their key
     * verbatim.
     */
    public static String Debug_name;
    public static String invalidAccessType;
    public static String invalidPropertyValue;
    public static String invalidRange;
    
    /**
     * Each field in this group gets one string. Any formatting placeholders inside the value are
     * not touched while loading; the stored text is exactly what the properties entry holds after
     * escape processing.
     */
    public static String ProcessPrompter_ProcessLabel;
    public static String ProcessPrompter_DialogTitle;
    public static String ProcessPrompter_DialogMessage;
    
	/**
	 * Values are read once per class initialization. Editing a properties file afterwards does not
	 * change these fields until this class is loaded again by a new class loader, which normally
	 * means a restart.
	 */
	public static String BaseInitialization_Err_CoreListInvalid;
    
    /**
     * This field and MainTab_ProjectGroup_Application_Label two lines down differ only by an
     * underscore. They are separate keys, and each needs its own properties entry or it shows the
     * missing-message text.
     */
    public static String MainTab_ProjectGroup_ApplicationLabel;
    public static String MainTab_ProjectGroup_ProjectLabel;
    public static String MainTab_ProjectGroup_Application_Label;
    
    /**
     * Bundle files are located as resources through this class's class loader under this class's
     * package path. A locale file that is not visible to that loader at that path is never read,
     * and its keys fall back to the base file.
     */
    public static String GDIConnection_Library;
    public static String GDIConnection_ConfigFile;
    public static String GDIConnection_OpenCmdLineArgs;
    public static String GDIConnection_header;
    public static String GDIConnection_ProtocolName;
    
    /**
     * This is the largest group. Adding a setting label means adding a field here and a key in the
     * base properties file. Locale files may leave the new key out and then show the base text
     * until a translation is added.
     */
    public static String GlobalSettings_invalid_timeout_range;
    public static String GlobalSettings_invalid_executed_tasks_size;
    public static String GlobalSettings_invalid_array_size;
    public static String GlobalSettings_invalid_cache_page_size;
    public static String GlobalSettings_timeout_secs;
    public static String GlobalSettings_attempt_show_dynamic;
    public static String GlobalSettings_stop_debug_on_build;
    public static String GlobalSettings_do_not_step_into_rt_support;
    public static String GlobalSettings_use_hardware_for_multicore;
    public static String GlobalSettings_automatic_launch_de_server;
    public static String GlobalSettings_error_reporting_target_task_framework;
    public static String GlobalSettings_show_target_task_framework_log;
    public static String GlobalSettings_default_size_recently_executed_tasks;
    public static String GlobalSettings_show_confirmation_before_fp_at_launch;
    public static String GlobalSettings_show_save_as_dialog_for_new_task;
    public static String GlobalSettings_default_size_for_unbounded_arrays;
    public static String GlobalSettings_size_for_cache_page_size;
    public static String GlobalSettings_debug_engine;
    public static String GlobalSettings_update_launch;
    public static String GlobalSettings_launch_group;
    public static String GlobalSettings_launch_proj_settings;
    public static String GlobalSettings_error_reporting_target_task_framework_dlg;
    public static String GlobalSettings_error_reporting_target_task_framework_pb_vw;
    public static String GlobalSettings_show_verbose_output_in_target_tasks;
    public static String GlobalSettings_debug_group;
    public static String GlobalSettings_debug_settings;
    public static String GlobalSettings_session_group;
    public static String GlobalSettings_target_task_group;
    public static String GlobalSettings_error_alert;
    public static String GlobalSettings_warning_alert;
    public static String GlobalSettings_nothing_alert;
    public static String GlobalSettings_open_new_console_for_log_type;
    public static String GlobalSettings_rse_migration_heading;
    public static String GlobalSettings_rse_migration_do_nothing;
    /**
     * Whitespace after a declaration does not matter. In a properties file, however, whitespace at
     * the start of a value is dropped by Properties loading while whitespace at the end is kept,
     * so labels meant to line up must not rely on leading spaces.
     */
    public static String GlobalSettings_rse_migration_dialog; 
    public static String GlobalSettings_rse_migration_do_smart_migration_without_reuse;
    public static String GlobalSettings_rse_migration_do_smart_migration_with_reuse;
    public static String GlobalSettings_rse_group;
    public static String GlobalSettings_rse_removal_heading;
    public static String GlobalSettings_rse_removal_do_nothing;
    public static String GlobalSettings_rse_removal_ask;
    public static String GlobalSettings_rse_removal_do_remove;
    
    /**
     * A group with a single field follows the same matching rule as the larger ones; there is no
     * minimum size and no group-level key.
     */
    public static String PrefException_invalid_setting;
    
    /**
     * The four sections below each repeat one pattern: a label and four tooltips for first run,
     * successive runs and the verify variant of each, giving five keys per section and twenty for
     * the four. Adding a section means adding five fields and five keys.
     */
    public static String Download_section_data; 
    public static String Download_init_launch; 
    public static String Download_dl_options_explanation;
    public static String Download_dl;
    public static String Download_dl_0;
    public static String Download_dl_1;
    public static String Download_successive_runs;
    public static String Download_verify;
    public static String Download_use_shift_ctrl;
    public static String Download_exe; 
    public static String Download_exe_first_tooltip;
    public static String Download_exe_successive_tooltip;      
    public static String Download_exe_verify_first_tooltip;
    public static String Download_exe_verify_successive_tooltip;
    public static String Download_constant_data; 
    public static String Download_constant_data_first_tooltip;
    public static String Download_constant_data_successive_tooltip;     
    public static String Download_constant_data_verify_first_tooltip;
    public static String Download_constant_data_verify_successive_tooltip;
    public static String Download_init_data; 
    public static String Download_init_data_first_tooltip;
    public static String Download_init_data_successive_tooltip;     
    public static String Download_init_data_verify_first_tooltip;
    public static String Download_init_data_verify_successive_tooltip;
    public static String Download_uninit_data; 
    public static String Download_uninit_data_first_tooltip;
    public static String Download_uninit_data_successive_tooltip;     
    public static String Download_uninit_data_verify_first_tooltip;
    public static String Download_uninit_data_verify_successive_tooltip;
    
    /**
     * This group mixes button texts, column headers and note labels under one prefix. NLS draws no
     * distinction between them, and each is one string read from its own key.
     */
    public static String Download_perform_standard_download_label;
    public static String Download_perform_standard_download_tooltip;
    public static String Download_execute_tasks_label;
    public static String Download_task_name_column;
    public static String Download_task_type_column;
    public static String Download_initial_column;
    public static String Download_successive_column;
    public static String Download_add_button;
    public static String Download_remove_button;
    public static String Download_up_button;
    public static String Download_down_button;
    /**
     * The two note labels are separate keys, _1 and _2. Splitting or merging note text means
     * adding or removing a field and its key together, not just changing the properties value.
     */
    public static String Download_standard_download_note_1_label;
    public static String Download_standard_download_note_2_label;
    
    /**
     * Field names mixing camel case and underscores, as here, are copied into the key unchanged.
     * Nothing is normalized, so the properties file must repeat the exact casing of each segment.
     */
    public static String DebuggerTab_ProgramEntryPoint;
    public static String DebuggerTab_ProgramExecutionOptions;
    public static String DebuggerTab_StopOnExit;
    public static String DebuggerTab_UserEntryPoint;
    public static String DebuggerTab_BreakpointAndWatchpointOptions;
    public static String DebuggerTab_InstallRegularBreakpoints;
    public static String DebuggerTab_DataOptions;
    public static String DebuggerTab_DisableDefaultVariableDisplay;
    public static String DebuggerTab_DisableDefaultRegisterDisplay;
    
    /**
     * A lone field between groups still loads in the same pass as the rest; its position has no
     * bearing on when it is assigned.
     */
    public static String Debugger_Console_Title;
    
    /**
     * Only the name of this field ties it to its text. Moving it next to a related group for
     * readability changes nothing in loading.
     */
    public static String CCSGenericConnection_no_settings;
    
    public static String CCSConnection_connection;
    public static String CCSConnection_ProtocolName;
    
    
    /**
     * Uppercase runs in a prefix, as in this group, must appear in the key in exactly the same
     * case. A lower-case spelling in the properties file counts as a different key and leaves the
     * field with the missing-message text.
     */
    public static String CCSUSBTAP_USBTAP_serial_number_hex;
    public static String CCSUSBTAP_specify_serial_number_tooltip;
    public static String CCSUSBTAP_serial_number_tooltip;
    
    /**
     * Many names below differ only by a _tooltip suffix. A label and its tooltip are independent
     * keys, so a missing tooltip entry shows the missing-message text even when the label itself
     * loads.
     */
    public static String CCSSettingsDialog_jtag_clock_speeds;
    public static String CCSSettingsDialog_bdm_clock_speeds;
    public static String CCSSettingsDialog_jtag_clock_speed;
    public static String CCSSettingsDialog_bdm_clock_speed;
    public static String CCSSettingsDialog_enable_core_tck;
    public static String CCSSettingsDialog_enable_core_tck_tooltip;
    public static String CCSSettingsDialog_core_tck_tooltip;
    public static String CCSSettingsDialog_specify_jtag_config_file;
    public static String CCSSettingsDialog_specify_jtag_config_file_tooltip;
    public static String CCSSettingsDialog_jtag_config_file;
    public static String CCSSettingsDialog_jtag_config_file_tooltip;    
    public static String CCSSettingsDialog_port_num;
    public static String CCSSettingsDialog_port_num_tooltip;
    public static String CCSSettingsDialog_seconds;
    public static String CCSSettingsDialog_server_ip_addr;
    public static String CCSSettingsDialog_server_ip_addr_tooltip;
    public static String CCSSettingsDialog_title_bar;
    public static String CCSSettingsDialog_specify_ccs_exe;
    public static String CCSSettingsDialog_specify_ccs_exe_tooltip;
    public static String CCSSettingsDialog_ccs_executable_file;
    public static String CCSSettingsDialog_ccs_executable_file_tooltip;
    public static String CCSSettingsDialog_use_remote_ccs;
    public static String CCSSettingsDialog_use_remote_ccs_tooltip;
    public static String CCSSettingsDialog_mem_read_delay;
    public static String CCSSettingsDialog_mem_write_delay;    
    public static String CCSSettingsDialog_force_shell_download;
    public static String CCSSettingsDialog_asynch_multicore_control;
    public static String CCSSettingsDialog_disable_fast_download;
    public static String CCSSettingsDialog_disable_fast_download_tooltip;
    public static String CCSSettingsDialog_tap_mem_buff;
    /**
     * A suffix may begin with a digit, as in _32bit, because the whole field name is still a valid
     * identifier. The key is the same string, digits included.
     */
    public static String CCSSettingsDialog_32bit_data_bus;
    public static String CCSSettingsDialog_disable_synchronous_clocking;
    public static String CCSSettingsDialog_enable_jtag_tests;
    public static String CCSSettingsDialog_default;
    public static String CCSSettingsDialog_default_tooltip;
    public static String CCSSettingsDialog_jtag_interface;
    public static String CCSSettingsDialog_jtag_interface_base;
    public static String CCSSettingsDialog_jtag_interface_aurora;
    public static String CCSSettingsDialog_ccs_timeout;
    public static String CCSSettingsDialog_ccs_timeout_tooltip;
    /**
     * Two fields with other prefixes follow with no blank line. Spacing and grouping have no
     * effect on loading or matching.
     */
    public static String CWDebuggerConsole_DebuggerConsoleJob;
    public static String CWErrorStatusHandler_cw_alert;

    /**
     * Each of these two prefixes differs from its neighbours. Each name still stands alone as its
     * own key, with no sharing of entries between similar prefixes.
     */
    public static String CWLaunchConfigurationTabGroup_LoadingTabGroup;
    public static String CWLaunchShortcut_NoLaunchesForBinaryAvailable;
	public static String CWLaunchShortcut_NoLaunchesForProjectAvailable;
	
	public static String CWTRKConnection_ProtocolName;
	
	/**
	 * This serial-connection group and two later ones share the same eleven suffixes: port, rate,
	 * data_bits, parity, none, even, odd, stop_bits, flow_control, software_xon_xoff and
	 * hardware_rts_cts. Their prefixes differ, so each set of eleven keys must be present on its
	 * own, and translating one set does nothing for the others.
	 */
	public static String CWTRKSerialConnection_port;
	public static String CWTRKSerialConnection_rate;
	public static String CWTRKSerialConnection_data_bits;
	public static String CWTRKSerialConnection_parity;
	public static String CWTRKSerialConnection_none;
	public static String CWTRKSerialConnection_even;
	public static String CWTRKSerialConnection_odd;
	public static String CWTRKSerialConnection_stop_bits;
	public static String CWTRKSerialConnection_flow_control;
	public static String CWTRKSerialConnection_software_xon_xoff;
	public static String CWTRKSerialConnection_hardware_rts_cts;
	
	public static String CWTRKTcpIpConnection_ip_address;
	public static String CWTRKTcpIpConnection_port;
	
	/**
	 * The group that starts here holds both a _port field and a _Port field. Because keys are
	 * case-sensitive, these are two separate entries, and each needs a line in every properties
	 * file that is meant to cover it.
	 */
	public static String CWTRKMuxerConnection_Channel;
	public static String CWTRKMuxerConnection_Core;
	public static String CWTRKMuxerConnection_ip_address;
	public static String CWTRKMuxerConnection_port;
	public static String CWTRKMuxerConnection_Port;
	
	/**
	 * Dialog strings such as a title and an error message are loaded in the same pass as labels.
	 * NLS makes no distinction by the role a string plays in the UI.
	 */
	public static String CWTRKMuxerSettingsDialog_title_bar;
	public static String CWTRKMuxerSettingsDialog_launch;
	public static String CWTRKMuxerSettingsDialog_specify_muxer;
	public static String CWTRKMuxerSettingsDialog_executable_file;
	public static String CWTRKMuxerSettingsDialog_choose_endpoint;
	public static String CWTRKMuxerSettingsDialog_nochannel_error;
	
	public static String MuxerAdvancedSettingsDialog_CWTRK_ProtocolName;
	
	public static String AbatronConnection_AbatronName;
	
	/**
	 * The second of the three parallel serial groups. Its eleven keys are independent of the first
	 * group's even though the suffixes match one for one.
	 */
	public static String AbatronSerialConnection_port;
	public static String AbatronSerialConnection_rate;
	public static String AbatronSerialConnection_data_bits;
	public static String AbatronSerialConnection_parity;
	public static String AbatronSerialConnection_none;
	public static String AbatronSerialConnection_even;
	public static String AbatronSerialConnection_odd;
	public static String AbatronSerialConnection_stop_bits;
	public static String AbatronSerialConnection_flow_control;
	public static String AbatronSerialConnection_software_xon_xoff;
	public static String AbatronSerialConnection_hardware_rts_cts;
	
	/**
	 * Only two keys belong to this group. A matching pair in another group does not stand in for
	 * them.
	 */
	public static String AbatronTcpIpConnection_ip_address;
	public static String AbatronTcpIpConnection_port;	
	
	/**
	 * The third parallel serial group, again with eleven independent keys that must each be
	 * present.
	 */
	public static String PnECycloneSerialConnection_port;
	public static String PnECycloneSerialConnection_rate;
	public static String PnECycloneSerialConnection_data_bits;
	public static String PnECycloneSerialConnection_parity;
	public static String PnECycloneSerialConnection_none;
	public static String PnECycloneSerialConnection_even;
	public static String PnECycloneSerialConnection_odd;
	public static String PnECycloneSerialConnection_stop_bits;
	public static String PnECycloneSerialConnection_flow_control;
	public static String PnECycloneSerialConnection_software_xon_xoff;
	public static String PnECycloneSerialConnection_hardware_rts_cts;
	
	public static String PnECycloneTcpIpConnection_ip_address;
	public static String PnECycloneTcpIpConnection_port;
	
	public static String PnECycloneUsbConnection_usb_port;
	
	/**
	 * This protocol-name field uses a different capitalization of its prefix from the neighbouring
	 * connection groups. The key follows this field's exact spelling, not the spelling used by the
	 * groups around it.
	 */
	public static String PNECycloneConnection_ProtocolName;
	
	public static String PnELightConnection_pct_slot;
	public static String PnELightConnection_speed;
	
	public static String PnEUsbConnection_usb_port;
	
	public static String PnEParConnection_lpt_port;
	
	public static String PNEConnection_ProtocolName;
	
	/**
	 * Five fields share this prefix. Adding a sixth setting to the same dialog means adding a
	 * field here and a key in the base file before the text can appear.
	 */
	public static String GTapConnection_hostname;
	public static String GTapConnection_dataRate;
	public static String GTapConnection_receiveLanes;
	public static String GTapConnection_transmitLanes;
	public static String GTapConnection_type;
	
	/**
	 * Fields of this group are matched verbatim, including the spelling of the last name in the
	 * group. Changing the spelling on only one side, field or key, breaks the match for that
	 * entry.
	 */
	public static String AddDownloadTask_debugger_shell_script_label;
	public static String AddDownloadTask_target_tasks_label;
	public static String AddDownloadTask_add_task_title;
	public static String AddDownloadTask_successive_runs_check;
	public static String AddDownloadTask_initial_launch_check;
	public static String AddDownloadTask_task_supplier_exeception;
	
	public static String ENetTapConnection_hostname;
	public static String ENetTapConnection_hostname_tooltip;
	
	/**
	 * File-type fields and option fields share one prefix here. NLS does not care how many fields
	 * a prefix has or what the text is used for.
	 */
	public static String Initialization_all_files;
	public static String Initialization_cfg;
	public static String Initialization_tcl;
	public static String Initialization_mem;
	public static String Initialization_target_init_file;
	public static String Initialization_target_tcl_init_file;
	public static String Initialization_use_memory_config_file;
	public static String Initialization_use_memory_config_file_tooltip;
	public static String Initialization_use_target_init_file;
	public static String Initialization_use_target_init_file_tooltip;
	public static String Initialization_homogeneous_multicore;
	public static String Initialization_core_index;
	public static String Initialization_core_index_tooltip;
	public static String Initialization_memory_configuration_file;
	public static String Initialization_memory_configuration_file_tooltip;
	/**
	 * This name is matched exactly as written. Any change to its spelling must be made in the
	 * field and in every properties file together.
	 */
	public static String Initialization_use_defult_memory_configuration_file_tooltip;
	public static String Initialization_memory_config;
	public static String Initialization_target_initialization_file;
	public static String Initialization_target_initialization_file_tooltip;
	
	public static String Initialization_target_processor;
	public static String Initialization_target_processor_tooltip;
	public static String Initialization_simulator;
	public static String Initialization_simulator_tooltip;
	public static String Initialization_simulator_none;
	public static String Initialization_system_type;
	public static String Initialization_system_type_tooltip;
	/**
	 * Column texts come in label and tooltip pairs. Four columns, named main, reset,
	 * run_out_of_reset and target_init, give eight keys that must all exist.
	 */
	public static String Initialization_system_column_main_label;
	public static String Initialization_system_column_main_tooltip;
	public static String Initialization_system_column_reset_label;
	public static String Initialization_system_column_reset_tooltip;
	public static String Initialization_system_column_run_out_of_reset_label;
	public static String Initialization_system_column_run_out_of_reset_tooltip;
	public static String Initialization_system_column_target_init_label;
	public static String Initialization_system_column_target_init_tooltip;
	
	public static String Remote_launch_remote_host_app;
	public static String Remote_remote;
	public static String Remote_remote_dl_path;
	
	public static String note_prefix;
	public static String enable_logging;
	public static String enable_logging_tooltip;
	public static String advanced;
	public static String advanced_tooltip;
	public static String browse_button;
	
	/**
	 * A two-field group still needs both keys. A missing one affects only that field, and the
	 * other loads normally.
	 */
	public static String FixLaunchResolution_Extended_Description;
	public static String FixLaunchResolution_Fix_name;
	
	public static String FilteredCastToTypeDialog_Message;
	public static String FilteredCastToTypeDialog_Separator;
	public static String FilteredCastToTypeDialog_Title;
	
	/**
	 * Two prefixes are mixed in the lines below. Each name is still matched on its own, whatever
	 * prefix its neighbours use.
	 */
	public static String InputFileSelection_DefaultFileLabel;
    public static String InputFileSelection_ErrUnknownVariable;
    public static String InputFileSelection_ErrInvalidContextsExist;
    public static String InputFileSelection_ErrInvalidPath;
    public static String InputFileSelection_ErrInvalidFile;
    public static String InputFileSelection_FileSystemButton;
    public static String InputFileSelection_FileSystemTooltip;
    public static String InputFileSelection_SelectFileDialogTitle;
    public static String InputFileSelection_SelectRelativeFile;
    public static String InputFileSelection_UseDefaultButton;
    public static String InputFileSelection_VariablesButton;
    public static String InputFileSelection_VariablesTooltip;
    public static String InputFileSelection_WorkspaceButton;
    public static String InputFileSelection_WorkspaceTooltip;
    public static String InputFileDialog_MsgUnresolvedContexts;
    public static String InputFileDialog_TitleUnresolvedContexts;
    public static String InputFileDialog_DetailsDialog_ColumnContext;
    public static String InputFileDialog_DetailsDialog_ColumnProblem;
    public static String InputFileDialog_DetailsDialog_MainLabel;
	
	public static String LinuxKernel_ChooseRamDiskFile;
	public static String LinuxKernel_InvalidInputInPref; 
	
	/**
	 * Trailing whitespace after these declarations has no effect. Only the identifier is used as
	 * the key.
	 */
	public static String LinuxKernelBoot_Desc_DisplayName; 
	public static String LinuxKernelBoot_Desc_EnableCmdLine; 
	public static String LinuxKernelBoot_Desc_EnableCmdLineHelp; 
	public static String LinuxKernelBoot_Desc_CmdLine; 
	public static String LinuxKernelBoot_Desc_CmdLineHelp; 
	public static String LinuxKernelBoot_Desc_BaseAddr; 
	public static String LinuxKernelBoot_Desc_BaseAddrHelp;
	public static String LinuxKernelBoot_Desc_EnableInitRam;
	public static String LinuxKernelBoot_Desc_EnableTagged;
	public static String LinuxKernelBoot_Desc_EnableOFDT;
	public static String LinuxKernelBoot_Desc_BaseAddrTagHelp;
	public static String LinuxKernelBoot_Desc_FilePath;
	public static String LinuxKernelBoot_Desc_Browse;
	public static String LinuxKernelBoot_Desc_Address;
	public static String LinuxKernelBoot_Desc_Size;
	public static String LinuxKernelBoot_Desc_DldTarget;
	public static String LinuxKernelBoot_Desc_SizeHelp;
	public static String LinuxKernelBoot_Desc_OFDT_Dialog; 
	
	
	/**
	 * Each help string in this group is a separate key from the label it sits next to. Leaving one
	 * out shows the missing-message text for that help string only.
	 */
	public static String LinuxKernelDebug_Desc_DisplayName;
	public static String LinuxKernelDebug_Desc_EnableTransl;
	public static String LinuxKernelDebug_Desc_EnableTranslHelp;
	public static String LinuxKernelDebug_Desc_PhysicalBase;
	public static String LinuxKernelDebug_Desc_PhysicalBaseHelp;
	public static String LinuxKernelDebug_Desc_VirtualBase;
	public static String LinuxKernelDebug_Desc_VirtualBaseHelp;
	public static String LinuxKernelDebug_Desc_MemSize;
	public static String LinuxKernelDebug_Desc_MemSizeHelp;
	public static String LinuxKernelDebug_Desc_EnableThreaded;
	public static String LinuxKernelDebug_Desc_EnableThreadedHelp;	
	public static String LinuxKernelDebug_Desc_UpdateBackgroundThreads;
	public static String LinuxKernelDebug_Desc_UpdateBackgroundThreadsHelp;	
	public static String LinuxKernelDebug_Desc_EnableSwBkpt;
	public static String LinuxKernelDebug_Desc_EnableSwBkptHelp;
	public static String LinuxKernelDebug_Desc_TranslationOverflow;
	
	
	/**
	 * This is one of the largest single-prefix groups. Its size has no effect on load time beyond
	 * one reflective assignment per field.
	 */
	public static String LinuxKernelResidual_Desc_DisplayName;
	public static String LinuxKernelResidual_Desc_ResidualDataSettings; 
	public static String LinuxKernelResidual_Desc_ResidualDataSettingsHelp; 
	public static String LinuxKernelResidual_Desc_BaseTypeName; 
	public static String LinuxKernelResidual_Desc_BaseTypeNameHelp; 
	public static String LinuxKernelResidual_Desc_BaseAddress; 
	public static String LinuxKernelResidual_Desc_BaseAddressHelp; 
	public static String LinuxKernelResidual_Desc_ElementName;
	public static String LinuxKernelResidual_Desc_ElementValue; 
	public static String LinuxKernelResidual_Desc_ElementSettings; 
	public static String LinuxKernelResidual_Desc_Name; 
	public static String LinuxKernelResidual_Desc_ElementNameHelp; 
	public static String LinuxKernelResidual_Desc_Value;
	public static String LinuxKernelResidual_Desc_ElementValueHelp;
	public static String LinuxKernelResidual_Desc_Add;
	public static String LinuxKernelResidual_Desc_AddHelp;
	public static String LinuxKernelResidual_Desc_Change; 
	public static String LinuxKernelResidual_Desc_ChangeHelp; 
	public static String LinuxKernelResidual_Desc_Remove; 
	public static String LinuxKernelResidual_Desc_RemoveHelp;	
	public static String LinuxKernelResidual_Desc_ResidualDataAfterDecompress; 
	public static String LinuxKernelResidual_Desc_ResidualDataAfterDecompressHelp; 
	 
	
	/**
	 * Names in this group are matched as written, including unusual spellings such as ScandDialog.
	 * Renaming such a field requires the same rename in every properties file.
	 */
	public static String LinuxKernelModules_Desc_AddFileDialog;
	public static String LinuxKernelModules_Desc_Duplicate;
	public static String LinuxKernelModules_Desc_DuplicateScan;
	public static String LinuxKernelModules_Desc_AskDuplicate; 
	public static String LinuxKernelModules_Desc_DuplicateDialog;
	public static String LinuxKernelModules_Desc_FileFilterName_KO; 
	public static String LinuxKernelModules_Desc_FileFilterName_O; 
	public static String LinuxKernelModules_Desc_Remember;
	public static String LinuxKernelModules_Desc_ScandDialog;
	public static String LinuxKernelModules_Desc_ScanOp;
	public static String LinuxKernelModules_Desc_WrongDialog;
	public static String LinuxKernelModules_Desc_WrongFile;
	public static String LinuxKernelModules_Desc_DisplayName;
	public static String LinuxKernelModules_Desc_TableTitle; 
	public static String LinuxKernelModules_Desc_AutoLoading; 
	public static String LinuxKernelModules_Desc_AutoLoadingHelp; 
	public static String LinuxKernelModules_Desc_ShowOpen;
	public static String LinuxKernelModules_Desc_LetSuspended;	
	/**
	 * These numbered columns start at 1 while other numbered fields in the class start at 0. To
	 * NLS the starting number means nothing; each number is simply part of a distinct key.
	 */
	public static String LinuxKernelModules_Desc_TableColumn_1; 
	public static String LinuxKernelModules_Desc_TableColumn_2; 
	public static String LinuxKernelModules_Desc_AddButton;
	public static String LinuxKernelModules_Desc_AddButtonHelp;
	public static String LinuxKernelModules_Desc_ScanButton;
	public static String LinuxKernelModules_Desc_ScanButtonHelp;
	public static String LinuxKernelModules_Desc_DeleteButton; 
	public static String LinuxKernelModules_Desc_DeleteButtonHelp; 
	public static String LinuxKernelModules_Desc_ClearButton; 
	public static String LinuxKernelModules_Desc_ClearButtonHelp; 
	
	public static String LinuxKernelSampleCustomizer_Preference1;
	public static String LinuxKernelSampleCustomizer_Preference2;
	public static String LinuxKernelSampleCustomizer_SampleCustomizer;
	
	/**
	 * Short generic button names such as Button_SelectAll still need their own key. Sharing a
	 * label with another group would require code to read a single field, not two keys with the
	 * same value.
	 */
	public static String SMPSettings_title;
	public static String Button_SelectAll;
	public static String Button_DeselectAll;
	
	public static String AdditionalExecutableDialog_dialogTitle;
	public static String AdditionalExecutableDialog_locationLabel;
	public static String AdditionalExecutableDialog_loadSymbolsButton;
	public static String AdditionalExecutableDialog_loadSymbolsButton_tooltip;
	public static String AdditionalExecutableDialog_additionalExecutable;
	public static String AdditionalExecutableDialog_additionalExecutable_tooltip;
	public static String AdditionalExecutableDialog_downloadToDeviceButton;
	public static String AdditionalExecutableDialog_downloadToDeviceButton_tooltip;
	public static String AdditionalExecutableDialog_remoteDownloadPathLabel;
	public static String AdditionalExecutableDialog_remoteDownloadPath_tooltip;

	/**
	 * The _tooltip suffix sometimes follows a longer suffix such as _fileColumnTitle. The whole
	 * name is still one key.
	 */
	public static String OtherExecutables_displayName;
	public static String OtherExecutables_otherExecutablesPanelTitle;
	public static String OtherExecutables_fileColumnTitle;
	public static String OtherExecutables_fileColumnTitle_tooltip;
	public static String OtherExecutables_debugColumnTitle_tooltip;
	public static String OtherExecutables_downloadColumnTitle_tooltip;
	public static String OtherExecutables_addButton;
	public static String OtherExecutables_addButton_tooltip;
	public static String OtherExecutables_changeButton;
	public static String OtherExecutables_changeButton_tooltip;
	public static String OtherExecutables_removeButton;
	public static String OtherExecutables_removeButton_tooltip;
	/**
	 * This field sits at the end of a group with another prefix. Where a field is placed does not
	 * tie it to that group or to its keys.
	 */
	public static String RseMigration_message;

	public static String TCFConnection_ProtocolName;
	public static String TCFTcpipConnection_hostname;
	public static String TCFTcpipConnection_port;
	
	public static String TCFAdvancedSettings_VariablesButton;
	public static String TCFAdvancedSettingsDialog_title_bar;
	public static String TCFAdvancedSettingsDialog_timeout;
	public static String TCFAdvancedSettingsDialog_seconds;
	public static String TCFAdvancedSettingsDialog_start_agent;
	public static String TCFAdvancedSettingsDialog_path_to_executable;
	public static String TCFAdvancedSettingsDialog_arguments_to_pass;
	public static String TCFAdvancedSettingsDialog_redirect_stdout;
	
	/**
	 * Fields declared with a tab after the type, as in this group, load just like those declared
	 * with a space.
	 */
	public static String 	Reset_ExecuteReset;
	public static String 	Reset_ExecuteReset_tooltip;
	public static String 	Reset_RunOutOfReset;
	public static String 	Reset_RunOutOfReset_tooltip;
	public static String 	Reset_Core;
	public static String 	Reset_Err_EmptyInitFileName;
	public static String 	Reset_Err_InitFileNotFoundPrefix;
	public static String 	Symbolics_name;
	public static String 	Symbolics_cache_between_runs;
	public static String 	Symbolics_cache_between_runs_tooltip;
	
	public static String 	ResetAction_ResetActionJob_Set;
	public static String 	ResetAction_ResetActionJob_Fetch;
	public static String 	ResetAction_ResetActionMessage_Performing;
	public static String 	ResetAction_ResetActionMessage_Error;
	/**
	 * This name is matched verbatim as written. A change to it must be made in both the field and
	 * the keys.
	 */
	public static String 	ResetAction_ResetActionMessage_Perfor_Error;
	
	/**
	 * Text and tooltip are separate keys. Each must exist for both to show real text.
	 */
	public static String AbstractDebuggerOptions_nonIntrusiveAttach_Text;
	public static String AbstractDebuggerOptions_nonIntrusiveAttach_ToolTip;
    
	public static String AbstractDebuggerPage_LoadingDDD;
	
    /**
     * Tabs in the declaration are ignored. The key is just the identifier that follows the type.
     */
    public static String 	 NullDebuggerPage_text;
    public static String 	 RefreshAllAction_error_msg;
    public static String 	 RefreshAllAction_error_dlg_title; 
    public static String 	 DebuggerOptions_connection_protocol;
    public static String 	 DebuggerOptions_connection_protocol_tooltip;
    public static String 	 DebuggerOptions_connection_physical_connection;
    public static String 	 DebuggerOptions_connection_physical_connection_tooltip;
    public static String 	 DebuggerOptions_ConnectionTabName;
    /**
     * OS_Awareness and OSAwareness_target_os use different forms of their prefix. They are
     * unrelated keys and must each be spelled exactly as declared.
     */
    public static String 	 OS_Awareness;
    public static String 	 OSAwareness_target_os;
    
    public static String 	 PIC_alternative_load_addr;
    public static String 	 PIC_Err_InvalidInput;
    public static String 	 PIC_pic;
    
    /**
     * These names use no underscore after their prefix. NLS needs no particular separator; any
     * valid identifier becomes the key as is.
     */
    public static String	 OCEReservationPanelName;
    public static String	 OCEReservationLabel;
    public static String	 OCEReservationEDCALabel;
    public static String	 OCEEDCAChannelName;
    public static String	 OCEReservationEDCDLabel;
    public static String	 OCEEDCDChannelName;
    public static String	 OCEReservationCounterLabel;
    public static String	 OCECounterChannelName;
    public static String	 OCEReservationEEPinLabel;
    public static String	 OCEEEDChannelName;
    public static String 	 OCEReservationTooltip;
    
    /**
     * The lines below mix spaces and tabs for indentation. This has no effect on which fields NLS
     * finds.
     */
    public static String LiveViewPolicy_label;
   	public static String LiveViewPolicy_tooltip;
   	public static String LiveViewPolicy_automaticallyRefresh;
   	
   	/**
   	 * This group holds error messages as well as labels. All of them are plain strings assigned
   	 * once, with no separate handling for errors.
   	 */
   	public static String LaunchConfigurationTab_debug_options;
   	public static String LaunchConfiguration_MainTab_noSystemSelectedError;
   	public static String LaunchConfiguration_MainTab_noCoreSelectedError;
   	public static String LaunchConfiguration_MainTab_multipleCoresSelectedError;
   	public static String LaunchConfiguration_MainTab_multipleArchitecturesSelectedError;
   	public static String LaunchConfiguration_MainTab_rseMigrationNeeded;
   	public static String LaunchConfiguration_MainTab_SystemCombo_label;
   	public static String LaunchConfiguration_MainTab_SystemCombo_tooltip;
   	public static String LaunchConfiguration_MainTab_SystemEditButton_text;
   	public static String LaunchConfiguration_MainTab_SystemEditButton_tooltip;
   	public static String LaunchConfiguration_MainTab_SystemNewButton_text;
   	public static String LaunchConfiguration_MainTab_SystemNewButton_tooltip;
   	public static String LaunchConfiguration_MainTab_CoreSelection_label;
   	public static String LaunchConfiguration_MainTab_SmpCoreSelection_label;
   	public static String LaunchConfiguration_MainTab_MulticoreSelection_label;
   	public static String LaunchConfiguration_MainTab_SmpMulticoreSelection_label;
   	public static String LaunchConfiguration_MainTab_IgnoreInitializationGroup_label;
   	public static String LaunchConfiguration_MainTab_IgnoreInitializationDescription_label;
   	public static String LaunchConfiguration_MainTab_IgnoreInitialization_label;
   	public static String LaunchConfiguration_MainTab_IgnoreAllInitializationDescription_label;
   	
   	/**
   	 * The enable and disable labels are two keys. Showing one or the other is up to the code that
   	 * reads them, not up to NLS.
   	 */
   	public static String ActivateOnAllContextsBreakpointAction_text;
   	public static String ActivateOnContextBreakpointAction_label_enable;
   	public static String ActivateOnContextBreakpointAction_label_disable;
	
   	public static String MulticoreTypesAction_label;
	
	public static String WorkbenchMessagesDeselectAll;
	public static String WorkbenchMessagesNoEntries;
	public static String WorkbenchMessagesSelectAll;
	
	/**
	 * Numbered fields here have gaps: DisassemblyRendering starts at 2, GoToAddressAction has only
	 * 0 and 2, and GoToAddressComposite skips 5 and 6. NLS needs no continuous numbering, only a
	 * key for each number that is declared.
	 */
	public static String CopyToClipboardAction_0;
	public static String CopyToClipboardAction_1;
	public static String CopyToClipboardAction_2;
	public static String CopyToClipboardAction_3;
	public static String DisassemblyRendering_2;
	public static String DisassemblyRendering_3;
	public static String DisassemblyRendering_4;
	public static String DisassemblyRendering_5;
	public static String DisassemblyRendering_6;
	public static String DisassemblyRendering_7;
	public static String DisassemblyRendering_8;
	public static String DisassemblyRendering_9;
	public static String DisassemblyRendering_Options;
	public static String DisassemblyRendering_Options_NoAttr;
	public static String GoToAddressAction_0;
	public static String GoToAddressAction_2;
	public static String GoToAddressComposite_0;
	public static String GoToAddressComposite_1;
	public static String GoToAddressComposite_2;
	public static String GoToAddressComposite_3;
	public static String GoToAddressComposite_4;
	public static String GoToAddressComposite_7;
	public static String GoToAddressDialog_0;
	public static String MixedSourceRendering_3;
	public static String MixedSourceRendering_4;
	public static String MixedSourceRendering_InstructionTooltip;
	public static String MixedSourceRendering_SourceLineNo;
	
   	static {
		// initialize resource bundle
		NLS.initializeMessages(DebuggerUIMessages.class.getCanonicalName(), DebuggerUIMessages.class);
	}

    /**
     * These fields come after the static block yet are still filled, because the block sets every
     * qualifying field of the class by reflection and these declarations have no initializer that
     * runs later. Adding = "x" to one of them would replace its loaded text with "x" once
     * initialization reaches that line. The same initializer on a field above the block would
     * instead be overwritten by the loaded text.
     */
    public static String	 MulticoreResumeBreakpointAction_DelayLabel;
    public static String 	 MulticoreResumeBreakpointAction_Description;
    public static String 	 MulticoreResumeBreakpointAction_InternalError_DelayParameterNotFound;
    public static String 	 MulticoreResumeBreakpointAction_InternalError_NoAdapter; 
    public static String	 MulticoreResumeBreakpointAction_SummaryDelay;
    public static String	 MulticoreResumeBreakpointAction_SummaryNoDelay;
    public static String 	 MulticoreResumeBreakpointAction_TypeName; 
    public static String 	 MulticoreResumeBreakpointAction_UntitledName; 

	/**
	 * The Symbolics_ prefix is split across both sides of the static block. The split has no
	 * effect; these three fields load in the same pass as the Symbolics_ fields declared earlier.
	 */
	public static String Symbolics_use_executable_copy;
	public static String Symbolics_use_executable_copy_tooltip;
	public static String Symbolics_cache_lock_warning;

	/**
	 * Five actions are listed here, Restart, Resume, StepInto, Suspend and Terminate, each with a
	 * title and a failed message, for ten keys in all.
	 */
	public static String MulticoreRestartActionMessage_title;
	public static String MulticoreRestartActionMessage_failed;
	public static String MulticoreResumeActionMessage_title;
	public static String MulticoreResumeActionMessage_failed;
	public static String MulticoreStepIntoActionMessage_title;
	public static String MulticoreStepIntoActionMessage_failed;
	public static String MulticoreSuspendActionMessage_title;
	public static String MulticoreSuspendActionMessage_failed;
	public static String MulticoreTerminateActionMessage_title;
	public static String MulticoreTerminateActionMessage_failed;

	/**
	 * A pair of keys with the same title-and-failure shape as the group above. They load
	 * independently of it.
	 */
	public static String ResetActionMessage_status;
	public static String ResetActionMessage_failed;
	
	/**
	 * Error-message names in this group carry a longer middle part such as ErrorMessage_. The
	 * whole identifier, middle part included, is the key.
	 */
	public static String MulticoreGroupsDialog_title;
	public static String MulticoreGroupsDialog_message;
	public static String MulticoreGroupsDialog_messageWithContexts;
	public static String MulticoreGroupsDialogNewButton_label;
	public static String MulticoreGroupsDialogRemoveButton_label;
	public static String MulticoreGroupsDialogRemoveAllButton_label;
	public static String MulticoreGroupsDialog_ColumnGroup;
	public static String MulticoreGroupsDialog_ColumnOps;
	public static String MulticoreGroupsDialog_ColumnWP;
	public static String MulticoreGroupsDialog_ColumnHW_BPs;
	public static String MulticoreGroupsDialog_ColumnSW_BPs;
	public static String MulticoreGroupsDialog_ctrlClickNote;
	public static String MulticoreGroupsDialogApplyButton_label;
	public static String MulticoreGroupsErrorMessage_enabledCoreOverlap;
	public static String MulticoreGroupsErrorMessage_enabledCoreOverlapWithContexts;
	public static String MulticoreGroupsErrorMessage_failedEnablingGroup;
	public static String MulticoreGroupsErrorMessage_groupNameAlreadyExists;
	public static String MulticoreGroups_noGroupsLabel;
	public static String MulticoreGroupsFailure;
	public static String MulticoreGroupsErrorMessage_asyncHaltGroupExists;
	public static String MulticoreNewGroupDialog_label;
	public static String MulticoreNewGroupDialog_title;
	public static String MulticoreTypesDialog_Error;
	public static String MulticoreTypesDialog_IOException;
	public static String MulticoreTypesDialog_title;
	public static String MulticoreTypesDialog_message;
	public static String MulticoreTypesDialog_UnknownError;
	public static String MulticoreTypesDialog_Warning;
	public static String MulticoreTypesDialogImportButton_label;
	public static String MulticoreTypesImportDialog_title;
	/**
	 * Fields with a different prefix are declared in the middle of another group here. NLS never
	 * reads declaration order, so moving these lines does not change what any field receives.
	 */
	public static String SysCallServices_activate_support;
	public static String SysCallServices_no_trace;
	public static String SysCallServices_root_folder;
	public static String SysCallServices_stdout_stderr;
	public static String SysCallServices_summary;
	public static String SysCallServices_detailed;
	public static String SysCallServices_trace;
	public static String SysCallServices_trace_level;
	public static String SysCallServices_system_call_service;
	public static String SysCallServices_use_shared_console;
	public static String SysCallServices_choose_file_to_redirect;
	public static String SysCallServices_choose_file_to_redirect_trace;
	public static String SysCallServices_choose_mount_root_folder;
	public static String MulticoreTypesDialogRemoveButton_label;
	public static String MulticoreTypesDialogRemoveAllButton_label;
	public static String MulticoreTypesDialogRemoveWarning_title;
	public static String MulticoreTypesDialogRemoveAllWarning_title;
	public static String MulticoreTypesDialogRemoveWarningHeading_message;
	public static String MulticoreTypesDialogRemoveWarningGroupsExist_message;
	public static String MulticoreTypesDialogRemoveWarningLaunchConfigsExist_message;
	public static String MulticoreTypesDialogRemoveWarningContinue_message;

	/**
	 * Menu and option labels with similar names are still distinct keys. Each needs its own entry
	 * even when the texts end up identical.
	 */
	public static String MulticoreAllModeMenu_label;
	public static String MulticoreDisableHaltGroupsOption_label;
	public static String MulticoreAllModeOption_label;
	public static String MulticoreDisableHaltGroupsMenu_label;
	public static String MulticoreGroupsBreakpointOption_label;
	public static String MulticoreCcsRequiredForMulticore_label;
	public static String MulticoreIdenticalSettingsRequiredForMulticore_label;

	/**
	 * Marker, dialog and per-project variants below are separate keys. A locale file may translate
	 * some of them and fall back to the base file for the rest.
	 */
	public static String RseMigrationMarker_label;
	public static String RseMigrationMarker_description;
	public static String RseMigrationMarker_PerProject_label;
	public static String RseMigrationMarker_PerProject_description;
	public static String RseMigrationDialog_title;
	public static String RseMigrationDialog_platform_resolution_message;
	public static String RseMigrationDialog_config_text;
	public static String RseMigrationDialog_custom_resolution_message;
	public static String RseMigrationDialog_selection_label;
	public static String RseMigrationDialog_existing_label;
	public static String RseMigrationDialog_existing_update_label;
	public static String RseMigrationDialog_new_label;
	public static String RseMigrationDialog_new_always_label;
	public static String RseMigrationDialog_multicore_note;
	public static String RseMigrationErrorDialog_failed;

	/**
	 * Removing a field while its key stays in the properties files only leaves that key unused.
	 * Removing the key while keeping the field gives the field the missing-message text in place
	 * of a label.
	 */
	public static String RseMigration_errorCheckingMigrationStatus;
	public static String RseMigration_failed;
	public static String RseMigration_failedJtagConfigFileImport;

}
