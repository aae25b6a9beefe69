/*
 * Streamable holder that lets a UDEvent be passed as a CORBA out or inout parameter, handing
 * encoding and decoding to UDEventHelper.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage;

public final class UDEventHolder implements org.omg.CORBA.portable.Streamable {
    public com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEvent value = null;

    public UDEventHolder() {
    }

    public UDEventHolder(final com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEvent initialValue) {
        value = initialValue;
    }

    public void _read(final org.omg.CORBA.portable.InputStream i) {
        // Assigns the helper's result to value, so the previous reference is dropped.
        value = UDEventHelper.read(i);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream o) {
        UDEventHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return UDEventHelper.type();
    }
}
