/*
 * Flat per-function record whose public fields FuncInfoSHelper reads and writes in declaration
 * order. The no-argument constructor leaves both strings and the statistics array null and every
 * number zero.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

import org.omg.CORBA.portable.IDLEntity;

final public class FuncInfoS implements IDLEntity
{
    public String funcName = null;
    public int lineNo = (int)0;
    public String startAddr = null;
    public int numCalls = (int)0;
    public double coverage = (double)0;
    public int instrCount = (int)0;
    public int size = (int)0;
    /**
     * Stays null until it is assigned; when the record is written, this array is handed to
     * LongIntListHelper as it is.
     */
    public int statistics[] = null;

    public FuncInfoS ()
    {
    }

    public FuncInfoS (String _funcName, int _lineNo, String _startAddr, int _numCalls, double _coverage, int _instrCount, int _size, int[] _statistics)
    {
        funcName = _funcName;
        lineNo = _lineNo;
        startAddr = _startAddr;
        numCalls = _numCalls;
        coverage = _coverage;
        instrCount = _instrCount;
        size = _size;
        // Stores the caller's array itself rather than a copy, so later changes to that array show
        // up in this record.
        statistics = _statistics;
    }

} // class FuncInfoS
