/*
 * Static marshalling and narrowing support for FIFOFULL_ConfigDef object references. insert and
 * extract move a reference into and out of an Any, and read and write put it on a CORBA stream.
 * read hands off to narrow, so a stream yields the typed interface or null, or BAD_PARAM is
 * thrown. Both narrow variants return an object that already implements the interface as it is,
 * and otherwise build a _FIFOFULL_ConfigDefStub that shares the object's delegate.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
*
* Helper class for the FIFOFULL_ConfigDef interface.
*.
* IDl definition of FIFO Full Config Block control interface


*
* @ingroup idlDef
*/
public abstract class FIFOFULL_ConfigDefHelper
{

    public static void insert (org.omg.CORBA.Any a, FIFOFULL_ConfigDef that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        // The Any's type is set before the value is read back from the temporary stream, so the
        // stored value is tagged as this interface.
        a.type (type ());
        write (out,that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static FIFOFULL_ConfigDef extract (org.omg.CORBA.Any a)
    {
        // No type check is made on the Any; its content is simply read as a reference and
        // narrowed.
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    public static synchronized org.omg.CORBA.TypeCode type ()
    {
        // The first call creates the interface type code from the repository id using the
        // singleton ORB and caches it; the lock stops two threads from building it twice.
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc ( FIFOFULL_ConfigDefHelper.id (),"FIFOFULL_ConfigDef");
        }
        return __typeCode;
    }

    private static String _id = "IDL:ARM11_ETM_ConfigM/FIFOFULL_ConfigDef:1.0";

    public static String id ()
    {
        return _id;
    }

    public static FIFOFULL_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
    {
        // Passing the stub class lets the stream create a typed stub for the incoming reference
        // before narrowing.
        return narrow (istream.read_Object (_FIFOFULL_ConfigDefStub.class));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream,FIFOFULL_ConfigDef value)
    {
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    public static FIFOFULL_ConfigDef narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof FIFOFULL_ConfigDef)
            return (FIFOFULL_ConfigDef)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else
        {
            // The object is cast to ObjectImpl to reach its delegate, and the new stub then talks
            // to the same remote object.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _FIFOFULL_ConfigDefStub stub = new _FIFOFULL_ConfigDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Skips the _is_a query, for callers that already know the object's type.
     */
    public static FIFOFULL_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof FIFOFULL_ConfigDef)
            return (FIFOFULL_ConfigDef)obj;
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _FIFOFULL_ConfigDefStub stub = new _FIFOFULL_ConfigDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
