package com.elnerix.cdt.debug.cw.core.system.model;

import java.util.List;

/**
 * All three lookups take a group and a customization key. The boolean and string forms also take a
 * hostname, and the list form takes a default instead.
 */
public interface IConnectionTypeConfigurationCustomization
{
	/**
	 * Get the value of an attribute.
	 * @param groupName Group ID.
	 */
	public boolean getAttribute(String groupName, String customizationKey, String hostname);

	/**
	 * Get the value of an attribute.
	 * @param groupName Group ID.
	 */
	public String getStringAttribute(String groupName, String customizationKey, String attributeKey, String hostname);

	/**
	 * Get the value of an attribute.
	 * @param groupName Group ID.
	 */
	public List<?> getListAttribute(String groupName, String customizationKey, String attributeKey, List<?> defaultValue);	

	/**
	 * The value of an attribute for one core of the processor.
	 */
	public boolean getAttribute(String procName, String coreName, String connectionTypeId, String key);
}
