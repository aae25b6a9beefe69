/*
 * Defines the launch-configuration keys and default values for the ColdFire alternate reset panel
 * "CF Reset": how the initial registers are chosen after reset, the initial SP and PC, and whether
 * the target is initialized.
 */
package com.elnerix.cdt.debug.cw.coldfire;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * The alternate reset settings
 * 
 */
public class ColdFireResetData implements ISettingsData
{
    public final static String CWPrefs_Name = "CF Reset";
    
    
    /**
     * These are the values stored under TypeOfInit_Name; the default, 0, selects fetching from the
     * vector.
     */
    public static final int TypeOfInit_FetchFromVector		= 0;
    public static final int TypeOfInit_EntryPoint 			= 1;
    public static final int TypeOfInit_UserValue			= 2;
    public static final int TypeOfInit_DoNothing			= 3;

    private static String SPN(String cwPrefName) {
    	return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
    }
    /**
     * CWPrefs_Name is a compile-time constant, so it is already set when these static initializers
     * call SPN.
     */
    public static final String TypeOfInit_Name = SPN("source");
    public static final String InitialSP_Name = SPN("initialSP");
    public static final String InitialPC_Name = SPN("initialPC");
    public static final String InitTarget_Name = SPN("bInitTarget");
    
	public static final int bTypeOfInit_Default 	= TypeOfInit_FetchFromVector;
	public static final int bInitAfterReset_Default = 1; 

    
    public void setDefaults(ILaunchConfigurationWorkingCopy configuration)
    {
        setDefaultAttrs(configuration);
    }

    /**
     * Writes 0 for the source, which is TypeOfInit_FetchFromVector and the same as
     * bTypeOfInit_Default. Writes 0 for both SP and PC, and 1 for bInitTarget, which matches
     * bInitAfterReset_Default.
     */
    public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration)
    {
    	// preferences
    	configuration.setAttribute(TypeOfInit_Name, 0);
    	configuration.setAttribute(InitialSP_Name, 0);
    	configuration.setAttribute(InitialPC_Name, 0);
    	configuration.setAttribute(InitTarget_Name, 1);
    }

}
