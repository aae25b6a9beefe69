/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class UnknownFileExtensionHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.UnknownFileExtension value = null;

  public UnknownFileExtensionHolder ()
  {
  }

  public UnknownFileExtensionHolder (cwdbg.Systems.UnknownFileExtension initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.UnknownFileExtensionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.UnknownFileExtensionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.UnknownFileExtensionHelper.type ();
  }

}
