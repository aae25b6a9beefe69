/*
 * Mutable container for a Mapping array, used to pass a whole list of mappings as an out or inout
 * argument; reading, writing and the TypeCode come from MappingListHelper.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

final public class MappingListHolder
    implements org.omg.CORBA.portable.Streamable
{
    public Mapping[] value = null;

    public MappingListHolder ()
    {
    }

    public MappingListHolder (Mapping[] initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = MappingListHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        MappingListHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return MappingListHelper.type ();
    }

}
