/*
 * Converts ARM_NexusAHB_Collection_ConfigDef references to and from CORBA Any values and ORB
 * streams. write sends the reference through write_Object; read gets one back from read_Object
 * with the stub class and passes it through narrow. The interface TypeCode is built on first use
 * from the repository id and then cached.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

abstract public class ARM_NexusAHB_Collection_ConfigDefHelper
{
  private static String  _id = "IDL:ARM_Nexus_ConfigM/ARM_NexusAHB_Collection_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, ARM_NexusAHB_Collection_ConfigDef that)
  {
    // Writes into a scratch stream, then reads that back into the Any under the interface
    // TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static ARM_NexusAHB_Collection_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so the null check and the assignment happen together and only one TypeCode is
   * cached.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (ARM_NexusAHB_Collection_ConfigDefHelper.id (), "ARM_NexusAHB_Collection_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static ARM_NexusAHB_Collection_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_ARM_NexusAHB_Collection_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, ARM_NexusAHB_Collection_ConfigDef value)
  {
    ostream.write_Object (value);
  }

  public static ARM_NexusAHB_Collection_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    // Null maps to null, and local implementations are cast directly; anything else must pass a
    // remote _is_a check, or BAD_PARAM is thrown, before its delegate is wrapped in a new stub.
    if (obj == null)
      return null;
    else if (obj instanceof ARM_NexusAHB_Collection_ConfigDef)
      return (ARM_NexusAHB_Collection_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _ARM_NexusAHB_Collection_ConfigDefStub stub = new _ARM_NexusAHB_Collection_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Works like narrow, but wraps the delegate without the _is_a check.
   */
  public static ARM_NexusAHB_Collection_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof ARM_NexusAHB_Collection_ConfigDef)
      return (ARM_NexusAHB_Collection_ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _ARM_NexusAHB_Collection_ConfigDefStub stub = new _ARM_NexusAHB_Collection_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
