/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ThreadPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ThreadPackage;

public final class EVariableFilterHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ThreadPackage.EVariableFilter value = null;

  public EVariableFilterHolder ()
  {
  }

  public EVariableFilterHolder (cwdbg.ThreadPackage.EVariableFilter initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ThreadPackage.EVariableFilterHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ThreadPackage.EVariableFilterHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ThreadPackage.EVariableFilterHelper.type ();
  }

}
