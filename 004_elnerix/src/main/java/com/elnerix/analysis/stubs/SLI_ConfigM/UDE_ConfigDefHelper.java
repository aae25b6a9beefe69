package com.elnerix.analysis.stubs.SLI_ConfigM;

/**
 * The Helper class 
 */
public abstract class UDE_ConfigDefHelper
{
	/**
	 * Writes obj to a scratch stream, then loads the Any from it. The type is set first so that
	 * read_value decodes the object reference.
	 */
	public static void insert(org.omg.CORBA.Any any, UDE_ConfigDef obj)
	{
		org.omg.CORBA.portable.OutputStream out	= any.create_output_stream();
		any.type(type());
		write(out, obj);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * It extracts the UDE_ConfigDef object
	 * @param any to read from
	 * @return UDE_ConfigDef's object
	 */
	public static UDE_ConfigDef extract(org.omg.CORBA.Any any)
	{
		// The Any's type code is not checked here. Instead, read narrows the result and throws
		// BAD_PARAM if it is not a UDE_ConfigDef.
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode _tc = null;

	/**
	 * For the type of UDE_ConfigDef
	 * @return type code
	 */
	public static synchronized org.omg.CORBA.TypeCode type()
	{
		// The type code is built on first use and then reused. Synchronization stops concurrent
		// first calls from each building one.
		if (_tc == null)
		{
			_tc = org.omg.CORBA.ORB.init().create_interface_tc(id(), "UDE_ConfigDef");
		}

		return _tc;
	}

	/**
	 * Helper method
	 * @return id of UDE_ConfigDef
	 */
	public static String id()
	{
		return _id;
	}

	private static String _id = "IDL:SLI_ConfigM/UDE_ConfigDef:1.0";

	/**
	 * For read command
	 * @param in input stream for reading
	 * @return the UDE_ConfigDef object
	 */
	public static UDE_ConfigDef read(org.omg.CORBA.portable.InputStream in)
	{
		// The stub class is the suggested type for the reference, and narrow then checks it
		// against this interface.
		return narrow(in.read_Object(_UDE_ConfigDefStub.class));
	}

	/**
	 * For write command
	 * @param out output stream for writing
	 * @param obj the UDE_ConfigDef object
	 */
	public static void write(org.omg.CORBA.portable.OutputStream out, UDE_ConfigDef obj)
	{
		out.write_Object(obj);
	}

	/**
	 * For narrowing operation
	 * @param obj of CORBA
	 * @return UDE_ConfigDef's narrowed object
	 */
	public static UDE_ConfigDef narrow(org.omg.CORBA.Object obj)
	{
		// A null reference is passed through as null. _is_a may call the remote object, and
		// BAD_PARAM is thrown if it is not this type.
		if (obj == null)
			return null;
		else if (obj instanceof UDE_ConfigDef)
			return(UDE_ConfigDef)obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else
		{
			// The new stub shares the original reference's delegate, so both refer to the same
			// remote object.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_UDE_ConfigDefStub stub = new _UDE_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * For unchecked narrowing operation
	 * @param obj of CORBA
	 * @return UDE_ConfigDef's narrowed object
	 */
	public static UDE_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj)
	{
		// Unlike narrow, this skips the _is_a check, so a reference of the wrong type fails only
		// when an operation is first called.
		if (obj == null)
			return null;
		else if (obj instanceof UDE_ConfigDef)
			return(UDE_ConfigDef)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_UDE_ConfigDefStub stub = new _UDE_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
