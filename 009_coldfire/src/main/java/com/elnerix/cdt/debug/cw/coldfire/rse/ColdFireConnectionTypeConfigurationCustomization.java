/*
 * Answers connection-type customization queries for ColdFire with fixed values, whatever system
 * type or connection type id is passed.
 */
package com.elnerix.cdt.debug.cw.coldfire.rse;

import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationCustomizationBase;

/**
 * Customization details for different connection types. 
 */
public class ColdFireConnectionTypeConfigurationCustomization extends
		ConnectionTypeConfigurationCustomizationBase {

	public boolean getAttribute(String systemTypeId, String ctid, String key)
	{
		// Comparing from the literal means a null key gives false rather than throwing.
		if ("enableReset".equals(key) //$NON-NLS-1$
				|| "enableRunOutOfReset".equals(key) //$NON-NLS-1$
				|| "enableInitTarget".equals(key) //$NON-NLS-1$
				|| "enableMemoryConfig".equals(key)) //$NON-NLS-1$
			return true;

		if ("customEnableConnectionType".equals(key)) //$NON-NLS-1$
			return true;
		return false;
	}

	public String getStringAttribute(String systemTypeId, String connectionTypeId, String key, String defaultValue)
	{
		// Always hands back the caller's default, for every key.
		return defaultValue;
	}

}
