/*
 * Mutable container for an indexError, so the exception can be passed as an out or inout value;
 * _read, _write and _type delegate to indexErrorHelper.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

final public class indexErrorHolder
    implements org.omg.CORBA.portable.Streamable
{
    public indexError value = null;

    public indexErrorHolder ()
    {
    }

    public indexErrorHolder (indexError initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = indexErrorHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        indexErrorHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return indexErrorHelper.type ();
    }

}
