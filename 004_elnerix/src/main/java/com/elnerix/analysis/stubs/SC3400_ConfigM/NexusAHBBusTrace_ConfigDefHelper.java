/*
 * Marshals and unmarshals NexusAHBBusTrace_ConfigDef references. write sends the reference with
 * write_Object, and read takes one from a stream and checks it with narrow. insert and extract do
 * the same through an Any, and type builds the interface TypeCode lazily and reuses it.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public abstract class NexusAHBBusTrace_ConfigDefHelper
{
	private static String _id = "IDL:SC3400_ConfigM/NexusAHBBusTrace_ConfigDef:1.0";

	/**
	 * The TypeCode is set on the Any before the value, and the reference makes a round trip
	 * through an output stream created from that same Any.
	 */
	public static void insert (org.omg.CORBA.Any a, NexusAHBBusTrace_ConfigDef that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static NexusAHBBusTrace_ConfigDef extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	public static synchronized org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (NexusAHBBusTrace_ConfigDefHelper.id (),
				"NexusAHBBusTrace_ConfigDef");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static NexusAHBBusTrace_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_NexusAHBBusTrace_ConfigDefStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, NexusAHBBusTrace_ConfigDef value)
	{
		ostream.write_Object ((org.omg.CORBA.Object) value);
	}

	/**
	 * Returns null for null and casts an object already of this interface. Anything else must pass
	 * _is_a for this id, or BAD_PARAM is thrown, and then gets a fresh stub that shares its
	 * delegate.
	 */
	public static NexusAHBBusTrace_ConfigDef narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof NexusAHBBusTrace_ConfigDef)
		{
			return (NexusAHBBusTrace_ConfigDef)obj;
		}
		else if (!obj._is_a (id()))
		{
			throw new org.omg.CORBA.BAD_PARAM ();
		}
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
			_NexusAHBBusTrace_ConfigDefStub stub = new _NexusAHBBusTrace_ConfigDefStub ();
			stub._set_delegate (delegate);
			return stub;
		}
	}

	/**
	 * Gives the same results as narrow but skips the _is_a test.
	 */
	public static NexusAHBBusTrace_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof NexusAHBBusTrace_ConfigDef)
		{
			return (NexusAHBBusTrace_ConfigDef)obj;
		}
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
			_NexusAHBBusTrace_ConfigDefStub stub = new _NexusAHBBusTrace_ConfigDefStub ();
			stub._set_delegate (delegate);
			return stub;
		}
	}
}
