/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ThreadPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ThreadPackage;

public final class ELocalVariablesFilterModeHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ThreadPackage.ELocalVariablesFilterMode value = null;

  public ELocalVariablesFilterModeHolder ()
  {
  }

  public ELocalVariablesFilterModeHolder (cwdbg.ThreadPackage.ELocalVariablesFilterMode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ThreadPackage.ELocalVariablesFilterModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ThreadPackage.ELocalVariablesFilterModeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ThreadPackage.ELocalVariablesFilterModeHelper.type ();
  }

}
