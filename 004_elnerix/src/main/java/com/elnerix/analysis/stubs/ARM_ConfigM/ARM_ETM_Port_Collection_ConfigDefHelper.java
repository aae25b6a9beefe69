/*
 * Converts references to the ARM_ETM_Port_Collection_ConfigDef CORBA interface to and from ORB
 * streams and Any values. type() builds the interface TypeCode from the repository id on first
 * use, then caches it for insert and the Holder. read decodes an object reference and hands it to
 * narrow. narrow either returns an object that already has the interface type or wraps the
 * reference's delegate in a new _ARM_ETM_Port_Collection_ConfigDefStub.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public abstract class ARM_ETM_Port_Collection_ConfigDefHelper
{
  private static String  _id = "IDL:ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, ARM_ETM_Port_Collection_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The reference is written to a scratch stream, then read back into the Any under this type
    // code, so the Any holds the type and the value together.
    a.read_value (out.create_input_stream (), type ());
  }

  public static ARM_ETM_Port_Collection_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Synchronized, so concurrent first calls build the TypeCode only once, using the ORB from
    // ORB.init().
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (ARM_ETM_Port_Collection_ConfigDefHelper.id (), "ARM_ETM_Port_Collection_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static ARM_ETM_Port_Collection_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_ARM_ETM_Port_Collection_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, ARM_ETM_Port_Collection_ConfigDef value)
  {
    ostream.write_Object (value);
  }

  public static ARM_ETM_Port_Collection_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof ARM_ETM_Port_Collection_ConfigDef)
      return (ARM_ETM_Port_Collection_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _ARM_ETM_Port_Collection_ConfigDefStub stub = new _ARM_ETM_Port_Collection_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Unlike narrow, makes no _is_a check, so a reference of any type is wrapped without a query.
   */
  public static ARM_ETM_Port_Collection_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof ARM_ETM_Port_Collection_ConfigDef)
      return (ARM_ETM_Port_Collection_ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _ARM_ETM_Port_Collection_ConfigDefStub stub = new _ARM_ETM_Port_Collection_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
