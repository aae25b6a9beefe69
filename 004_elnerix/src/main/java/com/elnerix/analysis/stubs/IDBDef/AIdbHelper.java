/*
 * Converts AIdb references to and from CORBA Any values and marshal streams, and narrows plain
 * object references to AIdb. read and extract both go through narrow, which returns an existing
 * AIdb as is or wraps the reference's delegate in a new _AIdbStub. The TypeCode is built lazily
 * and shared with AIdbHolder.
 */
package com.elnerix.analysis.stubs.IDBDef;

abstract public class AIdbHelper
{
  private static String _id = "IDL:IDBDef/AIdb:1.0";

  public static void insert (org.omg.CORBA.Any a, AIdb that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The type is set before read_value, which copies the just-written stream back into the Any
    // under that TypeCode.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static AIdb extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;

  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Built once under the class lock from the default ORB, so later calls reuse the same
    // TypeCode.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (AIdbHelper.id (), "AIdb");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static AIdb read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_AIdbStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, AIdb value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static AIdb narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
   else if (obj instanceof AIdb)
      return (AIdb)obj;
   else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
 
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
    _AIdbStub stub = new _AIdbStub ();
    stub._set_delegate(delegate);
    return stub;
  }

  public static AIdb unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof AIdb)
      return (AIdb)obj;
 
    // Skips the _is_a check, so an ObjectImpl reference is wrapped without confirming its type.
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
    _AIdbStub stub = new _AIdbStub ();
    stub._set_delegate(delegate);
    return stub;
  }

}
