/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ThreadNotificationPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ThreadNotificationPackage;

abstract public class EStopReasonHelper
{
  private static String  _id = "IDL:cwdbg/ThreadNotification/EStopReason:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.ThreadNotificationPackage.EStopReason that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.ThreadNotificationPackage.EStopReason extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (cwdbg.ThreadNotificationPackage.EStopReasonHelper.id (), "EStopReason", new String[] { "STOP_SUSPEND", "STOP_BREAKPOINT", "STOP_STEP", "STOP_SIGNAL", "STOP_EXCEPTION"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.ThreadNotificationPackage.EStopReason read (org.omg.CORBA.portable.InputStream istream)
  {
    return cwdbg.ThreadNotificationPackage.EStopReason.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.ThreadNotificationPackage.EStopReason value)
  {
    ostream.write_long (value.value ());
  }

}
