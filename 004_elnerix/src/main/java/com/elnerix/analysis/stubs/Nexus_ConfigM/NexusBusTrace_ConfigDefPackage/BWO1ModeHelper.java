/*
 * Marshals the BWO1Mode enum as a CORBA long in both directions, with from_int turning the
 * received integer back into a constant. Through insert and extract an Any carries the encoded
 * value together with the enum TypeCode built once by type().
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum BWO1Mode.
 */
abstract public class BWO1ModeHelper
{
  private static String  _id = "IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef/BWO1Mode:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // read_value copies the freshly written bytes into the Any, which the a.type call above has
    // just cleared.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Six labels give positions 0 to 5, for example O1_CMP_D32_A at 3 and O1_CMP_D64_A at 5; the
      // integers value() writes must follow this order.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1ModeHelper.id (), "BWO1Mode", new String[] { "O1_NO_COMPARE", "O1_CMP_D32", "O1_CMP_A", "O1_CMP_D32_A", "O1_CMP_D64", "O1_CMP_D64_A" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode value)
  {
    ostream.write_long (value.value ());
  }

}
