/*
 * Fills in default launch attributes for the alternate load address setting: a boolean enable flag
 * and the address. Both are keyed under the fixed panel name CWPrefs_Name through SPN. Only absent
 * keys are written, and a CoreException is logged.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class PICData implements ISettingsData {

	public static final String CWPrefs_Name = "Debugger PIC Settings Panel";
    private static String SPN(String cwPrefName) {
        return com.elnerix.cdt.debug.cw.core.settings.Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName); 
    }
    
    public static final String SPECIFY_ALT_LOAD_ADDR      = SPN("enableAltLoadAddr");
    public static final boolean Default_SPECIFY_ALT_LOAD_ADDR = false;
    public static final String ALT_LOAD_ADDR              = SPN("altLoadAddr");
    public static final long Default_ALT_LOAD_ADDR = 0;
    
    public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
        setDefaultAttrs(configuration);
    }
    
    public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
        try {
        	Map<?, ?> attrs = configuration.getAttributes();

            if (!attrs.containsKey(SPECIFY_ALT_LOAD_ADDR)) {
                configuration.setAttribute(SPECIFY_ALT_LOAD_ADDR, Default_SPECIFY_ALT_LOAD_ADDR);
            } 
            if (!attrs.containsKey(ALT_LOAD_ADDR)) {
                // The address is stored as decimal text, so the default of 0 becomes the string
                // "0" rather than a numeric attribute.
                configuration.setAttribute(ALT_LOAD_ADDR, Long.toString(Default_ALT_LOAD_ADDR));
            }            
        } catch (CoreException exc) {
        	CWExceptionLogger.log(exc);
        }
    }

}
