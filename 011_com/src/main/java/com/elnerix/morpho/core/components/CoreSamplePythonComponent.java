package com.elnerix.morpho.core.components;

/**
 * CID is CID_STR written as a C initializer; its final twelve hex digits, F640C37D7C88, become six
 * single-byte entries.
 */
public class CoreSamplePythonComponent {
	/**
	 * Component contract ID for CoreSamplePythonComponent.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.samplepycomponent;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreSamplePythonComponent.
	 */
	public static final String CID_STR = "{BA8383B7-8848-4a57-8729-F640C37D7C88}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CoreSamplePythonComponent.
	 */
	public static final String CID = 
		"{ 0xBA8383B7, 0x8848, 0x4a57, { 0x87, 0x29, 0xF6, 0x40, 0xC3, 0x7D, 0x7C, 0x88 } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CoreSamplePythonComponent.
	 */
	public static final String DESCRIPTION = "A sample Python component."; //$NON-NLS-1$
}
