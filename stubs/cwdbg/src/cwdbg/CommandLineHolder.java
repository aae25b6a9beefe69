/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class CommandLineHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.CommandLine value = null;

  public CommandLineHolder ()
  {
  }

  public CommandLineHolder (cwdbg.CommandLine initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.CommandLineHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.CommandLineHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.CommandLineHelper.type ();
  }

}
