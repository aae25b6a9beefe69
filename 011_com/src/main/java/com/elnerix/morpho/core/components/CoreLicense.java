package com.elnerix.morpho.core.components;

/**
 * Strings used to refer to the CoreLicense XPCOM module.
 */
public class CoreLicense {
	/**
	 * Component contract ID for CoreLicense.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.license;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreLicense.
	 */
	public static final String CID_STR = "{0CC0C524-16DB-42b4-AB63-D640292A39C5}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CoreLicense.
	 */
	public static final String CID = 
		"{ 0x0CC0C524, 0x16DB, 0x42b4, { 0xAB, 0x63, 0xD6, 0x40, 0x29, 0x2A, 0x39, 0xC5 } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CoreLicense.
	 */
	public static final String DESCRIPTION = "The core license service."; //$NON-NLS-1$
}
