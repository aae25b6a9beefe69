/*
 * Marshalling and narrowing utilities for Seq_ConfigDef object references. read and write move
 * references through CORBA streams, and insert and extract wrap them in an Any. narrow turns a
 * generic CORBA object into a typed reference, wrapping its delegate in a _Seq_ConfigDefStub when
 * the object is not already a Seq_ConfigDef.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

abstract public class Seq_ConfigDefHelper
{
  private static String  _id = "IDL:ARM11_ETM_ConfigM/Seq_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, Seq_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The value is written to a scratch stream and then read back into the Any under this type
    // code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static Seq_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * The TypeCode is built lazily on first use. The method is synchronized so that concurrent first
   * calls create only one instance.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (Seq_ConfigDefHelper.id (), "Seq_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static Seq_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    // read_Object is given the stub class as the expected type, and narrow then checks and
    // converts the result.
    return narrow (istream.read_Object (_Seq_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Seq_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static Seq_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    // null passes through, and an object that is already a Seq_ConfigDef is returned as is.
    // Otherwise _is_a is checked against this id, and a mismatch raises BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof Seq_ConfigDef)
      return (Seq_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ARM11_ETM_ConfigM._Seq_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM11_ETM_ConfigM._Seq_ConfigDefStub();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Like narrow but without the _is_a check, so an object of the wrong type is not detected here.
   */
  public static Seq_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof Seq_ConfigDef)
      return (Seq_ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ARM11_ETM_ConfigM._Seq_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM11_ETM_ConfigM._Seq_ConfigDefStub();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
