/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::CommandLinePackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.CommandLinePackage;

public final class EStatusHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.CommandLinePackage.EStatus value = null;

  public EStatusHolder ()
  {
  }

  public EStatusHolder (cwdbg.CommandLinePackage.EStatus initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.CommandLinePackage.EStatusHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.CommandLinePackage.EStatusHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.CommandLinePackage.EStatusHelper.type ();
  }

}
