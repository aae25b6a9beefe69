/*
 * Carries an array of SymbolDefnField as a Streamable. _read replaces value with what
 * SymbolDefnFieldListHelper reads, and _write and _type pass value and the TypeCode request to
 * that same helper.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

public final class SymbolDefnFieldListHolder implements org.omg.CORBA.portable.Streamable
{
    public SymbolDefnField[] value = null;

    public SymbolDefnFieldListHolder()
    {
    }

    public SymbolDefnFieldListHolder (SymbolDefnField[] initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = SymbolDefnFieldListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        SymbolDefnFieldListHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return SymbolDefnFieldListHelper.type();
    }
}
