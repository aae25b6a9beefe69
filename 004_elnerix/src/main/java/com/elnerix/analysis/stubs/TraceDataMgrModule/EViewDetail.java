/*
 * Value struct of an event index, source handle, event type and elapsed time; elapsedTime is a
 * double here, unlike the 64-bit integer tick fields of CallStackDetail.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

final public class EViewDetail implements org.omg.CORBA.portable.IDLEntity {
    public int eventIndex = (int) 0;
    public short sourceHandle = (short) 0;
    public short eventType = (short) 0;
    public double elapsedTime = (double) 0;

    public EViewDetail() {
    }

    public EViewDetail(int _eventIndex, short _sourceHandle, short _eventType, double _elapsedTime) {
        eventIndex = _eventIndex;
        sourceHandle = _sourceHandle;
        eventType = _eventType;
        elapsedTime = _elapsedTime;
    }

}
