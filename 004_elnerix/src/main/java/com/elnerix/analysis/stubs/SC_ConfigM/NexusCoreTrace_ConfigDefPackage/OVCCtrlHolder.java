/*
 * Mutable box for one OVCCtrl used by CORBA streaming, which hands reading, writing and the type
 * code to OVCCtrlHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage;

public final class OVCCtrlHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Remains null after the no-argument constructor until _read or a caller sets it.
     */
    public OVCCtrl value = null;

    public OVCCtrlHolder ()
    {
    }

    public OVCCtrlHolder (OVCCtrl initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = OVCCtrlHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        OVCCtrlHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return OVCCtrlHelper.type ();
    }
}
