/*
 * Wraps a SymbolDefnField as a Streamable, with _read, _write and _type all handing off to
 * SymbolDefnFieldHelper. value must hold an initialized union before _write is called.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

public final class SymbolDefnFieldHolder implements org.omg.CORBA.portable.Streamable
{
    public SymbolDefnField value = null;

    public SymbolDefnFieldHolder ()
    {
    }

    public SymbolDefnFieldHolder (SymbolDefnField initial)
    {
        value = initial;
    }

    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = SymbolDefnFieldHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        SymbolDefnFieldHelper.write (out, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return SymbolDefnFieldHelper.type ();
    }
}
