/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class SymWorldHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.SymWorld value = null;

  public SymWorldHolder ()
  {
  }

  public SymWorldHolder (cwdbg.SymWorld initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.SymWorldHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.SymWorldHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.SymWorldHelper.type ();
  }

}
