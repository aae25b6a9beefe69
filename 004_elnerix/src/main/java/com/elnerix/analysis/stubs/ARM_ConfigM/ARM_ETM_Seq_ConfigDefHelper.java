/*
 * Converts ARM_ETM_Seq_ConfigDef references to and from CORBA streams and Any values, and casts
 * generic object references to this interface. read and extract go through narrow, so each
 * incoming reference is checked and, unless it is already a local implementation, wrapped in a
 * _ARM_ETM_Seq_ConfigDefStub. write and insert put the reference on a stream, and type builds the
 * interface TypeCode once for all callers.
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

public abstract class ARM_ETM_Seq_ConfigDefHelper {
  /**
   * Repository id that narrow hands to _is_a and type embeds in the TypeCode; a remote reference
   * passes narrow only if its target reports this id, as the POA's id list does.
   */
  private static String _id = "IDL:ARM_ConfigM/ARM_ETM_Seq_ConfigDef:1.0";

  /**
   * Writes the reference to a scratch stream from the Any, then reads it back into the Any under
   * this TypeCode so the Any holds both value and type.
   */
  public static void insert (Any any, ARM_ETM_Seq_ConfigDef that) {
    OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static ARM_ETM_Seq_ConfigDef extract (Any any) {
    return read (any.create_input_stream ());
  }

  private static TypeCode __typeCode = null;

  /**
   * Synchronized so concurrent first calls create the TypeCode once; later calls return the cached
   * one.
   */
  public static synchronized TypeCode type () {
    if (__typeCode == null) {
      __typeCode = ORB.init ().create_interface_tc (id (), "ARM_ETM_Seq_ConfigDef");
    }
    return __typeCode;
  }

  public static String id () {
    return _id;
  }

  public static ARM_ETM_Seq_ConfigDef read (InputStream istream) {
    return narrow (istream.read_Object (com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_Seq_ConfigDefStub.class));
  }

  public static void write (OutputStream ostream, ARM_ETM_Seq_ConfigDef value) {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Null gives null, a local implementation is returned as is, a failed _is_a check throws
   * BAD_PARAM, and otherwise a new stub shares the original reference's delegate.
   */
  public static ARM_ETM_Seq_ConfigDef narrow (org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof ARM_ETM_Seq_ConfigDef)
      return (ARM_ETM_Seq_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_Seq_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_Seq_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Same as narrow without the _is_a check, so no remote call is made and the type is not
   * verified.
   */
  public static ARM_ETM_Seq_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof ARM_ETM_Seq_ConfigDef)
      return (ARM_ETM_Seq_ConfigDef)obj;
    else {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_Seq_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_Seq_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
