/*
 * Marshals the VTBTraceCntConfigs struct, whose only member CntConfig is a CountedEventsEnum. Its
 * wire form is therefore just the enum's 32-bit integer, written and read through
 * CountedEventsEnumHelper. type lazily builds a one-member struct TypeCode that embeds
 * CountedEventsEnumHelper's enum TypeCode, and insert and extract move values through an Any with
 * it.
 */
package com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct VTBTraceCntConfigs.
 */
abstract public class VTBTraceCntConfigsHelper
{
  private static String  _id = "IDL:DataObjM/VTBTrace_DataObjDef/VTBTraceCntConfigs:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceCntConfigs that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceCntConfigs extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // Re-entry guard while this struct's TypeCode is half built: a nested call returns a
          // recursive TypeCode for the repository ID rather than recursing.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // Obtained while holding both this helper's lock and the TypeCode.class lock;
          // CountedEventsEnumHelper.type then takes its own class lock inside them.
          _tcOf_members0 = com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.CountedEventsEnumHelper.type ();
          _members0[0] = new org.omg.CORBA.StructMember (
            "CntConfig",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceCntConfigsHelper.id (), "VTBTraceCntConfigs", _members0);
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

  public static com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceCntConfigs read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceCntConfigs value = new com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceCntConfigs ();
    // A new struct is created on every call, so each read returns an independent object.
    value.CntConfig = com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.CountedEventsEnumHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceCntConfigs value)
  {
    // A null value or a null CntConfig throws NullPointerException, either here or inside
    // CountedEventsEnumHelper.write.
    com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.CountedEventsEnumHelper.write (ostream, value.CntConfig);
  }

}
