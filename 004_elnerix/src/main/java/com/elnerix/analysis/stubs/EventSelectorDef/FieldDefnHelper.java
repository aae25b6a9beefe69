/*
 * Encodes and decodes FieldDefn structs for CORBA streams and Any values, and builds the struct's
 * TypeCode once, on first demand. read and write handle the five fields in one fixed order and
 * pass the two enum fields to their own helpers. type describes that same order, and insert and
 * extract wrap write and read around an Any.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * Marshalling and type code helpers for {@link FieldDefn}.
 */
abstract public class FieldDefnHelper
{
  /**
   * Repository ID that names the struct TypeCode and keys the recursive placeholder returned
   * during a build.
   */
  private static String  _id = "IDL:EventSelectorDef/FieldDefn:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn that)
  {
    // The struct is written to a scratch stream taken from the Any, then read back into the Any
    // under this TypeCode, so the Any ends up holding the encoded FieldDefn.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn extract (org.omg.CORBA.Any a)
  {
    // Reads straight from the Any's stream without checking its TypeCode, so the caller must
    // already know the Any holds a FieldDefn.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while type is building the TypeCode; a nested call during that time gets a recursive
   * TypeCode for this ID instead of starting the build again.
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
          // Members must be listed in the order read and write use: fieldType, fieldDataGroup,
          // desc, offset, maxLength.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnumHelper.type ();
          _members0[0] = new org.omg.CORBA.StructMember (
            "fieldType",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumHelper.type ();
          _members0[1] = new org.omg.CORBA.StructMember (
            "fieldDataGroup",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "desc",
            _tcOf_members0,
            null);
          // tk_short is the 16-bit IDL short, which matches the Java short fields offset and
          // maxLength.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[3] = new org.omg.CORBA.StructMember (
            "offset",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[4] = new org.omg.CORBA.StructMember (
            "maxLength",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.EventSelectorDef.FieldDefnHelper.id (), "FieldDefn", _members0);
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
   * Fields are consumed in exactly the order write emits them, so a change on either side must
   * also be made on the other and in type.
   */
  public static com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn value = new com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn ();
    value.fieldType = com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnumHelper.read (istream);
    value.fieldDataGroup = com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumHelper.read (istream);
    value.desc = istream.read_string ();
    value.offset = istream.read_short ();
    value.maxLength = istream.read_short ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn value)
  {
    com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnumHelper.write (ostream, value.fieldType);
    com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumHelper.write (ostream, value.fieldDataGroup);
    ostream.write_string (value.desc);
    ostream.write_short (value.offset);
    ostream.write_short (value.maxLength);
  }

}
