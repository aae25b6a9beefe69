package com.elnerix.morpho.core.components;

/**
 * Threadsafe XPCOM object that takes variants of different types and indexes
 * them by name.  It is intended to act just like a dictionary or a
 * struct.
 * 
 */
public class CoreThreadsafePropertyBag {
	/**
	 * Contract ID for the CoreThreadsafePropertyBag.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/"
			+ "fsl.components.core.common.ThreadsafePropertyBag;1";

	/**
	 * Component CID string for the CoreThreadsafePropertyBag.
	 */
	public static final String CID_STR = "{5F070AED-D37C-4691-A394-2A6079298610}";

	/**
	 * Component CID for the CoreThreadsafePropertyBag.
	 */
	public static final String CID = "{ 0x5F070AED, 0xD37C, 0x4691, { 0xA3, 0x94, 0x2A, 0x60, 0x79, 0x29, 0x86, 0x10 } }"; 

	/**
	 * Description string for the CoreThreadsafePropertyBag.
	 */
	public static final String DESCRIPTION = "Threadsafe Property bag Implementation";
}
