/*
 * Marshals the WT enumeration as a 32-bit ordinal and describes it with an enum type code listing
 * seven member names.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum WT.
 */
abstract public class WTHelper
{
  private static String  _id = "IDL:SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/WT:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Position in this list is each member's ordinal, from NONE at 0 to INT2 at 6, so the order
      // must match WT's own values.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WTHelper.id (), "WT", new String[] { "NONE", "EXT1", "EXT2", "EXT3", "EXT4", "INT1", "INT2" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT read (org.omg.CORBA.portable.InputStream istream)
  {
    // The ordinal is read as a long and turned back into a WT by from_int; EXT3 arrives as 3.
    return com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT value)
  {
    // value must not be null, since its ordinal is taken from it before anything is written.
    ostream.write_long (value.value ());
  }

}
