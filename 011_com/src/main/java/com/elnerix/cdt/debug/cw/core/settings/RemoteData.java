/*
 * Declares the ten remote-debug attribute keys with their defaults and fills in any that a launch
 * configuration lacks. Every key is built by SPN from the fixed prefix CWPrefs_Name and a short
 * setting name. setDefaults and the static setDefaultAttrs run one pass that checks each key
 * against the configuration's attributes. The pass writes a default only when the key is absent. A
 * CoreException is logged, not thrown.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class RemoteData implements ISettingsData{
	public static final String CWPrefs_Name = "Remote Debug";
	
	/**
	 * CWPrefs_Name is a compile-time constant, so it is ready when the key fields below call this
	 * during class initialization.
	 */
	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
	}
	
	public static final String Enable_Remote_Debugging = SPN("enabled");
	/**
	 * Remote debugging is the only flag here that defaults to true. The three other flags default
	 * to false.
	 */
	public static final boolean Default_Enable_Remote_Debugging = true;
	public static final String Connection_Name = SPN("connectionName");
	/**
	 * Connection names and paths default to the empty string and are stored through the String
	 * setAttribute overload.
	 */
	public static final String Default_Connection_Name = "";
	public static final String DownloadPath = SPN("downloadPath");
	public static final String Default_DownloadPath = "";
	public static final String Launch_Remote_App = SPN("launchRemoteApp");
	public static final boolean Default_Launch_Remote_App = false;
	public static final String Remote_App = SPN("remoteAppPath");
	public static final String Default_Remote_App = "";
	public static final String Download_OS = SPN("osDownloadFlag");
	public static final boolean Default_Download_OS = false;
	public static final String OS_Image_Path = SPN("osPath");
	public static final String Default_OS_Image_Path = "";
	public static final String OS_Download_Connection_Name = SPN("osConnectionName");
	public static final String Default_OS_Download_Connection_Name = "";
	public static final String Enable_Alt_Download_Conn = SPN("altDownloadConnectionFlag");
	public static final boolean Default_Enable_Alt_Download_Conn = false;
	public static final String Alt_Download_Conn_Name = SPN("altDownloadConnectionName");
	public static final String Default_Alt_Download_Conn_Name = "";
	
	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		setDefaultAttrs(configuration);
	}
	
	/**
	 * To add a setting, declare its key and default above and add a matching check-then-set block
	 * here. Keys missing from this method never get a default.
	 */
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
		try {
			Map<?, ?> attrs = configuration.getAttributes();
			
			// Example: a configuration holding only Connection_Name keeps that value and gains the
			// other nine defaults.
			if(!attrs.containsKey(Enable_Remote_Debugging)) {
				configuration.setAttribute(Enable_Remote_Debugging, Default_Enable_Remote_Debugging);
			}
			if(!attrs.containsKey(Connection_Name)) {
				configuration.setAttribute(Connection_Name, Default_Connection_Name);
			}
			if(!attrs.containsKey(DownloadPath)) {
				configuration.setAttribute(DownloadPath, Default_DownloadPath);
			}
			if(!attrs.containsKey(Launch_Remote_App)) {
				configuration.setAttribute(Launch_Remote_App, Default_Launch_Remote_App);
			}
			if(!attrs.containsKey(Remote_App)) {
				configuration.setAttribute(Remote_App, Default_Remote_App);
			}
			if(!attrs.containsKey(Download_OS)) {
				configuration.setAttribute(Download_OS, Default_Download_OS);
			}
			if(!attrs.containsKey(OS_Image_Path)) {
				configuration.setAttribute(OS_Image_Path, Default_OS_Image_Path);
			}
			if(!attrs.containsKey(OS_Download_Connection_Name)) {
				configuration.setAttribute(OS_Download_Connection_Name, Default_OS_Download_Connection_Name);
			}
			if(!attrs.containsKey(Enable_Alt_Download_Conn)) {
				configuration.setAttribute(Enable_Alt_Download_Conn, Default_Enable_Alt_Download_Conn);
			}
			if(!attrs.containsKey(Alt_Download_Conn_Name)) {
				configuration.setAttribute(Alt_Download_Conn_Name, Default_Alt_Download_Conn_Name);
			}
		}
		catch (CoreException exc) {
			// The first failure skips every later key, and keys already set stay in the working
			// copy.
			CWExceptionLogger.log(exc);
		}
	}
}
