/*
 * Mutable box for one SourceFileInfoS so a per-file record can be an out or inout argument. Its
 * read, write and type calls all forward to SourceFileInfoSHelper.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SourceFileInfoSHolder implements Streamable
{
    public SourceFileInfoS value = null;

    public SourceFileInfoSHolder ()
    {
    }

    public SourceFileInfoSHolder (SourceFileInfoS initialValue)
    {
        value = initialValue;
    }

    @Override
    public void _read (InputStream i)
    {
        // The held record is replaced by the one the helper reads from the stream.
        value = SourceFileInfoSHelper.read (i);
    }

    @Override
    public void _write (OutputStream o)
    {
        SourceFileInfoSHelper.write (o, value);
    }

    @Override
    public TypeCode _type ()
    {
        return SourceFileInfoSHelper.type ();
    }

}
