/*
 * Streamable wrapper around one SymbolDefnFieldSetting. _read replaces value with the setting that
 * SymbolDefnFieldSettingHelper reads from the stream, _write sends value through the same helper,
 * and _type reports the helper's TypeCode.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

public final class SymbolDefnFieldSettingHolder implements org.omg.CORBA.portable.Streamable
{
    public SymbolDefnFieldSetting value = null;

    public SymbolDefnFieldSettingHolder ()
    {
    }

    public SymbolDefnFieldSettingHolder (SymbolDefnFieldSetting initial)
    {
        value = initial;
    }

    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = SymbolDefnFieldSettingHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        SymbolDefnFieldSettingHelper.write (out, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return SymbolDefnFieldSettingHelper.type ();
    }
}
