/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ep), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ep;

public final class EEvptTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ep.EEvptType value = null;

  public EEvptTypeHolder ()
  {
  }

  public EEvptTypeHolder (cwdbg.ep.EEvptType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ep.EEvptTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ep.EEvptTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ep.EEvptTypeHelper.type ();
  }

}
