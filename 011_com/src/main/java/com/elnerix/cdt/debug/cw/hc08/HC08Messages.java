/*
 * Holds the localized HC08 user-interface strings, which are filled once when the class loads.
 */
package com.elnerix.cdt.debug.cw.hc08;

import org.eclipse.osgi.util.NLS;

public class HC08Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.elnerix.cdt.debug.cw.hc08.HC08Messages"; //$NON-NLS-1$

	public static String HC08Settings_hc08;

	public static String HC08Settings_none;

	public static String HC08Settings_target_proc;

	public static String HC08SettingsData_hc08_perform_standard_download;

	public static String HC08SettingsData_hc08_standard_download_availability;

	public static String HC08Plugin_hc08_error_logged_from_hc08;

	public static String HC08Settings_hc08_no_simulator_name;

	public static String HC08Interrupts_interrupts;

	public static String HC08Interrupts_disable_interrupts;

	public static String HC08Interrupts_level;

	public static String HC08Interrupts_disable_interrupts_step;

	/**
	 * NLS assigns each public static String field the bundle value whose key matches the field
	 * name, so renaming a field means renaming its key in the properties file too.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, HC08Messages.class);
	}
}
