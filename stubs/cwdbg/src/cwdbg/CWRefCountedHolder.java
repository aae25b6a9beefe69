/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class CWRefCountedHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.CWRefCounted value = null;

  public CWRefCountedHolder ()
  {
  }

  public CWRefCountedHolder (cwdbg.CWRefCounted initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.CWRefCountedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.CWRefCountedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.CWRefCountedHelper.type ();
  }

}
