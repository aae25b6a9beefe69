/*
 * Makes and caches the target provider that each contributed configurator names. Its cache key is
 * the element's "provider" attribute. The first request for a name creates the provider and
 * initializes it. It then reuses that provider for every later element naming the same class. If
 * creation fails, the error is logged and a provider that supports nothing is cached in its place.
 */
package com.elnerix.debug.periphconfig;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The target providers of the contributed configurators (attribute "provider"), made and
 * initialized once per class.
 */
public class PeripheralConfiguratorTargetProviders {
	/**
	 * Created eagerly when the class loads, so getInstance needs no locking.
	 */
	private static final PeripheralConfiguratorTargetProviders INSTANCE = new PeripheralConfiguratorTargetProviders();

	/**
	 * Keyed by the value of the "provider" attribute, so configurators naming the same class share
	 * one provider and its filled sets.
	 */
	private final Map<String, IPeripheralConfiguratorTargetProvider> providers = new HashMap<String, IPeripheralConfiguratorTargetProvider>();

	private PeripheralConfiguratorTargetProviders() {
	}

	public static PeripheralConfiguratorTargetProviders getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the provider of the configurator element; a provider that cannot be made supports
	 *         nothing
	 */
	public synchronized IPeripheralConfiguratorTargetProvider getProvider(IConfigurationElement element) {
		// The method is synchronized, so two threads asking for the same name cannot both create
		// and initialize a provider.
		String name = element.getAttribute("provider"); //$NON-NLS-1$
		IPeripheralConfiguratorTargetProvider provider = providers.get(name);
		if (provider == null) {
			try {
				provider = (IPeripheralConfiguratorTargetProvider) element.createExecutableExtension("provider"); //$NON-NLS-1$
				// Only the abstract base gets initialize(); other provider types are used exactly
				// as the extension registry created them.
				if (provider instanceof AbstractPeripheralConfiguratorTargetProvider)
					((AbstractPeripheralConfiguratorTargetProvider) provider).initialize();
			}
			catch (CoreException e) {
				CWExceptionLogger.log(e);
				// The fallback has empty sets, so hasArchitecture is false and getStringProperty
				// returns null for every processor.
				provider = new AbstractPeripheralConfiguratorTargetProvider() {
					public void initialize() {
					}

					public boolean hasSupportForTarget(String processorName, String processorType) {
						return false;
					}
				};
			}
			// A failed creation is cached as well, so the extension is not created again and the
			// error is logged once per name.
			providers.put(name, provider);
		}
		return provider;
	}
}
