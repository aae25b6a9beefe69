/*
 * Holds the localized messages for the RS08 settings page, the settings data and the plugin. The
 * static block has NLS fill each public static String field from the bundle named by BUNDLE_NAME
 * when the class loads.
 */
package com.elnerix.cdt.debug.cw.rs08;

import org.eclipse.osgi.util.NLS;

/**
 * RS08 specific messages
 */
public class RS08Messages extends NLS {
	
	/**
	 * Bundle base name handed to NLS; its keys must match the field names below.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.cdt.debug.cw.rs08.RS08Messages"; //$NON-NLS-1$
	
	/*
	 * Settings page messages
	 */
	public static String RS08Settings_rs08;
	public static String RS08Settings_none;
	public static String RS08Settings_target_proc;
	public static String RS08Settings_simulator_name_cannot_be_retrieved;
	
	/*
	 * SettingsData messages
	 */
	public static String RS08SettingsData_rs08_perform_standard_download;
	public static String RS08SettingsData_rs08_standard_download_availability;
	
	//
	// Plugin messages
	//
	public static String RS08Plugin_rs08_error_logged_from_rs08;
	
	/**
	 * Runs once on class load, before any field can be read.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages( BUNDLE_NAME, RS08Messages.class );
	}
}
