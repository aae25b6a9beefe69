/*
 * Static helper for the ARM_ETM_ETB_DataSourceDef reference type, converting references to and
 * from CORBA streams and Any values and checking them against the type's identifier. Both read and
 * narrow end in a typed reference, either reusing an object that already implements the interface
 * or wrapping its delegate in a new _ARM_ETM_ETB_DataSourceDefStub. insert and extract go through
 * write and read.
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

abstract public class ARM_ETM_ETB_DataSourceDefHelper
{
  private static String  _id = "IDL:ARM_DataSourceM/ARM_ETM_ETB_DataSourceDef:1.0";

  public static void insert (org.omg.CORBA.Any a, ARM_ETM_ETB_DataSourceDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static ARM_ETM_ETB_DataSourceDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Built on first call and then cached; type() is synchronized, so concurrent first calls create
   * it only once.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (ARM_ETM_ETB_DataSourceDefHelper.id (), "ARM_ETM_ETB_DataSourceDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static ARM_ETM_ETB_DataSourceDef read (org.omg.CORBA.portable.InputStream istream)
  {
    // read_Object is given the stub class to build, and narrow then returns the result as is if it
    // already implements the interface.
    return narrow (istream.read_Object (_ARM_ETM_ETB_DataSourceDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, ARM_ETM_ETB_DataSourceDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static ARM_ETM_ETB_DataSourceDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof ARM_ETM_ETB_DataSourceDef)
      return (ARM_ETM_ETB_DataSourceDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub shares the original reference's delegate, so its calls go to the same target.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _ARM_ETM_ETB_DataSourceDefStub stub = new _ARM_ETM_ETB_DataSourceDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Like narrow but without the _is_a check, so any non-null reference of another kind is wrapped
   * without asking its target.
   */
  public static ARM_ETM_ETB_DataSourceDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof ARM_ETM_ETB_DataSourceDef)
      return (ARM_ETM_ETB_DataSourceDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _ARM_ETM_ETB_DataSourceDefStub stub = new _ARM_ETM_ETB_DataSourceDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
