/*
 * Static conversions for ExtOuts_ConfigDef references: putting one into an Any and taking it out,
 * marshalling it on a CORBA stream, and narrowing a generic CORBA object to the typed interface.
 * read always goes through narrow. Both narrow methods return the object unchanged when it already
 * implements the interface; otherwise they wrap its delegate in a new _ExtOuts_ConfigDefStub.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
*
* Helper class for the ExtOuts_ConfigDef interface.
*.
* IDL definition of External Output Selector Configuration Def
				 control interface


*
* @ingroup idlDef
*/
public abstract class ExtOuts_ConfigDefHelper
{

    public static void insert (org.omg.CORBA.Any a, ExtOuts_ConfigDef that)
    {
        // insert writes the reference to a scratch stream and then has the Any read it back under
        // the interface type code, so the Any holds the value in its own marshalled form.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out,that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static ExtOuts_ConfigDef extract (org.omg.CORBA.Any a)
    {
        // The Any's type code is not checked here; its content is read as a reference and
        // narrowed.
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    /**
     * Built on the first call and then cached; synchronized so that concurrent first calls create
     * only one type code.
     */
    public static synchronized org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc ( ExtOuts_ConfigDefHelper.id (),"ExtOuts_ConfigDef");
        }
        return __typeCode;
    }

    private static String _id = "IDL:ARM11_ETM_ConfigM/ExtOuts_ConfigDef:1.0";

    public static String id ()
    {
        return _id;
    }

    public static ExtOuts_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
    {
        // The stub class tells the stream which class to create for the incoming reference before
        // it is narrowed.
        return narrow (istream.read_Object (_ExtOuts_ConfigDefStub.class));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream,ExtOuts_ConfigDef value)
    {
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    public static ExtOuts_ConfigDef narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof ExtOuts_ConfigDef)
            return (ExtOuts_ConfigDef)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else
        {
            // The new stub shares the original object's delegate, so both refer to the same remote
            // object.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _ExtOuts_ConfigDefStub stub = new _ExtOuts_ConfigDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Same as narrow, but skips the _is_a query, for callers that already know the object's type.
     */
    public static ExtOuts_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof ExtOuts_ConfigDef)
            return (ExtOuts_ConfigDef)obj;
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _ExtOuts_ConfigDefStub stub = new _ExtOuts_ConfigDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
