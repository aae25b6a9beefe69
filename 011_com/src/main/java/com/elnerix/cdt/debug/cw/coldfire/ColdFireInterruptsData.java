/*
 * Defines two launch-configuration keys for ColdFire interrupt handling, an integer level and a
 * boolean mask flag, both built by SPN under the "CF Interrupt" category, and writes their
 * defaults through setDefaultAttrs.
 */
package com.elnerix.cdt.debug.cw.coldfire;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class ColdFireInterruptsData implements ISettingsData {

    public static final String CWPrefs_Name = "CF Interrupt"; //$NON-NLS-1$

    private static String SPN( String cwPrefName )
    {
        return Utils.formShadowedPrefName( CWPrefs_Name, cwPrefName );
    }

    // Level
    public static final String Interrupt_Level_Name = SPN("interrupt_mask"); //$NON-NLS-1$
    /**
     * Stored with the int overload of setAttribute, so readers must fetch this key as an integer.
     */
    public static final int Interrupt_Level_Default = 0;
    
    // Mask Interrupts
    public static final String Mask_Interrupts_Name = SPN("interrupt_enabled"); //$NON-NLS-1$
    public static final boolean Mask_Interrupts_Default = false;
    
    /**
     * Sets default attribute values.  
     *
     * @param workingCopy - the ILaunchConfigurationWorkingCopy
     */
    public void setDefaults(ILaunchConfigurationWorkingCopy workingCopy) {
        ColdFireInterruptsData.setDefaultAttrs(workingCopy);
    }
    
    /**
     * Overwrites both keys with their defaults: level 0 and mask flag false.
     */
    public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy workingCopy) {
        workingCopy.setAttribute(Interrupt_Level_Name, Interrupt_Level_Default);
        workingCopy.setAttribute(Mask_Interrupts_Name, Mask_Interrupts_Default);
    }
}
