/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ClientCallbackScsPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ClientCallbackScsPackage;

abstract public class EProcessEventHelper
{
  private static String  _id = "IDL:cwdbg/ClientCallbackScs/EProcessEvent:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.ClientCallbackScsPackage.EProcessEvent that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.ClientCallbackScsPackage.EProcessEvent extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (cwdbg.ClientCallbackScsPackage.EProcessEventHelper.id (), "EProcessEvent", new String[] { "PE_CREATED", "PE_RESUMING", "PE_STOPPING", "PE_TERMINATING"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.ClientCallbackScsPackage.EProcessEvent read (org.omg.CORBA.portable.InputStream istream)
  {
    return cwdbg.ClientCallbackScsPackage.EProcessEvent.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.ClientCallbackScsPackage.EProcessEvent value)
  {
    ostream.write_long (value.value ());
  }

}
