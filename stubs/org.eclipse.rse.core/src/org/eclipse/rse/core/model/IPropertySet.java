/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.model;

/** A named set of properties, kept in order of addition. */
public interface IPropertySet {

	String getName();

	void setName(String name);

	String[] getPropertyKeys();

	/** The property with this key, or null. */
	IProperty getProperty(String key);

	/** The value of the property with this key, or null. */
	String getPropertyValue(String key);

	/** Sets the value of the property with this key, adding the property if it is not there yet. */
	IProperty addProperty(String key, String value);

	boolean removeProperty(String key);
}
