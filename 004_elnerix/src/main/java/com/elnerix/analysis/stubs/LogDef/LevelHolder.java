/*
 * Wraps one Level object reference as a Streamable. _read stores whatever LevelHelper.read
 * narrows, so a null reference stays null.
 */
package com.elnerix.analysis.stubs.LogDef;

public final class LevelHolder implements org.omg.CORBA.portable.Streamable
{
    //  instance variables
    public Level value = null;

    public LevelHolder ()
    {
    }

    public LevelHolder (Level initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = LevelHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        LevelHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return LevelHelper.type ();
    }

}
