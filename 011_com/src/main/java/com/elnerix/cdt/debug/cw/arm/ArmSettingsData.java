/*
 * Declares the keys for the main ARM debugger launch settings and fills in their defaults. Each
 * key is built by SPN from the "ARM Debugger" panel name. setDefaults and the static
 * setDefaultAttrs share one path that only adds missing attributes, which lets ArmDebugger call it
 * after the base defaults without losing existing values.
 */
package com.elnerix.cdt.debug.cw.arm;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.arm.ui.ArmPluginResources;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * This class captures all of the Arm specific user definable prefence settings.
 */
public class ArmSettingsData implements ISettingsData {
	public final static String CWPrefs_Name      = "ARM Debugger";
	
	private final static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
	}
	
	/**
	 * Arm specific settings
	 */
	public final static String Processor_Name                = SPN("processor");
	
	public static final String Verify_Memory_Writes 		 = SPN("verifyMemWrites");
	public final static String Enable_Semihosting            = SPN("enableSemihosting");

	public final static String Byte_Ordering                 = SPN("bigEndian");
	public final static String Break_Point_Type              = SPN("breakpointState");
	public final static String RTOS_Plugin_Name              = SPN("rtosPluginName");

	/**
	 * Set the default preference values for this model classes attributes
	 */	
    public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
        setDefaultAttrs(configuration);
    }
	
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
		try {
		    // The keys present at this moment decide what is written. Because the snapshot is
		    // taken once, a key added later in this method does not affect the remaining checks.
		    Map<?, ?> attrs = configuration.getAttributes();

		    // Be conservative - if an attibute is missing, add it, do not change an existing one.
		    if (!attrs.containsKey(Processor_Name))
			configuration.setAttribute(Processor_Name, ArmPluginResources.Processor_MXC92323);
            if (!attrs.containsKey(Verify_Memory_Writes))
                configuration.setAttribute(Verify_Memory_Writes, false);
            if (!attrs.containsKey(Enable_Semihosting))
                configuration.setAttribute(Enable_Semihosting, true);
            if (!attrs.containsKey(Byte_Ordering))
                configuration.setAttribute(Byte_Ordering, 0);
            if (!attrs.containsKey(Break_Point_Type))
                configuration.setAttribute(Break_Point_Type, 0);
		} catch (CoreException exc) {
			// If getAttributes fails, no defaults are written and the error is only logged.
			CWExceptionLogger.log(exc);
		}

	}

}
