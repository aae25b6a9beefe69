/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.style;

import java.util.HashMap;
import java.util.Map;

/**
 * The attributes (CellStyleAttributes) set for cells of a label.
 */
public class Style {

	private final Map<ConfigAttribute<?>, Object> values = new HashMap<ConfigAttribute<?>, Object>();

	public <T> void setAttributeValue(ConfigAttribute<T> attribute, T value) {
		values.put(attribute, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T getAttributeValue(ConfigAttribute<T> attribute) {
		return (T) values.get(attribute);
	}
}
