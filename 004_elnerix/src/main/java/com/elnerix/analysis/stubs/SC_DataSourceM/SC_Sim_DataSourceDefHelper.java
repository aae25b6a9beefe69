/*
 * Converts SC_Sim_DataSourceDef object references to and from CORBA streams and Any values, and
 * narrows generic CORBA objects to this interface. read and extract both end in narrow, and insert
 * uses the TypeCode that type builds once from the repository ID in _id.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

public abstract class SC_Sim_DataSourceDefHelper
{
  private static String  _id = "IDL:SC_DataSourceM/SC_Sim_DataSourceDef:1.0";

  public static void insert (org.omg.CORBA.Any a, SC_Sim_DataSourceDef that)
  {
    // The reference is written into the Any's own output stream, and read_value then loads it back
    // into the Any under this interface's TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static SC_Sim_DataSourceDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is built on the first call and cached for later calls. The method is
    // synchronized so that two threads cannot both create it.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (SC_Sim_DataSourceDefHelper.id (), "SC_Sim_DataSourceDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static SC_Sim_DataSourceDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_SC_Sim_DataSourceDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, SC_Sim_DataSourceDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static SC_Sim_DataSourceDef narrow (org.omg.CORBA.Object obj)
  {
    // The checks run in order. A null reference returns null, and a local implementation is cast.
    // A failed _is_a test throws BAD_PARAM. Any other reference gets a new stub that shares its
    // delegate.
    if (obj == null)
      return null;
    else if (obj instanceof SC_Sim_DataSourceDef)
      return (SC_Sim_DataSourceDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _SC_Sim_DataSourceDefStub stub = new _SC_Sim_DataSourceDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * This is narrow without the _is_a test, so a reference of another type is wrapped here without
   * an error.
   */
  public static SC_Sim_DataSourceDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof SC_Sim_DataSourceDef)
      return (SC_Sim_DataSourceDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _SC_Sim_DataSourceDefStub stub = new _SC_Sim_DataSourceDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
