/*
 * Holds one trace record as 28 public fields: a code number and its text, source and destination
 * addresses as byte arrays, counts, ids, six extra counters and file/line pairs. Several short
 * fields are named with a Valid suffix. The code here only stores them and ties none of them to
 * any other field.
 */
package com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class VTBTraceRec
	implements IDLEntity
{        
	public int evtIdx = (int)0;
	public int tcodeNum = (int)0;
	public String tcodeStr = null;
	public String codeDesc = null;
	/**
	 * The constructor stores these arrays by reference. They and the String fields default to
	 * null.
	 */
	public byte src[] = null;
	public byte dest[] = null;
	/**
	 * This field and the other Valid fields default to zero, like every numeric field here.
	 */
	public short destValid = (short)0;
	/**
	 * cnt and deltaCnt are long, while cnt1 to cnt6 are int, so a count above 2147483647 fits only
	 * in the first two.
	 */
	public long cnt = 0;
	public long deltaCnt = 0;
	public short cntValid = (short)0;
	public int iter = (int)0;
	public short iterValid = (short)0;
	public short pid = (short)0;
	public short did = (short)0;
	public short taskIdValid = (short)0;
	public int cnt1 = (int)0;
	public int cnt2 = (int)0;
	public int cnt3 = (int)0;
	public int cnt4 = (int)0;
	public int cnt5 = (int)0;
	public int cnt6 = (int)0;
	public short cntDpuValid = (short)0;
	public int work_mode = (int)0;
	public short work_modeValid = (short)0;
	public String srcFileName = null;
	public int srcLine = (int)0;
	public String destFileName = null;
	public int destLine = (int)0;

	public VTBTraceRec ()
	{
	} // ctor

	/**
	 * The constructor copies its 28 arguments in declaration order with no checks. Neighbouring
	 * arguments often share the same type, such as the runs of shorts and of ints, so a misordered
	 * call still compiles.
	 */
	public VTBTraceRec (int _evtIdx, int _tcodeNum, String _tcodeStr, String _codeDesc, byte[] _src, byte[] _dest, short _destValid, long _cnt, long _deltaCnt, short _cntValid, int _iter, short _iterValid, short _pid, short _did, short _taskIdValid, int _cnt1, int _cnt2, int _cnt3, int _cnt4, int _cnt5, int _cnt6, short _cntDpuValid, int _work_mode, short _work_modeValid, String _srcFileName, int _srcLine, String _destFileName, int _destLine)
	{
		evtIdx = _evtIdx;
		tcodeNum = _tcodeNum;
		tcodeStr = _tcodeStr;
		codeDesc = _codeDesc;
		src = _src;
		dest = _dest;
		destValid = _destValid;
		cnt = _cnt;
		deltaCnt = _deltaCnt;
		cntValid = _cntValid;
		iter = _iter;
		iterValid = _iterValid;
		pid = _pid;
		did = _did;
		taskIdValid = _taskIdValid;
		cnt1 = _cnt1;
		cnt2 = _cnt2;
		cnt3 = _cnt3;
		cnt4 = _cnt4;
		cnt5 = _cnt5;
		cnt6 = _cnt6;
		cntDpuValid = _cntDpuValid;
		work_mode = _work_mode;
		work_modeValid = _work_modeValid;
		srcFileName = _srcFileName;
		srcLine = _srcLine;
		destFileName = _destFileName;
		destLine = _destLine;
	} // ctor

} // class VTBTraceRec
