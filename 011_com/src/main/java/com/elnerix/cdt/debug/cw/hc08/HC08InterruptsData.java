/*
 * Defines the single interrupt launch setting, whether interrupts stay disabled while debugging,
 * and writes its default of true into a launch configuration.
 */
package com.elnerix.cdt.debug.cw.hc08;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class HC08InterruptsData implements ISettingsData
{
    public static final String CWPrefs_Name = "HC08 Interrupt"; //$NON-NLS-1$

    /**
     * Qualifies a raw setting name with the "HC08 Interrupt" group through the core shadowed-name
     * helper.
     */
    private static String SPN(String cwPrefName)
    {
        return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
    }

    /**
     * Disable interrupts during a debugging session.
     */
    public static final String Disable_Interrupts_Name = SPN("interrupt_disabled"); //$NON-NLS-1$
    public static final boolean Disable_Interrupts_Default = true;

    /**
     * Instance form of the interface method; it delegates to the static form, which callers
     * without an instance can use.
     */
    public void setDefaults(ILaunchConfigurationWorkingCopy cfg)
    {
        setDefaultAttrs(cfg);
    }

    public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy cfg)
    {
        cfg.setAttribute(Disable_Interrupts_Name, Disable_Interrupts_Default);
    }
}
