/*
 * Mutable value record for one caller-to-callee pair. The caller and the callee each carry a
 * numeric function id, short and long names, a file and a line number, followed by a call count
 * and a share of total calls. CallPairRecHelper reads and writes these fields in exactly this
 * declared order, so adding or reordering a field needs matching changes there.
 */
package com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage;

/**
 *	Generated from IDL definition of struct "CallPairRec"
 */

public final class CallPairRec
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * These defaults of 0 and null stay in place after the empty constructor, which is how
	 * CallPairRecHelper.read creates each record before assigning every field from the stream.
	 */
	public int callerFuncId = (int)0;
	public String callerShortName = null;
	public String callerLongName = null;
	public String callerFile = null;
	public int callerLineNo = (int)0;
	public int calleeFuncId = (int)0;
	public String calleeShortName = null;
	public String calleeLongName = null;
	public String calleeFile = null;
	public int calleeLineNo = (int)0;
	public int numCalls = (int)0;
	public double pctTotalCalls = (double)0.0d;

	public CallPairRec ()
	{
	} // ctor

	public CallPairRec (int _callerFuncId, String _callerShortName, String _callerLongName, String _callerFile, int _callerLineNo, int _calleeFuncId, String _calleeShortName, String _calleeLongName, String _calleeFile, int _calleeLineNo, int _numCalls, double _pctTotalCalls)
	{
		callerFuncId = _callerFuncId;
		callerShortName = _callerShortName;
		callerLongName = _callerLongName;
		callerFile = _callerFile;
		callerLineNo = _callerLineNo;
		calleeFuncId = _calleeFuncId;
		calleeShortName = _calleeShortName;
		calleeLongName = _calleeLongName;
		calleeFile = _calleeFile;
		calleeLineNo = _calleeLineNo;
		numCalls = _numCalls;
		pctTotalCalls = _pctTotalCalls;
	} // ctor

} // class CallPairRec
