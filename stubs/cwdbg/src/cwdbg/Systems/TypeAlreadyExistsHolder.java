/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class TypeAlreadyExistsHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.TypeAlreadyExists value = null;

  public TypeAlreadyExistsHolder ()
  {
  }

  public TypeAlreadyExistsHolder (cwdbg.Systems.TypeAlreadyExists initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.TypeAlreadyExistsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.TypeAlreadyExistsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.TypeAlreadyExistsHelper.type ();
  }

}
