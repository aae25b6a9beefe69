/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.model;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.PlatformObject;

/** Holds property sets by name, in order of addition; subclasses say how they are saved. */
public abstract class PropertySetContainer extends PlatformObject implements IPropertySetContainer, IRSEPersistableContainer {

	private final Map<String, IPropertySet> propertySets = new LinkedHashMap<String, IPropertySet>();

	public IPropertySet[] getPropertySets() {
		return propertySets.values().toArray(new IPropertySet[propertySets.size()]);
	}

	public IPropertySet getPropertySet(String name) {
		return propertySets.get(name);
	}

	public IPropertySet createPropertySet(String name) {
		IPropertySet set = new PropertySet(name);
		propertySets.put(name, set);
		return set;
	}

	public boolean addPropertySet(IPropertySet set) {
		propertySets.put(set.getName(), set);
		return true;
	}

	public boolean removePropertySet(String name) {
		return propertySets.remove(name) != null;
	}
}
