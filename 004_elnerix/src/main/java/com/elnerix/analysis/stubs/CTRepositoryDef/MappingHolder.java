/*
 * Mutable container for one Mapping, used to pass it as an out or inout argument; streaming and
 * the TypeCode are delegated to MappingHelper.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

final public class MappingHolder
    implements org.omg.CORBA.portable.Streamable
{
    public Mapping value = null;

    public MappingHolder ()
    {
    }

    public MappingHolder (Mapping initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = MappingHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        MappingHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return MappingHelper.type ();
    }

}
