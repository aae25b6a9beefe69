/*
 * Moves references to the simulator collection configuration interface between CORBA streams, Any
 * values and typed Java references. read and extract unmarshal a reference and pass it through
 * narrow. narrow casts an object that already implements the interface, checks any other object
 * with _is_a, and wraps its delegate in a client stub. insert and write marshal the reference the
 * other way.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

abstract public class SC_Sim_Collection_ConfigDefHelper
{
	private static String  _id = "IDL:SC_ConfigM/SC_Sim_Collection_ConfigDef:1.0";

	public static void insert (org.omg.CORBA.Any a, SC_Sim_Collection_ConfigDef that)
	{
		// insert writes the reference into a scratch stream, sets the Any's type, then has the Any
		// read the value back from that stream.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static SC_Sim_Collection_ConfigDef extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	/**
	 * The type code is built once and cached; synchronized stops two threads from building it at
	 * the same time. ORB.init() with no arguments returns the shared singleton ORB, which can
	 * create type codes.
	 */
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (SC_Sim_Collection_ConfigDefHelper.id (), "SC_Sim_Collection_ConfigDef");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static SC_Sim_Collection_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
	{
		// Passing the stub class lets the stream build a reference of the right stub type, and
		// narrow then checks or casts it.
		return narrow (istream.read_Object (_SC_Sim_Collection_ConfigDefStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, SC_Sim_Collection_ConfigDef value)
	{
		ostream.write_Object (value);
	}

	public static SC_Sim_Collection_ConfigDef narrow (org.omg.CORBA.Object obj)
	{
		// A null reference stays null. An object that already implements the interface is cast
		// directly. Any other object must pass _is_a, which can be a remote call, or BAD_PARAM is
		// thrown; if it passes, a new stub shares its delegate, so calls still reach the same
		// remote object.
		if (obj == null)
			return null;
		else if (obj instanceof SC_Sim_Collection_ConfigDef)
			return (SC_Sim_Collection_ConfigDef)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_SC_Sim_Collection_ConfigDefStub stub = new _SC_Sim_Collection_ConfigDefStub ();
			stub._set_delegate (delegate);
			return stub;
		}
	}

	/**
	 * Skips the _is_a check, so no remote call is made and an object of the wrong type is wrapped
	 * in a stub without complaint.
	 */
	public static SC_Sim_Collection_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof SC_Sim_Collection_ConfigDef)
			return (SC_Sim_Collection_ConfigDef)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_SC_Sim_Collection_ConfigDefStub stub = new _SC_Sim_Collection_ConfigDefStub ();
			stub._set_delegate (delegate);
			return stub;
		}
	}

}
