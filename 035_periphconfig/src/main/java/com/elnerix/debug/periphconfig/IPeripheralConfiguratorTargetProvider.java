package com.elnerix.debug.periphconfig;

/**
 * Tells which targets and architectures a configurator supports, and their properties.
 */
public interface IPeripheralConfiguratorTargetProvider {

	boolean hasSupportForTarget(String processorName, String processorType);

	boolean hasArchitecture(String architectureName);

	/**
	 * @return the property of the processor ("propertyArchitecture", "propertyFamily",
	 *         "propertyAccessRegistersWhileRunning"), or null
	 */
	String getStringProperty(String processorName, String propertyName);
}
