/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class SymTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.SymType value = null;

  public SymTypeHolder ()
  {
  }

  public SymTypeHolder (cwdbg.SymType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.SymTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.SymTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.SymTypeHelper.type ();
  }

}
