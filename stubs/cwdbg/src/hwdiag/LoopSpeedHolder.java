/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class LoopSpeedHolder implements org.omg.CORBA.portable.Streamable
{
  public hwdiag.LoopSpeed value = null;

  public LoopSpeedHolder ()
  {
  }

  public LoopSpeedHolder (hwdiag.LoopSpeed initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = hwdiag.LoopSpeedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    hwdiag.LoopSpeedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return hwdiag.LoopSpeedHelper.type ();
  }

}
