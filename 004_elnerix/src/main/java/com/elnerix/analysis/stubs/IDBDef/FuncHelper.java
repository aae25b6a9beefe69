/*
 * Converts Func object references to and from streams and Any values, and narrows generic CORBA
 * objects to Func. read decodes a reference and passes it through narrow, while write sends the
 * reference itself. type() lazily creates an interface TypeCode and caches it.
 */
package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL interface "Func".
 */


public abstract class FuncHelper
{


    public FuncHelper()
    {
    }
    private static String _id =  "IDL:IDBDef/Func:1.0";

    public static void insert (Any any, Func that)
    {
	OutputStream out = any.create_output_stream();
	any.type (type());
	write (out, that);
	any.read_value (out.create_input_stream(), type());
    }

    public static Func extract (Any any)
    {
	return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    /**
     * Synchronized so that concurrent first calls create only one cached TypeCode.
     */
    synchronized public static TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc ( FuncHelper.id (), "Func" );
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static Func read (InputStream in)
    {
        return narrow (in.read_Object (_FuncStub.class));
    }

    public static void write (OutputStream out, Func s)
    {
        out.write_Object( (org.omg.CORBA.Object)s);
    }

    /**
     * Returns null for null and casts objects that already implement Func. Any other object is
     * asked through _is_a whether it supports id(). If it does, its delegate is wrapped in a new
     * _FuncStub; otherwise BAD_PARAM is thrown.
     */
    public static Func narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else
            if (obj instanceof Func)
                return (Func)obj;
            else
            {
                if (!obj._is_a (id()))
                {
                    throw new org.omg.CORBA.BAD_PARAM();
                }

                Delegate dup = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
                _FuncStub stub = new _FuncStub();
                stub._set_delegate (dup);

                return stub;
            }
    }

    /**
     * Same as narrow but without the _is_a query, so the delegate is wrapped with no type check.
     */
    public static Func unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else
            if (obj instanceof Func)
                return (Func)obj;

            else
            {
                Delegate dup = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
                _FuncStub stub = new _FuncStub();
                stub._set_delegate (dup);
                return stub;
            }
    }

}
