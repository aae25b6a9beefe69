/*
 * Moves QueryDefn structs to and from CORBA streams and Any values, and builds their struct
 * TypeCode once, on first use. write sends the six scalar fields and then symbolDict as a
 * length-prefixed sequence, and read rebuilds a new QueryDefn in that same order. type lists the
 * same seven members so the Any and the wire agree, and insert and extract wrap write and read
 * around an Any.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * Marshalling and type code helpers for {@link QueryDefn}.
 */
abstract public class QueryDefnHelper
{
  /**
   * Repository ID that names the struct TypeCode and keys the recursive placeholder returned
   * during a build.
   */
  private static String  _id = "IDL:EventSelectorDef/QueryDefn:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.EventSelectorDef.QueryDefn that)
  {
    // The struct is written to a scratch stream taken from the Any, then read back into the Any
    // under this TypeCode, so the Any holds the encoded QueryDefn.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.EventSelectorDef.QueryDefn extract (org.omg.CORBA.Any a)
  {
    // Decodes without checking the Any's TypeCode, so the Any must already hold a QueryDefn.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * The first call builds and caches the TypeCode, and later calls return the cached object. While
   * a build runs, __active makes a re-entrant call return a recursive TypeCode for _id instead of
   * recursing again.
   */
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
          // Seven members, in the order read and write use.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [7];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "expr",
            _tcOf_members0,
            null);
          // tk_long is the 32-bit IDL long, which maps to the Java int fields startIndex, endIndex
          // and maxMatches.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember (
            "startIndex",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember (
            "endIndex",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember (
            "maxMatches",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[4] = new org.omg.CORBA.StructMember (
            "direction",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[5] = new org.omg.CORBA.StructMember (
            "wrap",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnMapHelper.type ();
          // A bound of 0 makes symbolDict an unbounded sequence of SymbolDefnMap structs.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
          _members0[6] = new org.omg.CORBA.StructMember (
            "symbolDict",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.EventSelectorDef.QueryDefnHelper.id (), "QueryDefn", _members0);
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

  public static com.elnerix.analysis.stubs.EventSelectorDef.QueryDefn read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.EventSelectorDef.QueryDefn value = new com.elnerix.analysis.stubs.EventSelectorDef.QueryDefn ();
    value.expr = istream.read_string ();
    value.startIndex = istream.read_long ();
    value.endIndex = istream.read_long ();
    value.maxMatches = istream.read_long ();
    value.direction = istream.read_short ();
    value.wrap = istream.read_boolean ();
    // The sequence length comes first. A length of 2 allocates a two-element array and then
    // decodes two SymbolDefnMap values, and 0 yields an empty array, never null. A negative length
    // makes the allocation throw NegativeArraySizeException.
    int _len0 = istream.read_long ();
    value.symbolDict = new com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnMap[_len0];
    for (int _o1 = 0;_o1 < value.symbolDict.length; ++_o1)
      value.symbolDict[_o1] = com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnMapHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.EventSelectorDef.QueryDefn value)
  {
    ostream.write_string (value.expr);
    ostream.write_long (value.startIndex);
    ostream.write_long (value.endIndex);
    ostream.write_long (value.maxMatches);
    ostream.write_short (value.direction);
    ostream.write_boolean (value.wrap);
    // symbolDict must not be null here, or reading its length throws NullPointerException. An
    // empty array writes a length of 0 and no elements.
    ostream.write_long (value.symbolDict.length);
    for (int _i0 = 0;_i0 < value.symbolDict.length; ++_i0)
      com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnMapHelper.write (ostream, value.symbolDict[_i0]);
  }

}
