/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ELanguageHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ELanguage value = null;

  public ELanguageHolder ()
  {
  }

  public ELanguageHolder (cwdbg.ELanguage initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ELanguageHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ELanguageHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ELanguageHelper.type ();
  }

}
