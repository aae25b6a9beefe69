/*
 * Converts TracePointDef references to and from CORBA streams and Any values, and narrows generic
 * object references to this interface. insert and extract go through write and read, which move
 * the reference with write_Object and read_Object, and read then narrows the result. type builds
 * one interface TypeCode from the repository id in _id and caches it for later calls.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM;

abstract public class TracePointDefHelper
{
  private static String  _id = "IDL:TracePoint_ConfigM/TracePointDef:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The Any's type is set before its value is loaded; read_value then takes the marshalled
    // reference back from an input stream made from the output stream just written.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * synchronized stops concurrent first calls from each building a TypeCode; ORB.init() with no
   * arguments returns the singleton ORB, so no application ORB is needed here.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefHelper.id (), "TracePointDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefHelper.narrow (istream.read_Object (com.elnerix.analysis.stubs.TracePoint_ConfigM._TracePointDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Returns null for null and casts an object that already implements TracePointDef. A reference
   * whose _is_a check fails for this id is rejected with BAD_PARAM; any other reference has its
   * delegate wrapped in a new stub.
   */
  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef)
      return (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.TracePoint_ConfigM._TracePointDefStub stub = new com.elnerix.analysis.stubs.TracePoint_ConfigM._TracePointDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef)
      return (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.TracePoint_ConfigM._TracePointDefStub stub = new com.elnerix.analysis.stubs.TracePoint_ConfigM._TracePointDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
