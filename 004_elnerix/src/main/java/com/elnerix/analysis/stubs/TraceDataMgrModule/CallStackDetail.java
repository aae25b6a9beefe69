/*
 * Plain value struct for one call-stack entry; CallStackDetailHelper encodes its fields in
 * declaration order, sending the two tick counts as 64-bit ElapsedTimeType values and the other
 * numbers as 16- or 32-bit integers.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

final public class CallStackDetail implements org.omg.CORBA.portable.IDLEntity {
    public short sourceHandle = (short) 0;
    public int eventIndex = (int) 0;
    public int funcId = (int) 0;
    public short depth = (short) 0;
    public long elapsedTimeTicks = (long) 0;
    public boolean contextSwitch = false;
    public long contextSwitchTicks = (long) 0;

    public CallStackDetail() {
    }

    public CallStackDetail(short _sourceHandle, int _eventIndex, int _funcId, short _depth, long _elapsedTimeTicks, boolean _contextSwitch, long _contextSwitchTicks) {
        sourceHandle = _sourceHandle;
        eventIndex = _eventIndex;
        funcId = _funcId;
        depth = _depth;
        elapsedTimeTicks = _elapsedTimeTicks;
        contextSwitch = _contextSwitch;
        contextSwitchTicks = _contextSwitchTicks;
    }

}
