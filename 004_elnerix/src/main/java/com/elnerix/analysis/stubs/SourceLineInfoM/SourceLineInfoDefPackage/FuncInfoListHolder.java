/*
 * Mutable box for an array of FuncInfoS so a whole function list can be passed as an out or inout
 * argument. The element count, element order and type code are all left to FuncInfoListHelper.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FuncInfoListHolder implements Streamable
{
    public FuncInfoS value[] = null;

    public FuncInfoListHolder ()
    {
    }

    public FuncInfoListHolder (FuncInfoS[] initialValue)
    {
        value = initialValue;
    }

    @Override
    public void _read (InputStream i)
    {
        // Replaces the whole array with the one the helper reads, and the old array is dropped.
        value = FuncInfoListHelper.read (i);
    }

    @Override
    public void _write (OutputStream o)
    {
        FuncInfoListHelper.write (o, value);
    }

    @Override
    public TypeCode _type ()
    {
        return FuncInfoListHelper.type ();
    }

}
