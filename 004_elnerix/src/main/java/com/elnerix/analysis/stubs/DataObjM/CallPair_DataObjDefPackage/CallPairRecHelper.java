/*
 * Converts CallPairRec values to and from CORBA streams and Any containers, and describes their
 * layout as a struct TypeCode. write emits the twelve fields as longs, strings and a double in
 * declaration order, and read consumes them in that same order into a new record. The two must
 * stay in lockstep with each other and with the member list built in type(). insert and extract go
 * through the same write and read, and type() caches its TypeCode in static state that every
 * caller shares.
 */
package com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage;

/**
 *	Generated from IDL definition of struct "CallPairRec"
 */


public abstract class CallPairRecHelper
{
	/**
	 * Repository id that names this struct; type() passes it to create_struct_tc and
	 * create_recursive_tc, and id() returns it.
	 */
	private static String  _id = "IDL:DataObjM/CallPair_DataObjDef/CallPairRec:1.0";

	/**
	 * Writes the record into a fresh output stream taken from the Any, then has the Any read those
	 * bytes back under the struct TypeCode, so the Any ends up holding both the type and the
	 * encoded value.
	 */
	public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRec that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Decodes with read straight from the Any's input stream, so it relies on the Any holding data
	 * laid out as this struct, as insert leaves it.
	 */
	public static com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRec extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	/**
	 * Struct TypeCode built once by type() and handed back unchanged on every later call.
	 */
	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * True while type() is building the member list; a nested call to type() during that build
	 * returns a recursive TypeCode for _id instead of starting a second build.
	 */
	private static boolean __active = false;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		// Tested before and again after taking the TypeCode.class lock, which
		// CovDataRecHelper.type() also takes, so two threads never build the TypeCode twice.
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
					// Twelve members, one per field in the order write emits them: the int fields
					// map to tk_long, the six strings to unbounded strings (bound 0), and
					// pctTotalCalls to tk_double.
					org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [12];
					org.omg.CORBA.TypeCode _tcOf_members0 = null;
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[0] = new org.omg.CORBA.StructMember (
						"callerFuncId",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
					_members0[1] = new org.omg.CORBA.StructMember (
						"callerShortName",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
					_members0[2] = new org.omg.CORBA.StructMember (
						"callerLongName",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
					_members0[3] = new org.omg.CORBA.StructMember (
						"callerFile",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[4] = new org.omg.CORBA.StructMember (
						"callerLineNo",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[5] = new org.omg.CORBA.StructMember (
						"calleeFuncId",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
					_members0[6] = new org.omg.CORBA.StructMember (
						"calleeShortName",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
					_members0[7] = new org.omg.CORBA.StructMember (
						"calleeLongName",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
					_members0[8] = new org.omg.CORBA.StructMember (
						"calleeFile",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[9] = new org.omg.CORBA.StructMember (
						"calleeLineNo",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[10] = new org.omg.CORBA.StructMember (
						"numCalls",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
					_members0[11] = new org.omg.CORBA.StructMember (
						"pctTotalCalls",
						_tcOf_members0,
						null);
					__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRecHelper.id (),"CallPairRec",_members0);
					// Cleared once __typeCode is stored, so later calls return at the first null
					// test without entering the lock.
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
	 * Fills a new record in the exact order write produces: long, three strings, long, long, three
	 * strings, long, long, double.
	 */
	public static com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRec read (org.omg.CORBA.portable.InputStream istream)
	{
		com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRec value = new com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRec ();
		value.callerFuncId = istream.read_long ();
		value.callerShortName = istream.read_string ();
		value.callerLongName = istream.read_string ();
		value.callerFile = istream.read_string ();
		value.callerLineNo = istream.read_long ();
		value.calleeFuncId = istream.read_long ();
		value.calleeShortName = istream.read_string ();
		value.calleeLongName = istream.read_string ();
		value.calleeFile = istream.read_string ();
		value.calleeLineNo = istream.read_long ();
		value.numCalls = istream.read_long ();
		value.pctTotalCalls = istream.read_double ();
		return value;
	}

	/**
	 * Emits the fields in the order read expects; value must not be null, because each of its
	 * fields is read in turn.
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRec value)
	{
		ostream.write_long (value.callerFuncId);
		ostream.write_string (value.callerShortName);
		ostream.write_string (value.callerLongName);
		ostream.write_string (value.callerFile);
		ostream.write_long (value.callerLineNo);
		ostream.write_long (value.calleeFuncId);
		ostream.write_string (value.calleeShortName);
		ostream.write_string (value.calleeLongName);
		ostream.write_string (value.calleeFile);
		ostream.write_long (value.calleeLineNo);
		ostream.write_long (value.numCalls);
		ostream.write_double (value.pctTotalCalls);
	}
}
