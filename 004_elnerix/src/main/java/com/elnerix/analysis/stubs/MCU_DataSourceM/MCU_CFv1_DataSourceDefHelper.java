/*
 * Moves MCU_CFv1_DataSourceDef object references into and out of CORBA streams and Any values, and
 * narrows generic CORBA objects to that interface. read and write carry references through
 * streams, and insert, extract and the Holder class build on them. narrow and unchecked_narrow
 * wrap another object's delegate in a _MCU_CFv1_DataSourceDefStub. The interface TypeCode is built
 * on first demand and then shared by every caller.
 */
package com.elnerix.analysis.stubs.MCU_DataSourceM;

abstract public class MCU_CFv1_DataSourceDefHelper
{
  /**
   * Repository id that narrow checks objects against and that the interface TypeCode is built
   * from.
   */
  private static String  _id = "IDL:MCU_DataSourceM/MCU_CFv1_DataSourceDef:1.0";

  public static void insert (org.omg.CORBA.Any a, MCU_CFv1_DataSourceDef that)
  {
    // The reference is marshalled into a fresh stream and then read back into the Any, so the Any
    // ends up holding the value under the TypeCode set just before.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static MCU_CFv1_DataSourceDef extract (org.omg.CORBA.Any a)
  {
    // Reads the reference straight from the Any's stream; the Any's TypeCode is not checked here.
    return read (a.create_input_stream ());
  }

  /**
   * Cached TypeCode; type() holds the class lock, so concurrent first calls build it only once.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Uses the singleton ORB from ORB.init(), so building the TypeCode needs no application ORB.
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (MCU_CFv1_DataSourceDefHelper.id (), "MCU_CFv1_DataSourceDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static MCU_CFv1_DataSourceDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_MCU_CFv1_DataSourceDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, MCU_CFv1_DataSourceDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static MCU_CFv1_DataSourceDef narrow (org.omg.CORBA.Object obj)
  {
    // Checks run in this order: null passes through, an object that already implements the
    // interface is returned as is, one whose _is_a rejects the repository id raises BAD_PARAM, and
    // any other object gets a new stub.
    if (obj == null)
      return null;
    else if (obj instanceof MCU_CFv1_DataSourceDef)
      return (MCU_CFv1_DataSourceDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // Assumes obj is an ObjectImpl; the new stub shares its delegate, so both stand for the same
      // remote object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      MCU_CFv1_DataSourceDef stub = new _MCU_CFv1_DataSourceDefStub ();
      ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate (delegate);
      return stub;
    }
  }

  public static MCU_CFv1_DataSourceDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // Same as narrow but without the _is_a query, so a mismatched object is wrapped rather than
    // rejected.
    if (obj == null)
      return null;
    else if (obj instanceof MCU_CFv1_DataSourceDef)
      return (MCU_CFv1_DataSourceDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      MCU_CFv1_DataSourceDef stub = new _MCU_CFv1_DataSourceDefStub ();
      ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate (delegate);
      return stub;
    }
  }

}
