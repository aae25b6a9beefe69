package com.elnerix.morpho.core.components;

/**
 * The dashed and braced forms must stay identical in value: 40A8EB3A-3F1E-432B turns into
 * 0x40A8EB3A, 0x3F1E, 0x432B.
 */
public class CoreResource {
	/**
	 * Component contract ID for CoreResource.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.resource;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreResource.
	 */
	public static final String CID_STR = "{40A8EB3A-3F1E-432B-831E-F3D78D2D5649}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CoreResource.
	 */
	public static final String CID = 
		"{ 0x40A8EB3A, 0x3F1E, 0x432B, { 0x83, 0x1E, 0xF3, 0xD7, 0x8D, 0x2D, 0x56, 0x49 } }"; //$NON-NLS-1$
		// 40A8EB3A-3F1E-432B-831E-F3D78D2D5649
	
	/**
	 * Description string for CoreResource.
	 */
	public static final String DESCRIPTION = "The core resources service."; //$NON-NLS-1$
}
