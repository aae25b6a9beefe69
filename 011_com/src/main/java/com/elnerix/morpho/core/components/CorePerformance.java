package com.elnerix.morpho.core.components;

/**
 * Edit CID and CID_STR together; they are the same identifier, for example A33544D8 in one is
 * 0xA33544D8 in the other.
 */
public class CorePerformance {
	/**
	 * Component contract ID for CorePerformance.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.performance;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CorePerformance.
	 */
	public static final String CID_STR = "{A33544D8-19B0-44ee-81F1-BBF8BE0AE87E}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CorePerformance.
	 */
	public static final String CID = 
		"{ 0xA33544D8, 0x19B0, 0x44ee, { 0x81, 0xF1, 0xBB, 0xF8, 0xBE, 0x0A, 0xE8, 0x7E } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CorePerformance.
	 */
	public static final String DESCRIPTION = "Performance component."; //$NON-NLS-1$
}
