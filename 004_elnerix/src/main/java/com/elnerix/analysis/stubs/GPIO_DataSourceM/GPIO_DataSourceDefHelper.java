/*
 * Moves GPIO data source references through CORBA streams and Any values, and narrows plain object
 * references to this type. read and write work on streams, and insert and extract wrap them for
 * Any. The holder and servant classes call in here for the type code and for narrowing.
 */
package com.elnerix.analysis.stubs.GPIO_DataSourceM;

abstract public class GPIO_DataSourceDefHelper
{
  private static String  _id = "IDL:GPIO_DataSourceM/GPIO_DataSourceDef:1.0";

  public static void insert (org.omg.CORBA.Any a, GPIO_DataSourceDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reloading the Any from the written stream, under the type set just above, is what stores the
    // reference in it.
    a.read_value (out.create_input_stream (), type ());
  }

  public static GPIO_DataSourceDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Builds the interface TypeCode from the repository id on the first call and caches it;
   * synchronized so concurrent first callers share one instance.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.GPIO_DataSourceM.GPIO_DataSourceDefHelper.id (), "GPIO_DataSourceDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static GPIO_DataSourceDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_GPIO_DataSourceDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, GPIO_DataSourceDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static GPIO_DataSourceDef narrow (org.omg.CORBA.Object obj)
  {
    // Null passes through, and an object that already implements the interface is returned as is.
    // Otherwise _is_a must confirm the repository id or BAD_PARAM is thrown.
    if (obj == null)
      return null;
    else if (obj instanceof GPIO_DataSourceDef)
      return (GPIO_DataSourceDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // Wraps the existing reference's delegate in a new typed stub, so calls reach the same
      // target; obj must be an ObjectImpl for this cast.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.GPIO_DataSourceM._GPIO_DataSourceDefStub stub = new com.elnerix.analysis.stubs.GPIO_DataSourceM._GPIO_DataSourceDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static GPIO_DataSourceDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // Same as narrow but without the _is_a check, so a reference of another type is wrapped
    // without error.
    if (obj == null)
      return null;
    else if (obj instanceof GPIO_DataSourceDef)
      return (GPIO_DataSourceDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.GPIO_DataSourceM._GPIO_DataSourceDefStub stub = new com.elnerix.analysis.stubs.GPIO_DataSourceM._GPIO_DataSourceDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
