/*
 * Moves TraceDataMgrDef object references across CORBA streams and Any values, and converts
 * generic CORBA objects into typed references. read obtains a reference through the stream and
 * passes it through narrow. Both narrow and unchecked_narrow return local implementations
 * unchanged and wrap any other reference's delegate in a new _TraceDataMgrDefStub.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

abstract public class TraceDataMgrDefHelper
{
  private static String  _id = "IDL:TraceDataMgrModule/TraceDataMgrDef:1.0";

  public static void insert (org.omg.CORBA.Any a, TraceDataMgrDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static TraceDataMgrDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Creates the interface TypeCode lazily under the class lock and reuses it afterwards.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc ( id (), "TraceDataMgrDef" );
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  /**
   * Asks the stream for a reference of the stub class, then narrow checks its type and wraps it.
   */
  public static TraceDataMgrDef read (org.omg.CORBA.portable.InputStream istream)
  {
      return narrow (istream.read_Object (_TraceDataMgrDefStub.class));
  }

  /**
   * The cast throws ClassCastException if value is not a CORBA object, and no type check is made
   * on it.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, TraceDataMgrDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Returns null for null and the object itself if it already implements the interface. Otherwise
   * _is_a may contact the remote object, and a negative answer throws BAD_PARAM. The cast to
   * ObjectImpl assumes the object is a portable implementation.
   */
  public static TraceDataMgrDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof TraceDataMgrDef)
      return (TraceDataMgrDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _TraceDataMgrDefStub stub = new _TraceDataMgrDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Same as narrow but skips the _is_a check, so a wrong-typed reference is only caught when a
   * later call on the stub fails.
   */
  public static TraceDataMgrDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof TraceDataMgrDef)
      return (TraceDataMgrDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _TraceDataMgrDefStub stub = new _TraceDataMgrDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
