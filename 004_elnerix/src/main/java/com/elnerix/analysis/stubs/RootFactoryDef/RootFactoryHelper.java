/*
 * Moves RootFactory object references through streams and Anys and converts generic CORBA
 * references into RootFactory. read decodes a reference and passes it through narrow, which either
 * reuses an object that already has this type or wraps the reference's delegate in a new
 * _RootFactoryStub.
 */
package com.elnerix.analysis.stubs.RootFactoryDef;


/**
 * Marshalling and narrowing routines for RootFactory references.
 */
abstract public class RootFactoryHelper
{
  private static String  _id = "IDL:RootFactoryDef/RootFactory:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.RootFactoryDef.RootFactory that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.RootFactoryDef.RootFactory extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Interface type codes carry only the repository ID and name; no members are described.
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.RootFactoryDef.RootFactoryHelper.id (), "RootFactory");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.RootFactoryDef.RootFactory read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing the stub class lets the stream build a _RootFactoryStub for the incoming reference
    // before narrow checks it.
    return narrow (istream.read_Object (_RootFactoryStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.RootFactoryDef.RootFactory value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static com.elnerix.analysis.stubs.RootFactoryDef.RootFactory narrow (org.omg.CORBA.Object obj)
  {
    // Checks in order: null passes through as null, an object already of this type is cast, a
    // reference that fails the _is_a test for this ID raises BAD_PARAM, and anything else is
    // wrapped.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.RootFactoryDef.RootFactory)
      return (com.elnerix.analysis.stubs.RootFactoryDef.RootFactory)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub shares the original reference's delegate, so both talk to the same remote
      // object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.RootFactoryDef._RootFactoryStub stub = new com.elnerix.analysis.stubs.RootFactoryDef._RootFactoryStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static com.elnerix.analysis.stubs.RootFactoryDef.RootFactory unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // Same as narrow but without the _is_a test, so no type query is made and any non-null
    // reference is wrapped without confirming its type.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.RootFactoryDef.RootFactory)
      return (com.elnerix.analysis.stubs.RootFactoryDef.RootFactory)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.RootFactoryDef._RootFactoryStub stub = new com.elnerix.analysis.stubs.RootFactoryDef._RootFactoryStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
