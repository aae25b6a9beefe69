/*
 * Mutable box for one EVTICtrl used by CORBA streaming, which hands reading, writing and the type
 * code to EVTICtrlHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage;

public final class EVTICtrlHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Remains null after the no-argument constructor until _read or a caller sets it.
     */
    public EVTICtrl value = null;

    public EVTICtrlHolder ()
    {
    }

    public EVTICtrlHolder (EVTICtrl initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = EVTICtrlHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        EVTICtrlHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return EVTICtrlHelper.type ();
    }
}
