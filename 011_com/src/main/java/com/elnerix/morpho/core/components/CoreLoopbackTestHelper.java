package com.elnerix.morpho.core.components;

/**
 * Constants needed to register the CoreLoopbackTestHelper component.
 */
public class CoreLoopbackTestHelper {
	/**
	 * Component contract ID for CoreLoopbackTestHelper.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.test.loopback.helper;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreLoopbackTestHelper.
	 */
	public static final String CID_STR = "{8436B759-AB17-4ec7-B64B-17F83AB50C10}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CoreLoopbackTestHelper.
	 */
	public static final String CID = 
		"{ 0x8436B759, 0xAB17, 0x4ec7, { 0xB6, 0x4B, 0x17, 0xF8, 0x3A, 0xB5, 0x0C, 0x10 } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CoreLoopbackTestHelper.
	 */
	public static final String DESCRIPTION = "Helper calling back from c++ for test purposes."; //$NON-NLS-1$
}
