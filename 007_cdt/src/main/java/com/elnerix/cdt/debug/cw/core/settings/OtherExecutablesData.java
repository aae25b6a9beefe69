package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * The other executables of a launch: parallel lists of their paths, whether each is debugged,
 * and whether and where each is downloaded to the remote target.
 */
public class OtherExecutablesData implements ISettingsData {
	public static final String CWPrefs_Name = "Other Executables"; //$NON-NLS-1$

	private static String SPN(String cwPrefName) {
		return Utils.formPrefName(CWPrefs_Name, cwPrefName);
	}

	public static final String File_Path = SPN("filePath");
	public static final List<String> Default_File_Path = Collections.emptyList();
	public static final String Debug = SPN("debug");
	public static final List<String> Default_Debug = Collections.emptyList();
	public static final String Remote_Download = SPN("remoteDownload");
	public static final String Remote_Path = SPN("remotePath");

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		setDefaultAttrs(configuration);
	}

	/**
	 * Writes a default only where the configuration has no value.
	 */
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
		try {
			Map<?, ?> attrs = configuration.getAttributes();
			if (!attrs.containsKey(File_Path)) {
				configuration.setAttribute(File_Path, Default_File_Path);
			}
			if (!attrs.containsKey(Debug)) {
				configuration.setAttribute(Debug, Default_Debug);
			}
			if (!attrs.containsKey(Remote_Download)) {
				configuration.setAttribute(Remote_Download, Collections.emptyList());
			}
			if (!attrs.containsKey(Remote_Path)) {
				configuration.setAttribute(Remote_Path, Collections.emptyList());
			}
		} catch (CoreException exc) {
			CWExceptionLogger.log(exc);
		}
	}
}
