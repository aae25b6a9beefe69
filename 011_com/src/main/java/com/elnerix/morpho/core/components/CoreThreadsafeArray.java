package com.elnerix.morpho.core.components;

/**
 * Threadsafe XPCOM object that takes variants of different types and indexes
 * them in a standard array of contiguous values.
 * 
 */
public class CoreThreadsafeArray {
	/**
	 * Contract ID for the CoreThreadsafeArray.
	 */
	public static final String CONTRACTID = "@coremorpho.elnerix.com/"
			+ "fsl.components.core.common.ThreadsafeArray;1";

	/**
	 * Component CID string for the CoreThreadsafeArray.
	 */
	public static final String CID_STR = "{F2464C62-BE79-476a-823F-AABFD99FF2B5}";

	/**
	 * Component CID for the CoreThreadsafeArray.
	 */
	public static final String CID = "{ 0xF2464C62, 0xBE79, 0x476a, { 0x82, 0x3F, 0xAA, 0xBF, 0xD9, 0x9F, 0xF2, 0xB5 } }"; 

	/**
	 * Description string for the CoreThreadsafeArray.
	 */
	public static final String DESCRIPTION = "Array Implementation";
}
