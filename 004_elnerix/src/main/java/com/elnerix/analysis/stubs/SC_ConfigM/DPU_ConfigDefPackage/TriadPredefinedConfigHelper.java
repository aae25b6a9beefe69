/*
 * Converts TriadPredefinedConfig values to and from CORBA streams and Any containers, and builds
 * the enum TypeCode that describes them. Values travel as a 32-bit CORBA long holding value(), and
 * read turns that long back into the shared constant through from_int.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public abstract class TriadPredefinedConfigHelper
{
	private static String  _id = "IDL:SC_ConfigM/DPU_ConfigDef/TriadPredefinedConfig:1.0";

	public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig that)
	{
		// Writes the value into a fresh stream, then loads that stream back into the Any together
		// with the enum TypeCode, so the Any's declared type and its contents match.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			// Member names must stay in the same order as the integer values, because a name's
			// position in this array is its enum ordinal. The TypeCode is built once under the
			// method's lock and reused afterward.
			__typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfigHelper.id (), "TriadPredefinedConfig", new String[] { "TPC1", "TPC2", "TPC3", "TPC4", "TPC5", "TPC6", "TPC7", "TPC8", "TPC9", "TPC10", "TPC11", "TPC12", "TPC13", "TPC14", "TPC15", "TPC16", "TPC17", "TPC18", "TPC19", "TPC20", "TPC21", "TPC22", "TPCERR"} );
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig read (org.omg.CORBA.portable.InputStream istream)
	{
		// A long outside 0 to 22 comes out of from_int as BAD_PARAM.
		return com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig.from_int (istream.read_long ());
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig value)
	{
		// A null value throws NullPointerException here.
		ostream.write_long (value.value ());
	}

}
