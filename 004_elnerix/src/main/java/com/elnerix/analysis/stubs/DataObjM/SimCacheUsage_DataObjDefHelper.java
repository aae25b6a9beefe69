/*
 * Moves SimCacheUsage_DataObjDef references between Java, CORBA streams and Any values. write
 * sends a reference with write_Object. read takes one back with read_Object, asking for the
 * _SimCacheUsage_DataObjDefStub class, and passes it through narrow. narrow returns a local
 * implementation as is and otherwise wraps the reference's delegate in a new stub, so callers
 * always get the interface type. type builds the interface TypeCode from _id once and caches it.
 */
package com.elnerix.analysis.stubs.DataObjM;

abstract public class SimCacheUsage_DataObjDefHelper
{
  private static String  _id = "IDL:DataObjM/SimCacheUsage_DataObjDef:1.0";

  public static void insert (org.omg.CORBA.Any a, SimCacheUsage_DataObjDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The Any takes its value back from the bytes just written, typed as this interface.
    a.read_value (out.create_input_stream (), type ());
  }

  public static SimCacheUsage_DataObjDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized, so concurrent first calls create the cached TypeCode only once.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      {
        __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (SimCacheUsage_DataObjDefHelper.id (), "SimCacheUsage_DataObjDef");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static SimCacheUsage_DataObjDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return SimCacheUsage_DataObjDefHelper.narrow (istream.read_Object (_SimCacheUsage_DataObjDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, SimCacheUsage_DataObjDef value)
  {
    ostream.write_Object (value);
  }

  public static SimCacheUsage_DataObjDef narrow (org.omg.CORBA.Object obj)
  {
    // A null reference maps to null, and a reference whose _is_a check fails for this id raises
    // BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof SimCacheUsage_DataObjDef)
      return (SimCacheUsage_DataObjDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
      {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _SimCacheUsage_DataObjDefStub stub = new _SimCacheUsage_DataObjDefStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

  public static SimCacheUsage_DataObjDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof SimCacheUsage_DataObjDef)
      return (SimCacheUsage_DataObjDef)obj;
    else
      {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _SimCacheUsage_DataObjDefStub stub = new _SimCacheUsage_DataObjDefStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

}
