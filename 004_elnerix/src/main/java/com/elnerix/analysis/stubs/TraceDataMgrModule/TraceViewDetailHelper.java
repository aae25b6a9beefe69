/*
 * Converts TraceViewDetail structs to and from CORBA streams and Any values, and builds the
 * struct's TypeCode once. write and read move the eight fields in one fixed order, which must also
 * match the member order that type() declares. insert and extract are built on write and read, and
 * type() lazily creates and caches the TypeCode shared by this helper and the holder classes.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

abstract public class TraceViewDetailHelper
{

	/**
	 * Repository id, returned by id() and embedded in the struct TypeCode.
	 */
	private static String _id = "IDL:TraceDataMgrModule/TraceViewDetail:1.0";

	public static void insert (org.omg.CORBA.Any any, com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail s)
	{
		// Encodes the struct into a scratch stream, then loads those bytes back into the Any under
		// this TypeCode so the Any carries both the type and the value.
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		any.type (type ());
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}

	public static com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail extract (org.omg.CORBA.Any any)
	{
		// Decodes directly with read, so it assumes the Any already holds a TraceViewDetail; the
		// TypeCode is not checked here.
		return read (any.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	private static boolean __active = false;
	/**
	 * The method lock is re-entrant, so a nested call on the same thread while members are being
	 * built sees __active and gets a recursive TypeCode by id instead of looping.
	 */
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class)
			{
				if (__typeCode == null)
				{
					if (__active)
					{
						return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
					}
					__active = true;
					// Member order and kinds mirror read and write exactly: long for the int, two
					// shorts, two strings, two doubles, one boolean.
					org.omg.CORBA.StructMember _members0[] = new org.omg.CORBA.StructMember [8];
					org.omg.CORBA.TypeCode _tcOf_members0 = null;
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.tk_long );
					_members0[0] = new org.omg.CORBA.StructMember (
						"eventIndex",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.tk_short );
					_members0[1] = new org.omg.CORBA.StructMember (
						"sourceHandle",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.tk_short );
					_members0[2] = new org.omg.CORBA.StructMember (
						"eventCategory",
						_tcOf_members0,
						null);
					// A bound of 0 declares an unbounded string.
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc (0);
					_members0[3] = new org.omg.CORBA.StructMember (
						"eventDesc",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc (0);
					_members0[4] = new org.omg.CORBA.StructMember (
						"eventDetails",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.tk_double );
					_members0[5] = new org.omg.CORBA.StructMember (
						"deltaTime",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.tk_double );
					_members0[6] = new org.omg.CORBA.StructMember (
						"elapsedTime",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.tk_boolean );
					_members0[7] = new org.omg.CORBA.StructMember (
						"triggerOut",
						_tcOf_members0,
						null);
					// The cache is filled only after every member exists, so other callers never
					// see a partial TypeCode.
					__typeCode = org.omg.CORBA.ORB.init().create_struct_tc (
						id (),"TraceViewDetail", _members0);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail read (org.omg.CORBA.portable.InputStream istream)
	{
		com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail value = new com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail ();
		// The stream carries no field names, so order alone assigns values; swapping the two short
		// reads would silently swap sourceHandle and eventCategory.
		value.eventIndex = istream.read_long ();
		value.sourceHandle = istream.read_short ();
		value.eventCategory = istream.read_short ();
		value.eventDesc = istream.read_string ();
		value.eventDetails = istream.read_string ();
		value.deltaTime = istream.read_double ();
		value.elapsedTime = istream.read_double ();
		value.triggerOut = istream.read_boolean ();
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail value)
	{
		ostream.write_long (value.eventIndex);
		ostream.write_short (value.sourceHandle);
		ostream.write_short (value.eventCategory);
		ostream.write_string (value.eventDesc);
		ostream.write_string (value.eventDetails);
		ostream.write_double (value.deltaTime);
		ostream.write_double (value.elapsedTime);
		ostream.write_boolean (value.triggerOut);
	}

}
