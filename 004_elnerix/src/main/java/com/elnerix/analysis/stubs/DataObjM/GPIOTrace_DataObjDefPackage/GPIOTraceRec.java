/*
 * Holds one trace entry of seven numeric fields that CORBA sends as an IDL struct.
 * GPIOTraceRecHelper reads and writes these fields in the same order in which they are declared
 * here.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "GPIOTraceRec"
 */

public final class GPIOTraceRec
	implements org.omg.CORBA.portable.IDLEntity
{
	public int evtIdx = (int)0;
	/**
	 * Declared as long, it maps to a 64-bit tk_longlong on the wire.
	 */
	public long high60SigValue = (long)0;
	public int low16SigValue = (int)0;
	public int syncID = (int)0;
	/**
	 * Sent as a plain 32-bit integer, not as a MessageTypeEnum value.
	 */
	public int msgType = (int)0;
	/**
	 * The second 64-bit field; the others, including deltaTime, are 32-bit ints.
	 */
	public long time = (long)0;
	public int deltaTime = (int)0;

	public GPIOTraceRec ()
	{
	}

	public GPIOTraceRec (
		final int _evtIdx,
		final long _high60SigValue,
		final int _low16SigValue,
		final int _syncID,
		final int _msgType,
		final long _time,
		final int _deltaTime
	)
	{
		evtIdx = _evtIdx;
		high60SigValue = _high60SigValue;
		low16SigValue = _low16SigValue;
		syncID = _syncID;
		msgType = _msgType;
		time = _time;
		deltaTime = _deltaTime;
	}

}
