/*
 * Converts SLI_Profiling_ConfigDef references to and from the forms in which they travel: Any
 * values, object references in a stream, and typed stubs. read and narrow wrap the delegate of a
 * received reference in a new stub when the object does not already implement the interface.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

abstract public class SLI_Profiling_ConfigDefHelper {
    private static String  _id = "IDL:SLI_ConfigM/SLI_Profiling_ConfigDef:1.0";

    public static void insert (Any any, SLI_Profiling_ConfigDef that) {
	OutputStream out = any.create_output_stream ();
	// The type is set before the value is written, so the Any carries the interface TypeCode along
	// with the reference.
	any.type (type ());
	write (out, that);
	any.read_value (out.create_input_stream (), type ());
    }

    public static SLI_Profiling_ConfigDef extract (Any that) {
	return read (that.create_input_stream ());
    }

    private static TypeCode typeCode = null;
    /**
     * Builds the interface TypeCode with a default ORB on first use and caches it; the method is
     * synchronized so concurrent first calls create it only once.
     */
    synchronized public static TypeCode type () {
	if (typeCode == null) {
	    typeCode = ORB.init ().create_interface_tc (id (), "SLI_Profiling_ConfigDef");
	}
	return typeCode;
    }

    public static String id () {
	return _id;
    }

    public static SLI_Profiling_ConfigDef read (InputStream istream) {
	// The stub class tells the stream which proxy type to create, and the result then still passes
	// through narrow.
	return narrow ((org.omg.CORBA.Object)istream.read_Object (_SLI_Profiling_ConfigDefStub.class));
    }

    public static void write (OutputStream ostream, SLI_Profiling_ConfigDef value) {
	ostream.write_Object ((org.omg.CORBA.Object)value);
    }

    /**
     * Returns null for null and returns the object itself if it already implements the interface.
     * It throws BAD_PARAM when _is_a for this id returns false, and otherwise wraps the delegate
     * in a new stub.
     */
    public static SLI_Profiling_ConfigDef narrow (org.omg.CORBA.Object obj) {
	if (obj == null)
	    return null;
	else if (obj instanceof SLI_Profiling_ConfigDef)
	    return (SLI_Profiling_ConfigDef)obj;
	else if (!obj._is_a (id ()))
	    throw new BAD_PARAM ();
	else {
	    Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
	    _SLI_Profiling_ConfigDefStub stub = new _SLI_Profiling_ConfigDefStub ();
	    stub._set_delegate(delegate);
	    return stub;
	}
    }

    /**
     * Like narrow but without the _is_a query, so any non-null reference of another type is
     * wrapped in a stub anyway.
     */
    public static SLI_Profiling_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj) {
	if (obj == null)
	    return null;
	else if (obj instanceof SLI_Profiling_ConfigDef)
	    return (SLI_Profiling_ConfigDef)obj;
	else {
	    Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
	    _SLI_Profiling_ConfigDefStub stub = new _SLI_Profiling_ConfigDefStub ();
	    stub._set_delegate(delegate);
	    return stub;
	}
    }
}
