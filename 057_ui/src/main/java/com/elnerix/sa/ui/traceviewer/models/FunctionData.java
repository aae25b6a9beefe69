package com.elnerix.sa.ui.traceviewer.models;

import java.math.BigInteger;
import java.util.Vector;

/**
 * This class is used to record interesting information about functions.
 *
 * Ranges for a given function can interleave record numbers from other
 * functions. So you may call a foo and return 5 times but every time you
 * return you could have called g 17 times.
 * foo(1) - g(2) - g(18) - g(20) - foo(40)
 * foo(41) - g(42) - return(50) - return(60) - ...
 *
 * There is a vector of RecordRange objects which keep track of when you enter or exit a function.
 * entryRecords, returnRecords, interruptCall, interruptReturn, callToSubfunction and returnFromSubfunction
 * are used to increment, for each function, counts as these events are encountered.
 * 
 */
public final class FunctionData
{
    int fileID;
    int funcID;
    int startLineNumber;
    int endLineNumber;
    String fullName;
    String simpleName;
    BigInteger startAddress;
    BigInteger endAddress;

    /**
     * recordRanges is created by every constructor.
     */
    Vector<RecordRange> recordRanges = new Vector<RecordRange>();

    Vector<Long> entryRecords;
    Vector<Long> returnRecords;
    Vector<Long> interruptCalls;
    Vector<Long> interruptReturns;
    Vector<Long> callsToSubFunction;
    Vector<Long> returnsFromSubFunction;

    /**
     * Constructor to initialize mem vars for use later.
     */
    public FunctionData()
    {
        // Only this constructor creates the record vectors.
        entryRecords = new Vector<Long>();
        returnRecords = new Vector<Long>();
        interruptCalls = new Vector<Long>();
        interruptReturns = new Vector<Long>();
        callsToSubFunction = new Vector<Long>();
        returnsFromSubFunction = new Vector<Long>();
    }

    /**
     * The record vectors are created by the no-argument constructor called first.
     */
    public FunctionData(int fileId, int funcId, int startLine, int endLine, String full, String simple, BigInteger start, BigInteger end)
    {
        this();
        this.fileID = fileId;
        this.funcID = funcId;
        this.startLineNumber = startLine;
        this.endLineNumber = endLine;
        this.simpleName = simple;
        this.fullName= full;
        this.startAddress = start;
        this.endAddress = end;
    }

    public void setEndAddress(BigInteger end)
    {
        this.endAddress = end;
    }

    public void setEndLine(int end)
    {
        this.endLineNumber = end;
    }

    public void setStartAddress(BigInteger start)
    {
        this.startAddress = start;
    }

    /**
     * Class which marks start and end of function records.
     * Records between these numbers are not necessarily in the function because
     * other functions (call stacks) can also be active in the same time frame.
     * This is a private class which only the containing class can access.
     */
    private final class RecordRange
    {
        /**
         * Record numbers bounding one stay in the function. Records in between may belong to other
         * functions.
         */
        long RangeStart;
        long RangeEnd;

        public RecordRange() {}

        public long getRangeEnd() {
            return RangeEnd;
        }

        public void setRangeEnd(long end) {
            this.RangeEnd = end;
        }

        public void setRangeStart(long start) {
            this.RangeStart = start;
        }
    }
}
