package com.elnerix.debug.periphconfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * A target provider that {@link #initialize()} fills with the supported processors, their
 * properties and architectures.
 */
public abstract class AbstractPeripheralConfiguratorTargetProvider implements IPeripheralConfiguratorTargetProvider {
	protected final Set<String> procSet = new HashSet<String>();
	protected final Map<String, Properties> procProperties = new HashMap<String, Properties>();
	protected final Set<String> archSet = new HashSet<String>();

	/** Finds the supported processors. */
	public abstract void initialize();

	public boolean hasArchitecture(String architectureName) {
		for (String a : archSet)
			if (a.equalsIgnoreCase(architectureName))
				return true;
		return false;
	}

	/** @return the architectures of the supported processors */
	public Set<String> getArchitectures() {
		return archSet;
	}

	public String getStringProperty(String processorName, String propertyName) {
		Properties p = procProperties.get(processorName);
		return p != null ? p.getProperty(propertyName) : null;
	}
}
