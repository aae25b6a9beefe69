/*
 * Moves NexusPortController_ConfigDef references in and out of CORBA streams and Any values, and
 * turns a generic CORBA object into this interface. read hands the decoded reference to narrow,
 * which returns an existing implementation or wraps the reference's delegate in a
 * _NexusPortController_ConfigDefStub. The TypeCode is built on first use and kept in __typeCode.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

/**
 * Generated from IDL interface "NexusPortController_ConfigDef".
 */
public abstract class NexusPortController_ConfigDefHelper {
  private static String _id = "IDL:SC_ConfigM/NexusPortController_ConfigDef:1.0";

  public static void insert(org.omg.CORBA.Any any,
      NexusPortController_ConfigDef that) {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    any.type(type());
    write(out, that);
    // The reference is first written to a scratch stream, then read_value loads those bytes into
    // the Any under this TypeCode.
    any.read_value(out.create_input_stream(), type());
  }

  public static NexusPortController_ConfigDef extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;

  /**
   * Synchronized so concurrent first calls build the TypeCode only once; ORB.init() with no
   * arguments yields the singleton ORB, used here as a TypeCode factory.
   */
  synchronized public static org.omg.CORBA.TypeCode type() {
    if (__typeCode == null) {
      __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(
          NexusPortController_ConfigDefHelper.id(),
          "NexusPortController_ConfigDef");
    }
    return __typeCode;
  }

  public static String id() {
    return _id;
  }

  public static NexusPortController_ConfigDef read(
      org.omg.CORBA.portable.InputStream istream) {
    return narrow(istream
        .read_Object(_NexusPortController_ConfigDefStub.class));
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
      NexusPortController_ConfigDef value) {
    ostream.write_Object((org.omg.CORBA.Object) value);
  }

  public static NexusPortController_ConfigDef narrow(org.omg.CORBA.Object obj) {
    if (obj == null) {
      return null;
    } else if (obj instanceof NexusPortController_ConfigDef) {
      return (NexusPortController_ConfigDef) obj;
    } else if (!obj._is_a(id())) {
      throw new org.omg.CORBA.BAD_PARAM();
    } else {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)
          ._get_delegate();
      _NexusPortController_ConfigDefStub stub = new _NexusPortController_ConfigDefStub();
      stub._set_delegate(delegate);
      return (NexusPortController_ConfigDef) stub;
    }
  }

  public static NexusPortController_ConfigDef unchecked_narrow(
      org.omg.CORBA.Object obj) {
    // No _is_a check here, so any non-null object not already of this type is wrapped without
    // BAD_PARAM.
    if (obj == null) {
      return null;
    } else if (obj instanceof NexusPortController_ConfigDef) {
      return (NexusPortController_ConfigDef) obj;
    } else {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)
          ._get_delegate();
      _NexusPortController_ConfigDefStub stub = new _NexusPortController_ConfigDefStub();
      stub._set_delegate(delegate);
      return (NexusPortController_ConfigDef) stub;
    }
  }

}
