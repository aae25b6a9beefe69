/*
 * Passes FileRec object references through CORBA streams and Any values, and turns plain CORBA
 * objects into FileRec. read gets a reference from the stream and runs it through narrow. narrow
 * keeps objects that are already FileRec, checks other objects against the FileRec repository id,
 * and wraps what passes in a new _FileRecStub that shares the source object's delegate.
 * unchecked_narrow does the same wrapping without the id check.
 */
package com.elnerix.analysis.stubs.IDBDef;


/**
 * Marshalling and narrowing routines for FileRec references.
 */
abstract public class FileRecHelper
{
  private static String  _id = "IDL:IDBDef/FileRec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.IDBDef.FileRec that)
  {
    // The reference is written to a fresh stream and read back into the Any under the interface
    // TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.IDBDef.FileRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // An interface TypeCode holds only the repository id and name, so unlike a struct it has no
      // member list.
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.IDBDef.FileRecHelper.id (), "FileRec");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.IDBDef.FileRec read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stub class passed in tells the stream which class to create for the incoming reference,
    // and narrow then applies the usual checks to it.
    return narrow (istream.read_Object (_FileRecStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.IDBDef.FileRec value)
  {
    // The reference is written through the CORBA Object view of the value.
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static com.elnerix.analysis.stubs.IDBDef.FileRec narrow (org.omg.CORBA.Object obj)
  {
    // A null reference gives null, and an object that already implements FileRec is returned as it
    // is, without a stub. Any other object must answer true to _is_a for the FileRec id, or
    // BAD_PARAM is thrown.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.IDBDef.FileRec)
      return (com.elnerix.analysis.stubs.IDBDef.FileRec)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub shares the original object's delegate, so its calls go to the same target.
      // The cast needs obj to be an ObjectImpl.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.IDBDef._FileRecStub stub = new com.elnerix.analysis.stubs.IDBDef._FileRecStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Works like narrow but without the _is_a check, so an object that is not FileRec is still
   * wrapped and fails only when it is used.
   */
  public static com.elnerix.analysis.stubs.IDBDef.FileRec unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.IDBDef.FileRec)
      return (com.elnerix.analysis.stubs.IDBDef.FileRec)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.IDBDef._FileRecStub stub = new com.elnerix.analysis.stubs.IDBDef._FileRecStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
