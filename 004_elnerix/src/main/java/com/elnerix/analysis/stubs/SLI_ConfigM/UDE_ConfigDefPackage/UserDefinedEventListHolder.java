/*
 * Streamable holder that carries a whole UDEvent array as one CORBA out or inout parameter,
 * reading and writing it through UserDefinedEventListHelper.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage;

public final class UserDefinedEventListHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Holds the array reference passed in, not a copy, and starts null with the no-argument
     * constructor.
     */
    public com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEvent[] value = null;

    public UserDefinedEventListHolder() {
    }

    public UserDefinedEventListHolder(final com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEvent[] initialValue) {
        value = initialValue;
    }

    public void _read(final org.omg.CORBA.portable.InputStream i) {
        value = UserDefinedEventListHelper.read(i);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream o) {
        UserDefinedEventListHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return UserDefinedEventListHelper.type();
    }
}
