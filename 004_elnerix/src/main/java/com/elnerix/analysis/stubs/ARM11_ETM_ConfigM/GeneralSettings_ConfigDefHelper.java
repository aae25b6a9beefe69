/*
 * Converts between GeneralSettings_ConfigDef references and CORBA streams, Any values and plain
 * org.omg.CORBA.Object references. read and write marshal the reference itself, and insert and
 * extract route through them. narrow turns a generic reference into the typed one, building a
 * _GeneralSettings_ConfigDefStub when a plain cast fails.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

abstract public class GeneralSettings_ConfigDefHelper
{
  private static String  _id = "IDL:ARM11_ETM_ConfigM/GeneralSettings_ConfigDef:1.0";

  public static void insert (Any a, GeneralSettings_ConfigDef that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static GeneralSettings_ConfigDef extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  /**
   * Builds the interface TypeCode on the first call with the singleton ORB and caches it;
   * synchronized so that concurrent first callers create it only once.
   */
  synchronized public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = ORB.init ().create_interface_tc (GeneralSettings_ConfigDefHelper.id (), "GeneralSettings_ConfigDef");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static GeneralSettings_ConfigDef read (InputStream istream)
  {
      return narrow (istream.read_Object(_GeneralSettings_ConfigDefStub.class));
  }

  public static void write (OutputStream ostream, GeneralSettings_ConfigDef value)
  {
    ostream.write_Object(value);
  }

  public static GeneralSettings_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    GeneralSettings_ConfigDef result = null;
    if (obj == null)
      return null;
    try
    {
      // A direct cast succeeds for any object that already implements the interface. Otherwise the
      // object is asked through _is_a whether it supports this id: if it does, a stub sharing its
      // delegate is returned, and if not, BAD_PARAM is thrown.
      result = (GeneralSettings_ConfigDef)obj;
    }
    catch (ClassCastException e)
    {
    if (obj._is_a (id ()))
    {
      _GeneralSettings_ConfigDefStub stub;
      stub = new _GeneralSettings_ConfigDefStub ();
      ((ObjectImpl)stub)._set_delegate(((ObjectImpl)obj)._get_delegate());
      return (GeneralSettings_ConfigDef)stub;
    }
    throw new BAD_PARAM ();
  }
    return result;
  }

  /**
   * Skips the _is_a check, so any non-null reference not already of this type is wrapped in a stub
   * and a wrong type is not detected here.
   */
  public static GeneralSettings_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof GeneralSettings_ConfigDef)
      return (GeneralSettings_ConfigDef)obj;
    _GeneralSettings_ConfigDefStub stub;
    stub = new _GeneralSettings_ConfigDefStub ();
    ((ObjectImpl)stub)._set_delegate(((ObjectImpl)obj)._get_delegate());
    return (GeneralSettings_ConfigDef)stub;
  }

}
