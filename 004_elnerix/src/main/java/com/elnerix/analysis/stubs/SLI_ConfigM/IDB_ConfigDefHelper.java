/*
 * Converts between generic CORBA object references and IDB_ConfigDef, and moves them in and out of
 * Any values and ORB streams. insert writes the reference to a new stream and reloads it into the
 * Any under type(). extract and read both rely on narrow, which returns an object that already
 * implements the interface or wraps its delegate in a new _IDB_ConfigDefStub. type() creates its
 * TypeCode from id() once and caches it in a shared static field.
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

public abstract class IDB_ConfigDefHelper
{
  private static String  _id = "IDL:SLI_ConfigM/IDB_ConfigDef:1.0";

  public static void insert (Any a, IDB_ConfigDef that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static IDB_ConfigDef extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  /**
   * Synchronized so that simultaneous first calls still store a single TypeCode, which every later
   * call returns.
   */
  synchronized public static TypeCode type ()
  {
    if (__typeCode == null)
      {
        __typeCode = ORB.init().create_interface_tc (IDB_ConfigDefHelper.id (), "IDB_ConfigDef");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static IDB_ConfigDef read (InputStream istream)
  {
    return narrow (istream.read_Object (_IDB_ConfigDefStub.class));
  }

  public static void write (OutputStream ostream, IDB_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static IDB_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof IDB_ConfigDef)
      return (IDB_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else
    {
      // The stub takes over the reference's delegate, so it addresses the same remote object.
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      _IDB_ConfigDefStub stub = new _IDB_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Unlike narrow, this makes no _is_a call, so a reference of the wrong type is wrapped here
   * without any error.
   */
  public static IDB_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof IDB_ConfigDef)
      return (IDB_ConfigDef)obj;
    else
    {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      _IDB_ConfigDefStub stub = new _IDB_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
