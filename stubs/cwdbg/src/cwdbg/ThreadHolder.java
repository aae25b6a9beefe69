/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ThreadHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Thread value = null;

  public ThreadHolder ()
  {
  }

  public ThreadHolder (cwdbg.Thread initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ThreadHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ThreadHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ThreadHelper.type ();
  }

}
