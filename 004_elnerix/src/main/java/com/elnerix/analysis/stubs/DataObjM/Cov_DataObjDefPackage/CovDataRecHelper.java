/*
 * Moves CovDataRec values to and from CORBA streams and Any containers, and supplies their struct
 * TypeCode. write emits ten longs and then the decisionTable string, read consumes the same
 * sequence into a new record, and type() lists the eleven members in that order, so all three must
 * change together. insert and extract go through write and read, and type() caches its result in
 * static fields shared by all callers.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;

/**
 *	Generated from IDL definition of struct "CovDataRec"
 */


public abstract class CovDataRecHelper
{
	/**
	 * Repository id passed to create_struct_tc and create_recursive_tc and returned by id().
	 */
	private static String  _id = "IDL:DataObjM/Cov_DataObjDef/CovDataRec:1.0";

	/**
	 * Encodes into a stream taken from the Any, then has the Any read those bytes back under the
	 * struct TypeCode, leaving the type and the value set together.
	 */
	public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CovDataRec that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Decodes through read from the Any's stream, assuming the Any holds this struct's layout.
	 */
	public static com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CovDataRec extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	/**
	 * Built on the first type() call and returned unchanged afterwards.
	 */
	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Guards against re-entry while the member list is being built: a nested call returns a
	 * recursive TypeCode for _id.
	 */
	private static boolean __active = false;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		// Checked before and again after taking the TypeCode.class lock, which
		// CallPairRecHelper.type() also takes, so two threads never build the TypeCode twice.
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
					// Eleven members in the order write emits them: covID through covLogic are
					// tk_long, and decisionTable is an unbounded string, since a bound of 0 in
					// create_string_tc means no length limit.
					org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [11];
					org.omg.CORBA.TypeCode _tcOf_members0 = null;
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[0] = new org.omg.CORBA.StructMember (
						"covID",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[1] = new org.omg.CORBA.StructMember (
						"fileID",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[2] = new org.omg.CORBA.StructMember (
						"funcID",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[3] = new org.omg.CORBA.StructMember (
						"firstLine",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[4] = new org.omg.CORBA.StructMember (
						"lastLine",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[5] = new org.omg.CORBA.StructMember (
						"fileOffset",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[6] = new org.omg.CORBA.StructMember (
						"width",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[7] = new org.omg.CORBA.StructMember (
						"statements",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[8] = new org.omg.CORBA.StructMember (
						"covLevel",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[9] = new org.omg.CORBA.StructMember (
						"covLogic",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
					_members0[10] = new org.omg.CORBA.StructMember (
						"decisionTable",
						_tcOf_members0,
						null);
					__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CovDataRecHelper.id (),"CovDataRec",_members0);
					// Reset after __typeCode is stored, so later calls return at the first null
					// check.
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
	 * Reads ten longs and then one string, matching write; a stream holding a different sequence
	 * would assign values to the wrong fields.
	 */
	public static com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CovDataRec read (org.omg.CORBA.portable.InputStream istream)
	{
		com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CovDataRec value = new com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CovDataRec ();
		value.covID = istream.read_long ();
		value.fileID = istream.read_long ();
		value.funcID = istream.read_long ();
		value.firstLine = istream.read_long ();
		value.lastLine = istream.read_long ();
		value.fileOffset = istream.read_long ();
		value.width = istream.read_long ();
		value.statements = istream.read_long ();
		value.covLevel = istream.read_long ();
		value.covLogic = istream.read_long ();
		value.decisionTable = istream.read_string ();
		return value;
	}

	/**
	 * value must not be null; the fields go out in the order read consumes them.
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CovDataRec value)
	{
		ostream.write_long (value.covID);
		ostream.write_long (value.fileID);
		ostream.write_long (value.funcID);
		ostream.write_long (value.firstLine);
		ostream.write_long (value.lastLine);
		ostream.write_long (value.fileOffset);
		ostream.write_long (value.width);
		ostream.write_long (value.statements);
		ostream.write_long (value.covLevel);
		ostream.write_long (value.covLogic);
		ostream.write_string (value.decisionTable);
	}
}
