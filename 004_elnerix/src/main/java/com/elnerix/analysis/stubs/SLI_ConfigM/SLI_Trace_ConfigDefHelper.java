/*
 * Static conversions for trace configuration references. insert and extract move them through a
 * CORBA Any, and read and write marshal them as object references. narrow and unchecked_narrow
 * turn a generic CORBA object into a typed reference, and read goes through narrow.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

abstract public class SLI_Trace_ConfigDefHelper
{
  private static String  _id = "IDL:SLI_ConfigM/SLI_Trace_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, SLI_Trace_ConfigDef that)
  {
    // The reference is written to a fresh stream and the Any is then loaded from that stream's
    // contents, so it holds both the TypeCode and the value.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static SLI_Trace_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Built on first call and cached, and the method is synchronized so concurrent first callers
    // share one TypeCode.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (SLI_Trace_ConfigDefHelper.id (), "SLI_Trace_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static SLI_Trace_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_SLI_Trace_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, SLI_Trace_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static SLI_Trace_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    // A null reference stays null and an object already of the typed interface is cast directly.
    // Otherwise _is_a must accept the repository id or BAD_PARAM is thrown, and on success a new
    // stub shares the object's delegate.
    if (obj == null)
      return null;
    else if (obj instanceof SLI_Trace_ConfigDef)
      return (SLI_Trace_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _SLI_Trace_ConfigDefStub stub = new _SLI_Trace_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Same as narrow but without the _is_a check, so any non-null object is wrapped in a stub.
   */
  public static SLI_Trace_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof SLI_Trace_ConfigDef)
      return (SLI_Trace_ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _SLI_Trace_ConfigDefStub stub = new _SLI_Trace_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
