/*
 * Converts DataFileDef object references to and from CORBA streams and Any values, and turns plain
 * CORBA objects into typed DataFileDef references. insert and extract are built on write and read.
 * read hands each decoded reference to narrow, which returns it as is, rejects it, or wraps its
 * delegate in a new _DataFileDefStub. type() builds the interface TypeCode once from the
 * repository ID that id() returns, then reuses it.
 */
package com.elnerix.analysis.stubs.DataFileM;

abstract public class DataFileDefHelper
{
  private static String  _id = "IDL:DataFileM/DataFileDef:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataFileM.DataFileDef that)
  {
    // Writes the reference into a scratch stream taken from the Any, then reloads the Any from
    // that stream under this TypeCode, so the Any holds the marshalled reference with a matching
    // type.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataFileM.DataFileDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Filled on the first type() call; type() is synchronized, so concurrent first callers store a
   * single TypeCode.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper.id (), "DataFileDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.DataFileM.DataFileDef read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stub class tells the ORB which class to instantiate for the incoming reference; narrow
    // then returns it unchanged because it already is a DataFileDef, and a null reference comes
    // back as null.
    return narrow (istream.read_Object (_DataFileDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataFileM.DataFileDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static com.elnerix.analysis.stubs.DataFileM.DataFileDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.DataFileM.DataFileDef)
      return (com.elnerix.analysis.stubs.DataFileM.DataFileDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // obj must be an ObjectImpl or this cast throws ClassCastException; sharing its delegate
      // makes the new stub refer to the same target object as obj.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.DataFileM._DataFileDefStub stub = new com.elnerix.analysis.stubs.DataFileM._DataFileDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Works like narrow but skips the _is_a check, so no round trip is made and a reference of
   * another type is still wrapped in a _DataFileDefStub.
   */
  public static com.elnerix.analysis.stubs.DataFileM.DataFileDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.DataFileM.DataFileDef)
      return (com.elnerix.analysis.stubs.DataFileM.DataFileDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.DataFileM._DataFileDefStub stub = new com.elnerix.analysis.stubs.DataFileM._DataFileDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
