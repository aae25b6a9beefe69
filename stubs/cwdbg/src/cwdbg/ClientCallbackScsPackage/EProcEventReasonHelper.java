/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ClientCallbackScsPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ClientCallbackScsPackage;

abstract public class EProcEventReasonHelper
{
  private static String  _id = "IDL:cwdbg/ClientCallbackScs/EProcEventReason:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.ClientCallbackScsPackage.EProcEventReason that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.ClientCallbackScsPackage.EProcEventReason extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (cwdbg.ClientCallbackScsPackage.EProcEventReasonHelper.id (), "EProcEventReason", new String[] { "PR_USER", "PR_BREAKPOINT", "PR_STEP", "PR_OTHER"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.ClientCallbackScsPackage.EProcEventReason read (org.omg.CORBA.portable.InputStream istream)
  {
    return cwdbg.ClientCallbackScsPackage.EProcEventReason.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.ClientCallbackScsPackage.EProcEventReason value)
  {
    ostream.write_long (value.value ());
  }

}
