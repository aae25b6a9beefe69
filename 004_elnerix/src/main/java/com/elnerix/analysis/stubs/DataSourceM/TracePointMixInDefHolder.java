/*
 * Mutable container for a TracePointMixInDef reference, used where a call must be able to replace
 * the reference, such as an out parameter. Stream reads and writes and the TypeCode are all
 * delegated to TracePointMixInDefHelper.
 */
package com.elnerix.analysis.stubs.DataSourceM;

public final class TracePointMixInDefHolder implements org.omg.CORBA.portable.Streamable {
    public TracePointMixInDef value = null;

    public TracePointMixInDefHolder() {
    }

    public TracePointMixInDefHolder(TracePointMixInDef initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = TracePointMixInDefHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        TracePointMixInDefHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return TracePointMixInDefHelper.type();
    }

}
