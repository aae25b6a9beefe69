/*
 * Wraps a byte array for out and inout parameters, with AddressHelper doing the marshalling and
 * supplying the type code. _read replaces the array reference rather than filling the old array.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AddressHolder implements Streamable
{
    public byte[] value = null;

    public AddressHolder ()
    {
    }

    public AddressHolder (byte[] initialValue)
    {
        value = initialValue;
    }

    public void _read (InputStream i)
    {
        value = AddressHelper.read (i);
    }

    public void _write (OutputStream o)
    {
        AddressHelper.write (o,value);
    }

    public TypeCode _type ()
    {
        return AddressHelper.type ();
    }

}
