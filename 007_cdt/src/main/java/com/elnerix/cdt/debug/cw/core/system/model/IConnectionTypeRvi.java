package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * Property definitions for RVI.
 * 
 */
public interface IConnectionTypeRvi extends IConnectionTypeBareboard
{
	/** Old connection type property set name */
	public static final String PROPERTY_SET_NAME_RVI = "cw.dbg.ct.rvi"; //$NON-NLS-1$

	/** Machine name (or IP address in string form) property */
	public static final RsePropertyDefinition<String> HOSTNAME = new RsePropertyDefinition<String>(RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP, PROPERTY_SET_NAME_RVI, "ipAddress", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/** Port number to use property */
	public static final RsePropertyDefinition<Integer> PORT_NUMBER = new RsePropertyDefinition<Integer>(RseResources.CCS_SERVER_MANUAL_PORT_LABEL, RseResources.CCS_SERVER_MANUAL_PORT_TIP, PROPERTY_SET_NAME_RVI, "port", 30415); //$NON-NLS-1$
}
