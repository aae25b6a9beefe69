/*
 * Converts ProbeMixInDef object references to and from CORBA streams and Any values, and narrows
 * plain CORBA objects to that type. insert and the Holder both marshal through write. extract goes
 * through read, which has the stream build a _ProbeMixInDefStub and then passes it to narrow. type
 * creates one interface TypeCode from the repository id and caches it in a static field that every
 * caller shares.
 */
package com.elnerix.analysis.stubs.DataSourceM;

abstract public class ProbeMixInDefHelper
{
  private static String  _id = "IDL:DataSourceM/ProbeMixInDef:1.0";

  public static void insert (org.omg.CORBA.Any any, com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef that)
  {
    // The reference is written into a scratch stream, then read back into the Any under the same
    // TypeCode, so the Any carries both the type and the encoded value.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first calls create only one TypeCode; later calls return the
   * cached instance.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDefHelper.id (), "ProbeMixInDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (com.elnerix.analysis.stubs.DataSourceM._ProbeMixInDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef narrow (org.omg.CORBA.Object obj)
  {
    // An object that already implements ProbeMixInDef is returned unchanged. Any other object must
    // pass the _is_a check for this id or BAD_PARAM is thrown. If it passes, it gets a new stub
    // that shares its delegate.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef)
      return (com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.DataSourceM._ProbeMixInDefStub stub = new com.elnerix.analysis.stubs.DataSourceM._ProbeMixInDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Works like narrow without the _is_a check, so any non-null object that is not already a
   * ProbeMixInDef is wrapped in a stub on its delegate.
   */
  public static com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef)
      return (com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.DataSourceM._ProbeMixInDefStub stub = new com.elnerix.analysis.stubs.DataSourceM._ProbeMixInDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
