/*
 * Converts VTB collection configuration references between CORBA streams, Any values and typed
 * stubs. Reading produces a stub through narrow. Writing puts the object reference on the stream.
 * The TypeCode is built lazily from the repository id.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

abstract public class SC_VTB_Collection_ConfigDefHelper
{
  private static String  _id = "IDL:SC_ConfigM/SC_VTB_Collection_ConfigDef:1.0";

  /**
   * The reference is written to a temporary stream and then read back into the Any, so the Any
   * holds the value together with this interface's TypeCode.
   */
  public static void insert (org.omg.CORBA.Any a, SC_VTB_Collection_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static SC_VTB_Collection_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * The method is synchronized so that concurrent first calls build only one TypeCode, and every
   * later call reuses the cached value.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (SC_VTB_Collection_ConfigDefHelper.id (), "SC_VTB_Collection_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static SC_VTB_Collection_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_SC_VTB_Collection_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, SC_VTB_Collection_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static SC_VTB_Collection_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    // A null reference stays null, and a local object of this type is returned unchanged.
    // Otherwise the remote object is asked whether it supports this id, and BAD_PARAM is thrown if
    // it does not; if it does, its delegate is wrapped in a new stub.
    if (obj == null)
      return null;
    else if (obj instanceof SC_VTB_Collection_ConfigDef)
      return (SC_VTB_Collection_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _SC_VTB_Collection_ConfigDefStub stub = new _SC_VTB_Collection_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static SC_VTB_Collection_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // This behaves like narrow without the _is_a check, so a reference of the wrong type is still
    // wrapped, and the error appears only when an operation is called.
    if (obj == null)
      return null;
    else if (obj instanceof SC_VTB_Collection_ConfigDef)
      return (SC_VTB_Collection_ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _SC_VTB_Collection_ConfigDefStub stub = new _SC_VTB_Collection_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
