/*
 * Marshals Probe_ConfigDef references through CORBA streams and Any values and narrows generic
 * objects to the interface. read and extract decode a reference and pass it to narrow, and write
 * and insert encode one. insert also labels the Any with the TypeCode that type builds lazily
 * under a lock.
 */
package com.elnerix.analysis.stubs.ConfigM;

public abstract class Probe_ConfigDefHelper
{
  /**
   * Repository id used by narrow's _is_a check and by the TypeCode.
   */
  private static String  _id = "IDL:ConfigM/Probe_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, Probe_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Refills the Any from the just-written bytes, typed with the Probe TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static Probe_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized lazy creation: the first caller builds the TypeCode through the default ORB, and
   * later callers receive the same object.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (Probe_ConfigDefHelper.id (), "Probe_ConfigDef");
      }
    return __typeCode;
    }

  public static String id ()
  {
    return _id;
  }

  public static Probe_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_Probe_ConfigDefStub.class));
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Probe_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static Probe_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    // Returns null for null, and casts directly when the object already implements
    // Probe_ConfigDef.
    if (obj == null)
      return null;
    else if (obj instanceof Probe_ConfigDef)
      return (Probe_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // Used only once _is_a accepts the id; otherwise BAD_PARAM is thrown. The new stub forwards
      // through the original delegate.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _Probe_ConfigDefStub stub = new _Probe_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static Probe_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof Probe_ConfigDef)
      return (Probe_ConfigDef)obj;
    else
    {
      // Wraps without checking the id, unlike narrow.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _Probe_ConfigDefStub stub = new _Probe_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
