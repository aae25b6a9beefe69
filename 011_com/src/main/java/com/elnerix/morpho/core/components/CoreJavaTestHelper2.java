package com.elnerix.morpho.core.components;

/**
 * Constants needed to register the CoreJavaTestHelper2 test component.
 */
public class CoreJavaTestHelper2 {
	/**
	 * Component contract ID for CoreJavaTestHelper2.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.java.test.helper2;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreJavaTestHelper2.
	 */
	public static final String CID_STR = "{064D8642-BB67-479c-8F0C-58CD8ECBEE33}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CoreJavaTestHelper2.
	 */
	public static final String CID = 
		"{ 0x064D8642, 0xBB67, 0x479c, { 0x8F, 0x0C, 0x58, 0xCD, 0x8E, 0xCB, 0xEE, 0x33 } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CoreJavaTestHelper2.
	 */
	public static final String DESCRIPTION = "Second helper component for tests."; //$NON-NLS-1$
}
