package org.mozilla.interfaces;

/*
 * This interfaces specifies the resume modes which can be
 * sent to the service ICW Context; the names are the same
 * from the TCF because this service is strongly inspired by the TCF
 * architecture.
 */
public interface IcwContextResumeModes extends nsISupports {
	
	public static final String ICWCONTEXTRESUMEMODES_IID =
		"{21ca3b36-08b7-473d-a194-af96198f3bde}";

	/**
	 * Forward modes run 0 to 5, and each reverse mode is its forward mode plus 6. For example,
	 * RM_STEP_OUT is 5 and RM_REVERSE_STEP_OUT is 11. Keep that pairing when adding modes.
	 */
	public static final int RM_RESUME = 0;
	public static final int RM_STEP_OVER = 1;
	public static final int RM_STEP_INTO = 2;
	public static final int RM_STEP_OVER_LINE = 3;
	public static final int RM_STEP_INTO_LINE = 4;
	public static final int RM_STEP_OUT = 5;
	public static final int RM_REVERSE_RESUME = 6;
	public static final int RM_REVERSE_STEP_OVER = 7;
	public static final int RM_REVERSE_STEP_INTO = 8;
	public static final int RM_REVERSE_STEP_OVER_LINE = 9;
	public static final int RM_REVERSE_STEP_INTO_LINE = 10;
	public static final int RM_REVERSE_STEP_OUT = 11;

}
