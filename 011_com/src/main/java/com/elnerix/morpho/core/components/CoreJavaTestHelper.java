package com.elnerix.morpho.core.components;

/**
 * Constants needed to register the CoreJavaTestHelper test component.
 */
public class CoreJavaTestHelper {
	/**
	 * Component contract ID for CoreJavaTestHelper.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.java.test.helper;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreJavaTestHelper.
	 */
	public static final String CID_STR = "{FA6BC783-C94C-423e-979E-13F5C24BAAB7}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CoreJavaTestHelper.
	 */
	public static final String CID = 
		"{ 0xFA6BC783, 0xC94C, 0x423e, { 0x97, 0x9E, 0x13, 0xF5, 0xC2, 0x4B, 0xAA, 0xB7 } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CoreJavaTestHelper.
	 */
	public static final String DESCRIPTION = "Helper component for tests."; //$NON-NLS-1$
}
