/*
 * Marshals the TraceInfoRec struct, a database file name string followed by two 32-bit integers
 * countLinesOfTrace and funcIdSize, between Java objects and CORBA streams or Any values. type()
 * builds the struct TypeCode once, and read and write keep the same three-field order. insert
 * writes through write and reloads the Any under type(), while extract decodes directly from the
 * Any's stream.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct TraceInfoRec.
 */
abstract public class TraceInfoRecHelper
{
  private static String  _id = "IDL:DataObjM/DataObjDef/TraceInfoRec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Marks that the member list is being assembled; a re-entrant type() call in that window gets a
   * recursive TypeCode for this id, which is not stored.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        // This is the second null check, made under both the class lock and TypeCode.class, so
        // only one TypeCode is ever stored.
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // There are three members, and their order here must match read and write.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "dataBaseFileName",
            _tcOf_members0,
            null);
          // Both integer members are tk_long, which is Java int.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember (
            "countLinesOfTrace",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember (
            "funcIdSize",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRecHelper.id (), "TraceInfoRec", _members0);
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

  public static com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec value = new com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec ();
    // The string is read first, then the two ints in the order write emits them; swapping the two
    // ints would exchange their values without any error.
    value.dataBaseFileName = istream.read_string ();
    value.countLinesOfTrace = istream.read_long ();
    value.funcIdSize = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec value)
  {
    ostream.write_string (value.dataBaseFileName);
    ostream.write_long (value.countLinesOfTrace);
    ostream.write_long (value.funcIdSize);
  }

}
