/*
 * Converts NexusBusTrace_ConfigDef object references to and from CORBA streams and Any values.
 * write puts the reference on a stream. read takes it back as a _NexusBusTrace_ConfigDefStub and
 * passes it through narrow. insert and extract are built on these two methods. type builds the
 * interface type code from _id once and caches it.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM;

public abstract class NexusBusTrace_ConfigDefHelper
{

	private static String _id = "IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0";

	public static void insert(org.omg.CORBA.Any a, com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef that)
	{
		// The reference goes to a scratch stream first. read_value then loads it into the Any
		// together with the type code, so the Any holds both the encoded reference and its type.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	/**
	 * Synchronized so that concurrent first calls create only one TypeCode. Later calls return the
	 * cached instance.
	 */
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefHelper.id(), "NexusBusTrace_ConfigDef");
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(com.elnerix.analysis.stubs.Nexus_ConfigM._NexusBusTrace_ConfigDefStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef value)
	{
		ostream.write_Object((org.omg.CORBA.Object) value);
	}

	public static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef narrow(org.omg.CORBA.Object obj)
	{
		// A null reference narrows to null, and a local object that already implements the
		// interface is simply cast. Any other object is asked through _is_a whether it supports
		// this repository id, and BAD_PARAM is thrown if it does not.
		if (obj == null)
			return null;
		else if (obj instanceof com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef)
			return (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef) obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else
		{
			// The new stub shares the delegate of obj, so calls on the stub reach the same target
			// as obj.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			com.elnerix.analysis.stubs.Nexus_ConfigM._NexusBusTrace_ConfigDefStub stub = new com.elnerix.analysis.stubs.Nexus_ConfigM._NexusBusTrace_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Works like narrow but skips the _is_a check, so a reference of another type is wrapped
	 * without error.
	 */
	public static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef)
			return (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef) obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			com.elnerix.analysis.stubs.Nexus_ConfigM._NexusBusTrace_ConfigDefStub stub = new com.elnerix.analysis.stubs.Nexus_ConfigM._NexusBusTrace_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
