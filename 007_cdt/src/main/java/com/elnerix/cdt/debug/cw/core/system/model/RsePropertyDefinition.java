/*
 * Describes one typed setting kept in an RSE property set and converts it between the string form
 * RSE stores and the type of the default value. The default value's runtime class sets the type:
 * extractValue picks its parser by checking what the default is an instance of. The static getters
 * return that default when the container, the named set, the key or a parsable value is missing.
 * The setters write String.valueOf(value) and create the set or property on first write. Passing a
 * node puts the node's id in front of the key, so one set can hold a separate value per component.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import java.text.MessageFormat;

import org.eclipse.rse.core.model.IProperty;
import org.eclipse.rse.core.model.IPropertySet;
import org.eclipse.rse.core.model.IPropertySetContainer;

public class RsePropertyDefinition<T> {
	private final String label;
	private final String tooltip;
	private final String setName;
	private final String key;
	private final T defaultValue;

	public RsePropertyDefinition(String label, String tooltip, String setName, String key, T defaultValue) {
		this.label = label;
		this.tooltip = tooltip;
		this.setName = setName;
		this.key = key;
		this.defaultValue = defaultValue;
		
		// A null default would leave extractValue with no type to parse by, and getPropertyValue
		// would return null. The check only logs, so construction still completes.
		CWExceptionLogger.logAssert((defaultValue != null), "RsePropertyDefinition with null default value");
	}

	public String getLabel() {
		return label;
	}

	public String getTooltip() {
		return tooltip;
	}

	public String getSetName() {
		return setName;
	}
	
	public String getKey() {
		return getKey(null);
	}

	public String getKey(ISystemTypeComponent node) {
		if (node != null) {
			// Example: node id "core0" and key "reset" give "core0.reset". The '.' is appended as
			// text because a String is on the left of the +.
			return node.getId()+'.'+key;
		} else {
			return key;
		}
	}
	
	public T getDefaultValue() {
		return defaultValue;
	}

	@SuppressWarnings("unchecked")
	private T extractValue(String val) {
		// A missing property gives null, which getPropertyValue turns into the default.
		if (val == null) return null;
		
		try {
			if (defaultValue instanceof String) {
				return (T)val;
			}
			else if (defaultValue instanceof Integer) {
				return (T)Integer.valueOf(val);
			}
			else if (defaultValue instanceof Boolean) {
				// Boolean.valueOf never throws: any text other than "true" (in any case) gives
				// false, not the default.
				return (T)Boolean.valueOf(val);
			}
			else if (defaultValue instanceof Double) {
				return (T)Double.valueOf(val);
			} else {
				// An unsupported type falls through to return null, so callers of getPropertyValue
				// get the default.
				CWExceptionLogger.logAssert(false, "RSE property definition does not support type: " + defaultValue.getClass().getName());
			}
		}
		catch (NumberFormatException e) {
			// A parse failure, such as "abc" for an Integer default, is logged and gives null. The
			// stored text is ignored on reads but left in place. The doubled quotes print as
			// single quotes in MessageFormat.
			CWExceptionLogger.logMessage(MessageFormat.format("RSE property: Attribute ''{0}'' has wrong value ''{1}'' for type {2}", 
					getKey(), val, defaultValue.getClass().getSimpleName()));
		}
		return null;
	}
	
	public static <T> T getPropertyValue(IPropertySetContainer psc, RsePropertyDefinition<T> property) {
		return getPropertyValue(psc, property, null);
	}

	public static <T> T getPropertyValue(IPropertySetContainer psc, RsePropertyDefinition<T> property, ISystemTypeComponent node) {
		if (psc == null) return property.defaultValue;
		
		// match property set (group)
		IPropertySet propertySet = psc.getPropertySet(property.setName);
		if (propertySet == null) return property.defaultValue;
		
		// match property
		T propertyValue = property.extractValue(propertySet.getPropertyValue(property.getKey(node)));
		if (propertyValue == null) return property.defaultValue;
		
		return propertyValue;
	}

	public static <T> void setPropertyValue(IPropertySetContainer psc, RsePropertyDefinition<T> property, T value) {
		setPropertyValue(psc, property, value, null);
	}

	public static <T> void setPropertyValue(IPropertySetContainer psc, RsePropertyDefinition<T> property, T value, ISystemTypeComponent node) {
		if (psc == null) return;
		
		// get property set (group)
		IPropertySet ps = psc.getPropertySet(property.setName);
		// The set is created on first write so that later reads and writes find it.
		if (ps == null) ps = psc.createPropertySet(property.setName);

		// set property
		String key = property.getKey(node);
		// A null value becomes the text "null". That reads back as the String "null", as false for
		// a Boolean, and as a parse failure (hence the default) for numbers.
		String strValue = String.valueOf(value);
		IProperty p = ps.getProperty(key);
		if (p == null) {
			p = ps.addProperty(key, strValue);
		} else {
			p.setValue(strValue);
		}
	}

}
