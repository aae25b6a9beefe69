package com.elnerix.morpho.core.components;

/**
 * Strings used to refer to the CoreError XPCOM module.
 */
public class CoreError {
	/**
	 * Component contract ID for CoreError.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.error;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreError.
	 */
	public static final String CID_STR = "{21DF9BFC-A1C2-4878-A250-DC87B4F57BFA}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CoreError.
	 */
	public static final String CID = 
		"{ 0x21DF9BFC, 0xA1C2, 0x4878, { 0xA2, 0x50, 0xDC, 0x87, 0xB4, 0xF5, 0x7B, 0xFA } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CoreError.
	 */
	public static final String DESCRIPTION = "A basic error implementation."; //$NON-NLS-1$
}
