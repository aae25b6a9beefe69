/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

abstract public class eAccessSizeHelper
{
  private static String  _id = "IDL:hwdiag/eAccessSize:1.0";

  public static void insert (org.omg.CORBA.Any a, hwdiag.eAccessSize that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static hwdiag.eAccessSize extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (hwdiag.eAccessSizeHelper.id (), "eAccessSize", new String[] { "byte", "word", "longword"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static hwdiag.eAccessSize read (org.omg.CORBA.portable.InputStream istream)
  {
    return hwdiag.eAccessSize.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, hwdiag.eAccessSize value)
  {
    ostream.write_long (value.value ());
  }

}
