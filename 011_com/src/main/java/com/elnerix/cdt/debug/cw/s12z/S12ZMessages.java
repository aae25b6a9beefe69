/*
 * Holds the localized UI and log strings for the S12Z debugger as public static fields.
 */
package com.elnerix.cdt.debug.cw.s12z;

import org.eclipse.osgi.util.NLS;

public class S12ZMessages  extends NLS
{
	private static final String BUNDLE_NAME = "com.elnerix.cdt.debug.cw.s12z.S12ZMessages"; 
	public static  String S12ZSettings_s12z;
	public static  String S12ZSettings_none;
	public static  String S12ZSettings_target_proc;
	public static  String S12ZSettingsData_s12z_perform_standard_download;
	public static  String S12ZSettingsData_s12z_standard_download_availability;
	public static  String S12ZPlugin_s12z_error_logged_from_s12z;
	public static  String S12ZSettings_s12z_no_simulator_name;
	
	public static  String S12ZInterrupts_interrupts;
	public static  String S12ZInterrupts_disable_interrupts;
	public static  String S12ZInterrupts_level;
	public static  String S12ZInterrupts_disable_interrupts_step;	
	

	/**
	 * NLS fills each public static String field whose name matches a key in the bundle named
	 * BUNDLE_NAME; this runs once, on first use of the class, so the fields are set before any
	 * code reads them.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, S12ZMessages.class);
	}
	
}
