package com.elnerix.analysis.stubs.CTCommonDef;

//! The result of the execution of a program is under analysis with
//! coverage criteria. For example, the covered number of clauses in
//! predicates may point to a potential problem in the design specification,
//! but also to an unreachable datapath. Coverage analysis supports the user
//! to monitor this types of results in a qualificative level.
abstract public class CovHelper
{
  private static String  _id = "IDL:CTCommonDef/Cov:1.0";

  public static void insert (org.omg.CORBA.Any a, Cov that)
  {
    // Sets the type first, then reloads the Any from what was written.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static Cov extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first calls build and cache only one TypeCode; later calls
   * return the cached one.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (CovHelper.id (), "Cov");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static Cov read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_CovStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Cov value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  /**
   * Null yields null and a local Cov is returned as is. Otherwise _is_a must confirm the id or
   * BAD_PARAM is thrown, and the delegate is wrapped in a new _CovStub.
   */
  public static Cov narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof Cov)
      return (Cov)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _CovStub stub = new _CovStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Same as narrow but without the _is_a check, so any non-null object is wrapped.
   */
  public static Cov unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof Cov)
      return (Cov)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _CovStub stub = new _CovStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
