/*
 * Mutable box for one EVTOCtrl used by CORBA streaming, which hands reading, writing and the type
 * code to EVTOCtrlHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage;

public final class EVTOCtrlHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Remains null after the no-argument constructor until _read or a caller sets it.
     */
    public EVTOCtrl value = null;

    public EVTOCtrlHolder ()
    {
    }

    public EVTOCtrlHolder (EVTOCtrl initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = EVTOCtrlHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        EVTOCtrlHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return EVTOCtrlHelper.type ();
    }
}
