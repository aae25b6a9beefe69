package com.elnerix.targettaskframework.model;

import java.util.List;

/**
 * A flash programming task that can be exported as a debugger shell (CLDE) script. Its flash
 * devices come from the debug database platforms it names (ids and display names).
 */
public interface ICldeTargetTask
{
	/**
	 * Writes the task as a script to the given file, for the named launch configuration.
	 * @return True if the script was written.
	 */
	boolean exportTaskToCldeScript(String exportFile, String launchConfigName);

	List<String> getPlatforms();

	void addPlatform(String platform);

	List<String> getPlatformNames();

	void setPlatformNames(List<String> platformNames);

	void addPlatformName(String name);

	boolean insertPlatformName(String name, int index);

	boolean removePlatformName(String name);
}
