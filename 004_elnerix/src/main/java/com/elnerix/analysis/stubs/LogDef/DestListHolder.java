/*
 * Carries a DestType array as a CORBA Streamable so it can serve as an out or inout argument.
 * Reading, writing and the TypeCode request all go through DestListHelper.
 */
package com.elnerix.analysis.stubs.LogDef;

public final class DestListHolder implements org.omg.CORBA.portable.Streamable
{
    //  instance variables
    public DestType value[] = null;

    public DestListHolder ()
    {
    }

    public DestListHolder (DestType[] initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = DestListHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        DestListHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return DestListHelper.type ();
    }

}
