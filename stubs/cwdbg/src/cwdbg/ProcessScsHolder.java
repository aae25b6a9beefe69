/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ProcessScsHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ProcessScs value = null;

  public ProcessScsHolder ()
  {
  }

  public ProcessScsHolder (cwdbg.ProcessScs initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ProcessScsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ProcessScsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ProcessScsHelper.type ();
  }

}
