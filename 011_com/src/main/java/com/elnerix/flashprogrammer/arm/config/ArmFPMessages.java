package com.elnerix.flashprogrammer.arm.config;

import org.eclipse.osgi.util.NLS;

/**
 * Holds localised strings. NLS fills the static fields from the bundle named below, so each field
 * name must match a key in that bundle.
 */
public class ArmFPMessages
{
	private static final String BUNDLE_NAME = "com.elnerix.flashprogrammer.arm.config.ArmFPMessages"; //$NON-NLS-1$
	
	//localise the erase/blank check dialog checkbox for MCU
	public static String FP_Erase_Blank_Page_Checkbox_Erase_All;
	
	//terms specific to ARM 
	public static String FP_arm_task_type;
	public static String FP_arm_task_name;

	//Locales the terms used to refer to "Sector Name"
	//Table column headers: Sector List -> Protected
	public static String	FP_SectorList_Protected;
	public static String	FP_SectorList_UnProtected;
	public static String	FP_Protect_Dialog_Sector_State;

	//errors
	public static String FP_arm_err_task_not_imported_succesfully;
	public static String FP_arm_err_could_not_import_flash_task_for_auto_flash;
	public static String FP_arm_err_project_could_not_be_refreshed;
	public static String FP_arm_err_problem_update_launch_configuration;

	
	static {
		NLS.initializeMessages(BUNDLE_NAME, ArmFPMessages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private ArmFPMessages() 
	{
		super();
	}

}
