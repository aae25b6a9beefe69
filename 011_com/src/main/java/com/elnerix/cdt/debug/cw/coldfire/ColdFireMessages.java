/*
 * Holds the localized user-interface strings for the ColdFire debugger pages. The static block has
 * NLS fill each public static String field from the properties bundle named by BUNDLE_NAME when
 * the class is first loaded. Each field is matched to a key by its exact name.
 */
package com.elnerix.cdt.debug.cw.coldfire;

import org.eclipse.osgi.util.NLS;

public class ColdFireMessages extends NLS {

	/**
	 * Base name of the properties file, resolved through this class's loader, so it must match
	 * where the bundle actually sits.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.cdt.debug.cw.coldfire.ColdFireMessages"; //$NON-NLS-1$
    
    /**
     * Field names double as property keys. Renaming a field therefore requires renaming its key in
     * every language file, or NLS leaves a missing-message placeholder in the field.
     */
    public static String ColdFireExceptions_access_error;
    public static String ColdFireExceptions_address_error;
    public static String ColdFireExceptions_divide_by_zero;
    public static String ColdFireExceptions_exceptions;
    public static String ColdFireExceptions_format_error;
    public static String ColdFireExceptions_illegal_instruction;
    public static String ColdFireExceptions_level_7_autovec;
    public static String ColdFireExceptions_non_pc_break;
    public static String ColdFireExceptions_pc_break;
    public static String ColdFireExceptions_privilege_violation;
    public static String ColdFireExceptions_spurious_interrupt;
    public static String ColdFireExceptions_suspend_execution_on_selected_execptions;
    public static String ColdFireExceptions_user_application_execptions;
    public static String ColdFireExceptions_trace;
    public static String ColdFireExceptions_trap_14_instruction;
    public static String ColdFireExceptions_unimplemented_line;
    public static String ColdFireExceptions_unimplemented_line_f;
    public static String ColdFireExceptions_uninit_interrupt;
    public static String ColdFireExceptions_unsupported_instruction;
    public static String ColdFireExceptions_user_console_io;

    public static String ColdFireInterrupts_mask_interrupts_level;
    public static String ColdFireInterrupts_interrupts;
    public static String ColdFireInterrupts_level;
    public static String ColdFireInterrupts_mask;

    public static String ColdFireReset_reset_configuration;

    public static String ColdFireResetPanel_ColdFireResetPanel_do_not_set_sp_pc;
    public static String ColdFireResetPanel_ColdFireResetPanel_fetch_pc_from_vector;
    public static String ColdFireResetPanel_ColdFireResetPanel_pc_regname;
    public static String ColdFireResetPanel_ColdFireResetPanel_reset_setup;
    public static String ColdFireResetPanel_ColdFireResetPanel_set_pc_sp_to_userdef;
    public static String ColdFireResetPanel_ColdFireResetPanel_set_pc_to_entry_point;
    public static String ColdFireResetPanel_ColdFireResetPanel_sp_regname;

    public static String ColdFireSettings_coldfire;
    public static String ColdFireSettings_none;
    public static String ColdFireSettings_target_proc;

    public static String ColdFireProcessors_no_processor_iterator;
    public static String ColdFireProcessors_no_processor;
    public static String ColdFireProcessors_no_processor_name;

    public static String ColdFireDownload_perform_standard_download;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ColdFireMessages.class);
	}
}
