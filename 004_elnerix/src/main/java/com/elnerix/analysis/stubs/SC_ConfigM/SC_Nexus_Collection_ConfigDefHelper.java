/*
 * Converts SC_Nexus_Collection_ConfigDef references to and from CORBA streams and Any values, and
 * narrows generic CORBA objects to this interface. read passes the decoded reference to narrow,
 * which returns an existing implementation or wraps the reference's delegate in a
 * _SC_Nexus_Collection_ConfigDefStub. The TypeCode is created lazily and cached in __typeCode.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

/**
 * Generated from IDL interface "SC_Nexus_Collection_ConfigDef".
 */
public abstract class SC_Nexus_Collection_ConfigDefHelper {
  private static String _id = "IDL:SC_ConfigM/SC_Nexus_Collection_ConfigDef:1.0";

  public static void insert(org.omg.CORBA.Any any,
      SC_Nexus_Collection_ConfigDef that) {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    any.type(type());
    write(out, that);
    // The reference goes into a scratch output stream first; read_value then copies those bytes
    // into the Any with this TypeCode.
    any.read_value(out.create_input_stream(), type());
  }

  public static SC_Nexus_Collection_ConfigDef extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;

  /**
   * Synchronized so racing first calls create the TypeCode once; ORB.init() without arguments
   * returns the singleton ORB, which serves as the TypeCode factory.
   */
  synchronized public static org.omg.CORBA.TypeCode type() {
    if (__typeCode == null) {
      __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(
          SC_Nexus_Collection_ConfigDefHelper.id(),
          "SC_Nexus_Collection_ConfigDef");
    }
    return __typeCode;
  }

  public static String id() {
    return _id;
  }

  public static SC_Nexus_Collection_ConfigDef read(
      org.omg.CORBA.portable.InputStream istream) {
    return narrow(istream
        .read_Object(_SC_Nexus_Collection_ConfigDefStub.class));
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
      SC_Nexus_Collection_ConfigDef value) {
    ostream.write_Object((org.omg.CORBA.Object) value);
  }

  public static SC_Nexus_Collection_ConfigDef narrow(org.omg.CORBA.Object obj) {
    if (obj == null) {
      return null;
    } else if (obj instanceof SC_Nexus_Collection_ConfigDef) {
      return (SC_Nexus_Collection_ConfigDef) obj;
    } else if (!obj._is_a(id())) {
      throw new org.omg.CORBA.BAD_PARAM();
    } else {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)
          ._get_delegate();
      _SC_Nexus_Collection_ConfigDefStub stub = new _SC_Nexus_Collection_ConfigDefStub();
      stub._set_delegate(delegate);
      return (SC_Nexus_Collection_ConfigDef) stub;
    }
  }

  public static SC_Nexus_Collection_ConfigDef unchecked_narrow(
      org.omg.CORBA.Object obj) {
    // Skips the _is_a check, so any non-null object not already of this type is wrapped without
    // BAD_PARAM.
    if (obj == null) {
      return null;
    } else if (obj instanceof SC_Nexus_Collection_ConfigDef) {
      return (SC_Nexus_Collection_ConfigDef) obj;
    } else {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)
          ._get_delegate();
      _SC_Nexus_Collection_ConfigDefStub stub = new _SC_Nexus_Collection_ConfigDefStub();
      stub._set_delegate(delegate);
      return (SC_Nexus_Collection_ConfigDef) stub;
    }
  }

}
