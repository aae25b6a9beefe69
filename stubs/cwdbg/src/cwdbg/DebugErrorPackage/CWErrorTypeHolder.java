/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::DebugErrorPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.DebugErrorPackage;

public final class CWErrorTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.DebugErrorPackage.CWErrorType value = null;

  public CWErrorTypeHolder ()
  {
  }

  public CWErrorTypeHolder (cwdbg.DebugErrorPackage.CWErrorType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.DebugErrorPackage.CWErrorTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.DebugErrorPackage.CWErrorTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.DebugErrorPackage.CWErrorTypeHelper.type ();
  }

}
