/*
 * Streamable wrapper for one SymbolDefn. Reading replaces value with what SymbolDefnHelper
 * decodes, and writing and type lookup are passed unchanged to that same helper.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

public final class SymbolDefnHolder implements org.omg.CORBA.portable.Streamable
{
    public SymbolDefn value = null;

    public SymbolDefnHolder ()
    {
    }

    public SymbolDefnHolder (SymbolDefn initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = SymbolDefnHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        SymbolDefnHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return SymbolDefnHelper.type ();
    }
}
