/*
 * Converts DocLMgrDef references to and from CORBA streams and Any values, and narrows generic
 * object references to DocLMgrDef. read takes a reference from the stream as a _DocLMgrDefStub and
 * passes it through narrow. insert and extract go through write and read. The type code is built
 * lazily on first use and then shared by every caller.
 */
package com.elnerix.analysis.stubs.DocLMgrM;

public abstract class DocLMgrDefHelper
{
  /**
   * Repository id that narrow checks with _is_a and that id() returns.
   */
  private static String  _id = "IDL:DocLMgrM/DocLMgrDef:1.0";

  public static void insert (org.omg.CORBA.Any a, DocLMgrDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reads the marshalled reference back into the Any, so its value matches the type code set
    // just above.
    a.read_value (out.create_input_stream (), type ());
  }

  public static DocLMgrDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Because type is synchronized, concurrent first calls still build only one type code.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (DocLMgrDefHelper.id (), "DocLMgrDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static DocLMgrDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_DocLMgrDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, DocLMgrDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static DocLMgrDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof DocLMgrDef)
      return (DocLMgrDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub shares the original reference's delegate, so calls on it reach the same
      // remote object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _DocLMgrDefStub stub = new _DocLMgrDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Same as narrow but skips the remote _is_a check, so any non-null reference of another type is
   * wrapped in a stub without asking the remote side.
   */
  public static DocLMgrDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof DocLMgrDef)
      return (DocLMgrDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _DocLMgrDefStub stub = new _DocLMgrDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
