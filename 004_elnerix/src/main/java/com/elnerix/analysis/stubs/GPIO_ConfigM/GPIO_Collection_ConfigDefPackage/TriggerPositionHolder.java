/*
 * Holds one TriggerPosition for use as a Streamable. _read, _write and _type delegate to
 * TriggerPositionHelper, and value starts null.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage;

public final class TriggerPositionHolder implements org.omg.CORBA.portable.Streamable
{
    public com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPosition value = null;

    public TriggerPositionHolder ()
    {
    }

    public TriggerPositionHolder (final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPosition initialValue)
    {
        value = initialValue;
    }

    public void _read (final org.omg.CORBA.portable.InputStream i)
    {
        // Overwrites value with the decoded result, dropping whatever was held before.
        value = com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPositionHelper.read (i);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream o)
    {
        com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPositionHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        // The TypeCode comes from TriggerPositionHelper whether or not value is set.
        return com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPositionHelper.type ();
    }

}
