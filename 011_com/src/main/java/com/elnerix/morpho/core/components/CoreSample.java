package com.elnerix.morpho.core.components;

/**
 * Keep CID in step with CID_STR; 3709951C-CC4B maps to the first two fields, 0x3709951C and
 * 0xCC4B.
 */
public class CoreSample {
	/**
	 * Component contract ID for CoreSample.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.sample;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreSample.
	 */
	public static final String CID_STR = "{3709951C-CC4B-48f2-A897-01108D5AD9AE}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CoreSample.
	 */
	public static final String CID = 
		"{ 0x3709951C, 0xCC4B, 0x48f2, { 0xA8, 0x97, 0x01, 0x10, 0x8D, 0x5A, 0xD9, 0xAE } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CoreSample.
	 */
	public static final String DESCRIPTION = "Sample component."; //$NON-NLS-1$
}
