/*
 * Runs the plug-in as a single shared instance. The constructor stores itself in a static field
 * and refuses a second instance, and start checks that the bundle's symbolic name equals the ID
 * constant. Static accessors then expose that instance, the ID and string lookups. getDefault
 * returns null until the platform has constructed the activator, so getResourceString must not be
 * called before then.
 */
package com.elnerix.debugger.kernel.aware.linux;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class KernelAwareActivator extends AbstractUIPlugin {

	// The plug-in ID
	private static final String PLUGIN_ID = "com.elnerix.debugger.kernel.aware.linux";
	/**
	 * Set once by the constructor and never cleared; stop leaves it in place.
	 */
	private static KernelAwareActivator m_plugin;

	public KernelAwareActivator() {
		super();
		if (m_plugin != null) {
			// Thow exception in case of more than one activator instance exists
			throw new IllegalStateException(
					KernelAwareResources.KernelAware_Error_IllegalState);
		}
		m_plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Check plugin id constant
		if (!m_plugin.getBundle().getSymbolicName().equals(PLUGIN_ID)) {
			// A mismatch aborts start, so renaming the bundle requires updating PLUGIN_ID to
			// match.
			throw new IllegalStateException("PLUGIN_ID constant is not correct");
		}
	}

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	public static KernelAwareActivator getDefault() {
		return m_plugin;
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}

	public static String getResourceString(String key) {
		ResourceBundle bundle = KernelAwareActivator.getDefault()
				.getResourceBundle();
		try {
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public ResourceBundle getResourceBundle() {
		// No resource bundle; getResourceString returns the key itself
		return null;
	}
}
