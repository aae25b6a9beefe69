/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::BreakpointClassPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.BreakpointClassPackage;

public final class EWptTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.BreakpointClassPackage.EWptType value = null;

  public EWptTypeHolder ()
  {
  }

  public EWptTypeHolder (cwdbg.BreakpointClassPackage.EWptType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.BreakpointClassPackage.EWptTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.BreakpointClassPackage.EWptTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.BreakpointClassPackage.EWptTypeHelper.type ();
  }

}
