package com.elnerix.morpho.core.components;

/**
 * The trailing comment, CID_STR and CID all give one identifier; any change must touch all three,
 * e.g. 63A1E21B everywhere.
 */
public class TestComponent1 {
	/**
	 * Component contract ID for TestComponent1.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.test.testComponent1;1"; //$NON-NLS-1$

	/**
	 * Component CID string for TestComponent1.
	 */
	public static final String CID_STR = "{63A1E21B-EE02-4265-91BA-D4213B3BB44A}"; //$NON-NLS-1$
	
	/**
	 * Component CID for TestComponent1.
	 */
	public static final String CID = 
		"{ 0x63A1E21B, 0xEE02, 0x4265, { 0x91, 0xBA, 0xD4, 0x21, 0x3B, 0x3B, 0xB4, 0x4A } }"; //$NON-NLS-1$
		// 63A1E21B-EE02-4265-91BA-D4213B3BB44A
	
	/**
	 * Description string for TestComponent1.
	 */
	public static final String DESCRIPTION = "A test component."; //$NON-NLS-1$
}
