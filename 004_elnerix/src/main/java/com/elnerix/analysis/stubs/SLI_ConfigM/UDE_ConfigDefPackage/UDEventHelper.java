/*
 * Marshals the UDEvent struct, a Name string followed by a sequence of FieldDefn values, and
 * builds the matching struct TypeCode. write and read walk the two members in the same order and
 * hand each element to FieldDefnHelper, while insert and extract wrap those calls around an Any.
 * type() assembles the TypeCode once and guards against re-entry while the member TypeCodes are
 * being resolved.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage;


/**
 * Marshalling routines for the IDL struct UDEvent.
 */
abstract public class UDEventHelper
{
  private static String  _id = "IDL:SLI_ConfigM/UDE_ConfigDef/UDEvent:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEvent that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEvent extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * This flag is true only while type() is assembling the TypeCode, and a nested call that sees it
   * returns a recursive reference instead of starting a second build.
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
            // Getting here means type() was re-entered on the same thread during the build, since
            // the locks are reentrant, so a recursive TypeCode keyed by _id stands in for the
            // struct and prevents endless recursion.
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // A bound of 0 makes Name an unbounded string, and the same bound makes the fields
          // sequence below unbounded.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "Name",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, com.elnerix.analysis.stubs.EventSelectorDef.FieldDefnHelper.type ());
          _members0[1] = new org.omg.CORBA.StructMember (
            "fields",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEventHelper.id (), "UDEvent", _members0);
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

  public static com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEvent read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEvent value = new com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEvent ();
    value.Name = istream.read_string ();
    // The element count comes before the elements, so a count of 0 yields an empty fields array,
    // and a negative count makes the allocation throw NegativeArraySizeException.
    int _len0 = istream.read_long ();
    value.fields = new com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn[_len0];
    for (int _o1 = 0;_o1 < value.fields.length; ++_o1)
    {
      value.fields[_o1] = com.elnerix.analysis.stubs.EventSelectorDef.FieldDefnHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEvent value)
  {
    ostream.write_string (value.Name);
    // fields must be non-null; an array of two entries is written as the long 2 followed by two
    // FieldDefn encodings, which is the layout read expects.
    ostream.write_long (value.fields.length);
    for (int _i0 = 0;_i0 < value.fields.length; ++_i0)
    {
      com.elnerix.analysis.stubs.EventSelectorDef.FieldDefnHelper.write (ostream, value.fields[_i0]);
    }
  }

}
