/*
 * Mutable container for one CTRepository reference, used to pass it as an out or inout argument;
 * _read, _write and _type all forward to CTRepositoryHelper.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

final public class CTRepositoryHolder
    implements org.omg.CORBA.portable.Streamable
{
    public CTRepository value = null;

    public CTRepositoryHolder ()
    {
    }

    public CTRepositoryHolder (CTRepository initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = CTRepositoryHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        CTRepositoryHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return CTRepositoryHelper.type ();
    }

}
