/* Stand-in for the debugger engine's IDL-generated CORBA types (module linuxka::LinuxKernelAwarePackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package linuxka.LinuxKernelAwarePackage;

abstract public class EExecuteCommandHelper
{
  private static String  _id = "IDL:linuxka/LinuxKernelAware/EExecuteCommand:1.0";

  public static void insert (org.omg.CORBA.Any a, linuxka.LinuxKernelAwarePackage.EExecuteCommand that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static linuxka.LinuxKernelAwarePackage.EExecuteCommand extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (linuxka.LinuxKernelAwarePackage.EExecuteCommandHelper.id (), "EExecuteCommand", new String[] { "cmdConfigureModules", "cmdLoadSymbolics", "cmdReloadSymbolics", "cmdUnloadSymbolics"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static linuxka.LinuxKernelAwarePackage.EExecuteCommand read (org.omg.CORBA.portable.InputStream istream)
  {
    return linuxka.LinuxKernelAwarePackage.EExecuteCommand.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, linuxka.LinuxKernelAwarePackage.EExecuteCommand value)
  {
    ostream.write_long (value.value ());
  }

}
