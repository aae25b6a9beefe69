/*
 * Mutable container for a mappingDoesNotExist exception, so it can be passed as an out or inout
 * value; all streaming and the TypeCode go through mappingDoesNotExistHelper.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

final public class mappingDoesNotExistHolder
    implements org.omg.CORBA.portable.Streamable
{
    public mappingDoesNotExist value = null;

    public mappingDoesNotExistHolder ()
    {
    }

    public mappingDoesNotExistHolder (mappingDoesNotExist initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = mappingDoesNotExistHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        mappingDoesNotExistHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return mappingDoesNotExistHelper.type ();
    }

}
