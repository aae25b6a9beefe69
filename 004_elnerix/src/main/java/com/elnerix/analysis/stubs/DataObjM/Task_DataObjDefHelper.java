/*
 * Converts Task_DataObjDef references for CORBA transport. write and read handle the stream form,
 * insert and extract the Any form, and narrow and unchecked_narrow the cast from a generic
 * org.omg.CORBA.Object. read narrows whatever read_Object returns, so callers receive either a
 * local implementation or a _Task_DataObjDefStub. The TypeCode is created lazily from _id and
 * cached.
 */
package com.elnerix.analysis.stubs.DataObjM;

abstract public class Task_DataObjDefHelper
{
  private static String  _id = "IDL:DataObjM/Task_DataObjDef:1.0";

  public static void insert (org.omg.CORBA.Any a, Task_DataObjDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static Task_DataObjDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      {
        __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (Task_DataObjDefHelper.id (), "Task_DataObjDef");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static Task_DataObjDef read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing _Task_DataObjDefStub.class tells the stream which stub class to use for the decoded
    // reference.
    return Task_DataObjDefHelper.narrow (istream.read_Object (_Task_DataObjDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Task_DataObjDef value)
  {
    ostream.write_Object (value);
  }

  public static Task_DataObjDef narrow (org.omg.CORBA.Object obj)
  {
    // Checks run in order: null gives null, a local implementation is cast directly, a failed
    // _is_a check on id raises BAD_PARAM, and anything else becomes a new stub.
    if (obj == null)
      return null;
    else if (obj instanceof Task_DataObjDef)
      return (Task_DataObjDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
      {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _Task_DataObjDefStub stub = new _Task_DataObjDefStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

  public static Task_DataObjDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof Task_DataObjDef)
      return (Task_DataObjDef)obj;
    else
      {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _Task_DataObjDefStub stub = new _Task_DataObjDefStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

}
