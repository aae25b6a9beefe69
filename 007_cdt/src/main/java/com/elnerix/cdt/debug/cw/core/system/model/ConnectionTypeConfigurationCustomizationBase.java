package com.elnerix.cdt.debug.cw.core.system.model;

import java.util.List;

/**
 * Base of the customizations a debugger plug-in gives for the connection types of its processors:
 * it adds the per-core form of the boolean attribute, and gives list attributes their defaults.
 */
public abstract class ConnectionTypeConfigurationCustomizationBase implements IConnectionTypeConfigurationCustomization
{
	/**
	 * The value of an attribute for one core of the processor.
	 */
	@Override
	public abstract boolean getAttribute(String procName, String coreName, String connectionTypeId, String key);

	@Override
	public List<?> getListAttribute(String groupName, String customizationKey, String attributeKey, List<?> defaultValue)
	{
		return defaultValue;
	}
}
