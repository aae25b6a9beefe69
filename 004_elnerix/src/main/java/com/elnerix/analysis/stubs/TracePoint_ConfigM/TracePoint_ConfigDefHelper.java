/*
 * Marshals TracePoint_ConfigDef references for CORBA streams and Any values and converts generic
 * object references to this interface. read unmarshals through read_Object with
 * _TracePoint_ConfigDefStub as the stub class and then narrows. write sends the reference with
 * write_Object, and insert and extract wrap those two calls for an Any. The TypeCode is built once
 * from the id in _id and reused by every later call to type.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM;

abstract public class TracePoint_ConfigDefHelper
{
  private static String  _id = "IDL:TracePoint_ConfigM/TracePoint_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // Setting the type first and then calling read_value leaves the Any holding both the TypeCode
    // and the marshalled reference, read back through an input stream over what write produced.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper.id (), "TracePoint_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper.narrow (istream.read_Object (com.elnerix.analysis.stubs.TracePoint_ConfigM._TracePoint_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * narrow has four outcomes: null passes through, and a local object already of this type is cast
   * directly. A remote reference is wrapped in a stub only after _is_a confirms the id; otherwise
   * BAD_PARAM is thrown.
   */
  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef)
      return (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.TracePoint_ConfigM._TracePoint_ConfigDefStub stub = new com.elnerix.analysis.stubs.TracePoint_ConfigM._TracePoint_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Unlike narrow, this method makes no _is_a call, so a reference of another interface is still
   * wrapped in a stub without a remote check.
   */
  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef)
      return (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.TracePoint_ConfigM._TracePoint_ConfigDefStub stub = new com.elnerix.analysis.stubs.TracePoint_ConfigM._TracePoint_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
