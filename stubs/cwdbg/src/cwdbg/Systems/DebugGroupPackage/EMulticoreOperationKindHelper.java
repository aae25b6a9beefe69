/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems::DebugGroupPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems.DebugGroupPackage;

abstract public class EMulticoreOperationKindHelper
{
  private static String  _id = "IDL:cwdbg/Systems/DebugGroup/EMulticoreOperationKind:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKindHelper.id (), "EMulticoreOperationKind", new String[] { "MULTICORE_RUN", "MULTICORE_STOP", "MULTICORE_RESET"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind read (org.omg.CORBA.portable.InputStream istream)
  {
    return cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind value)
  {
    ostream.write_long (value.value ());
  }

}
