/*
 * Converts NTB_ConfigDef object references to and from CORBA transport forms. read and write move
 * a reference through portable streams, insert and extract wrap it in an Any, and narrow turns a
 * generic org.omg.CORBA.Object into the typed interface. read always passes its result through
 * narrow, so a stub built from the stream is checked against the repository id before callers see
 * it. type() lazily builds one shared TypeCode, which insert and the holder's _type rely on.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public abstract class NTB_ConfigDefHelper
{
  private static String  _id = "IDL:SC_ConfigM/NTB_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any any, com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef that)
  {
    // insert writes into a stream that the Any itself supplies. read_value then loads those bytes
    // back into the Any under the same TypeCode, so the Any holds the marshalled reference rather
    // than the Java object.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    // Synchronized lazy initialisation: the first caller builds the TypeCode through the singleton
    // ORB, and every later call returns that cached instance.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDefHelper.id (), "NTB_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object(com.elnerix.analysis.stubs.SC_ConfigM._NTB_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef value)
  {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef)
      return (com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.SC_ConfigM._NTB_ConfigDefStub stub = new com.elnerix.analysis.stubs.SC_ConfigM._NTB_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef)
      return (com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.SC_ConfigM._NTB_ConfigDefStub stub = new com.elnerix.analysis.stubs.SC_ConfigM._NTB_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
