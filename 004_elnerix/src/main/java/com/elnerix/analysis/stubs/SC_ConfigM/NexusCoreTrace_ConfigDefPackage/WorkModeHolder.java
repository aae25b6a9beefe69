/*
 * Mutable box for one WorkMode used by CORBA streaming, which hands reading, writing and the type
 * code to WorkModeHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage;

public final class WorkModeHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Remains null after the no-argument constructor until _read or a caller sets it.
     */
    public WorkMode value = null;

    public WorkModeHolder ()
    {
    }

    public WorkModeHolder (WorkMode initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = WorkModeHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        WorkModeHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return WorkModeHelper.type ();
    }
}
