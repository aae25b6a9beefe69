/*
 * Moves VTB_ConfigDef object references into and out of CORBA Any values and marshalling streams,
 * and converts generic object references to this interface. insert and the Holder marshal through
 * write, while extract and read unmarshal and then pass the reference through narrow. narrow
 * returns an object that already implements the interface, asks the object through _is_a whether
 * it supports this repository id, and otherwise wraps the object's delegate in a new
 * _VTB_ConfigDefStub. The TypeCode is built on first use and cached in a static field.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public abstract class VTB_ConfigDefHelper
{

    public static void insert( org.omg.CORBA.Any a, VTB_ConfigDef that)
    {
	org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
	// Sets the Any's TypeCode before the value is loaded, so the Any is typed as this interface.
	a.type(type());
	write(out, that);
	// The reference is first marshalled into a scratch stream, then read back into the Any under
	// the same TypeCode.
	a.read_value(out.create_input_stream(), type());
    }

    public static VTB_ConfigDef extract( org.omg.CORBA.Any a)
    {
	return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized on the class, so concurrent first calls create and store only one TypeCode;
     * later calls return the cached one.
     */
    public synchronized static org.omg.CORBA.TypeCode type()
    {
	if (__typeCode == null)
	{
	    __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(VTB_ConfigDefHelper.id(),"VTB_ConfigDef");
	}
	return __typeCode;
    }

    public static String id() {
	return _id;
    }

    private static String _id = "IDL:SC3400_ConfigM/VTB_ConfigDef:1.0";

    public static VTB_ConfigDef read(org.omg.CORBA.portable.InputStream istream)
    {
	// Reads a reference with the stub class as the proxy type, then narrows it, so the caller
	// receives a VTB_ConfigDef or null.
	return narrow(istream.read_Object(_VTB_ConfigDefStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, VTB_ConfigDef value)
    {
	ostream.write_Object(value);
    }

    public static VTB_ConfigDef narrow(org.omg.CORBA.Object obj)
    {
	if (obj == null)
	    return null;
	else if (obj instanceof VTB_ConfigDef)
	    return (VTB_ConfigDef)obj;
	else if (!obj._is_a(id()))
	    throw new org.omg.CORBA.BAD_PARAM();
	else {
	    // The new stub shares the original reference's delegate, so calls made through it reach
	    // the same remote object.
	    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
	    _VTB_ConfigDefStub stub = new _VTB_ConfigDefStub();
	    stub._set_delegate(delegate);
	    return stub;
	}
    }

    /**
     * Same as narrow but without the _is_a check, so any non-null reference is wrapped whatever
     * type it supports.
     */
    public static VTB_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj)
    {
	if (obj == null)
	    return null;
	else if (obj instanceof VTB_ConfigDef)
	    return (VTB_ConfigDef)obj;
	else {
	    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
	    _VTB_ConfigDefStub stub = new _VTB_ConfigDefStub();
	    stub._set_delegate(delegate);
	    return stub;
	}
    }

}
