/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ThreadInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ThreadInfo value = null;

  public ThreadInfoHolder ()
  {
  }

  public ThreadInfoHolder (cwdbg.ThreadInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ThreadInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ThreadInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ThreadInfoHelper.type ();
  }

}
