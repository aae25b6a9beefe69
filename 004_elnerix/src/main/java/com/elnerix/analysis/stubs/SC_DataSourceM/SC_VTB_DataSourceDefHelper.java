/*
 * Converts SC_VTB_DataSourceDef object references to and from CORBA streams and Any values, and
 * narrows generic CORBA objects to that interface. read and extract both end in narrow, which
 * reuses a reference that already implements the interface or wraps its delegate in a new
 * _SC_VTB_DataSourceDefStub.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

public abstract class SC_VTB_DataSourceDefHelper
{
  private static String  _id = "IDL:SC_DataSourceM/SC_VTB_DataSourceDef:1.0";

  public static void insert (org.omg.CORBA.Any a, SC_VTB_DataSourceDef that)
  {
    // The reference is marshalled into a scratch stream from the Any and then loaded back with
    // read_value, under this interface's TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static SC_VTB_DataSourceDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is created lazily under synchronization, so concurrent first callers share one
    // cached instance.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (SC_VTB_DataSourceDefHelper.id (), "SC_VTB_DataSourceDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static SC_VTB_DataSourceDef read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stub class tells read_Object which proxy type to build for the incoming reference, and
    // narrow then checks it.
    return narrow (istream.read_Object (_SC_VTB_DataSourceDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, SC_VTB_DataSourceDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static SC_VTB_DataSourceDef narrow (org.omg.CORBA.Object obj)
  {
    // A null reference returns null, and a local implementation is cast. A reference that fails
    // _is_a throws BAD_PARAM. Otherwise a fresh stub takes over the delegate.
    if (obj == null)
      return null;
    else if (obj instanceof SC_VTB_DataSourceDef)
      return (SC_VTB_DataSourceDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _SC_VTB_DataSourceDefStub stub = new _SC_VTB_DataSourceDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * The _is_a test is skipped, so a reference of another type is wrapped here without complaint.
   */
  public static SC_VTB_DataSourceDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof SC_VTB_DataSourceDef)
      return (SC_VTB_DataSourceDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _SC_VTB_DataSourceDefStub stub = new _SC_VTB_DataSourceDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
