package com.elnerix.morpho.core.components;

/**
 * Substitutable Progress Monitor XPCOM object implementation.
 * 
 */
public class CoreProgressMonitor {
	/**
	 * Component contract ID for the CoreProgressMonitor.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.common.ProgressMonitor;1"; //$NON-NLS-1$

	/**
	 * Component CID string for the CoreProgressMonitor.
	 */
	public static final String CID_STR = "{D4CDA045-C205-4b95-87BB-74AA9A74568D}"; //$NON-NLS-1$
	
	/**
	 * Component CID for the CoreProgressMonitor.
	 */
	public static final String CID = 
		"{ 0xD4CDA045, 0xC205, 0x4b95, { 0x87, 0xBB, 0x74, 0xAA, 0x9A, 0x74, 0x56, 0x8D } }"; //$NON-NLS-1$
	
	/**
	 * Description string for the CoreProgressMonitor.
	 */
	public static final String DESCRIPTION = "Progress Monitor Implementation"; //$NON-NLS-1$
}
