/*
 * Moves SC3400_Nexus_DataSourceDef object references into and out of CORBA streams and Any values,
 * and turns an untyped CORBA reference into a typed proxy. insert and extract are built on write
 * and read. read passes every reference it unmarshals through narrow, which returns either the
 * object itself or a new _SC3400_Nexus_DataSourceDefStub that shares the reference's delegate. The
 * repository id held in _id is the one key behind both the interface TypeCode and the remote type
 * check.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;


/**
 * Marshalling and narrowing routines for SC3400_Nexus_DataSourceDef references.
 */
abstract public class SC3400_Nexus_DataSourceDefHelper
{
  /**
   * Repository id compared with the remote object's type in narrow and embedded in the TypeCode
   * that type() builds.
   */
  private static String  _id = "IDL:SC_DataSourceM/SC3400_Nexus_DataSourceDef:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_Nexus_DataSourceDef that)
  {
    // The reference is written to a scratch stream and then read back into the Any, so the Any
    // ends up holding the marshalled value under the interface TypeCode set on the next line.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_Nexus_DataSourceDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is created once on first use and then cached; the method is synchronized so
    // that concurrent first callers do not each build one.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_Nexus_DataSourceDefHelper.id (), "SC3400_Nexus_DataSourceDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_Nexus_DataSourceDef read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing the stub class lets the stream create the local proxy type, and narrow then checks
    // the result or rewraps it.
    return narrow (istream.read_Object (_SC3400_Nexus_DataSourceDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_Nexus_DataSourceDef value)
  {
    // The cast requires the value to be a CORBA object; a null value is passed to the stream as
    // is.
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_Nexus_DataSourceDef narrow (org.omg.CORBA.Object obj)
  {
    // A null reference comes back as null and an object that already implements the interface is
    // returned unchanged. Anything else must pass _is_a, which may consult the remote object, or
    // BAD_PARAM is thrown.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_Nexus_DataSourceDef)
      return (com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_Nexus_DataSourceDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub reuses the existing delegate, so it talks to the same remote object without
      // opening a new connection.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.SC_DataSourceM._SC3400_Nexus_DataSourceDefStub stub = new com.elnerix.analysis.stubs.SC_DataSourceM._SC3400_Nexus_DataSourceDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_Nexus_DataSourceDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // Same as narrow but without the _is_a check, so a reference of the wrong type is wrapped
    // anyway and only fails when an operation is invoked.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_Nexus_DataSourceDef)
      return (com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_Nexus_DataSourceDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.SC_DataSourceM._SC3400_Nexus_DataSourceDefStub stub = new com.elnerix.analysis.stubs.SC_DataSourceM._SC3400_Nexus_DataSourceDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
