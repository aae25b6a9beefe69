/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::CommandLinePackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.CommandLinePackage;

abstract public class EStatusHelper
{
  private static String  _id = "IDL:cwdbg/CommandLine/EStatus:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.CommandLinePackage.EStatus that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.CommandLinePackage.EStatus extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (cwdbg.CommandLinePackage.EStatusHelper.id (), "EStatus", new String[] { "CREATED", "RUNNING", "CANCELLED", "COMPLETE", "WAIT_INPUT"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.CommandLinePackage.EStatus read (org.omg.CORBA.portable.InputStream istream)
  {
    return cwdbg.CommandLinePackage.EStatus.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.CommandLinePackage.EStatus value)
  {
    ostream.write_long (value.value ());
  }

}
