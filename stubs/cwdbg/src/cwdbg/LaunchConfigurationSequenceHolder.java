/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class LaunchConfigurationSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.LaunchConfiguration value[] = null;

  public LaunchConfigurationSequenceHolder ()
  {
  }

  public LaunchConfigurationSequenceHolder (cwdbg.LaunchConfiguration[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.LaunchConfigurationSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.LaunchConfigurationSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.LaunchConfigurationSequenceHelper.type ();
  }

}
