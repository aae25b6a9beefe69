/*
 * Mutable container for a mappingExists exception, so it can be passed as an out or inout value;
 * _read, _write and _type forward to mappingExistsHelper.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

final public class mappingExistsHolder
    implements org.omg.CORBA.portable.Streamable
{
    public mappingExists value = null;

    public mappingExistsHolder ()
    {
    }

    public mappingExistsHolder (mappingExists initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = mappingExistsHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        mappingExistsHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return mappingExistsHelper.type ();
    }

}
