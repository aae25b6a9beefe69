/*
 * Fills the public static String fields below with the texts of the properties bundle named by
 * BUNDLE_NAME. This happens once, when the class is first loaded. Each field gets the value whose
 * key equals the field's name, and callers read the fields directly. Eclipse NLS, not this class,
 * chooses the locale variant of the bundle and handles keys that have no field or fields that have
 * no key.
 */
package com.elnerix.sa.mcu.analysispoints.nls;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the MCU analysis points (UI.properties beside this class).
 */
public class UI extends NLS {
	/**
	 * This is the bundle's base name: the package path in dots, then the properties file name
	 * without its extension, so UI.properties must stay in this package.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.sa.mcu.analysispoints.nls.UI"; //$NON-NLS-1$

	/**
	 * Each field name is also its key in the properties file, so renaming a field without its key
	 * leaves it with NLS's missing-message text. The fields must stay public, static and non-final
	 * so that NLS can assign them.
	 */
	public static String McuAnalysispointsConstants_0;
	public static String McuAnalysispointsConstants_1;
	public static String McuAnalysispointsConstants_2;
	public static String McuAnalysispointsConstants_3;
	public static String McuAnalysispointsConstants_4;
	public static String McuAnalysispointsConstants_5;
	public static String McuAnalysispointsConstants_6;
	public static String McuAnalysispointsConstants_7;
	public static String McuAnalysispointsConstants_8;
	public static String McuAnalysispointsConstants_9;
	public static String McuAnalysispointsConstants_10;
	public static String McuAnalysispointsConstants_11;
	public static String McuAnalysispointsConstants_12;
	public static String Hcs08TriggerDialog_4;
	public static String Hcs08TriggerDialog_5;
	public static String Hcs08TriggerDialog_6;
	public static String Hcs08TriggerDialog_7;
	public static String Hcs08TriggerDialog_8;
	public static String DscTriggerDialog_Desc;
	public static String DscTriggerDialog_Address;
	public static String DscTriggerDialog_Size;
	public static String DscRegisterTriggerDialog_Desc;
	public static String DscRegisterTriggerDialog_Name;
	public static String DscRegisterTriggerDialog_Size;
	public static String trace_trigger_invalid_action_dsc;
	public static String trace_trigger_d_error_title;
	public static String trace_trigger_d_error_message;
	public static String analysispoints_support_dialog_title;
	public static String analysispoints_support_dialog_addSaHandler;
	public static String analysispoints_support_dialog_saHandlerButton;
	public static String analysispoints_support_dialog_saHandlerLabel;
	public static String analysispoints_support_dialog_addSaIntvec;
	public static String analysispoints_support_dialog_saIntvecButton;
	public static String analysispoints_support_dialog_intVecLabel;
	public static String analysispoints_support_dialog_warning_locate_intvec;
	public static String analysispoints_support_dialog_locate_intvec_button;
	public static String analysispoints_support_dialog_reserveSwtpTable;
	public static String analysispoints_support_dialog_swtpSectionButton;
	public static String analysispoints_support_dialog_swtpSectionLabel;
	public static String analysispoints_support_dialog_removeSaHandler;
	public static String analysispoints_support_dialog_removeSaHandlerButton;
	public static String analysispoints_support_dialog_deleteNote;
	public static String analysispoints_support_dialog_removeBackFolder;
	public static String analysispoints_support_dialog_deleteBackupButton;
	public static String analysispoints_support_dialog_restoreLCF;
	public static String analysispoints_support_dialog_restoreLCFButton;
	public static String analysispoints_support_dialog_selectAllButton;
	public static String analysispoints_support_dialog_deselectAllButton;
	public static String analysispoints_dialog_analysispoint_locate_file_intvec_error_title;
	public static String analysispoints_dialog_analysispoint_locate_file_intvec_error;
	public static String analysispoints_dialog_add_analysispoint_warning_title;
	public static String analysispoints_dialog_analysispoint_warning_invalid_file;
	public static String lcf_message_field_user_notification;
	public static String lcf_message_field_parse_error;
	public static String log_file_header;
	public static String log_file_sa_intvec_file;
	public static String log_file_sa_handler_file;
	public static String log_file_sa_swtp_section;
	public static String log_file_sa_lcf_warning;
	public static String log_file_sa_lcf_user_edited;
	public static String log_file_sa_lcf_original_file_notification;

	static {
		// This runs at class load, before any caller can read a field; until then every field is
		// null.
		NLS.initializeMessages(BUNDLE_NAME, UI.class);
	}

	/**
	 * The constructor is private because the class only holds static texts and is never
	 * instantiated.
	 */
	private UI() {
	}
}
