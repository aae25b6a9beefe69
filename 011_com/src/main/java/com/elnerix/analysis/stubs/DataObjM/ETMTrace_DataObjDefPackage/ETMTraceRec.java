package com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Every field is public and mutable. The no-argument constructor leaves the numbers at 0 and the
 * strings and arrays null.
 */
public final class ETMTraceRec
    implements IDLEntity
{

    /** Trace records index.
        It's index of trace record in processed trace records array. */
    public int evtIdx = 0;

    /** Trace records event number. */
    public int evtNum = 0;

    /** Trace records event name. */
    public String evtStr = null;

    /** Trace records event description. */
    public String evtDesc = null;

    /** Trace records event time ticks. */
    public long ticks = 0;

    /** Delta time ticks. */
    public long deltaTicks = 0;

    /** Trace records data address. */
    public byte[] dataAddr = null;

    /** Trace records data value. */
    public byte[] dataVal = null;

    /** Trace record instruction address. */
    public byte[] instAddr = null;

    /** Trace record target address of PC instruction. */
    public byte[] targAddr = null;

    /** Trace records instruction file name. */
    public String instFileName = null;

    /** Trace records instruction line number. */
    public int instLine = 0;

    /** Trace records target address file name. */
    public String targFileName = null;

    /** Trace records target address line number. */
    public int targLine = 0;

    /** Default trace record constructor. */
    public ETMTraceRec()
    {
    }
    /** Trace record constructor. */
    public ETMTraceRec( int _evtIdx, int _evtNum, String _evtStr, String _evtDesc,
                        long _ticks, long _deltaTicks,
                        byte[] _dataAddr, byte[] _dataVal,
                        byte[] _instAddr, byte[] _targAddr,
                        String _instFileName, int _instLine,
                        String _targFileName, int _targLine)
    {
        // Each argument is stored as given, with no checks. deltaTicks is taken as passed, not
        // derived from ticks. The four byte arrays are kept by reference, and any of them may be
        // null.
        evtIdx = _evtIdx;
        evtNum = _evtNum;
        evtStr = _evtStr;
        evtDesc = _evtDesc;
        ticks = _ticks;
        deltaTicks = _deltaTicks;
        dataAddr = _dataAddr;
        dataVal = _dataVal;
        instAddr = _instAddr;
        targAddr = _targAddr;
        instFileName = _instFileName;
        instLine = _instLine;
        targFileName = _targFileName;
        targLine = _targLine;
    }
} // class ETMTraceRec
