/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class TypeNotImportedHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.TypeNotImported value = null;

  public TypeNotImportedHolder ()
  {
  }

  public TypeNotImportedHolder (cwdbg.Systems.TypeNotImported initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.TypeNotImportedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.TypeNotImportedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.TypeNotImportedHelper.type ();
  }

}
