/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class MemoryTestSettingsHolder implements org.omg.CORBA.portable.Streamable
{
  public hwdiag.MemoryTestSettings value = null;

  public MemoryTestSettingsHolder ()
  {
  }

  public MemoryTestSettingsHolder (hwdiag.MemoryTestSettings initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = hwdiag.MemoryTestSettingsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    hwdiag.MemoryTestSettingsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return hwdiag.MemoryTestSettingsHelper.type ();
  }

}
