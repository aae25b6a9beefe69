/*
 * Converts SimTrace_DataObjDef references to and from CORBA streams and Any values. read decodes a
 * reference with read_Object, hinting the _SimTrace_DataObjDefStub class, then narrows it, and
 * write encodes it with write_Object. narrow keeps an object that already implements the interface
 * and otherwise builds a stub sharing the reference's delegate. The interface TypeCode is built
 * from _id on first use and cached in __typeCode.
 */
package com.elnerix.analysis.stubs.DataObjM;

abstract public class SimTrace_DataObjDefHelper
{
  private static String  _id = "IDL:DataObjM/SimTrace_DataObjDef:1.0";

  public static void insert (org.omg.CORBA.Any a, SimTrace_DataObjDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // type is set before writing, and read_value then installs the encoded reference as the Any's
    // value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static SimTrace_DataObjDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      {
        __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (SimTrace_DataObjDefHelper.id (), "SimTrace_DataObjDef");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static SimTrace_DataObjDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return SimTrace_DataObjDefHelper.narrow (istream.read_Object (_SimTrace_DataObjDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, SimTrace_DataObjDef value)
  {
    ostream.write_Object (value);
  }

  public static SimTrace_DataObjDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof SimTrace_DataObjDef)
      return (SimTrace_DataObjDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
      {
        // The cast needs obj to be an ObjectImpl, and the new stub reuses its delegate, so both
        // address the same target object.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _SimTrace_DataObjDefStub stub = new _SimTrace_DataObjDefStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

  public static SimTrace_DataObjDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof SimTrace_DataObjDef)
      return (SimTrace_DataObjDef)obj;
    else
      {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _SimTrace_DataObjDefStub stub = new _SimTrace_DataObjDefStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

}
