/*
 * Converts between generic CORBA object references and ABTimer_ConfigDef, and moves them in and
 * out of Any values and ORB streams. insert writes the reference to a fresh stream and loads that
 * stream back into the Any under type(). extract and read both end in narrow, which returns an
 * object that already implements the interface or wraps its delegate in a new
 * _ABTimer_ConfigDefStub. type() builds its TypeCode from id() on first use and keeps it in a
 * shared static field.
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

public abstract class ABTimer_ConfigDefHelper
{
  private static String  _id = "IDL:SLI_ConfigM/ABTimer_ConfigDef:1.0";

  public static void insert (Any a, ABTimer_ConfigDef that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static ABTimer_ConfigDef extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first calls create and store a single TypeCode, and every
   * later call returns the cached one.
   */
  synchronized public static TypeCode type ()
  {
    if (__typeCode == null)
      {
        __typeCode = ORB.init().create_interface_tc (ABTimer_ConfigDefHelper.id (), "ABTimer_ConfigDef");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static ABTimer_ConfigDef read (InputStream istream)
  {
    return narrow (istream.read_Object (_ABTimer_ConfigDefStub.class));
  }

  public static void write (OutputStream ostream, ABTimer_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static ABTimer_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof ABTimer_ConfigDef)
      return (ABTimer_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else
    {
      // The new stub is given the reference's existing delegate, so calls on it go over the same
      // connection as the original reference.
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      _ABTimer_ConfigDefStub stub = new _ABTimer_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Works like narrow but skips the _is_a check, so a reference of the wrong type is wrapped here
   * without any error.
   */
  public static ABTimer_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof ABTimer_ConfigDef)
      return (ABTimer_ConfigDef)obj;
    else
    {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      _ABTimer_ConfigDefStub stub = new _ABTimer_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
