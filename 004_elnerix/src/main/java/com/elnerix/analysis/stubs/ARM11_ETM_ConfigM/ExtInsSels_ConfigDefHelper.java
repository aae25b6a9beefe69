package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
 * Static helpers that marshal ExtInsSels_ConfigDef references, wrap them in an Any and narrow
 * them.
 */
public abstract class ExtInsSels_ConfigDefHelper
{
	private static String _id = "IDL:ARM11_ETM_ConfigM/ExtInsSels_ConfigDef:1.0";

	public static void insert(final org.omg.CORBA.Any a,
			final ExtInsSels_ConfigDef that)
	{
		final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		// The type code is set first. The reference is then written and read back, so the Any
		// holds it in encoded form.
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static ExtInsSels_ConfigDef extract(final org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	public synchronized static org.omg.CORBA.TypeCode type()
	{
		// Checked under the class lock, so concurrent first calls still create only one TypeCode.
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(
					ExtInsSels_ConfigDefHelper.id(), "ExtInsSels_ConfigDef");
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static ExtInsSels_ConfigDef read(
			final org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(_ExtInsSels_ConfigDefStub.class));
	}

	public static void write(final org.omg.CORBA.portable.OutputStream ostream,
			final ExtInsSels_ConfigDef value)
	{
		ostream.write_Object(value);
	}

	/**
	 * Narrows the argument 'obj' which may be nil, and is just an Object, to a ExtInsSels_ConfigDef instance. If 'obj' is not an instance of
	 * ExtInsSels_ConfigDef, a BAD_PARAM exception is thrown.
	 * 
	 * @param obj
	 *            The object to be "narrowed", which may be null
	 * @return ExtInsSels_ConfigDef the narrowed instance
	 */
	public static ExtInsSels_ConfigDef narrow(final org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof ExtInsSels_ConfigDef)
		{
			return (ExtInsSels_ConfigDef) obj;
		}
		else if (!obj._is_a(id()))
		{
			// _is_a may query the remote object. Any reference not of this type is rejected with
			// BAD_PARAM.
			throw new org.omg.CORBA.BAD_PARAM();
		}
		else
		{
			final org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			final _ExtInsSels_ConfigDefStub stub = new _ExtInsSels_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Unchecked narrow static method only sets delegate.
	 */
	public static ExtInsSels_ConfigDef unchecked_narrow(
			final org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof ExtInsSels_ConfigDef)
		{
			return (ExtInsSels_ConfigDef) obj;
		}
		else
		{
			// Without an _is_a check, a reference of the wrong type only fails on the first
			// operation invoked.
			final org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			final _ExtInsSels_ConfigDefStub stub = new _ExtInsSels_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
