/*
 * Marshals the ExpressionRec struct. Its fields are an unbounded string expr, three IDL longs
 * (n_conds, n_uniq_conds, n_tags) held as Java ints, and a weight sequence of longs held as int[].
 * read and write go through the fields in the same order, and the member list built in type
 * follows that order too. type builds the struct TypeCode once, caches it, and keeps a flag so
 * that a call coming back in during the build gets a recursive TypeCode.
 */
package com.elnerix.analysis.stubs.IDBDef;


/**
 * Marshalling routines for the IDL struct ExpressionRec.
 */
abstract public class ExpressionRecHelper
{
  private static String  _id = "IDL:IDBDef/ExpressionRec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.IDBDef.ExpressionRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.IDBDef.ExpressionRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while the struct TypeCode is being built. A nested call to type uses it to tell that
   * it has come back in.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Checking again under the TypeCode.class lock means the build is done only once, even after
      // the first unlocked check.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // A nested call returns a TypeCode that refers to ExpressionRec by id, which lets a
            // self-referring definition finish building.
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // A bound of 0 declares expr as an unbounded string.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "expr",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember (
            "n_conds",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember (
            "n_uniq_conds",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember (
            "n_tags",
            _tcOf_members0,
            null);
          // weight is an unbounded sequence of IDL long, which is int in Java.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long));
          _members0[4] = new org.omg.CORBA.StructMember (
            "weight",
            _tcOf_members0,
            null);
          // Fields are listed in the order of the members array, so their index order must match
          // the order used by read and write.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.IDBDef.ExpressionRecHelper.id (), "ExpressionRec", _members0);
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

  public static com.elnerix.analysis.stubs.IDBDef.ExpressionRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.IDBDef.ExpressionRec value = new com.elnerix.analysis.stubs.IDBDef.ExpressionRec ();
    // Fields are read in declaration order: the string, the three counts, and then weight with its
    // count prefix.
    value.expr = istream.read_string ();
    value.n_conds = istream.read_long ();
    value.n_uniq_conds = istream.read_long ();
    value.n_tags = istream.read_long ();
    // For weight {3, 5} the stream holds 2, then 3 and 5. A negative count throws when the array
    // is allocated.
    int _len0 = istream.read_long ();
    value.weight = new int[_len0];
    istream.read_long_array (value.weight, 0, _len0);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.IDBDef.ExpressionRec value)
  {
    // expr and weight must not be null. An empty weight array writes the count 0 and no elements.
    ostream.write_string (value.expr);
    ostream.write_long (value.n_conds);
    ostream.write_long (value.n_uniq_conds);
    ostream.write_long (value.n_tags);
    ostream.write_long (value.weight.length);
    ostream.write_long_array (value.weight, 0, value.weight.length);
  }

}
