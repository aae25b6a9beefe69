/*
 * Answers connection setting queries. The boolean query enables the reset, run-out-of-reset,
 * init-target, memory-config and custom connection type keys for any processor and connection
 * type, while string and list queries hand back the caller's default.
 */
package com.elnerix.mcu.debug.connections.rse;

import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeConfigurationCustomization;

import java.util.List;

public class DSCConfigurationCustomization implements IConnectionTypeConfigurationCustomization {

	public boolean getAttribute(String procName, String connectionTypeId, String key) {
		if ("enableReset".equals(key) || "enableRunOutOfReset".equals(key)
				|| "enableInitTarget".equals(key) || "enableMemoryConfig".equals(key) || "customEnableConnectionType".equals(key)) {
			return true;
		}
		return false;
	}

	public String getStringAttribute(String procName, String connectionTypeId, String key,	String defaultValue) {
		return defaultValue;
	}

	public List<?> getListAttribute(String procName, String connectionTypeId, String key, List<?> defaultValue) {
		return defaultValue;
	}

	/**
	 * The core name is ignored, so every core gets the same answer as its processor.
	 */
	public boolean getAttribute(String procName, String coreName, String connectionTypeId, String key) {
		return getAttribute(procName, connectionTypeId, key);
	}

}
