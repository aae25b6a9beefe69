/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class eAccessSizeHolder implements org.omg.CORBA.portable.Streamable
{
  public hwdiag.eAccessSize value = null;

  public eAccessSizeHolder ()
  {
  }

  public eAccessSizeHolder (hwdiag.eAccessSize initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = hwdiag.eAccessSizeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    hwdiag.eAccessSizeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return hwdiag.eAccessSizeHelper.type ();
  }

}
