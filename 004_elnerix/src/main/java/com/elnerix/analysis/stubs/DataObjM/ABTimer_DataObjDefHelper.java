/*
 * Marshals ABTimer_DataObjDef references for streams and Any values, and narrows generic CORBA
 * objects to this type. read decodes a reference and passes it to narrow. write casts the value to
 * org.omg.CORBA.Object and writes it, and insert and extract are built on these two. The interface
 * TypeCode is created on first use from id() and cached in __typeCode.
 */
package com.elnerix.analysis.stubs.DataObjM;

abstract public class ABTimer_DataObjDefHelper
{
  private static String  _id = "IDL:DataObjM/ABTimer_DataObjDef:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef that)
  {
    // insert stages the reference in a stream that the Any creates, then reloads the Any from that
    // stream so that its contents and TypeCode agree.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Shared by every caller; because type() is synchronized, only one TypeCode is ever stored here.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefHelper.id (), "ABTimer_DataObjDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stub class lets the ORB build a _ABTimer_DataObjDefStub for the incoming reference,
    // which narrow then passes through unchanged; a null reference stays null.
    return narrow (istream.read_Object (_ABTimer_DataObjDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef)
      return (com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The cast requires obj to be an ObjectImpl; the new stub reuses obj's delegate, so both
      // refer to the same target.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.DataObjM._ABTimer_DataObjDefStub stub = new com.elnerix.analysis.stubs.DataObjM._ABTimer_DataObjDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Skips _is_a, so no round trip is made and a reference of the wrong type is still wrapped in a
   * _ABTimer_DataObjDefStub.
   */
  public static com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef)
      return (com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.DataObjM._ABTimer_DataObjDefStub stub = new com.elnerix.analysis.stubs.DataObjM._ABTimer_DataObjDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
