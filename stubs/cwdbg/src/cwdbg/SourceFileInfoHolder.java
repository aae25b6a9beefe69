/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class SourceFileInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.SourceFileInfo value = null;

  public SourceFileInfoHolder ()
  {
  }

  public SourceFileInfoHolder (cwdbg.SourceFileInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.SourceFileInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.SourceFileInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.SourceFileInfoHelper.type ();
  }

}
