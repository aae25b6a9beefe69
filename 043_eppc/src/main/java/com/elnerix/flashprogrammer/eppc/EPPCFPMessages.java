/*
 * Holds this package's error message strings, which Eclipse NLS fills in from the resource bundle
 * when the class is first loaded.
 */
package com.elnerix.flashprogrammer.eppc;

import org.eclipse.osgi.util.NLS;

public class EPPCFPMessages {
	
	private static final String BUNDLE_NAME = "com.elnerix.flashprogrammer.eppc.EPPCFPMessages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key in the bundle.
	 */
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
