package com.elnerix.core.ide.performanceAnalysis.builtin;

import org.eclipse.core.resources.IPerformanceReporter;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.BackingStoreException;

/**
 * A built-in configurator of a costly feature, through the preference that turns it on or off. It
 * is active while the feature is on.
 */
abstract class PreferenceConfigurator implements IPerformanceReporter.IConfigurator {

	private final String qualifier;
	private final String key;
	private final String onValue;
	private final String offValue;

	PreferenceConfigurator(String qualifier, String key, String onValue, String offValue) {
		this.qualifier = qualifier;
		this.key = key;
		this.onValue = onValue;
		this.offValue = offValue;
	}

	/**
	 * @return the preferences where the feature is set for the resource: the workspace's
	 */
	IEclipsePreferences getNode(IResource resource) {
		return InstanceScope.INSTANCE.getNode(qualifier);
	}

	/**
	 * @return the value that holds where the node sets none
	 */
	String getInherited(IResource resource) {
		return DefaultScope.INSTANCE.getNode(qualifier).get(key, onValue);
	}

	public boolean isEnabled(IResource resource) {
		return true;
	}

	public boolean isActive(IResource resource) {
		return !offValue.equals(getNode(resource).get(key, getInherited(resource)));
	}

	public void setActive(IResource resource, boolean active) {
		IEclipsePreferences node = getNode(resource);
		node.put(key, active ? onValue : offValue);
		try {
			node.flush();
		} catch (BackingStoreException e) {
			// the value holds for this session
		}
	}
}
