/*
 * Converts ObjectContainer references to and from CORBA streams and Any values, and narrows
 * generic object references to ObjectContainer. read takes a reference from the stream as an
 * _ObjectContainerStub and then narrows it. insert and extract go through write and read. The type
 * code is created lazily once and then shared by all callers.
 */
package com.elnerix.analysis.stubs.EngineServer;

public abstract class ObjectContainerHelper
{
  /**
   * Repository id used by narrow's _is_a check and returned by id().
   */
  private static String  _id = "IDL:EngineServer/ObjectContainer:1.0";

  public static void insert (org.omg.CORBA.Any a, ObjectContainer that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Copies the marshalled reference back into the Any, so its stored value matches the type code
    // just assigned.
    a.read_value (out.create_input_stream (), type ());
  }

  public static ObjectContainer extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The synchronized method ensures concurrent first callers build only one shared type code.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (ObjectContainerHelper.id (), "ObjectContainer");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static ObjectContainer read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_ObjectContainerStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, ObjectContainer value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static ObjectContainer narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof ObjectContainer)
      return (ObjectContainer)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _ObjectContainerStub stub = new _ObjectContainerStub ();
      // The stub reuses the original delegate, so it addresses the same remote object.
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Like narrow but without the remote _is_a round trip, so a non-null reference of any type is
   * wrapped unchecked.
   */
  public static ObjectContainer unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof ObjectContainer)
      return (ObjectContainer)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _ObjectContainerStub stub = new _ObjectContainerStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
