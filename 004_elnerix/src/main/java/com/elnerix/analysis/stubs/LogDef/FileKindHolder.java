/*
 * Carries a single FileKind as a CORBA Streamable for out or inout arguments. _read replaces
 * value, and _write and _type both defer to FileKindHelper.
 */
package com.elnerix.analysis.stubs.LogDef;

public final class FileKindHolder implements org.omg.CORBA.portable.Streamable
{
    //  instance variables
    public FileKind value = null;

    public FileKindHolder ()
    {
    }

    public FileKindHolder (FileKind initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = FileKindHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        FileKindHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return FileKindHelper.type ();
    }

}
