package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * Property definitions for TAPs.
 * 
 */
public interface IConnectionTypeTap extends IConnectionTypeCcs
{
	/** Old connection type property set name */
	public static final String PROPERTY_SET_NAME_TAP = "cw.dbg.ct.tap"; //$NON-NLS-1$

	/** Whether a manually started server connects to the TAP (default true) */
	public static final RsePropertyDefinition<Boolean> MANUAL_SERVER_CONNECT_TO_TAP = new RsePropertyDefinition<Boolean>(RseResources.CCS_SERVER_MANUAL_TAP_SETTINGS_CONNECT_TO_TAP_LABEL, RseResources.CCS_SERVER_MANUAL_TAP_SETTINGS_CONNECT_TO_TAP_TIP, PROPERTY_SET_NAME_TAP, "manualServerConnectToTap", true); //$NON-NLS-1$

	/** Property: if true then always use shell download mode to load code */
	public static final RsePropertyDefinition<Boolean> FORCE_SHELL_DOWNLOAD = new RsePropertyDefinition<Boolean>(RseResources.CCS_TAP_SHELL_DOWNLOAD_LABEL, RseResources.CCS_TAP_SHELL_DOWNLOAD_TIP, PROPERTY_SET_NAME_TAP, "forceShellDownload", false); //$NON-NLS-1$

	/** Palladium target name */
	public static final String PALLADIUM = "Palladium"; //$NON-NLS-1$
}
