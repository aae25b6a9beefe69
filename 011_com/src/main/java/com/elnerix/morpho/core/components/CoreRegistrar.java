package com.elnerix.morpho.core.components;

/**
 * CID carries the CID_STR value in C form, shown again in the trailing comment; 47C94911 there is
 * 0x47C94911 here.
 */
public class CoreRegistrar {
	/**
	 * Component contract ID for CoreRegistrar.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.Registrar;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreRegistrar.
	 */
	public static final String CID_STR = "{47C94911-7A38-4334-9FC9-4390466866F7}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CoreRegistrar.
	 */
	public static final String CID = 
		"{ 0x47C94911, 0x7A38, 0x4334, { 0x9F, 0xC9, 0x43, 0x90, 0x46, 0x68, 0x66, 0xF7 } }"; //$NON-NLS-1$
		// 47C94911-7A38-4334-9FC9-4390466866F7
	
	/**
	 * Description string for CoreRegistrar.
	 */
	public static final String DESCRIPTION = "Core registrar."; //$NON-NLS-1$
}
