package com.elnerix.morpho.core.components;

/**
 * Strings used to refer to the CoreLog4CxxLogger XPCOM module.
 */
public class CoreLog4CxxLogger {
	/**
	 * Component contract ID for CoreLog4CxxLogger.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.Logger;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreLog4CxxLogger.
	 */
	public static final String CID_STR = "{04A42DAB-C051-4aaa-BD14-5E9DAB4AE1F7}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CoreLog4CxxLogger.
	 */
	public static final String CID = 
		"{ 0x04A42DAB, 0xC051, 0x4aaa, { 0xBD, 0x14, 0x5E, 0x9D, 0xAB, 0x4A, 0xE1, 0xF7 } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CoreLog4CxxLogger.
	 */
	public static final String DESCRIPTION = "XPCOM Helper to log using log4cxx."; //$NON-NLS-1$
}
