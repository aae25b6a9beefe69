package com.elnerix.morpho.core.components;

/**
 * Both CID forms hold one identifier: the byte pair 86B4 in CID_STR appears as 0x86, 0xB4 in CID.
 */
public class CoreStringTest {
	/**
	 * Component contract ID for CoreStringTest.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.string.test;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreStringTest.
	 */
	public static final String CID_STR = "{F68F81E3-9B2A-4b7f-86B4-42979BA79A1A}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CoreStringTest.
	 */
	public static final String CID = 
		"{ 0xF68F81E3, 0x9B2A, 0x4b7f, { 0x86, 0xB4, 0x42, 0x97, 0x9B, 0xA7, 0x9A, 0x1A } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CoreStringTest.
	 */
	public static final String DESCRIPTION = "String test component."; //$NON-NLS-1$
}
