/*
 * Marshals ARM_ETM_TraceEnable_ConfigDef references on CORBA streams and in Any values, and
 * converts generic object references to this interface. Incoming references from read or extract
 * pass through narrow, which either returns a local implementation or wraps the remote delegate in
 * a _ARM_ETM_TraceEnable_ConfigDefStub. Outgoing ones go straight to write_Object, and the
 * TypeCode used by insert and type is built lazily and cached.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class ARM_ETM_TraceEnable_ConfigDefHelper {
  /**
   * Id checked by narrow through _is_a and embedded in the TypeCode.
   */
  private static String _id = "IDL:ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef:1.0";

  /**
   * Marshals the reference into a stream from the Any, then loads that stream back into the Any
   * with the interface TypeCode.
   */
  public static void insert (Any any, ARM_ETM_TraceEnable_ConfigDef that) {
    OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static ARM_ETM_TraceEnable_ConfigDef extract (Any any) {
    return read (any.create_input_stream ());
  }

  private static TypeCode __typeCode = null;

  /**
   * Synchronized lazy creation, so the first concurrent callers still share one TypeCode.
   */
  public static synchronized TypeCode type () {
    if (__typeCode == null) {
      __typeCode = ORB.init ().create_interface_tc (id (), "ARM_ETM_TraceEnable_ConfigDef");
    }
    return __typeCode;
  }

  public static String id () {
    return _id;
  }

  public static ARM_ETM_TraceEnable_ConfigDef read (InputStream istream) {
    return narrow (istream.read_Object (com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_TraceEnable_ConfigDefStub.class));
  }

  public static void write (OutputStream ostream, ARM_ETM_TraceEnable_ConfigDef value) {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Order of checks: null returns null, a local implementation is returned unchanged, a target
   * failing _is_a raises BAD_PARAM, and anything else becomes a fresh stub on the same delegate.
   */
  public static ARM_ETM_TraceEnable_ConfigDef narrow (org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof ARM_ETM_TraceEnable_ConfigDef)
      return (ARM_ETM_TraceEnable_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_TraceEnable_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_TraceEnable_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Skips the remote _is_a check, so the reference type is taken on trust and never verified here.
   */
  public static ARM_ETM_TraceEnable_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof ARM_ETM_TraceEnable_ConfigDef)
      return (ARM_ETM_TraceEnable_ConfigDef)obj;
    else {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_TraceEnable_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_TraceEnable_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
