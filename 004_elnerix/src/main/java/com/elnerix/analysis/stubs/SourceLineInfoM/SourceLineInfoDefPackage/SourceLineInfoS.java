/*
 * Per-line record holding a function name, three int counters and a statistics array. The
 * no-argument constructor leaves the name and the array null and the counters zero.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

import org.omg.CORBA.portable.IDLEntity;

final public class SourceLineInfoS implements IDLEntity
{
    public String funcName = null;
    public int lineNo = (int)0;
    public int linePasses = (int)0;
    public int instrCount = (int)0;
    public int statistics[] = null;

    public SourceLineInfoS ()
    {
    }

    public SourceLineInfoS (String _funcName, int _lineNo, int _linePasses, int _instrCount, int[] _statistics)
    {
        funcName = _funcName;
        lineNo = _lineNo;
        linePasses = _linePasses;
        instrCount = _instrCount;
        // Keeps the caller's array itself, so later changes to it show up in this record.
        statistics = _statistics;
    }

} // class SourceLineInfoS
