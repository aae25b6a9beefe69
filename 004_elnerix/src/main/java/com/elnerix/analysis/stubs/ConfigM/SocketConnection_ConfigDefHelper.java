package com.elnerix.analysis.stubs.ConfigM;

/**
 * 
 * This class may be used to
 * 
 * <dl compact>
 * <dt><b>Read</b></dt>
 * <dd>Read a reference to an object of type
 * SocketConnection_ConfigDef from a stream.</dd>
 * <dt><b>Write</b></dt>
 * <dd>Write a reference to an object of type
 * SocketConnection_ConfigDef to a stream.</dd>
 * <dt><b>Insert</b></dt>
 * <dd>Store a reference to an object of type
 * SocketConnection_ConfigDef into
 * a CORBA Any.</dd>
 * <dt><b>Extract</b></dt>
 * <dd>Retrieve a reference to an object of type
 * SocketConnection_ConfigDef from a
 * CORBA Any.</dd>
 * </dl>
 * 
 * 
 */
abstract public class SocketConnection_ConfigDefHelper
{
	/**
	 * 
	 * This method inserts the object reference <code>val</code> into
	 * the Any <code>a</code>.
	 * 
	 */
	public static void insert(org.omg.CORBA.Any a, SocketConnection_ConfigDef val)
	{
		// The TypeCode is set first, then the marshalled reference is read back, so the Any holds
		// the value in stream form.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, val);
		a.read_value(out.create_input_stream(), type());
	}

	/**
	 * 
	 * This method extracts an object of type SocketConnection_ConfigDef
	 * from an Any.
	 * 
	 */
	public static SocketConnection_ConfigDef extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	/**
	 * 
	 * Cached typecode for
	 * SocketConnection_ConfigDef objects.
	 * 
	 */
	private static org.omg.CORBA.TypeCode typeCode = null;

	/**
	 * Synchronized so concurrent first calls build only one TypeCode. The no-argument ORB.init()
	 * returns the singleton ORB, which is enough to create type codes.
	 */
	public synchronized static org.omg.CORBA.TypeCode type()
	{
		if (typeCode == null)
		{
			typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(), "SocketConnection_ConfigDef");
		}
		return typeCode;
	}

	/**
	 * 
	 * This method returns the type ID for
	 * SocketConnection_ConfigDef objects.
	 * @return
	 * TypeID of this type.
	 * 
	 */
	public static String id()
	{
		return _id;
	}

	private static String _id = "IDL:ConfigM/SocketConnection_ConfigDef:1.0";

	/**
	 * 
	 * This method reads an object reference from the stream and narrows it
	 * to SocketConnection_ConfigDef.
	 * 
	 */
	public static SocketConnection_ConfigDef read(org.omg.CORBA.portable.InputStream istream)
	{
		// Passing the stub class lets the ORB build a _SocketConnection_ConfigDefStub for the
		// incoming reference.
		return narrow(istream.read_Object(_SocketConnection_ConfigDefStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, SocketConnection_ConfigDef value)
	{
		ostream.write_Object((org.omg.CORBA.Object) value);
	}

	/**
	 * 
	 * This method is used to narrow CORBA Objects into objects of type
	 * SocketConnection_ConfigDef.
	 * @param obj corba object
	 * @return The narrowed reference. Null if obj is null.
	 * @throws org.omg.CORBA.BAD_PARAM if obj is not of this type
	 * 
	 */
	public static SocketConnection_ConfigDef narrow(org.omg.CORBA.Object obj)
	{
		// Null in gives null out, and a local implementation is returned as it is. Any other
		// reference is checked with _is_a, which may make a remote call, and a mismatch raises
		// BAD_PARAM.
		if (obj == null) return null;
		else if (obj instanceof SocketConnection_ConfigDef) return (SocketConnection_ConfigDef) obj;
		else if (!obj._is_a(id())) throw new org.omg.CORBA.BAD_PARAM();

		// The new stub shares the delegate, so it refers to the same remote object as obj.
		org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
		_SocketConnection_ConfigDefStub stub = new _SocketConnection_ConfigDefStub();
		stub._set_delegate(delegate);

		return stub;
	}

	/**
	 * Skips the _is_a check, so a reference of the wrong type fails only when an operation is
	 * invoked on it.
	 */
	public static SocketConnection_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null) return null;
		else if (obj instanceof SocketConnection_ConfigDef) return (SocketConnection_ConfigDef) obj;

		org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
		_SocketConnection_ConfigDefStub stub = new _SocketConnection_ConfigDefStub();
		stub._set_delegate(delegate);

		return stub;
	}
} // class SocketConnection_ConfigDefHelper
