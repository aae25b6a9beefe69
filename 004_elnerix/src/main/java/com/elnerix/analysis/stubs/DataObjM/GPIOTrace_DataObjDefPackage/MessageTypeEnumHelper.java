/*
 * Marshals the MessageTypeEnum enum as a 32-bit integer, using value() to write and from_int to
 * read. The enum type code lists the five labels in a fixed order. insert and extract pass a value
 * through an Any, and type() caches the enum code after building it the first time.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;


/**
 * Marshalling routines for the IDL enum MessageTypeEnum.
 */
abstract public class MessageTypeEnumHelper
{
  private static String  _id = "IDL:DataObjM/GPIOTrace_DataObjDef/MessageTypeEnum:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.MessageTypeEnum that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.MessageTypeEnum extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // In an IDL enum type code a label's position is its wire number. So FIFO_OVERFLOW is 0 and
      // GPIO_MSG is 4, and reordering this list would change how peers decode values.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.MessageTypeEnumHelper.id (), "MessageTypeEnum", new String[] { "FIFO_OVERFLOW", "PIPE_OVERRUN", "SYNC_ID", "COLLECTION_TRIGGER", "GPIO_MSG" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.MessageTypeEnum read (org.omg.CORBA.portable.InputStream istream)
  {
    // The integer read here is turned back into an enum constant by from_int.
    return com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.MessageTypeEnum.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.MessageTypeEnum value)
  {
    // A null value throws NullPointerException before anything is written.
    ostream.write_long (value.value ());
  }

}
