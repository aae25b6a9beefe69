/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class UIConfigSettingsHolder implements org.omg.CORBA.portable.Streamable
{
  public hwdiag.UIConfigSettings value = null;

  public UIConfigSettingsHolder ()
  {
  }

  public UIConfigSettingsHolder (hwdiag.UIConfigSettings initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = hwdiag.UIConfigSettingsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    hwdiag.UIConfigSettingsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return hwdiag.UIConfigSettingsHelper.type ();
  }

}
