/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ProcessInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ProcessInfo value = null;

  public ProcessInfoHolder ()
  {
  }

  public ProcessInfoHolder (cwdbg.ProcessInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ProcessInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ProcessInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ProcessInfoHelper.type ();
  }

}
