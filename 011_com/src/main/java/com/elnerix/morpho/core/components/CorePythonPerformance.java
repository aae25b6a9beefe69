package com.elnerix.morpho.core.components;

/**
 * CID_STR and CID must name the same identifier: the tail 9ABC-3A4A0A2B8D9B is written as the
 * bytes 0x9A, 0xBC, 0x3A and so on.
 */
public class CorePythonPerformance {
	/**
	 * Component contract ID for CorePythonPerformance.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.pythonperformance;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CorePythonPerformance.
	 */
	public static final String CID_STR = "{92C193ED-1F80-4943-9ABC-3A4A0A2B8D9B}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CorePythonPerformance.
	 */
	public static final String CID = 
		"{ 0x92C193ED, 0x1F80, 0x4943, { 0x9A, 0xBC, 0x3A, 0x4A, 0x0A, 0x2B, 0x8D, 0x9B } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CorePythonPerformance.
	 */
	public static final String DESCRIPTION = "A component that helps with performance testing."; //$NON-NLS-1$
}
