package com.elnerix.analysis.stubs.ConfigM;

/**
 * 
 * This class may be used to
 * 
 * <dl compact>
 * <dt><b>Read</b></dt>
 * <dd>Read a reference to an object of type
 * SourceFilePath_ConfigDef from a stream.</dd>
 * <dt><b>Write</b></dt>
 * <dd>Write a reference to an object of type
 * SourceFilePath_ConfigDef to a stream.</dd>
 * <dt><b>Insert</b></dt>
 * <dd>Store a reference to an object of type
 * SourceFilePath_ConfigDef into
 * a CORBA Any.</dd>
 * <dt><b>Extract</b></dt>
 * <dd>Retrieve a reference to an object of type
 * SourceFilePath_ConfigDef from a
 * CORBA Any.</dd>
 * </dl>
 * 
 * 
 */
abstract public class SourceFilePath_ConfigDefHelper
{
	/**
	 * 
	 * This method inserts the object reference <code>val</code> into
	 * the Any <code>a</code>.
	 * 
	 */
	public static void insert(org.omg.CORBA.Any a, SourceFilePath_ConfigDef val)
	{
		// The TypeCode is set before the write, then the stream is read back so the Any holds the
		// marshalled reference.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, val);
		a.read_value(out.create_input_stream(), type());
	}

	/**
	 * 
	 * This method extracts an object of type SourceFilePath_ConfigDef
	 * from an Any.
	 * 
	 */
	public static SourceFilePath_ConfigDef extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	/**
	 * 
	 * Cached typecode for
	 * SourceFilePath_ConfigDef objects.
	 * 
	 */
	private static org.omg.CORBA.TypeCode typeCode = null;

	/**
	 * Lazily builds the TypeCode once. The lock stops two first callers from each creating one.
	 */
	public synchronized static org.omg.CORBA.TypeCode type()
	{
		if (typeCode == null)
		{
			typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(), "SourceFilePath_ConfigDef");
		}
		return typeCode;
	}

	/**
	 * 
	 * This method returns the type ID for
	 * SourceFilePath_ConfigDef objects.
	 * @return
	 * TypeID of this type.
	 * 
	 */
	public static String id()
	{
		return _id;
	}

	private static String _id = "IDL:ConfigM/SourceFilePath_ConfigDef:1.0";

	/**
	 * 
	 * This method reads an object reference from the stream and narrows it
	 * to SourceFilePath_ConfigDef.
	 * 
	 */
	public static SourceFilePath_ConfigDef read(org.omg.CORBA.portable.InputStream istream)
	{
		// The stub class hint lets the ORB create a _SourceFilePath_ConfigDefStub for the
		// reference.
		return narrow(istream.read_Object(_SourceFilePath_ConfigDefStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, SourceFilePath_ConfigDef value)
	{
		ostream.write_Object((org.omg.CORBA.Object) value);
	}

	/**
	 * 
	 * This method is used to narrow CORBA Objects into objects of type
	 * SourceFilePath_ConfigDef.
	 * @param obj corba object
	 * @return The narrowed reference. Null if obj is null.
	 * @throws org.omg.CORBA.BAD_PARAM if obj is not of this type
	 * 
	 */
	public static SourceFilePath_ConfigDef narrow(org.omg.CORBA.Object obj)
	{
		// Null maps to null, and a local implementation is returned directly. Otherwise _is_a is
		// asked, possibly remotely, and BAD_PARAM is thrown if the type does not match.
		if (obj == null) return null;
		else if (obj instanceof SourceFilePath_ConfigDef) return (SourceFilePath_ConfigDef) obj;
		else if (!obj._is_a(id())) throw new org.omg.CORBA.BAD_PARAM();

		// The new stub reuses obj's delegate, so both refer to the same target object.
		org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
		_SourceFilePath_ConfigDefStub stub = new _SourceFilePath_ConfigDefStub();
		stub._set_delegate(delegate);

		return stub;
	}

	/**
	 * No _is_a check, so a wrongly typed reference fails only on its first operation call.
	 */
	public static SourceFilePath_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null) return null;
		else if (obj instanceof SourceFilePath_ConfigDef) return (SourceFilePath_ConfigDef) obj;

		org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
		_SourceFilePath_ConfigDefStub stub = new _SourceFilePath_ConfigDefStub();
		stub._set_delegate(delegate);

		return stub;
	}
} // class SourceFilePath_ConfigDefHelper
