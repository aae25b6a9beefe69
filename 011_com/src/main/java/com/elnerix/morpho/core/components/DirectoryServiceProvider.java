package com.elnerix.morpho.core.components;

/**
 * Strings used to register the DirectoryServiceProvider component.
 */
public class DirectoryServiceProvider {
	/**
	 * Component contract ID for DirectoryServiceProvider.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.directoryserviceprovider;1"; //$NON-NLS-1$

	/**
	 * Component CID string for DirectoryServiceProvider.
	 */
	public static final String CID_STR = "{C3BEC03D-BA2C-49ff-8D30-EFB262C1D02E}"; //$NON-NLS-1$
	
	/**
	 * Component CID for DirectoryServiceProvider.
	 */
	public static final String CID = 
		"{ 0xC3BEC03D, 0xBA2C, 0x49ff, { 0x8D, 0x30, 0xEF, 0xB2, 0x62, 0xC1, 0xD0, 0x2E } }"; //$NON-NLS-1$
		// C3BEC03D-BA2C-49ff-8D30-EFB262C1D02E
	
	/**
	 * Description string for DirectoryServiceProvider.
	 */
	public static final String DESCRIPTION = "A directory service provider for Morpho component directories."; //$NON-NLS-1$
}
