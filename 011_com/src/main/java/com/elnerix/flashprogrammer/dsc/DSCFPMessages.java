package com.elnerix.flashprogrammer.dsc;

import org.eclipse.osgi.util.NLS;

/**
 * Translatable strings used by Flash Programmer for DSC plug-in.
 */
public class DSCFPMessages {

	/**
	 * Must match the path of the properties bundle holding these keys.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.flashprogrammer.dsc.DSCFPMessages"; //$NON-NLS-1$

	static {
		// Initialize resource bundle.
		NLS.initializeMessages(BUNDLE_NAME, DSCFPMessages.class);
	}

	private DSCFPMessages() {
	}

	/**
	 * NLS fills each public static String from the bundle key with the same name, so renaming a
	 * field means renaming its key.
	 */
	public static String FP_cf_err_task_not_imported_succesfully;
	public static String FP_cf_err_could_not_import_flash_task_for_auto_flash;
	public static String FP_cf_err_project_could_not_be_refreshed;
	public static String FP_cf_err_problem_update_launch_configuration;

}
