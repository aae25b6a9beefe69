/*
 * Converts MapFile_ConfigDef references to and from CORBA streams and Any values, and casts
 * generic objects to the interface. read and extract decode a reference through narrow, and write
 * and insert encode one. insert also marks the Any with the TypeCode that type creates once and
 * then reuses.
 */
package com.elnerix.analysis.stubs.ConfigM;

public abstract class MapFile_ConfigDefHelper
{
  /**
   * The id checked by narrow and placed in the TypeCode.
   */
  private static String  _id = "IDL:ConfigM/MapFile_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, MapFile_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Loads the Any from the bytes just written, so it ends up holding the encoded reference under
    // the MapFile TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static MapFile_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * The lock makes concurrent first calls share a single lazily built TypeCode.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDefHelper.id (), "MapFile_ConfigDef");
      }
    return __typeCode;
    }

  public static String id ()
  {
    return _id;
  }

  public static MapFile_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_MapFile_ConfigDefStub.class));
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, MapFile_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static MapFile_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    // Null yields null, and an object that already implements MapFile_ConfigDef is returned by a
    // plain cast.
    if (obj == null)
      return null;
    else if (obj instanceof MapFile_ConfigDef)
      return (MapFile_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // Runs only when _is_a accepts the id; otherwise BAD_PARAM is thrown. The stub reuses the
      // object's delegate.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _MapFile_ConfigDefStub stub = new _MapFile_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static MapFile_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof MapFile_ConfigDef)
      return (MapFile_ConfigDef)obj;
    else
    {
      // Like narrow without the _is_a test: any non-null object that is not already the interface
      // gets wrapped.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _MapFile_ConfigDefStub stub = new _MapFile_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
