/*
 * Converts ConfigDef object references to and from CORBA streams and Any values, and narrows
 * generic references to ConfigDef. read takes the reference from the stream with read_Object as a
 * _ConfigDefStub and passes it through narrow. write sends it with write_Object. insert and
 * extract build on these two, and type caches one interface TypeCode per class that all callers
 * share.
 */
package com.elnerix.analysis.stubs.ConfigM;

abstract public class ConfigDefHelper
{
  private static String  _id = "IDL:ConfigM/ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.ConfigM.ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The TypeCode is set before read_value loads the marshalled reference, so the Any carries
    // both.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.ConfigM.ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Lazy creation under the class lock gives one cached TypeCode even when several threads make
    // the first call at once.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.ConfigM.ConfigDefHelper.id (), "ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.ConfigM.ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.ConfigM.ConfigDef value)
  {
    ostream.write_Object (value);
  }

  public static com.elnerix.analysis.stubs.ConfigM.ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    // null gives null, and an object that already implements ConfigDef is returned as it is.
    // Otherwise the object is asked through _is_a whether it supports this repository id, and
    // BAD_PARAM is thrown if it does not.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ConfigM.ConfigDef)
      return (com.elnerix.analysis.stubs.ConfigM.ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub shares obj's delegate, so both reach the same object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ConfigM._ConfigDefStub stub = new com.elnerix.analysis.stubs.ConfigM._ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static com.elnerix.analysis.stubs.ConfigM.ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // There is no _is_a check here, so no remote call is made. A reference of the wrong type fails
    // only when an operation is invoked on the stub.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ConfigM.ConfigDef)
      return (com.elnerix.analysis.stubs.ConfigM.ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ConfigM._ConfigDefStub stub = new com.elnerix.analysis.stubs.ConfigM._ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
