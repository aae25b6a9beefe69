/*
 * Defines the launch-configuration keys and defaults for what a session does when the target
 * connection is lost, and fills in whichever of them a configuration lacks. Unlike the per-wire
 * classes, its keys are built from the fixed name CWPrefs_Name rather than from a connection table
 * entry, so they do not depend on which connection type is chosen.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * What a debug session does when its target connection is lost; the same settings for
 * every connection.
 */
public class CommonConnectionData implements ISettingsData {
	public static final String CWPrefs_Name = "Connection Lost"; //$NON-NLS-1$

	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
	}

	public static final String Prompt_User_Action = SPN("promptUserAction");
	public static final boolean Default_Prompt_User_Action = true;
	public static final String Terminate_Connection = SPN("terminateConnection");
	public static final boolean Default_Terminate_Connection = false;
	public static final String Retry_Connection = SPN("retryConnection");
	public static final boolean Default_Retry_Connection = false;
	public static final String Retry_With_Timeout = SPN("retryWithTimeout");
	public static final boolean Default_Retry_With_Timeout = false;
	/**
	 * The timeout default is written as an int, unlike the boolean defaults above it. Of the
	 * flags, only prompting the user is on by default.
	 */
	public static final String Retry_Timeout = SPN("retryTimeout");
	public static final int Default_Retry_Timeout = 20;

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		setDefaultAttrs(configuration);
	}

	/**
	 * Writes a default only where the configuration has no value.
	 */
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
		try {
			// A new configuration gets prompt true, the other three flags false and timeout 20. A
			// configuration that already has Retry_Connection true keeps it, while still gaining
			// any keys it is missing.
			Map<?, ?> attrs = configuration.getAttributes();
			if (!attrs.containsKey(Prompt_User_Action)) {
				configuration.setAttribute(Prompt_User_Action, Default_Prompt_User_Action);
			}
			if (!attrs.containsKey(Terminate_Connection)) {
				configuration.setAttribute(Terminate_Connection, Default_Terminate_Connection);
			}
			if (!attrs.containsKey(Retry_Connection)) {
				configuration.setAttribute(Retry_Connection, Default_Retry_Connection);
			}
			if (!attrs.containsKey(Retry_With_Timeout)) {
				configuration.setAttribute(Retry_With_Timeout, Default_Retry_With_Timeout);
			}
			if (!attrs.containsKey(Retry_Timeout)) {
				configuration.setAttribute(Retry_Timeout, Default_Retry_Timeout);
			}
		} catch (CoreException exc) {
			// The failure is only logged, and any keys after it stay missing.
			CWExceptionLogger.log(exc);
		}
	}
}
