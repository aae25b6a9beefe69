package com.elnerix.configuration.model;

/**
 * Told about the configuration providers that come and go.
 */
public interface IConfigurationProviderListener {

	public void providerAdded(IConfigurationProvider provider);

	public void providerRemoved(IConfigurationProvider provider);
}
