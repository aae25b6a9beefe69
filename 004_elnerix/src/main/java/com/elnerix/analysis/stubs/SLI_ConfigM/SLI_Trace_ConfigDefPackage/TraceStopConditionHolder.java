/*
 * Streamable wrapper that lets a TraceStopCondition travel as a CORBA out or inout parameter,
 * reading and writing it through TraceStopConditionHelper.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage;

public final class TraceStopConditionHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Stays null until it is set by the constructor argument or by _read.
     */
    public com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopCondition value = null;

    public TraceStopConditionHolder() {
    }

    public TraceStopConditionHolder(final com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopCondition initialValue) {
        value = initialValue;
    }

    public void _read(final org.omg.CORBA.portable.InputStream i) {
        value = TraceStopConditionHelper.read(i);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream o) {
        TraceStopConditionHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        // Reports the helper's TypeCode, which describes the held type whatever value currently
        // is.
        return TraceStopConditionHelper.type();
    }
}
