/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class MachineHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Machine value = null;

  public MachineHolder ()
  {
  }

  public MachineHolder (cwdbg.Machine initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.MachineHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.MachineHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.MachineHelper.type ();
  }

}
