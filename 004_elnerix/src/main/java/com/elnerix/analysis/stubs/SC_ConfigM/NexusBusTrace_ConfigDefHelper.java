/*
 * Marshalling and conversion helpers for NexusBusTrace_ConfigDef references, used by the matching
 * holder and by code that passes this interface. write sends the reference as a plain CORBA
 * object, and read receives one as a _NexusBusTrace_ConfigDefStub and hands it to narrow. insert
 * and extract go through write and read to move the reference inside an Any.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public abstract class NexusBusTrace_ConfigDefHelper
{
  private static String  _id = "IDL:SC_ConfigM/NexusBusTrace_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any any, com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built once on first use and then cached; synchronization stops two threads from each
      // creating a TypeCode.
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDefHelper.id (), "NexusBusTrace_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object(com.elnerix.analysis.stubs.SC_ConfigM._NexusBusTrace_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef value)
  {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    // narrow works in order: null passes through as null, and an object already implementing the
    // interface is returned cast. A reference whose _is_a rejects this id raises BAD_PARAM, and
    // anything else gets a fresh stub sharing the original's delegate.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef)
      return (com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.SC_ConfigM._NexusBusTrace_ConfigDefStub stub = new com.elnerix.analysis.stubs.SC_ConfigM._NexusBusTrace_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Same as narrow but skips the _is_a check, so no type query is made and a reference of another
   * type is wrapped without complaint.
   */
  public static com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef)
      return (com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.SC_ConfigM._NexusBusTrace_ConfigDefStub stub = new com.elnerix.analysis.stubs.SC_ConfigM._NexusBusTrace_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
