/*
 * Holds one trace record as 14 public fields: indices, a code number and its text, tick counts,
 * three address byte arrays and two file/line pairs. The full constructor copies values straight
 * in with no checks.
 */
package com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class NexusTraceRec
	implements IDLEntity
{        
	public int evtIdx = (int)0;
	public int src = (int)0;
	public int tcodeNum = (int)0;
	/**
	 * String fields default to null, not to an empty string, so readers must handle null.
	 */
	public String tcodeStr = null;
	public String dataDesc = null;
	public long ticks = 0;
	public long deltaTicks = 0;
	/**
	 * The constructor stores these arrays by reference, so later changes to a caller's array show
	 * through here.
	 */
	public byte dataAddr[] = null;
	public byte brAddr[] = null;
	public byte targAddr[] = null;
	public String brFileName = null;
	public int brLine = (int)0;
	public String targFileName = null;
	public int targLine = (int)0;

	public NexusTraceRec ()
	{
	} // ctor

	public NexusTraceRec (int _evtIdx, int _src, int _tcodeNum, String _tcodeStr, String _dataDesc, long _ticks, long _deltaTicks, byte[] _dataAddr, byte[] _brAddr, byte[] _targAddr, String _brFileName, int _brLine, String _targFileName, int _targLine)
	{
		evtIdx = _evtIdx;
		src = _src;
		tcodeNum = _tcodeNum;
		tcodeStr = _tcodeStr;
		dataDesc = _dataDesc;
		ticks = _ticks;
		deltaTicks = _deltaTicks;
		dataAddr = _dataAddr;
		brAddr = _brAddr;
		targAddr = _targAddr;
		brFileName = _brFileName;
		brLine = _brLine;
		targFileName = _targFileName;
		targLine = _targLine;
	} // ctor

} // class NexusTraceRec
