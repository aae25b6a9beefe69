package com.elnerix.configuration.model;

import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Optional extension of an {@link IConfigurationProvider} for use with launch configurations
 */
public interface IConfigurationProviderExtension {
	
	/**
	 * Does this provider support this configuration
	 * @param config configuration that the function must check for support
	 * @return true if the configuration is supported
	 */
	boolean supportsConfiguration(ILaunchConfiguration config); 
	
	/**
	 * Applies the given profile
	 * @param profile profile that is being applied
	 */
	public void applyProfile(IProfile profile) throws Exception; 
}
