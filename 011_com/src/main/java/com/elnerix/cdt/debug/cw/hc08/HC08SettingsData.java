/*
 * Defines the HC08 processor launch setting and writes its defaults.
 */
package com.elnerix.cdt.debug.cw.hc08;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class HC08SettingsData implements ISettingsData
{
    public static final String CWPrefs_Name = "HC08 Debugger"; //$NON-NLS-1$

    private static String SPN(String cwPrefName)
    {
        return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
    }

    public static final String Processor_Name = SPN("processor");

    public void setDefaults(ILaunchConfigurationWorkingCopy cfg)
    {
        setDefaultAttrs(cfg);
    }

    public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy cfg)
    {
        // Starts with no processor chosen. It then stores the processor attribute's own name under
        // a fixed core attribute name, the same key that HC08Debugger.getProcessorAttributeKey
        // reports.
        cfg.setAttribute(Processor_Name, ""); //$NON-NLS-1$
        cfg.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Processor Attr Name", //$NON-NLS-1$
                Processor_Name);
    }
}
