/*
 * Converts SymbolDefnComparison structs to and from CORBA streams and Any values, and builds their
 * struct TypeCode once. The nested FieldDefn is encoded first through FieldDefnHelper, followed by
 * op, intValue, stringValue and useVarAlias. read, write and type all share that order, and insert
 * and extract wrap write and read around an Any.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * Marshalling and type code helpers for {@link SymbolDefnComparison}.
 */
abstract public class SymbolDefnComparisonHelper
{
  /**
   * Repository ID that names the struct TypeCode and keys the recursive placeholder returned
   * during a build.
   */
  private static String  _id = "IDL:EventSelectorDef/SymbolDefnComparison:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparison that)
  {
    // The struct is written to a scratch stream taken from the Any, then read back into the Any
    // under this TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparison extract (org.omg.CORBA.Any a)
  {
    // Decodes without checking the Any's TypeCode, so the Any must already hold a
    // SymbolDefnComparison.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while type is building the TypeCode; a nested call during that window gets a
   * recursive TypeCode for _id.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // Asking for FieldDefn's TypeCode here may run that helper's own lazy build inside this
          // one, nesting its cached TypeCode as the first member.
          _tcOf_members0 = com.elnerix.analysis.stubs.EventSelectorDef.FieldDefnHelper.type ();
          _members0[0] = new org.omg.CORBA.StructMember (
            "aFieldDefn",
            _tcOf_members0,
            null);
          // op and stringValue are both unbounded strings (bound 0).
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "op",
            _tcOf_members0,
            null);
          // tk_long is the 32-bit IDL long that maps to the Java int intValue.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember (
            "intValue",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[3] = new org.omg.CORBA.StructMember (
            "stringValue",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[4] = new org.omg.CORBA.StructMember (
            "useVarAlias",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparisonHelper.id (), "SymbolDefnComparison", _members0);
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

  public static com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparison read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparison value = new com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparison ();
    // The whole nested FieldDefn is decoded first, so the stream must carry its five fields ahead
    // of op.
    value.aFieldDefn = com.elnerix.analysis.stubs.EventSelectorDef.FieldDefnHelper.read (istream);
    value.op = istream.read_string ();
    value.intValue = istream.read_long ();
    value.stringValue = istream.read_string ();
    value.useVarAlias = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparison value)
  {
    com.elnerix.analysis.stubs.EventSelectorDef.FieldDefnHelper.write (ostream, value.aFieldDefn);
    ostream.write_string (value.op);
    ostream.write_long (value.intValue);
    ostream.write_string (value.stringValue);
    ostream.write_boolean (value.useVarAlias);
  }

}
