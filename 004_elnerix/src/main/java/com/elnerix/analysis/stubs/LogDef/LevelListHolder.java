/*
 * Carries a short array as a Streamable for out or inout use. _read assigns whatever
 * LevelListHelper.read returns instead of filling the existing array.
 */
package com.elnerix.analysis.stubs.LogDef;

public final class LevelListHolder implements org.omg.CORBA.portable.Streamable
{
    //  instance variables
    public short value[] = null;

    public LevelListHolder ()
    {
    }

    public LevelListHolder (short[] initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = LevelListHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        LevelListHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return LevelListHelper.type ();
    }

}
