/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class ConfSettingsHolder implements org.omg.CORBA.portable.Streamable
{
  public hwdiag.ConfSettings value = null;

  public ConfSettingsHolder ()
  {
  }

  public ConfSettingsHolder (hwdiag.ConfSettings initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = hwdiag.ConfSettingsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    hwdiag.ConfSettingsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return hwdiag.ConfSettingsHelper.type ();
  }

}
