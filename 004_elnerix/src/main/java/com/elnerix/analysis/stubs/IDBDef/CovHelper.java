/*
 * Converts Cov references to and from CORBA Any values and marshal streams, and narrows plain
 * object references to Cov. extract and read both end in narrow, which keeps an existing Cov or
 * wraps the reference's delegate in a new _CovStub. The lazily created TypeCode is shared with
 * CovHolder.
 */
package com.elnerix.analysis.stubs.IDBDef;

abstract public class CovHelper
{
  private static String _id = "IDL:IDBDef/Cov:1.0";

  public static void insert (org.omg.CORBA.Any a, Cov that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The type is set first so read_value stores the freshly written stream under the Cov
    // TypeCode.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static Cov extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;

  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The class lock on type() ensures only one TypeCode is created from the default ORB.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (CovHelper.id (), "Cov");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static Cov read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_CovStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Cov value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static Cov narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
   else if (obj instanceof Cov)
      return (Cov)obj;
   else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
 
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
    _CovStub stub = new _CovStub ();
    stub._set_delegate(delegate);
    return stub;
  }

  public static Cov unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof Cov)
      return (Cov)obj;
 
    // No _is_a check here, so an ObjectImpl reference is wrapped without confirming its type.
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
    _CovStub stub = new _CovStub ();
    stub._set_delegate(delegate);
    return stub;
  }

}
