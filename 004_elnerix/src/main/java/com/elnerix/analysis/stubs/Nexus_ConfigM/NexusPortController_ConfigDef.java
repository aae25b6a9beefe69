package com.elnerix.analysis.stubs.Nexus_ConfigM;

/**
 * EVT1 to EVT8 are the single bits 1, 2, 4 up to 64, then -128 (0x80). EVT7 and EVT8 need their
 * parentheses. Without them (byte) 256 would be 0, and -128 >>> 1 would not fit a byte and would
 * fail to compile.
 */
public interface NexusPortController_ConfigDef extends NexusPortController_ConfigDefOperations, com.elnerix.analysis.stubs.ConfigM.ConfigDef, org.omg.CORBA.portable.IDLEntity
{

	/**
	 * Event enable mask: Enables Event 1
	 */
	public final static byte EVT1 = (byte) 2 >>> 1;

	/**
	 * Event enable mask: Enables Event 2
	 */
	public final static byte EVT2 = (byte) 4 >>> 1;

	/**
	 * Event enable mask: Enables Event 3
	 */
	public final static byte EVT3 = (byte) 8 >>> 1;

	/**
	 * Event enable mask: Enables Event 4
	 */
	public final static byte EVT4 = (byte) 16 >>> 1;

	/**
	 * Event enable mask: Enables Event 5
	 */
	public final static byte EVT5 = (byte) 32 >>> 1;

	/**
	 * Event enable mask: Enables Event 6
	 */
	public final static byte EVT6 = (byte) 64 >>> 1;

	/**
	 * Event enable mask: Enables Event 7
	 */
	public final static byte EVT7 = (byte) (128 >>> 1);

	/**
	 * Event enable mask: Enables Event 8
	 */
	public final static byte EVT8 = (byte) (256 >>> 1);
}
