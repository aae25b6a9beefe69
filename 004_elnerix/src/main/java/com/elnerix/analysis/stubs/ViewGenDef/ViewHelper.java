/*
 * Stream and Any conversion for View references, plus narrowing of plain object references to
 * View; every read result goes through narrow.
 */
package com.elnerix.analysis.stubs.ViewGenDef;


// 用来数据细化的符号管理接口符号管理器的定义
abstract public class ViewHelper
{
  private static String  _id = "IDL:ViewGenDef/View:1.0";

  public static void insert (org.omg.CORBA.Any a, View that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The type code is set on the Any first; the reference is then written to a scratch stream and
    // read back into the Any as its value.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static View extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;

  /**
   * Lazy and synchronized: the first call builds the interface type code, and later calls return
   * that same one.
   */
  synchronized public static org.omg.CORBA.TypeCode type (){
    if (__typeCode == null)
      {
        __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (ViewHelper.id (), "View");
        }
    return __typeCode;
  }

  public static String id (){
    return _id;
  }

  public static View read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_ViewStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, View value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static View narrow (org.omg.CORBA.Object obj)
  {
    // Returns null for null and casts a local View; a reference whose _is_a check fails for this
    // id raises BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof View)
      return (View)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
      {
        // Wraps the delegate in a fresh _ViewStub so that its operations go to the same target.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _ViewStub stub = new _ViewStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

  public static View unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof View)
      return (View)obj;
    else
      {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _ViewStub stub = new _ViewStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

}
