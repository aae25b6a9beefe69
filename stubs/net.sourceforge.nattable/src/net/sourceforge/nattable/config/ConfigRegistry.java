/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.nattable.style.ConfigAttribute;

public class ConfigRegistry implements IConfigRegistry {

	private final Map<String, Object> values = new HashMap<String, Object>();

	private static String key(ConfigAttribute<?> attribute, String displayMode, String label) {
		return System.identityHashCode(attribute) + "/" + displayMode + "/" + label;
	}

	public <T> void registerConfigAttribute(ConfigAttribute<T> attribute, T value, String displayMode, String configLabel) {
		values.put(key(attribute, displayMode, configLabel), value);
	}

	/**
	 * A lookup here finds only settings registered for the exact display mode asked for, unlike
	 * NatTable's registry, which falls back, for example from SELECT to NORMAL.
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> getConfigAttributes(ConfigAttribute<T> attribute, String displayMode, List<String> configLabels) {
		List<T> found = new ArrayList<T>();
		List<String> labels = new ArrayList<String>();
		labels.add(null);
		labels.addAll(configLabels);
		for (String label : labels) {
			Object value = values.get(key(attribute, displayMode, label));
			if (value != null) {
				found.add((T) value);
			}
		}
		return found;
	}
}
