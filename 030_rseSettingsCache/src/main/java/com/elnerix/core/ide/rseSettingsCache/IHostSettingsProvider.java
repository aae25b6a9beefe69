package com.elnerix.core.ide.rseSettingsCache;

import org.eclipse.rse.core.model.IHost;

/**
 * Contributes settings of a host that are kept outside of its RSE properties, so that they are
 * cached with the projects and restored with the host. Registered through the extension point
 * <code>com.elnerix.core.ide.rseSettingsCache.hostSettings</code> (element <code>provider</code>).
 */
public interface IHostSettingsProvider {

	/**
	 * A setting of a host.
	 */
	public interface Setting {
		String getName();

		String getValue();

		/**
		 * @return <code>false</code> for a setting that is cached but not shown to the user
		 */
		boolean isUserVisible();
	}

	/**
	 * @return the ID of the provider; the settings are cached under it
	 */
	String getId();

	/**
	 * @return the settings this provider keeps for the host, or null
	 */
	Setting[] getSettings(IHost host);

	/**
	 * Restores cached settings to the host.
	 */
	void setSettings(IHost host, Setting[] settings);
}
