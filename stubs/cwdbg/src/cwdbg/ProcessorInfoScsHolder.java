/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ProcessorInfoScsHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ProcessorInfoScs value = null;

  public ProcessorInfoScsHolder ()
  {
  }

  public ProcessorInfoScsHolder (cwdbg.ProcessorInfoScs initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ProcessorInfoScsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ProcessorInfoScsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ProcessorInfoScsHelper.type ();
  }

}
