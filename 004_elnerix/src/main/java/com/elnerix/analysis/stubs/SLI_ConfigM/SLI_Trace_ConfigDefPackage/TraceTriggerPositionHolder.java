/*
 * Streamable holder for passing a TraceTriggerPosition as a CORBA out or inout parameter, with
 * encoding, decoding and TypeCode all taken from TraceTriggerPositionHelper.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage;

public final class TraceTriggerPositionHolder implements org.omg.CORBA.portable.Streamable {
    public com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPosition value = null;

    public TraceTriggerPositionHolder() {
    }

    public TraceTriggerPositionHolder(final com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPosition initialValue) {
        value = initialValue;
    }

    public void _read(final org.omg.CORBA.portable.InputStream i) {
        value = TraceTriggerPositionHelper.read(i);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream o) {
        // Writes the current value, which is still null if nothing was ever assigned.
        TraceTriggerPositionHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return TraceTriggerPositionHelper.type();
    }
}
