/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named set of properties, kept in order of addition. */
public class PropertySet implements IPropertySet {

	private String name;
	private final Map<String, IProperty> properties = new LinkedHashMap<String, IProperty>();

	public PropertySet(String name) {
		this.name = name;
	}

	/** A copy of the set, with the same name and values. */
	public PropertySet(IPropertySet set) {
		this(set.getName());
		for (String key : set.getPropertyKeys())
			addProperty(key, set.getPropertyValue(key));
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String[] getPropertyKeys() {
		return properties.keySet().toArray(new String[properties.size()]);
	}

	public IProperty getProperty(String key) {
		return properties.get(key);
	}

	public String getPropertyValue(String key) {
		IProperty property = properties.get(key);
		return property == null ? null : property.getValue();
	}

	public IProperty addProperty(String key, String value) {
		IProperty property = properties.get(key);
		if (property == null) {
			property = new Property(value);
			properties.put(key, property);
		} else
			property.setValue(value);
		return property;
	}

	public boolean removeProperty(String key) {
		return properties.remove(key) != null;
	}
}
