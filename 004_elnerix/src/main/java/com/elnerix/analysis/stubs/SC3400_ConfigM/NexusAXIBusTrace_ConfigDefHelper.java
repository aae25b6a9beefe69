/*
 * Serves the NexusAXIBusTrace_ConfigDef interface. write and insert put the reference on a stream
 * or into an Any, and read and extract get it back through narrow. type caches one TypeCode built
 * from the repository id held in _id.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public abstract class NexusAXIBusTrace_ConfigDefHelper
{
	private static String _id = "IDL:SC3400_ConfigM/NexusAXIBusTrace_ConfigDef:1.0";

	public static void insert (org.omg.CORBA.Any a, NexusAXIBusTrace_ConfigDef that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static NexusAXIBusTrace_ConfigDef extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Initialised lazily and cached; synchronized guards the null check, so only one TypeCode is
	 * created.
	 */
	public static synchronized org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (NexusAXIBusTrace_ConfigDefHelper.id (),
				"NexusAXIBusTrace_ConfigDef");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static NexusAXIBusTrace_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
	{
		// read_Object is given the stub class to use for the result, and narrow then returns that
		// result cast or rewrapped.
		return narrow (istream.read_Object (_NexusAXIBusTrace_ConfigDefStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, NexusAXIBusTrace_ConfigDef value)
	{
		ostream.write_Object ((org.omg.CORBA.Object) value);
	}

	/**
	 * Null stays null, and a matching local object is returned by cast. A failed _is_a raises
	 * BAD_PARAM, and a passing object is wrapped in a new stub with its delegate.
	 */
	public static NexusAXIBusTrace_ConfigDef narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof NexusAXIBusTrace_ConfigDef)
		{
			return (NexusAXIBusTrace_ConfigDef)obj;
		}
		else if (!obj._is_a (id()))
		{
			throw new org.omg.CORBA.BAD_PARAM ();
		}
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
			_NexusAXIBusTrace_ConfigDefStub stub = new _NexusAXIBusTrace_ConfigDefStub ();
			stub._set_delegate (delegate);
			return stub;
		}
	}

	public static NexusAXIBusTrace_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof NexusAXIBusTrace_ConfigDef)
		{
			return (NexusAXIBusTrace_ConfigDef)obj;
		}
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
			_NexusAXIBusTrace_ConfigDefStub stub = new _NexusAXIBusTrace_ConfigDefStub ();
			stub._set_delegate (delegate);
			return stub;
		}
	}
}
