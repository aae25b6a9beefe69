/*
 * Converts Sim_ConfigDef references to and from streams, Any values and generic object references.
 * read and extract unmarshal a reference and then narrow it, while write and insert marshal it,
 * and all of them use the id and cached TypeCode.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public abstract class Sim_ConfigDefHelper
{
  public static void insert(org.omg.CORBA.Any any, Sim_ConfigDef that)
  {
    // Marshals the reference into a scratch stream and then has the Any read the stream back. The
    // Any's type must be set first so that read_value knows what it holds.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    any.type(type());
    write(out, that);
    any.read_value(out.create_input_stream(), type());
  }

  public static Sim_ConfigDef extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first callers build the interface TypeCode only once. The code
   * uses the singleton ORB that ORB.init() returns.
   */
  synchronized public static org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init().create_interface_tc( id(), "Sim_ConfigDef");
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  private static String _id = "IDL:SC_ConfigM/Sim_ConfigDef:1.0";

  public static Sim_ConfigDef read(org.omg.CORBA.portable.InputStream istream)
  {
    return narrow(istream.read_Object(_Sim_ConfigDefStub.class));
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, Sim_ConfigDef value)
  {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }

  /**
   * Returns null for null and returns the object itself if it already implements the interface.
   * Otherwise it asks the object whether it supports this id, throws BAD_PARAM if it does not, and
   * otherwise wraps the object's delegate in a new stub.
   */
  public static Sim_ConfigDef narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
    {
      return null;
    }
    else if (obj instanceof Sim_ConfigDef)
    {
      return (Sim_ConfigDef)obj;
    }
    else if (!obj._is_a(id()))
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    else
    {
      org.omg.CORBA.portable.Delegate delegate =
        ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
      _Sim_ConfigDefStub stub = new _Sim_ConfigDefStub();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Skips the _is_a check that narrow performs. The caller must already know the object supports
   * this interface.
   */
  public static Sim_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
    {
      return null;
    }
    else if (obj instanceof Sim_ConfigDef)
    {
      return (Sim_ConfigDef)obj;
    }
    else
    {
      org.omg.CORBA.portable.Delegate delegate =
        ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
      _Sim_ConfigDefStub stub = new _Sim_ConfigDefStub();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
