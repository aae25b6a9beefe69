/*
 * Converts AddrComps_ConfigDef references to and from CORBA streams, Any values and plain
 * org.omg.CORBA.Object references. read decodes an object reference with _AddrComps_ConfigDefStub
 * as the stub class and passes it through narrow. write encodes the value as an object reference.
 * insert and extract build on write, read and the cached type code.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

abstract public class AddrComps_ConfigDefHelper
{
  /**
   * Repository id used by type() for the interface type code and by narrow for the remote _is_a
   * check.
   */
  private static String  _id = "IDL:ARM11_ETM_ConfigM/AddrComps_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Copies the freshly encoded reference into the Any, tagged with the interface type code that
    // was set just before.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The type code is built on the first call and cached, and synchronized keeps two threads from
    // both creating it.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDefHelper.id (), "AddrComps_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    // Narrowing after decoding hands back a typed AddrComps_ConfigDef, or null for a null
    // reference.
    return narrow (istream.read_Object (_AddrComps_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDef value)
  {
    ostream.write_Object (value);
  }

  public static AddrComps_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    // A null passes through and an object already of this type is returned as is. Otherwise _is_a
    // must confirm the id, or BAD_PARAM is thrown.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDef)
      return (com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The original reference's delegate is shared with a new typed stub, so both reach the same
      // remote object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ARM11_ETM_ConfigM._AddrComps_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM11_ETM_ConfigM._AddrComps_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static AddrComps_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // Works like narrow but skips the _is_a check, so a reference of another type is wrapped
    // without error.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDef)
      return (com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ARM11_ETM_ConfigM._AddrComps_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM11_ETM_ConfigM._AddrComps_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
