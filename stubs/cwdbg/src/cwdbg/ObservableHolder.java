/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ObservableHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Observable value = null;

  public ObservableHolder ()
  {
  }

  public ObservableHolder (cwdbg.Observable initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ObservableHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ObservableHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ObservableHelper.type ();
  }

}
