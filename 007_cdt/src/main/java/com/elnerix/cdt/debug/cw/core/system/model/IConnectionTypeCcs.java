/*
 * Adds CCS server settings to the inherited bareboard definitions, all in the
 * PROPERTY_SET_NAME_CCS set. They cover a local server used automatically, with an optional
 * executable name, and a manually given remote server, plus logging and a timeout.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * Parent class for all connection types utilizing CCS server.
 *
 */
public interface IConnectionTypeCcs extends IConnectionTypeBareboard
{
	static final String PROPERTY_SET_NAME_CCS	= "cw.dbg.ct.ccs"; //$NON-NLS-1$
	
	/**
	 * Auto mode starts true and manual mode false; both port definitions are Integer and default
	 * to 41475.
	 */
	static final RsePropertyDefinition<Boolean> AUTO_SERVER_ENABLED	= new RsePropertyDefinition<Boolean>(RseResources.CCS_SERVER_AUTO_LABEL, RseResources.CCS_SERVER_AUTO_TIP, PROPERTY_SET_NAME_CCS, "useLocalCcs", true);//$NON-NLS-1$
	static final RsePropertyDefinition<Integer> AUTO_SERVER_PORT_NUMBER	= new RsePropertyDefinition<Integer>(RseResources.CCS_SERVER_AUTO_PORT_LABEL, RseResources.CCS_SERVER_AUTO_PORT_TIP, PROPERTY_SET_NAME_CCS, "CCSPortNumber", 41475);//$NON-NLS-1$
	/**
	 * AUTO_SERVER_CCSEXE_ENABLED and AUTO_SERVER_CCSEXE share label and tip resources; the
	 * executable name starts as an empty string.
	 */
	static final RsePropertyDefinition<Boolean> AUTO_SERVER_CCSEXE_ENABLED	= new RsePropertyDefinition<Boolean>(RseResources.CCS_SERVER_AUTO_CCSEXE_LABEL, RseResources.CCS_SERVER_AUTO_CCSEXE_TIP, PROPERTY_SET_NAME_CCS, "specifyCCSExe", false);//$NON-NLS-1$
	static final RsePropertyDefinition<String> AUTO_SERVER_CCSEXE	= new RsePropertyDefinition<String>(RseResources.CCS_SERVER_AUTO_CCSEXE_LABEL, RseResources.CCS_SERVER_AUTO_CCSEXE_TIP, PROPERTY_SET_NAME_CCS, "CCSExeName", "");//$NON-NLS-1$//$NON-NLS-2$
	/**
	 * The key is "useRemoteCCS", capitalized differently from "useLocalCcs" above, so each must be
	 * spelled exactly as written.
	 */
	static final RsePropertyDefinition<Boolean> MANUAL_SERVER_ENABLED	= new RsePropertyDefinition<Boolean>(RseResources.CCS_SERVER_MANUAL_LABEL, RseResources.CCS_SERVER_MANUAL_TIP, PROPERTY_SET_NAME_CCS, "useRemoteCCS", false);//$NON-NLS-1$
	static final RsePropertyDefinition<String> MANUAL_SERVER_HOSTNAME	= new RsePropertyDefinition<String>(RseResources.CCS_SERVER_MANUAL_HOSTNAME_LABEL, RseResources.CCS_SERVER_MANUAL_HOSTNAME_TIP, PROPERTY_SET_NAME_CCS, "CCSIPAddress", "127.0.0.1");//$NON-NLS-1$//$NON-NLS-2$
	static final RsePropertyDefinition<Integer> MANUAL_SERVER_PORT_NUMBER= new RsePropertyDefinition<Integer>(RseResources.CCS_SERVER_MANUAL_PORT_LABEL, RseResources.CCS_SERVER_MANUAL_PORT_TIP, PROPERTY_SET_NAME_CCS, "remoteServerPortNumber", 41475);//$NON-NLS-1$
	static final RsePropertyDefinition<Boolean> LOGGING					= new RsePropertyDefinition<Boolean>(RseResources.LOGGING_LABEL, RseResources.LOGGING_TIP, PROPERTY_SET_NAME_CCS, "loggingOn", false);//$NON-NLS-1$
	/**
	 * Integer with default 60; no unit is stated in this definition.
	 */
	static final RsePropertyDefinition<Integer> TIMEOUT					= new RsePropertyDefinition<Integer>(RseResources.CCS_TIMEOUT_SETTINGS_LABEL, RseResources.CCS_TIMEOUT_SETTINGS_TIP, PROPERTY_SET_NAME_CCS, "CCSTimeOut", 60);//$NON-NLS-1$

}
