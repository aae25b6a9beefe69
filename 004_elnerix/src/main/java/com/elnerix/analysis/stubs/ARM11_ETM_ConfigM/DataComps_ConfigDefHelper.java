package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
 * Static marshalling and narrowing for DataComps_ConfigDef references. All state here is static
 * and shared.
 */
public abstract class DataComps_ConfigDefHelper
{
	private static String _id = "IDL:ARM11_ETM_ConfigM/DataComps_ConfigDef:1.0";

	public static void insert(final org.omg.CORBA.Any a,
			final DataComps_ConfigDef that)
	{
		final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		// The reference goes into a stream the Any itself made and is then read back, so the Any
		// holds the encoded reference under this type code.
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static DataComps_ConfigDef extract(final org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	public synchronized static org.omg.CORBA.TypeCode type()
	{
		// Built once under the class lock and then shared. ORB.init() with no arguments returns
		// the singleton ORB.
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(
					DataComps_ConfigDefHelper.id(), "DataComps_ConfigDef");
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static DataComps_ConfigDef read(
			final org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(_DataComps_ConfigDefStub.class));
	}

	public static void write(final org.omg.CORBA.portable.OutputStream ostream,
			final DataComps_ConfigDef value)
	{
		ostream.write_Object(value);
	}

	/**
	 * Narrows the argument 'obj' which may be nil, and is just an Object, to a DataComps_ConfigDef instance. If 'obj' is not an instance of
	 * DataComps_ConfigDef, a BAD_PARAM exception is thrown.
	 * 
	 * @param obj
	 *            The object to be "narrowed", which may be null
	 * @return DataComps_ConfigDef the narrowed instance
	 */
	public static DataComps_ConfigDef narrow(final org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof DataComps_ConfigDef)
		{
			return (DataComps_ConfigDef) obj;
		}
		else if (!obj._is_a(id()))
		{
			// _is_a may be a remote call, so a reference of another type fails here rather than at
			// its first operation.
			throw new org.omg.CORBA.BAD_PARAM();
		}
		else
		{
			final org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			final _DataComps_ConfigDefStub stub = new _DataComps_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Unchecked narrow static method only sets delegate.
	 */
	public static DataComps_ConfigDef unchecked_narrow(final org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof DataComps_ConfigDef)
		{
			return (DataComps_ConfigDef) obj;
		}
		else
		{
			// This skips the _is_a check, so a reference of the wrong type only fails when an
			// operation is invoked.
			final org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			final _DataComps_ConfigDefStub stub = new _DataComps_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
