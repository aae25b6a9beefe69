/*
 * Marshals a FileCovSummaryRec as a CORBA struct and moves it in and out of an Any. write sends
 * filename, statements, blocks and pctCoverage in that order, and read fills a new record in the
 * same order. The TypeCode built in type lists the members in that order as well. insert and
 * extract only route the Any's streams through write and read.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct FileCovSummaryRec.
 */
abstract public class FileCovSummaryRecHelper
{
  private static String  _id = "IDL:DataObjM/Cov_DataObjDef/FileCovSummaryRec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FileCovSummaryRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FileCovSummaryRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Stays true while type() is building the struct TypeCode, so a nested call for this same id
   * during the build gets a recursive TypeCode for the id rather than starting a second build.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Also locking on the TypeCode class makes every helper that takes this lock build its
      // TypeCode one at a time. The repeated null check inside skips the build if another caller
      // already finished it.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // The four members are listed in the same order that read and write use on the stream.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // A bound of 0 makes the filename an unbounded string.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "filename",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember (
            "statements",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember (
            "blocks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[3] = new org.omg.CORBA.StructMember (
            "pctCoverage",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FileCovSummaryRecHelper.id (), "FileCovSummaryRec", _members0);
          // Clearing the flag after the TypeCode is stored means later calls go straight to the
          // cached value.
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

  public static com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FileCovSummaryRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FileCovSummaryRec value = new com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FileCovSummaryRec ();
    // Fields are read in the order write sends them; swapping two reads would shift every later
    // value, for example blocks would land in statements.
    value.filename = istream.read_string ();
    value.statements = istream.read_long ();
    value.blocks = istream.read_long ();
    value.pctCoverage = istream.read_double ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FileCovSummaryRec value)
  {
    ostream.write_string (value.filename);
    ostream.write_long (value.statements);
    ostream.write_long (value.blocks);
    ostream.write_double (value.pctCoverage);
  }

}
