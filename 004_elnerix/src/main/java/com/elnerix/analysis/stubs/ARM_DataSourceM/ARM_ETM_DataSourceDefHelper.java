/*
 * Static marshalling support for ARM_ETM_DataSourceDef references. id and type describe the
 * interface, read and write move references through CORBA streams, and insert and extract route
 * them through Any values. narrow converts a plain object reference into a typed stub that shares
 * the same delegate.
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

abstract public class ARM_ETM_DataSourceDefHelper
{
  /**
   * Repository id used both for the interface type code and for the _is_a check in narrow.
   */
  private static String  _id = "IDL:ARM_DataSourceM/ARM_ETM_DataSourceDef:1.0";

  public static void insert (Any a, com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDef that)
  {
    // Writes the reference to a scratch stream, then loads that stream back into the Any together
    // with the type code.
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDef extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  /**
   * Builds the interface type code on first use with the default ORB and caches it; synchronized
   * so that concurrent first calls do not race on the cached field.
   */
  synchronized public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDefHelper.id (), "ARM_ETM_DataSourceDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDef read (InputStream istream)
  {
    return narrow (istream.read_Object (_ARM_ETM_DataSourceDefStub.class));
  }

  public static void write (OutputStream ostream, com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDef)
      return (com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDef)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else
    {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ARM_DataSourceM._ARM_ETM_DataSourceDefStub stub = new com.elnerix.analysis.stubs.ARM_DataSourceM._ARM_ETM_DataSourceDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // Same as narrow minus the _is_a check, so no check reaches the target and an object of
    // another type is wrapped anyway.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDef)
      return (com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDef)obj;
    else
    {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ARM_DataSourceM._ARM_ETM_DataSourceDefStub stub = new com.elnerix.analysis.stubs.ARM_DataSourceM._ARM_ETM_DataSourceDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
