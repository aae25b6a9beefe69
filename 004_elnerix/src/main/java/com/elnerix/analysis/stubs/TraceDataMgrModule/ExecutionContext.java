/*
 * Value struct describing one execution span: a source handle, start and end event indexes, start
 * and end elapsed values, and two call counters. ExecutionContextHelper sends the elapsed pair as
 * 64-bit ElapsedTimeType values and the rest as 16- or 32-bit integers.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

final public class ExecutionContext implements org.omg.CORBA.portable.IDLEntity {
    public short sourceHandle = (short) 0;
    public int startEventIndex = (int) 0;
    public int endEventIndex = (int) 0;
    public long startElapsed = (long) 0;
    public long endElapsed = (long) 0;
    public int callCount = (int) 0;
    public int priorCalls = (int) 0;

    public ExecutionContext() {
    }

    public ExecutionContext(short _sourceHandle, int _startEventIndex, int _endEventIndex, long _startElapsed, long _endElapsed, int _callCount, int _priorCalls) {
        sourceHandle = _sourceHandle;
        startEventIndex = _startEventIndex;
        endEventIndex = _endEventIndex;
        startElapsed = _startElapsed;
        endElapsed = _endElapsed;
        callCount = _callCount;
        priorCalls = _priorCalls;
    }

}
