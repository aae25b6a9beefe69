package com.elnerix.analysis.stubs.InverseViewDef;

/**
 * This is the helper class for <code> com.elnerix.analysis.stubs.InverseViewDef.InverseView </code>.
 * It contains methods which can be used to extract / insert objects of type <code> InverseView </code>, 
 * as well as a number of other utility methods.
 */
public abstract class InverseViewHelper
{

    /**
     * This repository id must match the first entry of the servant's id list, because narrow
     * checks remote objects against it.
     */
    private static String  _id = "IDL:InverseViewDef/InverseView:1.0";

    /*****************************************************************/
    /* Inserts a Java representation of the target type into the Any.
    /*****************************************************************/

    public static void insert (org.omg.CORBA.Any any, InverseView that)
    {
        // The reference is first marshalled into a scratch stream created by the Any itself.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        any.type (type ());
        write (out, that);
        // Reading the scratch stream back loads the marshalled reference into the Any together
        // with its TypeCode.
        any.read_value (out.create_input_stream (), type ());
    }

    /*****************************************************************/
    /* Extracts a Java representation of the target type from the Any.
    /*****************************************************************/

    public static InverseView extract (org.omg.CORBA.Any any)
    {
        // Assumes the Any holds an InverseView; the stream is read as an object reference and then
        // narrowed.
        return read (any.create_input_stream ());
    }

    /**
     * Built lazily on the first call to type and then reused for every later call.
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;

    /*****************************************************************/
    /* Returns the TypeCode associated with target type. */
    /*****************************************************************/

    public synchronized static org.omg.CORBA.TypeCode type ()
    {
        // The method is synchronized, so concurrent first calls create the TypeCode only once.
        if (__typeCode == null)
	    __typeCode = org.omg.CORBA.ORB.init().create_interface_tc (id(), "InverseView");
        return __typeCode;
    }

    /*****************************************************************/
    /* Returns the unique id. */
    /*****************************************************************/

    public static String id ()
    {
        return _id;
    }

    /*****************************************************************/
    /* Returns a Java value of type <code> com.elnerix.analysis.stubs.InverseViewDef.InverseView </code> 
     from the stream. */
    /*****************************************************************/

    public static InverseView read (org.omg.CORBA.portable.InputStream istream)
    {
        // Passing the stub class lets the stream build an InverseView stub, and narrow then
        // returns it or checks it.
        return narrow (istream.read_Object (_InverseViewStub.class));
    }

    /*****************************************************************/
    /* Writes the Java value of type <code> com.elnerix.analysis.stubs.InverseViewDef.InverseView </code> 
     to the stream. */
    /*****************************************************************/

    public static void write (org.omg.CORBA.portable.OutputStream ostream, InverseView value)
    {
        // Only the object reference goes on the wire, never the object's state.
        ostream.write_Object(value);
    }

    /*****************************************************************/
    /* Narrows a CORBA object to this type. */
    /*****************************************************************/

    public static InverseView narrow (org.omg.CORBA.Object obj)
    {
        // A null reference narrows to null; an object that already implements InverseView is
        // returned unchanged.
        if (obj == null)
            return null;
        else if (obj instanceof com.elnerix.analysis.stubs.InverseViewDef.InverseView)
            return (com.elnerix.analysis.stubs.InverseViewDef.InverseView)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
	else
	{
            // The new stub shares the original object's delegate, so both refer to the same remote
            // object. The cast requires obj to be an ObjectImpl.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _InverseViewStub stub = new _InverseViewStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /*****************************************************************/
    /* Unchecked narrow. */
    /*****************************************************************/

    public static InverseView unchecked_narrow (org.omg.CORBA.Object obj)
    {
        // Unlike narrow, there is no _is_a check here, so a reference of the wrong type is only
        // noticed when an operation is first invoked on it.
        if (obj == null)
            return null;
	else if (obj instanceof com.elnerix.analysis.stubs.InverseViewDef.InverseView)
            return (com.elnerix.analysis.stubs.InverseViewDef.InverseView)obj;
        else
	{
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _InverseViewStub stub = new _InverseViewStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
