/*
 * Holds one function's edge-data record: identity and location strings, a call count, tick totals,
 * minimum, maximum and average ticks, three percentages and an integer size figure. It has no
 * logic and only marks itself as an IDLEntity. FuncRecHelper encodes and decodes its twenty public
 * fields in a fixed order, and FuncRecHolder wraps one instance for streaming.
 */
package com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class FuncRec
	implements IDLEntity
{        
	/**
	 * The trailing numbers give each field's position, 0 to 19, in FuncRecHelper's member array
	 * and in its read and write order. Adding or moving a field means changing all three together.
	 */
	public int funcId = 0; // 0
	public String funcShortName = null; // 1
	public String funcLongName = null; // 2
	public String funcFile = null; // 3
	public int funcLineNo = 0; // 4
	public int numCalls = 0; // 5

	/**
	 * Tick fields are Java long so they match the 64-bit longlong members in the type code.
	 */
	public long hierTicks = 0; // 6
	public long partialHierTicks = 0; // 7
	public long selfTicks = 0; // 8
	public long partialSelfTicks = 0; // 9

	public long minHierTicks = 0; // 10
	public long maxHierTicks = 0; // 11
	public double avgHierTicks = 0; // 12

	public long minSelfTicks = 0; // 13
	public long maxSelfTicks = 0; // 14
	public double avgSelfTicks = 0; // 15

	public double pctInclusiveTime = 0; // 16
	public double pctExclusiveTime = 0; // 17
	public double pctTotalCalls = 0; // 18

	public int codeSizeInfo = 0; // 19
	
    public FuncRec ()
	{
	} // ctor

	public FuncRec (int _funcId, String _funcShortName,
                    String _funcLongName, String _funcFile,
                    int _funcLineNo, int _numCalls,
                    long _hierTicks, long _partialHierTicks,
                    long _selfTicks, long _partialSelfTicks,
                    long _minHierTicks, long _maxHierTicks,
                    double _avgHierTicks,
                    long _minSelfTicks, long _maxSelfTicks,
                    double _avgSelfTicks,
                    double _pctInclusiveTime, double _pctExclusiveTime,
                    double _pctTotalCalls, int _codeSizeInfo)
	{
        funcId = _funcId;
        funcShortName = _funcShortName;
        funcLongName = _funcLongName;
        funcFile = _funcFile;
        funcLineNo = _funcLineNo;
        numCalls = _numCalls;
        hierTicks = _hierTicks;
        partialHierTicks = _partialHierTicks;
        selfTicks = _selfTicks;
        partialSelfTicks = _partialSelfTicks;
        minHierTicks = _minHierTicks;
        maxHierTicks = _maxHierTicks;
        avgHierTicks = _avgHierTicks;
        minSelfTicks = _minSelfTicks;
        maxSelfTicks = _maxSelfTicks;
        avgSelfTicks = _avgSelfTicks;
        pctInclusiveTime = _pctInclusiveTime;
        pctExclusiveTime = _pctExclusiveTime;
        pctTotalCalls = _pctTotalCalls;
        codeSizeInfo = _codeSizeInfo;        
	} // ctor with values
} // class FuncRec
