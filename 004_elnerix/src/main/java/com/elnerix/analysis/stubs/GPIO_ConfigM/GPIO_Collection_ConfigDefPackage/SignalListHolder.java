/*
 * Holds an array of Signal values for use as a Streamable, delegating decoding, encoding and the
 * TypeCode to SignalListHelper. value starts null and is replaced as a whole on each _read.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage;

public final class SignalListHolder implements org.omg.CORBA.portable.Streamable
{
    public com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.Signal[] value = null;

    public SignalListHolder ()
    {
    }

    public SignalListHolder (final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.Signal[] initialValue)
    {
        // Stores the caller's array reference itself, so later changes to that array are seen
        // through the holder.
        value = initialValue;
    }

    public void _read (final org.omg.CORBA.portable.InputStream i)
    {
        value = com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.SignalListHelper.read (i);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream o)
    {
        com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.SignalListHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.SignalListHelper.type ();
    }

}
