/*
 * Converts SC_Nexus_NTB_DataSourceDef references to and from CORBA Any values and streams, and
 * narrows generic object references to that type. Both read and narrow rely on the generated stub
 * class: a reference that is not already of the interface type is wrapped in a new stub that
 * shares its delegate. The interface TypeCode is built once on first use, then reused by insert.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class SC_Nexus_NTB_DataSourceDefHelper
{
  private static String repositoryId =
			"IDL:SC_DataSourceM/SC_Nexus_NTB_DataSourceDef:1.0";

  public static void insert (Any any, SC_Nexus_NTB_DataSourceDef value)
  {
    // The reference is written into a stream created by the Any, then read back with the interface
    // TypeCode, so the Any ends up holding the value under that type.
    OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, value);
    any.read_value (out.create_input_stream (), type ());
  }

  public static SC_Nexus_NTB_DataSourceDef extract (Any any)
  {
    // No TypeCode check is made here; the Any's stream is read directly as an object reference.
    return read (any.create_input_stream ());
  }

  private static TypeCode typeCode = null;
  /**
   * This is synchronized so that concurrent first calls build only one TypeCode. It uses the
   * singleton ORB returned by ORB.init() with no arguments.
   */
  public static synchronized TypeCode type ()
  {
    if (typeCode == null)
    {
			typeCode = ORB.init().create_interface_tc(id(), "SC_Nexus_NTB_DataSourceDef");
    }
    return typeCode;
  }

  public static String id ()
  {
    return repositoryId;
  }

  public static SC_Nexus_NTB_DataSourceDef read (InputStream istream)
  {
    // The stub class is passed to read_Object as the class to build for the incoming reference,
    // and the result then goes through narrow.
    return narrow (istream.read_Object (
    			_SC_Nexus_NTB_DataSourceDefStub.class));
  }

  public static void write (OutputStream ostream, 
  		SC_Nexus_NTB_DataSourceDef value)
  {
    ostream.write_Object (value);
  }

  public static SC_Nexus_NTB_DataSourceDef narrow (org.omg.CORBA.Object obj)
  {
    // A null reference gives null, and a local object already of this type is returned as it is.
    // Otherwise _is_a asks whether the object supports the repository id, which may be a remote
    // call; a false answer throws BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof SC_Nexus_NTB_DataSourceDef)
      return (SC_Nexus_NTB_DataSourceDef)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      _SC_Nexus_NTB_DataSourceDefStub stub = new _SC_Nexus_NTB_DataSourceDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static SC_Nexus_NTB_DataSourceDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // This works like narrow but skips the _is_a check, so a reference of another type is wrapped
    // in a stub without error.
    if (obj == null)
      return null;
    else if (obj instanceof SC_Nexus_NTB_DataSourceDef)
      return (SC_Nexus_NTB_DataSourceDef)obj;
    else {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      _SC_Nexus_NTB_DataSourceDefStub stub = new _SC_Nexus_NTB_DataSourceDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }
}
