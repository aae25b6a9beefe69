package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public abstract class ETB_ConfigDefHelper
{
	private static String _id = "IDL:ARM11_ETM_ConfigM/ETB_ConfigDef:1.0";

	public static void insert(final org.omg.CORBA.Any a, final ETB_ConfigDef that)
	{
		final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		// The Any gets this type code, then reads back the reference written to its own stream, so
		// it holds the encoded form.
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static ETB_ConfigDef extract(final org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	public synchronized static org.omg.CORBA.TypeCode type()
	{
		// Created lazily, once, under the class lock. Later calls return the same TypeCode.
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(
					ETB_ConfigDefHelper.id(), "ETB_ConfigDef");
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static ETB_ConfigDef read(
			final org.omg.CORBA.portable.InputStream istream)
	{
		// The stub class lets the ORB build an _ETB_ConfigDefStub for a remote reference before
		// narrow runs.
		return narrow(istream.read_Object(_ETB_ConfigDefStub.class));
	}

	public static void write(final org.omg.CORBA.portable.OutputStream ostream,
			final ETB_ConfigDef value)
	{
		ostream.write_Object(value);
	}

	/**
	 * Narrows the argument 'obj' which may be nil, and is just an Object, to a ETB_ConfigDef instance. If 'obj' is not an instance of
	 * ETB_ConfigDef, a BAD_PARAM exception is thrown.
	 * 
	 * @param obj
	 *            The object to be "narrowed", which may be null
	 * @return ETB_ConfigDef the narrowed instance
	 */
	public static ETB_ConfigDef narrow(final org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof ETB_ConfigDef)
		{
			return (ETB_ConfigDef) obj;
		}
		else if (!obj._is_a(id()))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		else
		{
			// Reaching here means _is_a confirmed the type. The stub reuses the delegate, so it
			// targets the same object.
			final org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			final _ETB_ConfigDefStub stub = new _ETB_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Unchecked narrow static method only sets delegate.
	 */
	public static ETB_ConfigDef unchecked_narrow(final org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof ETB_ConfigDef)
		{
			return (ETB_ConfigDef) obj;
		}
		else
		{
			final org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			final _ETB_ConfigDefStub stub = new _ETB_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
