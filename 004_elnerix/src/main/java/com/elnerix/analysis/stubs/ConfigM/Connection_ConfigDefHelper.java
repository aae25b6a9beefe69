/*
 * Moves Connection_ConfigDef references between CORBA streams, Any values and plain CORBA objects.
 * read and extract decode a reference and pass it through narrow. write and insert encode one, and
 * insert also tags the Any with the TypeCode that type builds on first use and caches.
 */
package com.elnerix.analysis.stubs.ConfigM;

public abstract class Connection_ConfigDefHelper
{
  /**
   * Repository id that narrow tests with _is_a and that type embeds in the interface TypeCode.
   */
  private static String  _id = "IDL:ConfigM/Connection_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, Connection_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The Any is reloaded from the bytes just written, under this TypeCode, which replaces
    // whatever it held before.
    a.read_value (out.create_input_stream (), type ());
  }

  public static Connection_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first calls still create only one TypeCode; every later call
   * returns the cached instance.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (Connection_ConfigDefHelper.id (), "Connection_ConfigDef");
      }
    return __typeCode;
    }

  public static String id ()
  {
    return _id;
  }

  public static Connection_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_Connection_ConfigDefStub.class));
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Connection_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static Connection_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    // A null reference comes back as null, and an object that already implements the interface is
    // cast and returned without any stub or remote check.
    if (obj == null)
      return null;
    else if (obj instanceof Connection_ConfigDef)
      return (Connection_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // Reached only after _is_a accepts the id; the new stub shares the original delegate, so its
      // calls reach the same target object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _Connection_ConfigDefStub stub = new _Connection_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static Connection_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof Connection_ConfigDef)
      return (Connection_ConfigDef)obj;
    else
    {
      // Wraps the delegate as narrow does but skips the _is_a test, so no id is checked before the
      // stub is built.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _Connection_ConfigDefStub stub = new _Connection_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
