/*
 * Streamable wrapper for one SymbolDefnMap. _read overwrites value with the map entry that
 * SymbolDefnMapHelper reads, and _write and _type pass straight through to SymbolDefnMapHelper.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

public final class SymbolDefnMapHolder implements org.omg.CORBA.portable.Streamable
{
    public SymbolDefnMap value = null;

    public SymbolDefnMapHolder ()
    {
    }

    public SymbolDefnMapHolder (SymbolDefnMap initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = SymbolDefnMapHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        SymbolDefnMapHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return SymbolDefnMapHelper.type ();
    }
}
