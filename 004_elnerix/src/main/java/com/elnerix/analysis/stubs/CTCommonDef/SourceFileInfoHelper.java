/*
 * Converts SourceFileInfo structs to and from CORBA streams and Any values, and describes them
 * with a struct TypeCode that is built once and then cached. read and write handle the five fields
 * in one fixed order, which has to match the member order that type() declares. The offsets field
 * is encoded and decoded by FileOffsetListHelper. insert relies on type() and write, and extract
 * relies on read.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

public abstract class SourceFileInfoHelper
{
  /**
   * The repository id names the struct TypeCode and is also the key used for a recursive TypeCode.
   */
  private static String  _id = "IDL:CTCommonDef/SourceFileInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo that)
  {
    // insert encodes the struct into a scratch stream taken from the Any, then loads those bytes
    // back into the Any under the struct TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo extract (org.omg.CORBA.Any a)
  {
    // Decodes the Any's contents with read, so it uses the same field order as write.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set while the members are being built, so a nested request for this type gets a recursive
   * placeholder instead of looping.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The check is repeated inside the TypeCode.class lock so that only the first caller builds
    // the TypeCode and later calls return the cached one.
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // Only a call that re-enters while the members are being built, for example through a
            // member helper's type(), gets here; both locks are reentrant, so the same thread
            // passes them.
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // Bound 0 makes the string unbounded.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "sourceFile",
            _tcOf_members0,
            null);
          // IDL long is 32 bits and maps to the Java int handled by read_long and write_long.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember (
            "beginLine",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember (
            "numLines",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.CTCommonDef.FileOffsetRecHelper.type ();
          // Offsets are typed as an unbounded sequence of FileOffsetRec, wrapped in the
          // FileOffsetList alias.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (com.elnerix.analysis.stubs.CTCommonDef.FileOffsetListHelper.id (), "FileOffsetList", _tcOf_members0);
          _members0[3] = new org.omg.CORBA.StructMember (
            "offsets",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[4] = new org.omg.CORBA.StructMember (
            "checksumError",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfoHelper.id (), "SourceFileInfo", _members0);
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

  public static com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo value = new com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo ();
    // Each field must be read in the order write emits it; reordering either side throws the rest
    // of the stream out of step.
    value.sourceFile = istream.read_string ();
    value.beginLine = istream.read_long ();
    value.numLines = istream.read_long ();
    value.offsets = com.elnerix.analysis.stubs.CTCommonDef.FileOffsetListHelper.read (istream);
    value.checksumError = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo value)
  {
    // A null value throws NullPointerException here, before anything is written.
    ostream.write_string (value.sourceFile);
    ostream.write_long (value.beginLine);
    ostream.write_long (value.numLines);
    com.elnerix.analysis.stubs.CTCommonDef.FileOffsetListHelper.write (ostream, value.offsets);
    ostream.write_boolean (value.checksumError);
  }

}
