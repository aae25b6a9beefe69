package com.elnerix.cdt.debug.cw.dsc.rse;

import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeConfigurationCustomization;

import java.util.List;

/**
 * Classes implementing this interface must provide all customization necessary
 * for the platform being tailored, including paper dolls, config attributes,
 * and default values.
 * 
 */
public class DSCConfigurationCustomization implements IConnectionTypeConfigurationCustomization
{
    
	/**
	 * @see com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeConfigurationCustomization#getAttribute(java.lang.String, java.lang.String, java.lang.String)
	 * Returns:
	 * true for enableReset
	 * true for enableRunOutOfReset
	 * true for enableInitTarget
	 * true for enableMemoryConfig
	 * true for customEnableConnectionType
	 */
	public boolean getAttribute(String procName, String connectionTypeId, String key) 
	{
	    // Only these five keys are enabled; any other key gives false. Calling equals on the
	    // constant keeps a null key from throwing.
	    if("enableReset".equals(key) ||
	       "enableRunOutOfReset".equals(key) ||
	       "enableInitTarget".equals(key) ||
	       "enableMemoryConfig".equals(key) ||
	       "customEnableConnectionType".equals(key))
	    {
	        return true;
	        
	    }
		return false;
	}


	/**
	 * @see com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeConfigurationCustomization#getStringAttribute(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public String getStringAttribute(String procName, String connectionTypeId, String key, String defaultValue) 
	{
		// No string overrides: the caller's default is returned unchanged, even when it is null.
		return defaultValue;
	}


	/**
	 * @see com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeConfigurationCustomization#getListAttribute(java.lang.String, java.lang.String, java.lang.String, java.util.List)
	 */
	public List< ? > getListAttribute(String procName, String connectionTypeId, String key, List< ? > defaultValue) 
	{
		// No list overrides: the caller's default is returned unchanged, even when it is null.
		return defaultValue;
	}


	/**
	 * @see com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeConfigurationCustomization#getAttribute(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public boolean getAttribute(String procName, String coreName, String connectionTypeId, String key) 
	{
		// Core name is ignored, so every core gets the same answer as its processor. The answers
		// are also the same for every processor and connection type.
		return getAttribute(procName, connectionTypeId, key);		
	}
}
