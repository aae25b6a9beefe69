/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class FilenameNotUniqueHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.FilenameNotUnique value = null;

  public FilenameNotUniqueHolder ()
  {
  }

  public FilenameNotUniqueHolder (cwdbg.Systems.FilenameNotUnique initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.FilenameNotUniqueHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.FilenameNotUniqueHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.FilenameNotUniqueHelper.type ();
  }

}
