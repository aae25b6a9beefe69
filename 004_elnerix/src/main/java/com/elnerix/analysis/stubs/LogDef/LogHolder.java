/*
 * Wraps one Log object reference as a Streamable. _read stores whatever LogHelper.read narrows,
 * and _write and _type defer to LogHelper.
 */
package com.elnerix.analysis.stubs.LogDef;

public final class LogHolder implements org.omg.CORBA.portable.Streamable
{
    //  instance variables
    public Log value = null;

    public LogHolder ()
    {
    }

    public LogHolder (Log initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = LogHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        LogHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return LogHelper.type ();
    }

}
