/*
 * Serves as the CORBA marshalling and narrowing helper for Stalls_DataObjDef references. insert
 * and extract route through write and read, which use write_Object and read_Object. read also
 * narrows the decoded object, with _Stalls_DataObjDefStub as the stub class hint. Narrowing
 * returns a value that already implements the interface and otherwise wraps the reference's
 * delegate in a new stub. The TypeCode is made from _id the first time type is called and then
 * reused.
 */
package com.elnerix.analysis.stubs.DataObjM;

abstract public class Stalls_DataObjDefHelper
{
  private static String  _id = "IDL:DataObjM/Stalls_DataObjDef:1.0";

  public static void insert (org.omg.CORBA.Any a, Stalls_DataObjDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static Stalls_DataObjDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      {
        // ORB.init() with no arguments gives the singleton ORB, used here only to create the
        // TypeCode.
        __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (Stalls_DataObjDefHelper.id (), "Stalls_DataObjDef");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static Stalls_DataObjDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return Stalls_DataObjDefHelper.narrow (istream.read_Object (_Stalls_DataObjDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Stalls_DataObjDef value)
  {
    ostream.write_Object (value);
  }

  public static Stalls_DataObjDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof Stalls_DataObjDef)
      return (Stalls_DataObjDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
      {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _Stalls_DataObjDefStub stub = new _Stalls_DataObjDefStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

  /**
   * Unlike narrow, no _is_a query is made, so any non-null reference is wrapped in a stub whatever
   * its real type.
   */
  public static Stalls_DataObjDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof Stalls_DataObjDef)
      return (Stalls_DataObjDef)obj;
    else
      {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _Stalls_DataObjDefStub stub = new _Stalls_DataObjDefStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

}
