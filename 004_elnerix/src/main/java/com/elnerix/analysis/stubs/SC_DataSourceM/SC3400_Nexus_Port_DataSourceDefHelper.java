/*
 * Converts SC3400_Nexus_Port_DataSourceDef references to and from CORBA streams and Any values,
 * and turns generic CORBA objects into typed references. insert and extract are built on write and
 * read, and read passes each reference it gets from the stream through narrow. All paths share one
 * lazily built interface TypeCode keyed by the repository id in _id.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

abstract public class SC3400_Nexus_Port_DataSourceDefHelper
{
  private static String  _id = "IDL:SC_DataSourceM/SC3400_Nexus_Port_DataSourceDef:1.0";

  public static void insert(org.omg.CORBA.Any a, SC3400_Nexus_Port_DataSourceDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    // The reference is first marshalled into a fresh stream, then the Any is loaded from that
    // stream's input side, so the Any carries the marshalled form under this TypeCode.
    a.read_value(out.create_input_stream(), type());
  }

  public static SC3400_Nexus_Port_DataSourceDef extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type()
  {
    // Built once on the first call; synchronized so that concurrent first calls do not each create
    // a TypeCode.
    if (__typeCode == null) {
      __typeCode = org.omg.CORBA.ORB.init().create_interface_tc( SC3400_Nexus_Port_DataSourceDefHelper.id(), "SC3400_Nexus_Port_DataSourceDef" );
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static SC3400_Nexus_Port_DataSourceDef read(org.omg.CORBA.portable.InputStream istream)
  {
    return narrow(istream.read_Object(_SC3400_Nexus_Port_DataSourceDefStub.class));
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, SC3400_Nexus_Port_DataSourceDef value)
  {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }

  public static SC3400_Nexus_Port_DataSourceDef narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null) {
      return null;
    } else if (obj instanceof SC3400_Nexus_Port_DataSourceDef) {
      return (SC3400_Nexus_Port_DataSourceDef)obj;
    } else
    if (!obj._is_a(id())) {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    // The cast assumes obj is an ObjectImpl; the new stub reuses its delegate, so calls through
    // the stub reach the same object.
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
        _SC3400_Nexus_Port_DataSourceDefStub stub = new _SC3400_Nexus_Port_DataSourceDefStub();
        stub._set_delegate(delegate);
    return stub;
  }

  /**
   * Works like narrow but makes no _is_a check before wrapping, so a reference of the wrong type
   * is accepted here.
   */
  public static SC3400_Nexus_Port_DataSourceDef unchecked_narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null) {
      return null;
    } else if (obj instanceof SC3400_Nexus_Port_DataSourceDef) {
      return (SC3400_Nexus_Port_DataSourceDef)obj;
    } else {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
          _SC3400_Nexus_Port_DataSourceDefStub stub = new _SC3400_Nexus_Port_DataSourceDefStub();
          stub._set_delegate(delegate);
      return stub;
    }
  }
}
