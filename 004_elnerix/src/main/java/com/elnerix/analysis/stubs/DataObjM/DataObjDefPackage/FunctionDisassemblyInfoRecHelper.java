/*
 * Moves FunctionDisassemblyInfoRec values between CORBA streams and Any containers and supplies
 * its struct TypeCode. write and read handle the four fields in one fixed order, so changing
 * either means changing both. insert and extract go through the same two methods, and type()
 * builds the TypeCode once and caches it for every later caller.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public abstract class FunctionDisassemblyInfoRecHelper
{
	private static String  _id = "IDL:DataObjM/DataObjDef/FunctionDisassemblyInfoRec:1.0";

	public static void insert (org.omg.CORBA.Any any, FunctionDisassemblyInfoRec s)
	{
		// The struct is written into a stream obtained from the Any and then read back with
		// read_value, so the Any ends up holding both the data and this TypeCode.
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		any.type (type ());
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}

	public static FunctionDisassemblyInfoRec extract (org.omg.CORBA.Any any)
	{
		// Reads straight from the Any's stream without comparing its TypeCode, so the Any must
		// already contain this struct.
		return read (any.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * True only while the TypeCode is being built, so a nested call made during that build gets a
	 * recursive placeholder instead of starting the build again.
	 */
	private static boolean __active = false;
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
					org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
					org.omg.CORBA.TypeCode _tcOf_members0 = null;
					// A bound of 0 makes the string member unbounded; each tk_long member below is
					// a 32-bit IDL long, which maps to a Java int.
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
					_members0[0] = new org.omg.CORBA.StructMember (
						"sourceFileNames",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[1] = new org.omg.CORBA.StructMember (
						"sourceFileInfoPosition",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[2] = new org.omg.CORBA.StructMember (
						"assemblyFilePosition",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[3] = new org.omg.CORBA.StructMember (
						"countInstructions",
						_tcOf_members0,
						null);
					__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (FunctionDisassemblyInfoRecHelper.id (), "FunctionDisassemblyInfoRec", _members0);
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

	/**
	 * Fields come off the stream in the same order that write puts them on: the name string, then
	 * the three longs.
	 */
	public static FunctionDisassemblyInfoRec read (org.omg.CORBA.portable.InputStream istream)
	{
		FunctionDisassemblyInfoRec value = new FunctionDisassemblyInfoRec ();
		value.sourceFileNames = istream.read_string ();
		value.sourceFileInfoPosition = istream.read_long ();
		value.assemblyFilePosition = istream.read_long ();
		value.countInstructions = istream.read_long ();
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, FunctionDisassemblyInfoRec value)
	{
		ostream.write_string (value.sourceFileNames);
		ostream.write_long (value.sourceFileInfoPosition);
		ostream.write_long (value.assemblyFilePosition);
		ostream.write_long (value.countInstructions);
	}

}
