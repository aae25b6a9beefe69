/*
 * Marshals, unmarshals and type-checks CtxIDComp_ConfigDef references for CORBA streams and Any
 * values. read takes a plain reference from the stream and passes it through narrow, which wraps
 * its delegate in a fresh _CtxIDComp_ConfigDefStub. write puts the reference on the stream. The
 * TypeCode is built lazily once and then shared.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public abstract class CtxIDComp_ConfigDefHelper
{
  private static String  _id = "IDL:ARM11_ETM_ConfigM/CtxIDComp_ConfigDef:1.0";

  /**
   * Writes the reference into a new stream, then has the Any read it back under this TypeCode, so
   * the Any holds the value in marshalled form.
   */
  public static void insert (org.omg.CORBA.Any a, CtxIDComp_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static CtxIDComp_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized, so concurrent first calls build the cached TypeCode only once.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (CtxIDComp_ConfigDefHelper.id (), "CtxIDComp_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static CtxIDComp_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_CtxIDComp_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, CtxIDComp_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * null returns null, and a local object that already implements the interface is returned as is.
   * Otherwise _is_a may ask the remote object, BAD_PARAM signals a mismatch, and a match gets a
   * new stub sharing the original delegate.
   */
  public static CtxIDComp_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof CtxIDComp_ConfigDef)
      return (CtxIDComp_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _CtxIDComp_ConfigDefStub stub = new _CtxIDComp_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Skips the _is_a check, so a wrong-type reference shows up only when an operation on the
   * returned stub fails.
   */
  public static CtxIDComp_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof CtxIDComp_ConfigDef)
      return (CtxIDComp_ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _CtxIDComp_ConfigDefStub stub = new _CtxIDComp_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
