package com.elnerix.morpho.core.components;

/**
 * Threadsafe XPCOM object for storing values of different types. Values are
 * carried by a variant structure of C.
 * 
 */
public class CoreThreadsafeVariant {
	/**
	 * Contract ID for the CoreThreadsafeVariant.
	 */
	public static final String CONTRACTID = "@mozilla.org/variant;1";

	/**
	 * Component CID string for the CoreThreadsafeVariant.
	 */
	public static final String CID_STR = "{C4D0CFE8-A2D9-4eaa-B9EE-BD9FEAADF9F2}";

	/**
	 * Component CID for the CoreThreadsafeVariant.
	 */
	public static final String CID = "{ 0xC4D0CFE8, 0xA2D9, 0x4eaa, { 0xB9, 0xEE, 0xBD, 0x9F, 0xEA, 0xAD, 0xF9, 0xF2 } }"; 

	/**
	 * Description string for the CoreThreadsafeVariant.
	 */
	public static final String DESCRIPTION = "Threadsafe Variant Implementation";
}
