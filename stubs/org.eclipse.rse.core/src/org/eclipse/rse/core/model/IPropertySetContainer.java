/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.model;

/** Something that holds named property sets, such as a host. */
public interface IPropertySetContainer {

	IPropertySet[] getPropertySets();

	/** The set with this name, or null. */
	IPropertySet getPropertySet(String name);

	/** A new empty set with this name; it replaces a set of the same name. */
	IPropertySet createPropertySet(String name);

	boolean addPropertySet(IPropertySet set);

	boolean removePropertySet(String name);
}
