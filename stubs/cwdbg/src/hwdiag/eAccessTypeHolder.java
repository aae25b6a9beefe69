/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class eAccessTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public hwdiag.eAccessType value = null;

  public eAccessTypeHolder ()
  {
  }

  public eAccessTypeHolder (hwdiag.eAccessType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = hwdiag.eAccessTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    hwdiag.eAccessTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return hwdiag.eAccessTypeHelper.type ();
  }

}
