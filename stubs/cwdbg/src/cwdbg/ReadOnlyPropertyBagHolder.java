/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ReadOnlyPropertyBagHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ReadOnlyPropertyBag value = null;

  public ReadOnlyPropertyBagHolder ()
  {
  }

  public ReadOnlyPropertyBagHolder (cwdbg.ReadOnlyPropertyBag initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ReadOnlyPropertyBagHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ReadOnlyPropertyBagHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ReadOnlyPropertyBagHelper.type ();
  }

}
