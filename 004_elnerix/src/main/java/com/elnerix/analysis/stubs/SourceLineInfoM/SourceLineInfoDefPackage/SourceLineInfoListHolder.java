/*
 * Mutable box for an array of SourceLineInfoS so a list of per-line records can be an out or inout
 * argument. All marshalling and the type code are delegated to SourceLineInfoListHelper.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SourceLineInfoListHolder implements Streamable
{
    public SourceLineInfoS value[] = null;

    public SourceLineInfoListHolder ()
    {
    }

    public SourceLineInfoListHolder (SourceLineInfoS[] initialValue)
    {
        value = initialValue;
    }

    @Override
    public void _read (InputStream i)
    {
        // The array read by the helper replaces the held one outright, and nothing from the old
        // array is kept.
        value = SourceLineInfoListHelper.read (i);
    }

    @Override
    public void _write (OutputStream o)
    {
        SourceLineInfoListHelper.write (o, value);
    }

    @Override
    public TypeCode _type ()
    {
        return SourceLineInfoListHelper.type ();
    }

}
