/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class ErrorOpeningFileHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.ErrorOpeningFile value = null;

  public ErrorOpeningFileHolder ()
  {
  }

  public ErrorOpeningFileHolder (cwdbg.Systems.ErrorOpeningFile initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.ErrorOpeningFileHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.ErrorOpeningFileHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.ErrorOpeningFileHelper.type ();
  }

}
