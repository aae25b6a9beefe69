/* Stand-in for the debugger engine's IDL-generated CORBA types (module linuxka), generated from stubs/cwdbg/idl/cwdbg.idl. */
package linuxka;

public final class CommandParamsHolder implements org.omg.CORBA.portable.Streamable
{
  public String value[] = null;

  public CommandParamsHolder ()
  {
  }

  public CommandParamsHolder (String[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = linuxka.CommandParamsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    linuxka.CommandParamsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return linuxka.CommandParamsHelper.type ();
  }

}
