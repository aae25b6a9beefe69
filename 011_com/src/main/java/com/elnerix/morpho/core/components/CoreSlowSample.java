package com.elnerix.morpho.core.components;

/**
 * Its ids are separate from CoreSample's; CID repeats CID_STR in C form, with AB5943C9-7A2E
 * written 0xAB5943C9, 0x7A2E.
 */
public class CoreSlowSample {
	/**
	 * Component contract ID for CoreSlowSample.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.slow.sample;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreSlowSample.
	 */
	public static final String CID_STR = "{AB5943C9-7A2E-496b-92E3-8AD55F8D4E38}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CoreSlowSample.
	 */
	public static final String CID = 
		"{ 0xAB5943C9, 0x7A2E, 0x496b, { 0x92, 0xE3, 0x8A, 0xD5, 0x5F, 0x8D, 0x4E, 0x38 } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CoreSlowSample.
	 */
	public static final String DESCRIPTION = "Intentilally slow (to construct) version of the Sample component."; //$NON-NLS-1$
}
