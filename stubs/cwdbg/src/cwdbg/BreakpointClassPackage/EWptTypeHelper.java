/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::BreakpointClassPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.BreakpointClassPackage;

abstract public class EWptTypeHelper
{
  private static String  _id = "IDL:cwdbg/BreakpointClass/EWptType:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.BreakpointClassPackage.EWptType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.BreakpointClassPackage.EWptType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (cwdbg.BreakpointClassPackage.EWptTypeHelper.id (), "EWptType", new String[] { "WPT_READ", "WPT_WRITE", "WPT_READ_WRITE"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.BreakpointClassPackage.EWptType read (org.omg.CORBA.portable.InputStream istream)
  {
    return cwdbg.BreakpointClassPackage.EWptType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.BreakpointClassPackage.EWptType value)
  {
    ostream.write_long (value.value ());
  }

}
