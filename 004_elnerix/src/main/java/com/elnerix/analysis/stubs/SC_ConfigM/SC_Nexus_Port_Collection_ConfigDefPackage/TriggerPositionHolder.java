/*
 * Mutable box for one TriggerPosition used by CORBA streaming, which hands reading, writing and
 * the type code to TriggerPositionHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage;

public final class TriggerPositionHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Remains null after the no-argument constructor until _read or a caller assigns a value, so
     * _write then passes null.
     */
    public TriggerPosition value = null;

    public TriggerPositionHolder ()
    {
    }

    public TriggerPositionHolder (TriggerPosition initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = TriggerPositionHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        TriggerPositionHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return TriggerPositionHelper.type ();
    }
}
