/*
 * Builds, once per session through a synchronized getInstance, the lists of host settings
 * providers and formatters from this plug-in's hostSettings extension point. Each contribution's
 * class is created and then sorted into a list by element name and type.
 */
package com.elnerix.core.ide.rseSettingsCache.internal;

import com.elnerix.core.ide.rseSettingsCache.Activator;
import com.elnerix.core.ide.rseSettingsCache.IHostSettingsFormatter;
import com.elnerix.core.ide.rseSettingsCache.IHostSettingsProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * The host settings providers and formatters contributed through the extension point
 * <code>com.elnerix.core.ide.rseSettingsCache.hostSettings</code>.
 */
public class HostSettingsRegistry {

	private static HostSettingsRegistry sInstance;

	private final List<IHostSettingsProvider> providers = new ArrayList<IHostSettingsProvider>();
	private final List<IHostSettingsFormatter> formatters = new ArrayList<IHostSettingsFormatter>();

	public static synchronized HostSettingsRegistry getInstance() {
		if (sInstance == null)
			sInstance = new HostSettingsRegistry();
		return sInstance;
	}

	private HostSettingsRegistry() {
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(
				Activator.PLUGIN_ID, "hostSettings"); //$NON-NLS-1$
		for (IConfigurationElement element : elements) {
			try {
				// The class is created before the element name is checked, so an element with
				// another name, or an object of the wrong type, is created and then dropped.
				Object object = element.createExecutableExtension("class"); //$NON-NLS-1$
				if (element.getName().equals("provider") && object instanceof IHostSettingsProvider) //$NON-NLS-1$
					providers.add((IHostSettingsProvider) object);
				else if (element.getName().equals("formatter") && object instanceof IHostSettingsFormatter) //$NON-NLS-1$
					formatters.add((IHostSettingsFormatter) object);
			} catch (CoreException e) {
				// A contribution that fails to load is logged and skipped, and the others still
				// register.
				Activator.getDefault().getLog().log(e.getStatus());
			}
		}
	}

	public IHostSettingsProvider[] getProviders() {
		// Builds a new array on each call, so callers cannot change the registered list.
		return providers.toArray(new IHostSettingsProvider[providers.size()]);
	}

	public IHostSettingsFormatter[] getFormatters() {
		return formatters.toArray(new IHostSettingsFormatter[formatters.size()]);
	}
}
