/*
 * Handles marshalling and narrowing for CTRepository references. type() lazily builds one shared
 * TypeCode. write and read carry the reference as a plain CORBA object. narrow and
 * unchecked_narrow turn a plain reference into a CTRepository, wrapping its delegate in a
 * _CTRepositoryStub when it is not one already. insert and extract move a reference into and out
 * of an Any through these same routines.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

abstract public class CTRepositoryHelper
{
    private static String  _id = "IDL:CTRepositoryDef/CTRepository:1.0";

    public static void insert (org.omg.CORBA.Any a, CTRepository that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        // Copies the freshly written bytes back into the Any, so the Any ends up holding the
        // reference tagged with this interface's TypeCode.
        a.read_value (out.create_input_stream (), type ());
    }

    public static CTRepository extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized so that concurrent first callers create only one TypeCode; every later call
     * returns the cached instance.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (CTRepositoryHelper.id (), "CTRepository");
            }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static CTRepository read (org.omg.CORBA.portable.InputStream istream)
    {
        return narrow (istream.read_Object (_CTRepositoryStub.class));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, CTRepository value)
    {
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    /**
     * Null is passed through, and an existing CTRepository is returned as is. A reference whose
     * _is_a check against id() fails raises BAD_PARAM. Otherwise a new stub shares the object's
     * delegate, so calls on the stub reach the same remote object.
     */
    public static CTRepository narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof CTRepository)
            return (CTRepository)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _CTRepositoryStub stub = new _CTRepositoryStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Behaves like narrow but skips the _is_a check, so the reference's type is never verified
     * before the stub is built.
     */
    public static CTRepository unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof CTRepository)
            return (CTRepository)obj;
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _CTRepositoryStub stub = new _CTRepositoryStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

} // class CTRepositoryHelper
