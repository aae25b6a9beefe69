/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::MachinePackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.MachinePackage;

public final class EResetKindHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.MachinePackage.EResetKind value = null;

  public EResetKindHolder ()
  {
  }

  public EResetKindHolder (cwdbg.MachinePackage.EResetKind initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.MachinePackage.EResetKindHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.MachinePackage.EResetKindHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.MachinePackage.EResetKindHelper.type ();
  }

}
