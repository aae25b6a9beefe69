package com.elnerix.flashprogrammer.s12z.config;

import org.eclipse.osgi.util.NLS;

/**
 * This class is used to provide locale sensitive strings(error messages, GUI labels etc.) for the S12Z flash programmer.
 */
public class S12ZFPMessages 
{

	/**
	 * NLS loads the bundle with this base name and assigns each key to the public static String
	 * field of the same name, so renaming a field needs the key renamed too.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.flashprogrammer.s12z.config.S12ZFPMessages";
	
	/*
	 * Label for EraseBlankCheck page's chip erase checkbox.
	 */
	public static String FP_Erase_Blank_Page_Checkbox_Erase_All;

	/*
	 * This is the S12Z task type used by the S12ZFlashTaskProvider class.
	 */	
	public static String FP_s12z_task_type;
	/*
	 * S12Z task name shown on the flash page.
	 */	
	public static String FP_s12z_task_name;
	
	public static String FP_SectorList_Protected;
	public static String FP_SectorList_UnProtected;
	public static String FP_Protect_Dialog_Sector_State;
	public static String FP_s12z_err_task_not_imported_succesfully;
	public static String FP_s12z_err_could_not_import_flash_task_for_auto_flash;
	public static String FP_s12z_err_project_could_not_be_refreshed;
	public static String FP_s12z_err_problem_update_launch_configuration;
	

	/**
	 * Runs once when the class loads, so the fields are filled before any caller reads them.
	 */
	static 
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, S12ZFPMessages.class);
	}

	/**
	 * Never instantiated; only the static fields are used.
	 */
	private S12ZFPMessages() {}

}
