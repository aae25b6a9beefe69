/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class GroupNameNotUniqueHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.GroupNameNotUnique value = null;

  public GroupNameNotUniqueHolder ()
  {
  }

  public GroupNameNotUniqueHolder (cwdbg.Systems.GroupNameNotUnique initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.GroupNameNotUniqueHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.GroupNameNotUniqueHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.GroupNameNotUniqueHelper.type ();
  }

}
