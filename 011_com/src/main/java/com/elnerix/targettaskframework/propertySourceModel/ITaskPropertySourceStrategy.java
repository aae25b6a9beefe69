package com.elnerix.targettaskframework.propertySourceModel;

import java.util.Collection;

/**
 * How a task shows its settings in the Properties view (TaskPropertySource): all configuration
 * properties, or the names, display names and values the task gives.
 */
public interface ITaskPropertySourceStrategy
{
	/**
	 * True to show every property of the task configuration.
	 */
	boolean shouldDisplayAllProperties();

	/**
	 * True if the property names must be asked for again on each showing.
	 */
	boolean shouldUpdatePropertyNames();

	Collection<String> getPropertyNames();

	String getDisplayName(String propertyName);

	/**
	 * True if getValue gives the values; else they come from the task configuration.
	 */
	boolean canProvidePropertyValues();

	String getValue(String propertyName);
}
