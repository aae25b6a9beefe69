/*
 * Mutable box for an array of SourceFileInfoS so a list of per-file records can be an out or inout
 * argument. Marshalling and the type code come entirely from SourceFileInfoListHelper.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SourceFileInfoListHolder implements Streamable
{
    public SourceFileInfoS value[] = null;

    public SourceFileInfoListHolder ()
    {
    }

    public SourceFileInfoListHolder (SourceFileInfoS[] initialValue)
    {
        value = initialValue;
    }

    @Override
    public void _read (InputStream i)
    {
        // The array read by the helper replaces the held one outright, and no elements are merged.
        value = SourceFileInfoListHelper.read (i);
    }

    @Override
    public void _write (OutputStream o)
    {
        SourceFileInfoListHelper.write (o, value);
    }

    @Override
    public TypeCode _type ()
    {
        return SourceFileInfoListHelper.type ();
    }

}
