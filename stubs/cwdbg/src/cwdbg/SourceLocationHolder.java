/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class SourceLocationHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.SourceLocation value = null;

  public SourceLocationHolder ()
  {
  }

  public SourceLocationHolder (cwdbg.SourceLocation initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.SourceLocationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.SourceLocationHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.SourceLocationHelper.type ();
  }

}
