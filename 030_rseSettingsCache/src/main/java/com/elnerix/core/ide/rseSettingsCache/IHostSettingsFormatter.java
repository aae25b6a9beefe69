package com.elnerix.core.ide.rseSettingsCache;

/**
 * Formats the cached settings of hosts of some system types for display, e.g. when the user
 * compares a project's cached host with the workspace's. Registered through the extension point
 * <code>com.elnerix.core.ide.rseSettingsCache.hostSettings</code> (element <code>formatter</code>).
 */
public interface IHostSettingsFormatter {

	/**
	 * A setting as shown to the user.
	 */
	public interface IFormattedSetting {
		String getName();

		String getValue();

		/**
		 * @return a longer description, or null
		 */
		String getDescription();
	}

	/**
	 * @param hostType the system type ID of the host
	 */
	boolean supportsHost(String hostType);

	/**
	 * @param hostType the system type ID of the host
	 * @param namespace the property set of the setting, or null for a property of the host itself
	 * @param name the name of the setting
	 * @param value its value
	 * @return the setting as shown, or null to hide it
	 */
	IFormattedSetting formatSetting(String hostType, String namespace, String name, String value);
}
