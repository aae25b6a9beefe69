/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ep), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ep;

abstract public class EEvptTypeHelper
{
  private static String  _id = "IDL:cwdbg/ep/EEvptType:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.ep.EEvptType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.ep.EEvptType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (cwdbg.ep.EEvptTypeHelper.id (), "EEvptType", new String[] { "REGULAR_BREAKPOINT", "SOFTWARE_BREAKPOINT", "HARDWARE_BREAKPOINT"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.ep.EEvptType read (org.omg.CORBA.portable.InputStream istream)
  {
    return cwdbg.ep.EEvptType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.ep.EEvptType value)
  {
    ostream.write_long (value.value ());
  }

}
