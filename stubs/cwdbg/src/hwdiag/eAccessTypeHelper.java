/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

abstract public class eAccessTypeHelper
{
  private static String  _id = "IDL:hwdiag/eAccessType:1.0";

  public static void insert (org.omg.CORBA.Any a, hwdiag.eAccessType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static hwdiag.eAccessType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (hwdiag.eAccessTypeHelper.id (), "eAccessType", new String[] { "read", "write"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static hwdiag.eAccessType read (org.omg.CORBA.portable.InputStream istream)
  {
    return hwdiag.eAccessType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, hwdiag.eAccessType value)
  {
    ostream.write_long (value.value ());
  }

}
