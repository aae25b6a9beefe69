package com.elnerix.morpho.core.components;

/**
 * The contract id and CID both refer to this one component; CID is CID_STR reshaped, so
 * 1983BBD2-10A9 becomes 0x1983BBD2, 0x10A9.
 */
public class CorePythonScriptEngine {
	/**
	 * Component contract ID for CorePythonScriptEngine.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/" //$NON-NLS-1$
			+ "fsl.components.core.pythonscriptengine;1"; //$NON-NLS-1$

	/**
	 * Component CID string for CorePythonScriptEngine.
	 */
	public static final String CID_STR = "{1983BBD2-10A9-4d75-8B98-4D9946153749}"; //$NON-NLS-1$
	
	/**
	 * Component CID for CorePythonScriptEngine.
	 */
	public static final String CID = 
		"{ 0x1983BBD2, 0x10A9, 0x4d75, { 0x8B, 0x98, 0x4D, 0x99, 0x46, 0x15, 0x37, 0x49 } }"; //$NON-NLS-1$
	
	/**
	 * Description string for CorePythonScriptEngine.
	 */
	public static final String DESCRIPTION = "A component that processes python script in the xpcom environment."; //$NON-NLS-1$
}
