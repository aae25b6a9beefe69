/*
 * Converts GPIOTraceRec to and from CORBA streams and Any values, and builds its TypeCode. read
 * and write handle the seven fields in a fixed order, and type() declares the same order and
 * kinds, so the three must change together. insert and extract go through write and read, and the
 * TypeCode is built lazily once under a lock and then shared by every caller.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "GPIOTraceRec"
 */

public abstract class GPIOTraceRecHelper
{
	/**
	 * The repository id that type() passes to create_struct_tc and that id() returns.
	 */
	private static String  _id = "IDL:DataObjM/GPIOTrace_DataObjDef/GPIOTraceRec:1.0";

	/**
	 * Encodes the struct into a stream that the Any created, then loads those bytes back into the
	 * Any together with the struct's TypeCode.
	 */
	public static void insert(org.omg.CORBA.Any a, GPIOTraceRec that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	/**
	 * Decodes straight from the Any's stream without comparing the Any's type to this struct's
	 * TypeCode.
	 */
	public static GPIOTraceRec extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	/**
	 * Cached TypeCode shared by every caller once built; it is null only until the first call to
	 * type() completes.
	 */
	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Set while the TypeCode is being built, so a re-entrant call on the same thread receives a
	 * recursive placeholder instead of looping.
	 */
	private static boolean __active = false;
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		// The cheap null check skips locking once the cache is filled; the second check inside the
		// class lock keeps two threads from both building it.
		if (__typeCode == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class)
			{
				if (__typeCode == null)
				{
					// Reached only when type() is re-entered during its own build, as happens when
					// a struct refers to itself; the recursive TypeCode stands in for it.
					if (__active)
					{
						return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
					}
					__active = true;
					org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[7];
					org.omg.CORBA.TypeCode _tcOf_members0 = null;
					// The no-argument ORB.init() returns the shared singleton ORB, so these
					// repeated calls do not create new ORBs. tk_long is 32-bit and tk_longlong is
					// 64-bit, matching the Java int and long fields.
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[0] = new org.omg.CORBA.StructMember(
						"evtIdx",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
					_members0[1] = new org.omg.CORBA.StructMember(
						"high60SigValue",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[2] = new org.omg.CORBA.StructMember(
						"low16SigValue",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[3] = new org.omg.CORBA.StructMember(
						"syncID",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[4] = new org.omg.CORBA.StructMember(
						"msgType",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
					_members0[5] = new org.omg.CORBA.StructMember(
						"time",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[6] = new org.omg.CORBA.StructMember(
						"deltaTime",
						_tcOf_members0,
						null);
					// The members array must list the fields in the same order as read and write,
					// or a receiver relying on this TypeCode would decode the fields wrongly.
					__typeCode = org.omg.CORBA.ORB.init().create_struct_tc(
						GPIOTraceRecHelper.id(),
						"GPIOTraceRec",
						_members0);
					// Cleared only after a successful build; later calls return the cached value
					// from the outer check.
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	/**
	 * Reads five 32-bit and two 64-bit values in declaration order, a payload of 5×4 + 2×8 = 36
	 * bytes before any alignment padding the stream adds.
	 */
	public static GPIOTraceRec read(org.omg.CORBA.portable.InputStream istream)
	{
	    GPIOTraceRec value = new GPIOTraceRec();
		value.evtIdx = istream.read_long();
		value.high60SigValue = istream.read_longlong();
		value.low16SigValue = istream.read_long();
		value.syncID = istream.read_long();
		value.msgType = istream.read_long();
		value.time = istream.read_longlong();
		value.deltaTime = istream.read_long();
		return value;
	}

	/**
	 * Writes the fields in exactly the order read expects; a null value fails on the first field
	 * access.
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream, GPIOTraceRec value)
	{
		ostream.write_long(value.evtIdx);
		ostream.write_longlong(value.high60SigValue);
		ostream.write_long(value.low16SigValue);
		ostream.write_long(value.syncID);
		ostream.write_long(value.msgType);
		ostream.write_longlong(value.time);
		ostream.write_long(value.deltaTime);
	}

}
