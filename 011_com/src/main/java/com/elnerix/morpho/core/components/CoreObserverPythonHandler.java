package com.elnerix.morpho.core.components;

/**
 * The CID groups mirror CID_STR: 654846CF-340B-4164 appears as 0x654846CF, 0x340B, 0x4164, and the
 * last eight bytes get one entry each.
 */
public class CoreObserverPythonHandler {
	/**
	 * Component contract ID for CoreObserverPythonHandler.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.observerpythonhandler;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CoreObserverPythonHandler.
	 */
	public static final String CID_STR = "{654846CF-340B-4164-AB71-F11E7EECC135}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CoreObserverPythonHandler.
	 */
	public static final String CID = 
		"{ 0x654846CF, 0x340B, 0x4164, { 0xAB, 0x71, 0xF1, 0x1E, 0x7E, 0xEC, 0xC1, 0x35 } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CoreObserverPythonHandler.
	 */
	public static final String DESCRIPTION = "An nsIObserver that calls a python script."; //$NON-NLS-1$
}
