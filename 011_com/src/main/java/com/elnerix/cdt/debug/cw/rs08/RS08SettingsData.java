package com.elnerix.cdt.debug.cw.rs08;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

//
//////////////////////////////////////////////////////////////////////////
//  Purpose:    Defines the data required by RS08 Debugger.
//
//

public class RS08SettingsData implements ISettingsData {

	// CodeWarrior Preference Name for this architecture.
	public static final String CWPrefs_Name = "RS08 Debugger";

	/**
	 * Forms the shadowed name of a CW preference under the "RS08 Debugger" preference set.
	 */
	private static String SPN(String cwPrefName)
	{
		return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
	}

	////////////////////////////////////////////////////////////////////////////////////////////
	//
	// Attribute Key names for the launch configuration.  These keys are not necessarily
	// the shadowed CW preference names.
	//
	
	// the shadowed CW attribute names
	public static final String Processor_Name = SPN("processor"); //$NON-NLS-1$

		
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		setDefaultAttrs(configuration);
	}
	
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {

		// An empty string means no processor has been chosen yet.
		configuration.setAttribute( Processor_Name, "");
		// Records, under a common key, which attribute holds the processor, so shared code can
		// locate the RS08 processor setting.
		configuration.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Processor Attr Name", Processor_Name);
	}
}
