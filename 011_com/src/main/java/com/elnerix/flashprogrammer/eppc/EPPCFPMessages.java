/*
 * Holds the plug-in's localized strings: when the class loads, NLS fills each public static String
 * field from the bundle named by BUNDLE_NAME, matching field names to keys.
 */
package com.elnerix.flashprogrammer.eppc;

import org.eclipse.osgi.util.NLS;

/**
 * Plug-in messages wrapper
 *
 */
public class EPPCFPMessages {
	
	private static final String BUNDLE_NAME = "com.elnerix.flashprogrammer.eppc.EPPCFPMessages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key in that bundle.
	 */
	public static String EPPCFlashPage_Task_Name;
	public static String EPPCFlashTaskProvider_Task_Name;
	public static String FP_e200_err_task_not_imported_succesfully;
	public static String FP_e200_err_could_not_import_flash_task_for_auto_flash;
	public static String FP_e200_err_project_could_not_be_refreshed;
	public static String FP_e200_err_problem_update_launch_configuration;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, EPPCFPMessages.class);
	}	

	private EPPCFPMessages() {
	}
}
