/*
 * Converts between generic CORBA object references and the typed
 * SC_Nexus_Port_Collection_ConfigDef interface, and moves such references through Anys and
 * marshalling streams. read and narrow wrap the reference's delegate in a
 * _SC_Nexus_Port_Collection_ConfigDefStub when the object does not already implement the
 * interface. write sends it as a plain object, and type() caches a single interface TypeCode built
 * from the repository ID.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

abstract public class SC_Nexus_Port_Collection_ConfigDefHelper
{
  private static String  _id = "IDL:SC_ConfigM/SC_Nexus_Port_Collection_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, SC_Nexus_Port_Collection_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The Any is loaded from an input stream over what write just put into out, tagged with this
    // TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static SC_Nexus_Port_Collection_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that two first callers cannot both build the TypeCode; every later call
   * returns the cached one.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (SC_Nexus_Port_Collection_ConfigDefHelper.id (), "SC_Nexus_Port_Collection_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static SC_Nexus_Port_Collection_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_SC_Nexus_Port_Collection_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, SC_Nexus_Port_Collection_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static SC_Nexus_Port_Collection_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    // Null comes back as null, and an object already implementing the interface is cast directly.
    // Otherwise _is_a checks the repository ID, raising BAD_PARAM on a mismatch before a new stub
    // is given the object's delegate.
    if (obj == null)
      return null;
    else if (obj instanceof SC_Nexus_Port_Collection_ConfigDef)
      return (SC_Nexus_Port_Collection_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _SC_Nexus_Port_Collection_ConfigDefStub stub = new _SC_Nexus_Port_Collection_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Like narrow but without the _is_a check, so any non-null reference that is not already of this
   * type gets wrapped in a stub.
   */
  public static SC_Nexus_Port_Collection_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof SC_Nexus_Port_Collection_ConfigDef)
      return (SC_Nexus_Port_Collection_ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _SC_Nexus_Port_Collection_ConfigDefStub stub = new _SC_Nexus_Port_Collection_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
