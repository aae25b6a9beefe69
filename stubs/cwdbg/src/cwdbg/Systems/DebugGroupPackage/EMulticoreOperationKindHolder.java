/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems::DebugGroupPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems.DebugGroupPackage;

public final class EMulticoreOperationKindHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind value = null;

  public EMulticoreOperationKindHolder ()
  {
  }

  public EMulticoreOperationKindHolder (cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKindHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKindHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKindHelper.type ();
  }

}
