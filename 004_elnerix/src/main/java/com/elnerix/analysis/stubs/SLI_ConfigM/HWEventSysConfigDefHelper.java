/*
 * Converts between generic CORBA object references and HWEventSysConfigDef, and moves them in and
 * out of Any values and ORB streams. insert marshals the reference into a fresh stream and loads
 * it back into the Any under type(). extract and read both finish in narrow, which returns an
 * object that already implements the interface or wraps its delegate in a new
 * _HWEventSysConfigDefStub. type() builds the TypeCode from id() the first time it is needed and
 * caches it in a shared static field.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class HWEventSysConfigDefHelper
{
  private static String  _id = "IDL:SLI_ConfigM/HWEventSysConfigDef:1.0";

  public static void insert (Any a, HWEventSysConfigDef that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static HWEventSysConfigDef extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  /**
   * Synchronized so that racing first callers create only one TypeCode, and everyone afterwards
   * gets the cached instance.
   */
  synchronized public static TypeCode type ()
  {
    if (__typeCode == null)
      {
        __typeCode = ORB.init().create_interface_tc (HWEventSysConfigDefHelper.id (), "HWEventSysConfigDef");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static HWEventSysConfigDef read (InputStream istream)
  {
    return narrow (istream.read_Object (_HWEventSysConfigDefStub.class));
  }

  public static void write (OutputStream ostream, HWEventSysConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static HWEventSysConfigDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof HWEventSysConfigDef)
      return (HWEventSysConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else
    {
      // The stub reuses the reference's delegate, so both objects talk to the same remote target.
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      _HWEventSysConfigDefStub stub = new _HWEventSysConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Skips the _is_a round trip that narrow performs, so an incompatible reference is wrapped here
   * without any error.
   */
  public static HWEventSysConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof HWEventSysConfigDef)
      return (HWEventSysConfigDef)obj;
    else
    {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      _HWEventSysConfigDefStub stub = new _HWEventSysConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
