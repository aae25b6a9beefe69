/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ProcessSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ProcessInfo value[] = null;

  public ProcessSequenceHolder ()
  {
  }

  public ProcessSequenceHolder (cwdbg.ProcessInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ProcessSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ProcessSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ProcessSequenceHelper.type ();
  }

}
