/*
 * Carries a byte array as a Streamable for out or inout use. _read assigns whatever
 * UMesgHelper.read returns, and _write and _type defer to UMesgHelper.
 */
package com.elnerix.analysis.stubs.LogDef;

public final class UMesgHolder implements org.omg.CORBA.portable.Streamable
{
    //  instance variables
    public byte value[] = null;

    public UMesgHolder ()
    {
    }

    public UMesgHolder (byte[] initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = UMesgHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        UMesgHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return UMesgHelper.type ();
    }

}
