/*
 * Converts Collection_ConfigDef object references to and from CORBA streams and Any values, and
 * narrows generic references to this interface. insert and extract go through write and read.
 * write sends the reference with write_Object. read receives it with read_Object as a
 * _Collection_ConfigDefStub and then passes it through narrow. type builds the interface TypeCode
 * from the repository id on its first call and keeps it in a static field that every caller
 * shares.
 */
package com.elnerix.analysis.stubs.ConfigM;

abstract public class Collection_ConfigDefHelper
{
  private static String  _id = "IDL:ConfigM/Collection_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef that)
  {
    // The output stream comes from the Any itself. The type is set before the value is read back
    // in, so the Any ends up holding both the TypeCode and the marshalled reference.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // This lazy start runs under the class lock, so concurrent first calls build only one
    // TypeCode. ORB.init() with no arguments returns the singleton ORB, which is used here only to
    // create the TypeCode.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper.id (), "Collection_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_Collection_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef value)
  {
    ostream.write_Object (value);
  }

  public static com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    // A null reference gives null, and an object that already implements this interface is
    // returned as it is. Otherwise _is_a asks the object, possibly remotely, whether it supports
    // this repository id, and BAD_PARAM is thrown if it does not.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef)
      return (com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub takes over the same delegate, so it reaches the same object as obj without
      // another lookup.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ConfigM._Collection_ConfigDefStub stub = new com.elnerix.analysis.stubs.ConfigM._Collection_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // This works like narrow but skips the _is_a check, so no remote call is made here. A
    // reference of the wrong type only fails later, when an operation is invoked on the stub.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef)
      return (com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ConfigM._Collection_ConfigDefStub stub = new com.elnerix.analysis.stubs.ConfigM._Collection_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
