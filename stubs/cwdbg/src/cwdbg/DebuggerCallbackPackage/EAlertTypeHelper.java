/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::DebuggerCallbackPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.DebuggerCallbackPackage;

abstract public class EAlertTypeHelper
{
  private static String  _id = "IDL:cwdbg/DebuggerCallback/EAlertType:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.DebuggerCallbackPackage.EAlertType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.DebuggerCallbackPackage.EAlertType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (cwdbg.DebuggerCallbackPackage.EAlertTypeHelper.id (), "EAlertType", new String[] { "AT_INFO", "AT_WARNING", "AT_ERROR"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.DebuggerCallbackPackage.EAlertType read (org.omg.CORBA.portable.InputStream istream)
  {
    return cwdbg.DebuggerCallbackPackage.EAlertType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.DebuggerCallbackPackage.EAlertType value)
  {
    ostream.write_long (value.value ());
  }

}
