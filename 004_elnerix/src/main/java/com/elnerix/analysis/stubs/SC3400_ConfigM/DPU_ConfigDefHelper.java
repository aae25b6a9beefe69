/*
 * Marshals DPU_ConfigDef references through CORBA streams and Any values, and narrows generic
 * object references to this interface. read decodes a reference with read_Object and hands it to
 * narrow, and write sends it back out. insert and extract are built on those two methods plus the
 * cached TypeCode. Any reference that is not already a DPU_ConfigDef gets its delegate moved into
 * a new _DPU_ConfigDefStub.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

abstract public class DPU_ConfigDefHelper
{
	/**
	 * Id compared by _is_a in narrow and embedded in the interface TypeCode.
	 */
	private static String  _id = "IDL:SC3400_ConfigM/DPU_ConfigDef:1.0";

	public static void insert (org.omg.CORBA.Any a, DPU_ConfigDef that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		// Reading the scratch stream back into the Any stores the value together with the TypeCode
		// set just above.
		a.read_value (out.create_input_stream (), type ());
	}

	public static DPU_ConfigDef extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Builds the interface TypeCode once through the default ORB; synchronization keeps racing
	 * first calls from creating two.
	 */
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (DPU_ConfigDefHelper.id (), "DPU_ConfigDef");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static DPU_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_DPU_ConfigDefStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, DPU_ConfigDef value)
	{
		ostream.write_Object ((org.omg.CORBA.Object)value);
	}

	public static DPU_ConfigDef narrow (org.omg.CORBA.Object obj)
	{
		// Null stays null, and a local DPU_ConfigDef is returned directly; any other object must
		// pass the remote _is_a check or BAD_PARAM is thrown.
		if (obj == null)
			return null;
		else if (obj instanceof DPU_ConfigDef)
			return(DPU_ConfigDef)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			// The stub reuses the existing delegate, so it talks to the same target and no new
			// connection is set up here.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_DPU_ConfigDefStub stub = new _DPU_ConfigDefStub ();
			stub._set_delegate (delegate);
			return stub;
		}
	}

	/**
	 * Skips the _is_a test, so the caller must already know the reference has this type.
	 */
	public static DPU_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof DPU_ConfigDef)
			return(DPU_ConfigDef)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_DPU_ConfigDefStub stub = new _DPU_ConfigDefStub ();
			stub._set_delegate (delegate);
			return stub;
		}
	}
}
