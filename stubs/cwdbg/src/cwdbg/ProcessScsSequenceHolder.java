/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ProcessScsSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ProcessScs value[] = null;

  public ProcessScsSequenceHolder ()
  {
  }

  public ProcessScsSequenceHolder (cwdbg.ProcessScs[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ProcessScsSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ProcessScsSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ProcessScsSequenceHelper.type ();
  }

}
