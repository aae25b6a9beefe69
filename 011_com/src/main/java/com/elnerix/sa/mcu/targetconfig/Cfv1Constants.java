package com.elnerix.sa.mcu.targetconfig;

/**
 * Constants used in the CFV1 target configuration.
 */
public class Cfv1Constants {
	/**
	 * Core type name, matched as the string "CFV1".
	 */
	public static final String CFV1 ="CFV1"; // Core type
	/**
	 * Prefix for attribute paths, joined to a name with a colon, e.g. "TargetConfig:TraceType".
	 */
	public static final String TARGET_CONFIG = "TargetConfig";

	public static final String TRACE_TYPE = "TraceType"; // Currently selected trace type (Enum)
	public static final String HALT_WHEN_BUFFER_FULL = "HaltWhenBufferFull"; // Pause collect data when trace buffer is full. (Bool)
	public static final String PC_WIDTH = "PCWidth"; // PC trace width (Enum)
	public static final String READ_DATA = "ReadData"; // Enable data read trace (Bool)
	public static final String WRITE_DATA = "WriteData"; // Enable data write trace (Bool)
	public static final String TRIGGER_MODE = "TriggerMode"; // Sets the trigger mode.
	public static final String CYCLES = "Cycles";
	public static final String EXPERT_SETTINGS_BLOCK = "ExpertSettings";

	public static final String AUTOMATIC = "AUTOMATIC";
	public static final String CONTINUOUS = "CONTINUOUS";
	public static final String PCSYNC = "PCSYNC";
	public static final String EXPERT_SETTINGS = "EXPERT_SETTINGS";
	/**
	 * Stored as the trace type when user code sets up trace; the manager keeps this as a separate
	 * flag while editing.
	 */
	public static final String USER_CONFIG = "USER_CODE_CONFIG"; // Trace configured by user code

	/**
	 * Order matters: register values are held by index in this order, and each name is also the
	 * child block read and written under the expert settings block.
	 */
	public static final String[] CFV1_REGISTERS = { "PBR0", "PBR1", "PBR2",
			"PBR3", "PBMR", "ABLR", "DBR", "DBMR", "AATR", "XCSR", "TDR",
			"CSR", "CSR2" };

	public static final int PSTBRM_MASK = 0x0008;
	public static final int PSTBRM_CONTINOUS_BIT = 8;

	public static final String CSR2 = "CSR2";

}
