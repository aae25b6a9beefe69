/*
 * Supplies connection type customization in which the boolean query enables only the init-target,
 * memory-config and custom connection type keys. Reset and run-out-of-reset stay off whatever the
 * system type or connection. String and list queries return the caller's default unchanged.
 */
package com.elnerix.mcu.debug.connections.rse;

import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeConfigurationCustomization;

import java.util.List;

public class MCUEPPCConfigurationCustomization implements IConnectionTypeConfigurationCustomization {

	@Override
	public boolean getAttribute(String systemTypeId, String connSpecId, String name) {
		//the following attributes will be supported by mcue
		if("enableInitTarget".equals(name) || "enableMemoryConfig".equals(name) 
				|| "customEnableConnectionType".equals(name) ) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String getStringAttribute(String systemTypeId, String connSpecId, String name, String defaultValue) {
		return defaultValue;//no string attributes customized
	}

	@Override
	public List<?> getListAttribute(String procName,
			String connectionTypeId, String attributeName, List<?> defaultList) {
		return defaultList;//no list attributes customized
	}

	@Override
	public boolean getAttribute(String procName, String coreName,
			String connectionTypeId, String attributeName) {
		// Core-level queries drop the core name and reuse the three-argument answer.
		return getAttribute(procName, connectionTypeId, attributeName);
	}

}
