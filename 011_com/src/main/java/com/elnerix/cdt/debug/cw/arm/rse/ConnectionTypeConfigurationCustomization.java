/*
 * Answers connection-type attribute queries with fixed values. The boolean query is true only for
 * five named attributes, and the string and list queries return the caller's default. The overload
 * with a core name ignores that name and delegates, so every core gets the same answer.
 */
package com.elnerix.cdt.debug.cw.arm.rse;

import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeConfigurationCustomization;

import java.util.List;

/**
 * Customization of connection type attributes.
 */
public class ConnectionTypeConfigurationCustomization implements IConnectionTypeConfigurationCustomization {
	
	public boolean getAttribute(String procName, String connectionTypeID,
			String attrName) {
		// The literal is compared first, so a null attrName cannot throw; it falls through to
		// false.
		if ("enableReset".equals(attrName) 
				|| "enableRunOutOfReset".equals(attrName) 
				|| "enableInitTarget".equals(attrName) 
				|| "enableMemoryConfig".equals(attrName)
				|| "customEnableConnectionType".equals(attrName)) {
			return true;
		}
		return false;
	}

	public String getStringAttribute(String procName, String connectionTypeID,
			String attrName, String defaultValue) {
		return defaultValue;
	}

	public List<?> getListAttribute(String procName, String connectionTypeID,
			String attrName, List<?> defaultValue) {
		return defaultValue;
	}

	public boolean getAttribute(String procName, String coreName,
			String connectionTypeID, String attrName) {
		return getAttribute(procName, connectionTypeID, attrName);
	}

}
