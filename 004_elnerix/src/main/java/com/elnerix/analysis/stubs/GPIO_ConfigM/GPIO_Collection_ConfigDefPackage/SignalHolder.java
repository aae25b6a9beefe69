/*
 * Holds one Signal for use as a Streamable; _read, _write and _type delegate to SignalHelper, so a
 * Signal travels as its int ordinal.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage;

public final class SignalHolder implements org.omg.CORBA.portable.Streamable
{
    public com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.Signal value = null;

    public SignalHolder ()
    {
    }

    public SignalHolder (final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.Signal initialValue)
    {
        value = initialValue;
    }

    public void _read (final org.omg.CORBA.portable.InputStream i)
    {
        value = com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.SignalHelper.read (i);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream o)
    {
        // value must be set first, because SignalHelper.write calls value() on it; a holder left
        // at null throws NullPointerException here.
        com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.SignalHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.SignalHelper.type ();
    }

}
