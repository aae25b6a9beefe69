/*
 * Answers connection-type settings queries for ColdFire: a fixed set of boolean keys is enabled,
 * and string queries get their default value back.
 */
package com.elnerix.cdt.debug.cw.coldfire.rse;

import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationCustomizationBase;

/**
 * Customization of connection type configuration.
 */
public class ColdFireConnectionTypeConfigurationCustomization extends ConnectionTypeConfigurationCustomizationBase {
    
    public ColdFireConnectionTypeConfigurationCustomization() {
	super();
    }
    
    /**
     * The system type and connection type ids are ignored, so only the key decides. Keys not
     * listed here, including null, give false.
     */
    public boolean getAttribute(String systemTypeId, String ctid, String key) {
	if ("enableReset".equals(key) || //$NON-NLS-1$
		"enableRunOutOfReset".equals(key) ||  //$NON-NLS-1$
		"enableInitTarget".equals(key) ||  //$NON-NLS-1$
		"enableMemoryConfig".equals(key)) {  //$NON-NLS-1$
	    return true;
	} else if ("customEnableConnectionType".equals(key)) {  //$NON-NLS-1$
		return true;
	} else {
	    return false;
	}
    }
    
    public String getStringAttribute(String systemTypeId, String connectionTypeId, String key, String defaultValue) {
	return defaultValue;
    }

    /**
     * The core name is dropped, so each core of a processor gets the same answers.
     */
    public boolean getAttribute(String procName, String coreName, String connectionTypeId, String key) {
	return getAttribute(procName, connectionTypeId, key);
    }

}
