package com.elnerix.morpho.core.components;

/**
 * As with the other components, CID_STR and CID must agree: 9141-138E46B3FD28 becomes 0x91, 0x41,
 * 0x13 through 0x28.
 */
public class TestComponent2 {
	/**
	 * Component contract ID for TestComponent2.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.test.testComponent2;1"; //$NON-NLS-1$

	/**
	 * Component CID string for TestComponent2.
	 */
	public static final String CID_STR = "{BB8D1481-1012-4a8e-9141-138E46B3FD28}"; //$NON-NLS-1$
	
	/**
	 * Component CID for TestComponent2.
	 */
	public static final String CID = 
		"{ 0xBB8D1481, 0x1012, 0x4a8e, { 0x91, 0x41, 0x13, 0x8E, 0x46, 0xB3, 0xFD, 0x28 } }"; //$NON-NLS-1$
		// BB8D1481-1012-4a8e-9141-138E46B3FD28
	
	/**
	 * Description string for TestComponent2.
	 */
	public static final String DESCRIPTION = "Another test component."; //$NON-NLS-1$
}
