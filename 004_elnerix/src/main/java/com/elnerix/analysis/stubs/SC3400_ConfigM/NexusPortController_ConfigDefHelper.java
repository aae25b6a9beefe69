/*
 * Marshals NexusPortController_ConfigDef references for CORBA: it wraps them in Any values, reads
 * and writes them on portable streams, and casts untyped object references to the interface. A
 * single interface TypeCode is built on first use from id()'s repository ID, cached, and shared by
 * insert and the Holder. read passes each unmarshalled reference to narrow. narrow keeps null and
 * already-typed objects as they are, wraps other references that pass _is_a in a new stub on the
 * same delegate, and throws BAD_PARAM for the rest.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

abstract public class NexusPortController_ConfigDefHelper
{
  private static String  _id = "IDL:SC3400_ConfigM/NexusPortController_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that threads racing on the first call build and publish only one TypeCode;
   * ORB.init() with no arguments uses the singleton ORB.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDefHelper.id (), "NexusPortController_ConfigDef");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow(istream.read_Object(com.elnerix.analysis.stubs.SC3400_ConfigM._NexusPortController_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDef value)
  {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }

  public static com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDef narrow(org.omg.CORBA.Object obj)
  {
    if(obj == null)
      return null;
    else if(obj instanceof com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDef)
      return (com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDef)obj;
    else if(obj._is_a(id()))
    {
      com.elnerix.analysis.stubs.SC3400_ConfigM._NexusPortController_ConfigDefStub stub;
      stub = new com.elnerix.analysis.stubs.SC3400_ConfigM._NexusPortController_ConfigDefStub();
      // The new stub reuses obj's delegate, so both references reach the same object; obj must be
      // an ObjectImpl or the cast throws ClassCastException.
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return stub;
    }
    else
      throw new org.omg.CORBA.BAD_PARAM();
  }

  public static com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj)
  {
    if(obj == null)
      return null;
    else if(obj instanceof com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDef)
      return (com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDef)obj;
    else
    {
      com.elnerix.analysis.stubs.SC3400_ConfigM._NexusPortController_ConfigDefStub stub;
      stub = new com.elnerix.analysis.stubs.SC3400_ConfigM._NexusPortController_ConfigDefStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return stub;
    }
  }

}
