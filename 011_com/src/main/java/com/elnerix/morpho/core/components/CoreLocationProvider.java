package com.elnerix.morpho.core.components;

/**
 * Strings used to refer to the CoreLocationProvider XPCOM module. 
 */
public class CoreLocationProvider {
	/**
	 * Component contract ID for CoreLocationProvider.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.locationprovider;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreLocationProvider.
	 */
	public static final String CID_STR = "{910D9979-0398-4cf1-B5DE-4203FC9EFEFD}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CoreLocationProvider.
	 */
	public static final String CID = 
		"{ 0x910D9979, 0x0398, 0x4cf1, { 0xB5, 0xDE, 0x42, 0x03, 0xFC, 0x9E, 0xFE, 0xFD } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CoreLocationProvider.
	 */
	public static final String DESCRIPTION = "Detects the locations of certain known files and directories."; //$NON-NLS-1$
}
