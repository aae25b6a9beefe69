package com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage;

/**
 * Mutable box for one Channel used by CORBA streaming, which hands reading, writing and the type
 * code to ChannelHelper.
 */
public final class ChannelHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Remains null after the no-argument constructor until _read or a caller sets it.
     */
    public Channel value = null;

    public ChannelHolder ()
    {
    }

    public ChannelHolder (Channel initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = ChannelHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        ChannelHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return ChannelHelper.type ();
    }
}
