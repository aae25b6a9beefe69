/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::bp), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.bp;

public final class EBrkptLocationTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.bp.EBrkptLocationType value = null;

  public EBrkptLocationTypeHolder ()
  {
  }

  public EBrkptLocationTypeHolder (cwdbg.bp.EBrkptLocationType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.bp.EBrkptLocationTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.bp.EBrkptLocationTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.bp.EBrkptLocationTypeHelper.type ();
  }

}
