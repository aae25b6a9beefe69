/*
 * Streamable holder that carries a TraceStartState for CORBA out and inout parameters; _read,
 * _write and _type all defer to TraceStartStateHelper.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage;

public final class TraceStartStateHolder implements org.omg.CORBA.portable.Streamable {
    public com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStartState value = null;

    public TraceStartStateHolder() {
    }

    public TraceStartStateHolder(final com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStartState initialValue) {
        value = initialValue;
    }

    public void _read(final org.omg.CORBA.portable.InputStream i) {
        // Assigns the helper's result to value, so any reference held before is dropped.
        value = TraceStartStateHelper.read(i);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream o) {
        TraceStartStateHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return TraceStartStateHelper.type();
    }
}
