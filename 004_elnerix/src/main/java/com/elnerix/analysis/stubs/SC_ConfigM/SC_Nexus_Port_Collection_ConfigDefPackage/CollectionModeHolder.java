/*
 * Mutable box for one CollectionMode used by CORBA streaming, which hands reading, writing and the
 * type code to CollectionModeHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage;

public final class CollectionModeHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Remains null after the no-argument constructor until _read or a caller assigns a value.
     */
    public CollectionMode value = null;

    public CollectionModeHolder ()
    {
    }

    public CollectionModeHolder (CollectionMode initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = CollectionModeHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        CollectionModeHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return CollectionModeHelper.type ();
    }
}
