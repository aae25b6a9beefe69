/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class ParseErrorHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.ParseError value = null;

  public ParseErrorHolder ()
  {
  }

  public ParseErrorHolder (cwdbg.Systems.ParseError initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.ParseErrorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.ParseErrorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.ParseErrorHelper.type ();
  }

}
