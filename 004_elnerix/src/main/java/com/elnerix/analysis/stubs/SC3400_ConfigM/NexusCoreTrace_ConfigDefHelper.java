/*
 * Converts NexusCoreTrace_ConfigDef references to and from their CORBA forms: Any values, portable
 * streams and untyped object references. type() builds one interface TypeCode on first use from
 * the repository ID that id() returns, and insert and the Holder's _type rely on it. read
 * unmarshals a reference and passes it to narrow. narrow returns null for null, returns the same
 * object if it already implements the interface, and otherwise returns a new stub sharing the
 * original's delegate once _is_a confirms the ID. unchecked_narrow builds that stub without
 * asking.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

abstract public class NexusCoreTrace_ConfigDefHelper
{
  /**
   * narrow passes this to _is_a and type() embeds it in the TypeCode, so it has to match the ID
   * the remote object reports.
   */
  private static String  _id = "IDL:SC3400_ConfigM/NexusCoreTrace_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The Any is given its TypeCode first, then read_value reloads it from an input stream over
    // the bytes just written, so the Any holds the marshalled reference rather than the Java
    // object.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDefHelper.id (), "NexusCoreTrace_ConfigDef");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow(istream.read_Object(com.elnerix.analysis.stubs.SC3400_ConfigM._NexusCoreTrace_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDef value)
  {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }

  public static com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDef narrow(org.omg.CORBA.Object obj)
  {
    if(obj == null)
      return null;
    else if(obj instanceof com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDef)
      return (com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDef)obj;
    else if(obj._is_a(id()))
    {
      com.elnerix.analysis.stubs.SC3400_ConfigM._NexusCoreTrace_ConfigDefStub stub;
      stub = new com.elnerix.analysis.stubs.SC3400_ConfigM._NexusCoreTrace_ConfigDefStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return stub;
    }
    else
      throw new org.omg.CORBA.BAD_PARAM();
  }

  public static com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj)
  {
    if(obj == null)
      return null;
    else if(obj instanceof com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDef)
      return (com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDef)obj;
    else
    {
      com.elnerix.analysis.stubs.SC3400_ConfigM._NexusCoreTrace_ConfigDefStub stub;
      stub = new com.elnerix.analysis.stubs.SC3400_ConfigM._NexusCoreTrace_ConfigDefStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return stub;
    }
  }

}
