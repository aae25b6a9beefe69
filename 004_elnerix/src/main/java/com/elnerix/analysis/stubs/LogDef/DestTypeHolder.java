/*
 * Carries a single DestType as a CORBA Streamable for out or inout arguments. _read replaces
 * value, and _write and _type both defer to DestTypeHelper.
 */
package com.elnerix.analysis.stubs.LogDef;

public final class DestTypeHolder implements org.omg.CORBA.portable.Streamable
{
    //  instance variables
    public DestType value = null;

    public DestTypeHolder ()
    {
    }

    public DestTypeHolder (DestType initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = DestTypeHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        DestTypeHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return DestTypeHelper.type ();
    }

}
