package com.elnerix.morpho.core.components;

/**
 * CID repeats CID_STR as a C initializer, so BB9872F1-2A32 becomes 0xBB9872F1, 0x2A32; change both
 * together. The contract prefix differs from the others.
 */
public class CoreEclipseBreakpointManager {
	/**
	 * Component contract ID for CoreEclipseBreakpointManager.
	 */
	public static final String CONTRACTID = "@coresdk.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.bpmanager;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreEclipseBreakpointManager.
	 */
	public static final String CID_STR = "{BB9872F1-2A32-4a35-88A8-BA2BAAF5A589}"; //$NON-NLS-1$

	/**
	 * Component CID for CoreEclipseBreakpointManager.
	 */
	public static final String CID = 
		"{ 0xBB9872F1, 0x2A32, 0x4a35, { 0x88, 0xA8, 0xBA, 0x2B, 0xAA, 0xF5, 0xA5, 0x89 } }"; //$NON-NLS-1$
		// BB9872F1-2A32-4a35-88A8-BA2BAAF5A589

	/**
	 *  Description string for CoreEclipseBreakpointManager.
	 */
	public static final String DESCRIPTION = "The core breakpoint manager service."; //$NON-NLS-1$
}
