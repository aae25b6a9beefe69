/*
 * Holder for a SimTraceRec array used by CORBA out and inout parameters; _read swaps in a whole
 * new array from SimTraceRecListHelper and does not fill the old one, while _write and _type also
 * delegate to that helper.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public final class SimTraceRecListHolder implements org.omg.CORBA.portable.Streamable{
    public SimTraceRec value[] = null;

    public SimTraceRecListHolder () {
    }

    public SimTraceRecListHolder (SimTraceRec[] initialValue) {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = SimTraceRecListHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
        SimTraceRecListHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return SimTraceRecListHelper.type ();
    }

}
