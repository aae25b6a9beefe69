/*
 * Mutable box for one StopCondition used by CORBA streaming, which hands reading, writing and the
 * type code to StopConditionHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage;

public final class StopConditionHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Remains null after the no-argument constructor until _read or a caller assigns a value.
     */
    public StopCondition value = null;

    public StopConditionHolder ()
    {
    }

    public StopConditionHolder (StopCondition initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = StopConditionHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        StopConditionHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return StopConditionHelper.type ();
    }
}
