/*
 * Mutable box for one FuncInfoS so a single function record can be an out or inout argument. All
 * stream and type work is delegated to FuncInfoSHelper.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FuncInfoSHolder implements Streamable
{
    public FuncInfoS value = null;

    public FuncInfoSHolder ()
    {
    }

    public FuncInfoSHolder (FuncInfoS initialValue)
    {
        value = initialValue;
    }

    @Override
    public void _read (InputStream i)
    {
        // The helper builds a new record from the stream, and that record replaces any earlier
        // value.
        value = FuncInfoSHelper.read (i);
    }

    @Override
    public void _write (OutputStream o)
    {
        FuncInfoSHelper.write (o, value);
    }

    @Override
    public TypeCode _type ()
    {
        return FuncInfoSHelper.type ();
    }

}
