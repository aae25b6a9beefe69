/*
 * Wraps one SimTraceRec so CORBA out and inout parameters can hand a record back; _read replaces
 * value with a fresh record from SimTraceRecHelper, while _write and _type also delegate to that
 * helper.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public final class SimTraceRecHolder implements org.omg.CORBA.portable.Streamable{
    public SimTraceRec value = null;

    public SimTraceRecHolder () {
    }

    public SimTraceRecHolder (SimTraceRec initialValue) {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = SimTraceRecHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
        SimTraceRecHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return SimTraceRecHelper.type ();
    }

}
