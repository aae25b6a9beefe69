/*
 * Supplies connection type customization that enables five boolean keys (init-target, reset,
 * run-out-of-reset, memory-config and custom connection type), but only for system type ids
 * starting with MC9S12. String and list queries keep the caller's default.
 */
package com.elnerix.mcu.debug.connections.rse;

import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeConfigurationCustomization;

import java.util.List;

public class S12ZConfigurationCustomization implements IConnectionTypeConfigurationCustomization {

	@Override
	public boolean getAttribute(String systemTypeId, String connSpecId, String name) {
		// only the following attributes that will be supported by mcue
		if( systemTypeId.startsWith("MC9S12") ) {
			if("enableInitTarget".equals(name) || "enableReset".equals(name)
					|| "enableRunOutOfReset".equals(name) || "enableMemoryConfig".equals(name) || "customEnableConnectionType".equals(name) ) {
				return true;
			} else {
				return false;
			}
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
		// The core name is dropped, so the prefix check applies to the procName passed in.
		return getAttribute(procName, connectionTypeId, attributeName);
	}

}
