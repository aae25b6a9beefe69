/*
 * Holds the localized strings for the HC08 flash programmer UI and its automatic flash task errors
 * as public static String fields that Eclipse NLS fills in once, when the class is first loaded.
 * Other code reads the fields directly; for example, the HC08 program/verify and erase dialogs use
 * the file-type and erase-all labels.
 */
package com.elnerix.flashprogrammer.hc08.config;

import org.eclipse.osgi.util.NLS;

/**
 * HC08 Platform Input Messages
 *
 */

public class HC08FlashProgrammerMessages extends NLS {
    
    /**
     * Base name of the properties bundle; each public static String field below is matched by name
     * to a key in that bundle.
     */
    private static final String BUNDLE_NAME = "com.elnerix.flashprogrammer.hc08.config.HC08FlashProgrammerMessages"; //$NON-NLS-1$
    
    //General
        
    public static String FP_Erase_Blank_Page_Checkbox_Erase_All;
    public static String FP_Common_File_Type_Abs;
    
    /**
     *  HC08 Platform Filter Types
     */
    public static String FP_Add_Device_Dialog_Platform_HC08;
    public static String FP_Add_Device_Dialog_Platform_RS08;
    public static String FP_Add_Device_Dialog_Platform_CFV1;
    
    /**
     * Protect Page
     */
    public static String FP_Protect_Page_Protect_All_Devices;
    public static String FP_SectorList_Protected;
    public static String FP_SectorList_UnProtected;
    public static String FP_Protect_Dialog_Sector_State;
    
    // Automatic Flash Tasks    
    public static String FP_hc08_err_task_not_imported_succesfully;
    public static String FP_hc08_err_could_not_import_flash_task_for_auto_flash;    
    public static String FP_hc08_err_project_could_not_be_refreshed;
    public static String FP_hc08_err_problem_update_launch_configuration;
    public static String FP_hc08_err_invalid_organization;
    
    //Initialize constants with external messages
    
    static {
        // Runs once at class load, so every field is filled before any caller reads it.
        NLS.initializeMessages(BUNDLE_NAME, HC08FlashProgrammerMessages.class);
    }
}
