/*
 * Holds localized error-message strings for the ColdFire flash programmer. The static initializer
 * has NLS fill each public static String field from the bundle named by BUNDLE_NAME, matching
 * entries by field name.
 */
package com.elnerix.flashprogrammer.coldfire;

import org.eclipse.osgi.util.NLS;

public class ColdFireFPMessages {

	private static final String BUNDLE_NAME = "com.elnerix.flashprogrammer.coldfire.ColdFireFPMessages"; //$NON-NLS-1$

	public static String FP_cf_err_task_not_imported_succesfully;
	public static String FP_cf_err_could_not_import_flash_task_for_auto_flash;
	public static String FP_cf_err_project_could_not_be_refreshed;
	public static String FP_cf_err_problem_update_launch_configuration;

	static {
		NLS.initializeMessages(BUNDLE_NAME, ColdFireFPMessages.class);
	}

	private ColdFireFPMessages() {
	}
}
