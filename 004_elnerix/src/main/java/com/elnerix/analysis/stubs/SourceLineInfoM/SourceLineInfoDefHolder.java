/*
 * Mutable box for one SourceLineInfoDef reference so it can serve as an out or inout argument.
 * Reading, writing and the type code all go through SourceLineInfoDefHelper, so a read value
 * arrives already narrowed.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SourceLineInfoDefHolder implements Streamable
{
    public SourceLineInfoDef value = null;

    public SourceLineInfoDefHolder ()
    {
    }

    public SourceLineInfoDefHolder (SourceLineInfoDef initialValue)
    {
        value = initialValue;
    }

    @Override
    public void _read (InputStream i)
    {
        // The helper narrows the read reference with the id check, so a mismatched remote type
        // surfaces here as BAD_PARAM.
        value = SourceLineInfoDefHelper.read (i);
    }

    @Override
    public void _write (OutputStream o)
    {
        SourceLineInfoDefHelper.write (o, value);
    }

    @Override
    public TypeCode _type ()
    {
        return SourceLineInfoDefHelper.type ();
    }

}
