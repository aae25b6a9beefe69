/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class AccessSettingsHolder implements org.omg.CORBA.portable.Streamable
{
  public hwdiag.AccessSettings value = null;

  public AccessSettingsHolder ()
  {
  }

  public AccessSettingsHolder (hwdiag.AccessSettings initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = hwdiag.AccessSettingsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    hwdiag.AccessSettingsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return hwdiag.AccessSettingsHelper.type ();
  }

}
