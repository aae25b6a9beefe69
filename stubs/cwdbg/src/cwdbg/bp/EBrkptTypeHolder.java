/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::bp), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.bp;

public final class EBrkptTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.bp.EBrkptType value = null;

  public EBrkptTypeHolder ()
  {
  }

  public EBrkptTypeHolder (cwdbg.bp.EBrkptType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.bp.EBrkptTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.bp.EBrkptTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.bp.EBrkptTypeHelper.type ();
  }

}
